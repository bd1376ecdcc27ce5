/*
 * Draws the top-level rows (view type 1): a title, a start icon showing open or closed, and an
 * arrow that rotates with the expanded state. A full bind sets the arrow's angle directly. The
 * partial bind, triggered by payload 110 after a click, animates the arrow to its new angle. A
 * click on a row without children goes to the FirstNodeListener, which must be set beforehand. A
 * click on a row with children asks the owning adapter to expand or collapse that node.
 */
package com.selrivel.homework.bean.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selrivel.homework.R
import com.selrivel.homework.bean.ChapterTitleNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description: 一级目录
 */
class ChapterTitleProvider : BaseNodeProvider() {

    private lateinit var listener: FirstNodeListener

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.chapter_node_title

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity: ChapterTitleNode = item as ChapterTitleNode
        helper.setText(R.id.chapter_title_title, entity.title)
        // The arrow drawable is reset on every full bind, and setArrowSpin then decides whether
        // the arrow is visible and at what angle.
        helper.setImageResource(R.id.chapter_title_iv, R.drawable.ic_mine_item_more)
        setArrowSpin(helper, item, false)
    }

    fun setOnClickListener(firstNodeListener: FirstNodeListener) {
        this.listener = firstNodeListener
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            if (payload is Int && payload == 110) {
                setArrowSpin(helper, item, true)
            }
        }
    }

    /**
     * The angle is 0 when the row is collapsed and 90 when it is expanded. When animated, the
     * arrow turns from its current angle over 200 ms, slowing down as it goes.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity: ChapterTitleNode = data as ChapterTitleNode
        val arrow: ImageView = helper.getView(R.id.chapter_title_iv)
        // GONE removes the arrow from layout for rows without children. Setting VISIBLE in the
        // other branch matters because a holder recycled from a row without children would still
        // have its arrow hidden.
        if (entity.childNode.isEmpty()) {
            arrow.visibility = View.GONE
        } else {
            arrow.visibility = View.VISIBLE
            if (!entity.isExpanded) {
                helper.setImageResource(R.id.chapter_title_start, R.drawable.ic_chapter_close)
                // isAnimate is true only on the payload path, so the arrow turns smoothly after a
                // click but is set instantly when rows are rebound during scrolling.
                if (isAnimate) {
                    ViewCompat.animate(arrow)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(0f)
                        .start()
                } else {
                    arrow.rotation = 0f
                }
            } else {
                helper.setImageResource(R.id.chapter_title_start, R.drawable.ic_chapter_open)
                if (isAnimate) {
                    ViewCompat.animate(arrow)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(90f)
                        .start()
                } else {
                    arrow.rotation = 90f
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        data as ChapterTitleNode
        if (data.childNode.isEmpty()) {
            listener.onFirstNodeListener(position, data)
        } else {
            // Payload 110 makes the adapter rebind this row through the payload convert overload,
            // which starts the arrow animation.
            getAdapter()?.expandOrCollapse(position, true, true, 110)
        }
    }

    interface FirstNodeListener {
        fun onFirstNodeListener(position: Int, data: ChapterTitleNode)
    }

}
