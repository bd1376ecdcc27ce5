package com.selrivel.course.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selrivel.course.bean.Task

/**
 * Rows of the download picker: the same task id is the same row; it is redrawn when the task or
 * its chosen/downloaded marks change.
 */
class DiffCacheCourseList : DiffUtil.ItemCallback<Task>() {
    override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean =
        oldItem == newItem && oldItem.chooseTag == newItem.chooseTag && oldItem.isDownLoad == newItem.isDownLoad
}
