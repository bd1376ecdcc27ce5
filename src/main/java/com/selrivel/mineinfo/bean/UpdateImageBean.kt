/*
 * Holds an image's id, uri, size and created time, each as a String.
 */
package com.selrivel.mineinfo.bean

data class UpdateImageBean (
    val id:String,
    val uri : String,
    val size:String,
    val createdTime : String
)
