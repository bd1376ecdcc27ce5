/*
 * Wraps a ChildrenX as an expandable adapter node whose children are fixed at construction.
 */
package com.selrivel.homework.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ChapterContentNode(override val childNode: MutableList<BaseNode>, val chapterBean: ChildrenX) :
    BaseExpandNode() {
    init {
        // Starts collapsed, so children stay hidden until expanded.
        isExpanded = false
    }
}
