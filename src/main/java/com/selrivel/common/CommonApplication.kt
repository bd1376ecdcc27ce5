package com.selrivel.common

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader

open class CommonApplication:Application() {

    companion object {
        val instance: CommonApplication by lazy {
            CommonApplication()
        }
    }


    /**
     * FileDownloader must be set up with the application before any download starts.
     */
    override fun onCreate() {
        super.onCreate()
        //文件下载初始化
        FileDownloader.setup(this)
    }
}
