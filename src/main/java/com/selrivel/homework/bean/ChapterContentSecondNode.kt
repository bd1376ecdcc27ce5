/*
 * Expandable adapter node carrying a chapterBean string and an id string instead of a ChildrenX.
 */
package com.selrivel.homework.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ChapterContentSecondNode(override val childNode: MutableList<BaseNode>, val chapterBean: String,val id:String) : BaseExpandNode()  {
    init {
        // Begins collapsed, like ChapterContentNode.
        isExpanded = false
    }
}
