/*
 * Binds each CommitBean to a comment row showing the user's avatar, nickname, comment text and
 * creation time. Implementing LoadMoreModule gives the adapter the loadMoreModule that the
 * evaluation fragment uses for paging.
 */
package com.selrivel.course

import android.widget.ImageView
import com.selrivel.common.ext.loadImage
import com.selrivel.course.bean.CommitBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseEvaluationAdapter(layoutId: Int) :
    BaseQuickAdapter<CommitBean, BaseViewHolder>(layoutId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CommitBean) {
        holder.getView<ImageView>(R.id.comment_list_avatar).loadImage(context, item.user.avatar, R.drawable.ic_mine_avatar, R.drawable.ic_mine_avatar, 25, 25)
        holder.setText(R.id.comment_list_name, item.user.nickname)
        holder.setText(R.id.comment_list_content, item.content)
        holder.setText(R.id.comment_list_date, item.createdTime)
    }
}
