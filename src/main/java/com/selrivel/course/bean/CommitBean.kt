package com.selrivel.course.bean

/**
 * Every field is non-null, and rating and times stay as unparsed strings.
 */
data class CommitBean(
    //课程id
    val classroomId: String,
    //评价内容
    val content: String,
    //评价时间
    val createdTime: String,
    //评价id
    val id: String,
    val parentId: String,
    val posts: List<Any>,//标签
    //评分
    val rating: String,
    //最近修改时间
    val updatedTime: Any,
    //评价用户
    val user: User
)
