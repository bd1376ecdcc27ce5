/*
 * Binds each Task to a row of the course detail list, choosing the icon, label and progress
 * visibility by comparing the task type with the type constants in
 * OpenAndExperienceCourseDetailActivity.
 */
package com.selrivel.learn.ui.activity

import com.selrivel.common.ext.toTimeHMSStyle
import com.selrivel.learn.R
import com.selrivel.learn.bean.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExperienceAdapter(
    layoutId: Int,
) : BaseQuickAdapter<Task, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Task) {
        holder.setText(R.id.course_detail_item_content, item.title)
        when (item.type) {
            OpenAndExperienceCourseDetailActivity.VIDEO -> {
                holder.setVisible(R.id.course_detail_time_or_type, true)
                // The length is converted to Int before formatting because the time-formatting
                // extension is called on an Int.
                holder.setText(R.id.course_detail_time_or_type, item.length.toInt().toTimeHMSStyle())
                holder.setBackgroundResource(
                    R.id.course_detail_img_type,
                    R.drawable.ic_course_type_video
                )
                holder.setVisible(R.id.course_detail_progress, true)
            }
            OpenAndExperienceCourseDetailActivity.DOC -> {
                holder.setVisible(R.id.course_detail_time_or_type, true)
                holder.setBackgroundResource(
                    R.id.course_detail_img_type,
                    R.drawable.ic_course_handout
                )
                holder.setText(R.id.course_detail_time_or_type, "讲义")
                // setGone removes the progress view from the layout, so only video rows show
                // progress.
                holder.setGone(R.id.course_detail_progress, true)
            }
            OpenAndExperienceCourseDetailActivity.DOWNLOAD -> {
                // setVisible(false) hides the label but keeps its space, unlike setGone, so the
                // text set below is stored but not shown for downloadable handouts.
                holder.setVisible(R.id.course_detail_time_or_type, false)
                holder.setBackgroundResource(
                    R.id.course_detail_img_type,
                    R.drawable.ic_course_handout_down
                )
                holder.setText(R.id.course_detail_time_or_type, "讲义(可下载)")
                holder.setGone(R.id.course_detail_progress, true)
            }
        }
        holder.setGone(R.id.course_detail_btn, true)
    }
}
