/*
 * Groups a list of RecordBean entries under one datetime string.
 */
package com.selrivel.mineinfo.bean

data class SignInRecordBeanItem(
    val datetime:String,
    val list:List<RecordBean>
)
