/*
 * Callback that receives the list of document download records once they are loaded.
 */
package com.aliyun.player.alivcplayerexpand.util.database;

import com.aliyun.player.alivcplayerexpand.DocDownloadBean;

import java.util.List;

public interface LoadDbDocDatasListener {
    void onLoadDocSuccess(List<DocDownloadBean> data);
}
