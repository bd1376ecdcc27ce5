// Stand-in for the Aliyun VOD player SDK, written for this app from its call sites; not the library's code.
package com.aliyun.downloader;

/** Network settings for video downloads. */
public class DownloaderConfig {

    /** Connect timeout, in seconds. */
    public int mConnectTimeoutS = 15;
    /** Read timeout, in milliseconds. */
    public long mNetworkTimeoutMs = 15000L;
}
