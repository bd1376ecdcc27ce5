/*
 * Bundles six read-only strings: live, room, user and record ids plus a viewer name and token.
 */
package com.selrivel.course.bean

data class Cc(
    val liveId: String,
    val roomId: String,
    val userId: String,
    val viewerName: String,
    val viewerToken: String,
    val recordId: String
)
