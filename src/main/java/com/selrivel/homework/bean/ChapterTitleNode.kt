/*
 * Expandable tree node that carries a title and id over the given child nodes.
 */
package com.selrivel.homework.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ChapterTitleNode(override val childNode: MutableList<BaseNode>,val title:String,val id:String):BaseExpandNode() {
    init {
        // Starts collapsed, so the child nodes stay hidden until it is expanded.
        isExpanded = false
    }
}
