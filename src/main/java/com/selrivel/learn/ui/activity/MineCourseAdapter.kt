/*
 * Binds each MineCourseBean to a list row. It sets the title, a date range joined from the created
 * time and expiry value, and a progress bar with matching percent text. It also fills a row of
 * teacher avatars. ImageLinearLayout receives the teacher count and an item layout, then calls
 * back once per position so that each avatar can be loaded into its inflated view.
 */
package com.selrivel.learn.ui.activity

import android.widget.ProgressBar
import com.selrivel.common.customizeview.ImageLinearLayout
import com.selrivel.common.ext.loadImage
import com.selrivel.learn.R
import com.selrivel.learn.bean.MineCourseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.widget.ImageView
import android.widget.LinearLayout

class MineCourseAdapter(private val activity: MineCourseActivity, layoutId:Int) : BaseQuickAdapter<MineCourseBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: MineCourseBean) {
        holder.setText(R.id.mine_project_list_item_title, item.title)
        holder.setText(R.id.mine_project_list_item_date, item.createdTime + " 至 " + item.expiryValue)
        // The same integer drives both the bar and the label, so the label reads, for example,
        // "45%" when the bar is at 45.
        holder.getView<ProgressBar>(R.id.mine_project_list_item_progress).progress = item.learningProgressPercent
        holder.setText(R.id.mine_project_list_item_progress_value,item.learningProgressPercent.toString() + "%")
        holder.getView<ImageLinearLayout>(R.id.imageLinearLayout).setOnLayoutInflaterViewListener(item.teachers.size,R.layout.teacher_avatar, object : ImageLinearLayout.OnLayoutInflaterViewListener {
            // The position indexes item.teachers, which is valid because the count handed to the
            // layout is that same list's size.
            override fun onLayoutInflaterView(position: Int, linearLayout: LinearLayout) {
            linearLayout.findViewById<ImageView>(R.id.item_teacher_avatar).loadImage(activity,item.teachers[position].avatar.middle,R.drawable.ic_mine_avatar,R.drawable.ic_mine_avatar,30,30)
        }})
    }
}
