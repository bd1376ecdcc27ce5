/*
 * Callbacks for a download's life: pending, progress and paused carry byte counts, completion
 * carries the task, and an error carries only the throwable.
 */
package com.selrivel.common.filedownload;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * What FileDownloadHelper reports of its downloads.
 */
public interface OnDownloadListener {
    void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    void onProgress(BaseDownloadTask task, int speed, int soFarBytes, int totalBytes);

    void onComplete(BaseDownloadTask task);

    void paused(BaseDownloadTask task, int speed, int soFarBytes, int totalBytes);

    void onError(Throwable e);
}
