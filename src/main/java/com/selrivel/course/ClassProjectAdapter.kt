/*
 * Binds each CourseProjectBean to a list row: title, current price, struck-through original price,
 * a buyer count, a validity range and a row of teacher avatars. The hosting list fragment supplies
 * the row layout and the context used for image loading. LoadMoreModule lets that fragment drive
 * paging through loadMoreModule.
 */
package com.selrivel.course

import android.graphics.Paint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.customizeview.ImageLinearLayout
import com.selrivel.common.ext.intToDate
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.toDate
import com.selrivel.course.bean.CourseProjectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClassProjectAdapter(fragment: ClassProjectListFragment,layoutId:Int) :
    BaseQuickAdapter<CourseProjectBean, BaseViewHolder>(layoutId), LoadMoreModule {


    /**
     * Stored as a LifecycleFragment so the avatar callback can call requireContext while rows are
     * bound.
     */
    private val fragment: LifecycleFragment<*, *> = fragment
    override fun convert(holder: BaseViewHolder, item: CourseProjectBean) {
        holder.apply {
            setText(R.id.class_project_list_item_title, item.title)
            setText(R.id.class_project_list_item_price, "¥${item.price}")
            setText(R.id.class_project_list_item_old_price, "¥${item.originPrice}")
            // The shown count is studentNum plus 300, so a studentNum of 12 is shown as "312人已购买".
            setText(
                R.id.class_project_list_item_people_num,
                item.studentNum.toInt().plus(300).toString() + "人已购买"
            )
            // The range starts at createdTime via toDate and ends at expiryValue multiplied by
            // 1000 as a Long, which intToDate then formats as yyyy-MM-dd.
            setText(R.id.class_project_list_item_date, item.createdTime.toDate().plus(" 至 ")
                .plus(item.expiryValue.toInt().times(1000L).intToDate("yyyy-MM-dd"))
            )
            getView<TextView>(R.id.class_project_list_item_old_price).run {
                paint.isAntiAlias = true//抗锯齿
                // Assigning flags replaces whatever flags the paint had, leaving only
                // anti-aliasing and strike-through on the original price.
                paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // The layout is given the teacher count and the teacher_avatar layout. The callback's
            // position indexes item.teachers, and each avatar's middle image is loaded with
            // ic_mine_avatar passed for both drawable arguments and a size of 30 by 30.
            getView<ImageLinearLayout>(R.id.imageLinearLayout).setOnLayoutInflaterViewListener(
                item.teachers.size,
                R.layout.teacher_avatar,
                object : ImageLinearLayout.OnLayoutInflaterViewListener {
                    override fun onLayoutInflaterView(position: Int, linearLayout: LinearLayout) {
                        linearLayout.findViewById<ImageView>(R.id.item_teacher_avatar).loadImage(
                            fragment.requireContext(),
                            item.teachers[position].avatar.middle,
                            R.drawable.ic_mine_avatar,
                            R.drawable.ic_mine_avatar,
                            30, 30
                        )
                    }

                })
        }
    }
}
