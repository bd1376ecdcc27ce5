/*
 * Keeps download tasks in a shared list and runs them through one FileDownloadQueueSet. The queue
 * set's listener passes pending, progress, pause, completion and error events on to a single
 * registered OnDownloadListener. Register that listener before starting downloads, because events
 * that arrive while it is null are dropped. Each start call adds a task and queues the whole list
 * together, and completed tasks are removed from the list.
 */
package com.selrivel.common.filedownload

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader

object FileDownloadHelper{

    val tasks   = mutableListOf<BaseDownloadTask>()
    private var onDownloadListener :OnDownloadListener?=null


    /**
     * 下载回调监听
     */
    private val queueSet = FileDownloadQueueSet(object :FileDownloadListener() {
        // 等待，已经进入下载队列
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            onDownloadListener?.onPending(task, soFarBytes, totalBytes)
        }
        //正在下载回调
        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            onDownloadListener?.onProgress(task, task.speed,soFarBytes, totalBytes)
        }

        //完成整个下载过程
        override fun completed(task: BaseDownloadTask) {
            // Only completed tasks are removed, so paused or failed tasks stay in the list and are
            // queued again.
            tasks.remove(task)
            onDownloadListener?.onComplete(task)
        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            onDownloadListener?.paused(task, task.speed, soFarBytes, totalBytes)
        }


        //失败通知
        override fun error(task: BaseDownloadTask, e: Throwable) {
            onDownloadListener?.onError(e)
        }

        //已经存在相同下载
        override fun warn(task: BaseDownloadTask) {
        }

    })

    fun setDownLoadProgress(onDownloadListener: OnDownloadListener) {
        this.onDownloadListener=onDownloadListener
    }


    /**
     * 下载请求
     */
    fun startDownloadList(filePath:String,downloadUrl:String,isForceReDownload:Boolean){
        val task=FileDownloader.getImpl().create(downloadUrl)
            .setPath(filePath)
            .setMinIntervalUpdateSpeed(400)
            .setTag(downloadUrl)
        tasks.add(task)

        queueSet.run {
            setCallbackProgressTimes(300)
            setForceReDownload(isForceReDownload)
            setAutoRetryTimes(5)
            // Every call hands the whole list to the queue set, including earlier unfinished
            // tasks, not just the new one.
            downloadTogether(tasks)
            start()
        }
    }
    /**
     * 全部暂停
     */
    fun pause() {
        tasks.forEach {
           it.pause()
        }
    }

    fun pauseOne(tag:Int) {
        tasks.forEach {
            // This matches the task id even though the parameter is named tag, because setTag
            // stores the URL and not the id.
            if (it.id==tag)it.pause()
        }
    }

    fun resumeOne(tag:Int) {
        tasks.forEach {
            if (it.id==tag)it.start()
        }
    }


    /**
     * 恢复下载
     */
    fun resume() {
        // This restarts the tasks last given to downloadTogether, using the same queue settings.
        queueSet.reuseAndStart()
    }


}
