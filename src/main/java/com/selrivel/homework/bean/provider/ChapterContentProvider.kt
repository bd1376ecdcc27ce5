/*
 * Draws the third-level rows (view type 3) of a node tree by showing the chapter bean's name, and
 * passes every click on such a row to a ThreeNodeListener. setOnClickListener must be called
 * before the first click, because reading the lateinit listener field before it is assigned
 * throws.
 */
package com.selrivel.homework.bean.provider

import android.view.View
import com.selrivel.homework.R
import com.selrivel.homework.bean.ChapterContentNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description: 三级目录
 */
class ChapterContentProvider : BaseNodeProvider() {

    private lateinit var listener: ThreeNodeListener

    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.chater_node_content

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity: ChapterContentNode = item as ChapterContentNode
        helper.setText(R.id.chapter_content_name, entity.chapterBean.name)
    }

    fun setOnClickListener(threeNodeListener: ThreeNodeListener) {
        this.listener = threeNodeListener
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // The cast throws ClassCastException if a row of this view type holds anything other than
        // a ChapterContentNode.
        data as ChapterContentNode
        listener.onThreeNodeListener(position, data)
    }

    interface ThreeNodeListener {
        fun onThreeNodeListener(position: Int, data: ChapterContentNode)
    }
}
