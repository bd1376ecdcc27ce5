/*
 * Binds the expandable title row of a node tree list and reports its download and ask taps to a
 * listener. A full bind sets the title and, when isBug is true, shows the download and ask icons;
 * it then sets the arrow angle at once. A tap on the row asks the adapter to expand or collapse it
 * with payload 101. That payload reaches the payload overload of convert, which only turns the
 * arrow with an animation. setOnClickListener must run before any download or ask tap, because the
 * listener field is lateinit.
 */
package com.selrivel.course.node

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.selrivel.common.ext.singleClick
import com.selrivel.course.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoTitleProvider : BaseNodeProvider() {
    interface VideoTitleDownloadListener {
        fun onVideoTitleDownloadListener(childNode: VideoTitleNode)
        fun onVideoTitleAskListener(childNode: VideoTitleNode)
    }

    /**
     * View type that the node adapter uses to route title nodes to this provider.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.video_node_title
    private lateinit var onClickListener: VideoTitleDownloadListener
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity: VideoTitleNode = item as VideoTitleNode
        helper.setText(
            R.id.video_title_title,
            entity.title
        )
        helper.setImageResource(R.id.video_title_iv, R.drawable.ic_mine_item_more)
        // Rows are recycled, so both branches set the download icon's visibility. A row last bound
        // to a non-isBug title may still have it gone.
        if (entity.isBug) {
            helper.setVisible(R.id.video_title_down, true)
            helper.setImageDrawable(
                R.id.video_title_down,
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_classroom_course_download, null
                )
            )
            helper.setImageDrawable(
                R.id.video_title_ask,
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.course_ask_question, null
                )
            )
            // Before the listener is called, every child's chooseTag is cleared. Every child must
            // be a VideoContentNode, or the cast throws.
            helper.getView<View>(R.id.video_title_down).singleClick(
                onClick = {
                    for (bean in entity.childNode)
                        (bean as VideoContentNode).task.chooseTag = false
                    onClickListener.onVideoTitleDownloadListener(
                        entity
                    )
                }
            )
            helper.getView<View>(R.id.video_title_ask).singleClick(
                onClick = {
                    onClickListener.onVideoTitleAskListener(entity)
                }
            )
        } else {
            helper.setGone(R.id.video_title_down, true)
        }
        // No animation here, so a freshly bound or recycled row shows the arrow for its current
        // state straight away.
        setArrowSpin(helper, item, false)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            // Only the Int 101 that onClick passes through expandOrCollapse triggers the animated
            // turn. Other payloads are ignored.
            if (payload is Int && payload == 101) {
                setArrowSpin(helper, item, true)
            }
        }
    }

    private fun setArrowSpin(
        helper: BaseViewHolder,
        data: BaseNode, isAnimate: Boolean
    ) {
        val entity: VideoTitleNode = data as VideoTitleNode
        val imageView: ImageView = helper.getView(R.id.video_title_iv)
        // The arrow points at 0° when collapsed and is turned to 90° when expanded. When animated,
        // the turn takes 200 ms and slows as it ends.
        if (!entity.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(0f)
                    .start()
            } else {
                imageView.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(90f)
                    .start()
            } else {
                imageView.rotation = 90f
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // Animates the expand or collapse, notifies the adapter, and passes 101 as the parent
        // payload that the payload convert looks for.
        getAdapter()?.expandOrCollapse(position, true, true, 101)
    }

    fun setOnClickListener(onClickListener: VideoTitleDownloadListener) {
        this.onClickListener = onClickListener
    }
}
