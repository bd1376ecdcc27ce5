/*
 * Wraps one Task as an expandable list node with its child nodes, starting collapsed;
 * VideoContentProvider casts and renders it.
 */
package com.selrivel.course.node

import com.selrivel.course.bean.Task
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 课程节点
 */
class VideoContentNode(override val childNode: MutableList<BaseNode>,
                       val task: Task
) : BaseExpandNode() {
    init {
        isExpanded = false
    }
}
