/*
 * Process-wide static lists of downloaded media and document records, null until some code assigns
 * them.
 */
package com.aliyun.player.alivcplayerexpand;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.List;

public class Global {
    public static List<AliyunDownloadMediaInfo> mDownloadMediaLists;
    public static List<DocDownloadBean> mDownloadDocLists;
}
