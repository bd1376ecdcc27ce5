/*
 * Groups six non-null String values; as a data class, equality and copy cover all six.
 */
package com.selrivel.learn.bean

data class Cc(
    val liveId: String,
    val roomId: String,
    val userId: String,
    val viewerName: String,
    val viewerToken: String,
    val recordId: String
)
