package com.selrivel.common

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader

open class CommonApplication:Application() {

    companion object {
        /** The running application, set when it is created. */
        lateinit var instance: CommonApplication
            private set
    }


    /**
     * FileDownloader must be set up with the application before any download starts.
     */
    override fun onCreate() {
        instance = this
        super.onCreate()
        //文件下载初始化
        FileDownloader.setup(this)
    }
}
