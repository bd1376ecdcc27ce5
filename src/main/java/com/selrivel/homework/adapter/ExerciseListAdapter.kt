/*
 * Binds one homework entry: its image as a background drawable resource id, then its content text
 * and title.
 */
package com.selrivel.homework.adapter

import com.selrivel.common.bean.HomeworkListItem
import com.selrivel.homework.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExerciseListAdapter(datas: MutableList<HomeworkListItem>) :
    BaseQuickAdapter<HomeworkListItem, BaseViewHolder>(R.layout.homework_list_item, datas) {
    override fun convert(holder: BaseViewHolder, item: HomeworkListItem) {
        holder.setBackgroundResource(R.id.exercise_list_item_image, item.homeworkImage)
        holder.setText(R.id.exercise_list_item_content, item.homeworkContent)
        holder.setText(R.id.exercise_list_item_title, item.title)
    }
}
