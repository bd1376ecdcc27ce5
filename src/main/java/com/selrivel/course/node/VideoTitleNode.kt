/*
 * Expandable title node that holds its child nodes, a title, an id and an isBug flag, and always
 * starts collapsed.
 */
package com.selrivel.course.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class VideoTitleNode(
    override val childNode: MutableList<BaseNode>,
    val title: String,
    val id: String,
    val isBug: Boolean
) : BaseExpandNode() {
    init {
        isExpanded = false
    }
}
