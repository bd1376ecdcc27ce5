/*
 * Reports one upload's start, percent progress, uploaded object key or failure text.
 */
package com.weldemex.kuozhi.v6.oss;

public interface OssCallBack {

    void onStart();

    void onProgress(int progress);

    void onSuccess(String objectKey);

    void onFailed(String msg);

}
