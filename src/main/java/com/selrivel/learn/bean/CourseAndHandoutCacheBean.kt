package com.selrivel.learn.bean

/**
 * Both flags default to false, so new entries start uncached and unselected.
 */
data class CourseAndHandoutCacheBean(
    var downloadFileName: String,//当前文件的名字
    var isDownload: Boolean=false,//当前文件是否缓存了
    var tag: Int,//  课时：1   讲义：2    获取到的数据的类型
    var isChoose:Boolean=false//选择全部的选择框
)
