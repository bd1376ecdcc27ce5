/*
 * Draws the second-level rows (view type 2): the title comes from the node's chapterBean, and for
 * rows that have children an icon shows whether the row is open or closed. A click on a row with
 * children asks the owning adapter to expand or collapse it and passes payload 110. The adapter
 * then rebinds the row through the payload overload of convert, which redraws only the icon. A
 * click on a row without children goes to the SecondNodeListener instead, so that listener must be
 * set before such a row is clicked.
 */
package com.selrivel.homework.bean.provider

import android.view.View
import com.selrivel.homework.R
import com.selrivel.homework.bean.ChapterContentSecondNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description: 只有二级目录才会触发，否则是三级目录
 */
class ChapterContentSendProvider : BaseNodeProvider() {

    private lateinit var listener: SecondNodeListener

    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.chapter_node_content_second

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity: ChapterContentSecondNode = item as ChapterContentSecondNode
        helper.setText(R.id.chapter_content_second_title, entity.chapterBean)
        setArrowSpin(helper, item, false)
    }

    fun setOnClickListener(secondNodeListener: SecondNodeListener) {
        this.listener = secondNodeListener
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        // This is the partial rebind after expandOrCollapse. Only the payload 110 redraws the
        // icon, and any other payload leaves the row unchanged.
        for (payload in payloads) {
            if (payload is Int && payload == 110) {
                setArrowSpin(helper, item, true)
            }
        }
    }

    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity: ChapterContentSecondNode = data as ChapterContentSecondNode
        // Only rows with children update the icon, choosing the closed or open drawable from
        // isExpanded. Rows without children keep whatever image the holder already shows.
        if (entity.childNode.isNotEmpty()) {
            if (!entity.isExpanded) {
                helper.setImageResource(R.id.chapter_content_second_iv, R.drawable.ic_chapter_second_close)
            } else {
                helper.setImageResource(R.id.chapter_content_second_iv, R.drawable.ic_chapter_second_open)
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        data as ChapterContentSecondNode
        if (data.childNode.isNotEmpty()) {
            // The arguments are the position, animate, notify, and the payload 110 that the
            // convert overload above checks for.
            getAdapter()?.expandOrCollapse(position, true, true, 110)
        } else {
            listener.onSecondNodeListener(position, data)
        }
    }

    interface SecondNodeListener {
        fun onSecondNodeListener(position: Int, data: ChapterContentSecondNode)
    }

}
