/*
 * Binds each wrong-exercise item into the row's ExtendView. The row shows the item's title and its
 * wrong count as text, and the adapter mixes in LoadMoreModule so pages can be appended.
 */
package com.selrivel.homework.ui

import com.selrivel.common.customizeview.ExtendView
import com.selrivel.homework.R
import com.selrivel.homework.bean.ErrorExerciseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ErrorAdapter internal constructor(layoutID: Int) :
    BaseQuickAdapter<ErrorExerciseBean, BaseViewHolder>(layoutID), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ErrorExerciseBean) {
        holder.getView<ExtendView>(R.id.error_list_item).apply {
            setTitle(item.title)
            // The value is set as a string, so a count of 3 shows as "3".
            value = item.wrong_number.toString()
        }
    }

}
