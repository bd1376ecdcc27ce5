/*
 * Holds one process-wide OssService and routes each kind of upload to it with the matching
 * callback address. init must run before either upload method or getOssCent is used, because
 * ossService stays null until then. Each upload method first sets the shared callback address and
 * then builds the request. Calls from different threads that interleave could therefore pair a
 * request with the other kind's address.
 */
package com.weldemex.kuozhi.v6.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.weldemex.kuozhi.v6.my.serviceComplaint.OnPushImageListener;

import java.util.ArrayList;

public class OssServiceSingleton {

    private OssService ossService;

    public static OssServiceSingleton getInstance() {
        return SingletonFactory.mInstance;
    }

    /**
     * The nested holder class is only initialized on the first getInstance call, so the instance
     * is created lazily and just once by class initialization.
     */
    private static class SingletonFactory {
        private static volatile OssServiceSingleton mInstance = new OssServiceSingleton();
    }


    public void init(Context context) {
        // The SDK fetches temporary credentials from this token server address rather than holding
        // fixed keys.
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(Config.STS_SERVER_URL);
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        config.setSocketTimeout(15 * 1000); // Socket超时，15秒
        config.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        config.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        OSS oss = new OSSClient(context, Config.OSS_ENDPOINT, credentialProvider, config);

        OSSLog.disableLog(); // 关闭 OSS 日志

        ossService = new OssService(oss, Config.BUCKET_NAME);
    }


    public void commitYourGrades(String chooseCity, String imgPath, String projectCourseJson,String categoryId, OssCallBack ossCallBack) {
        ossService.setCallbackAddress(Config.OSS_CALLBACK_URL_REMAKE);
        ossService.commitYourGrades(chooseCity, imgPath,  projectCourseJson,categoryId ,ossCallBack);
    }

    public void pushServiceComplaintImages(ArrayList<String> photoList, OnPushImageListener onPushImageListener){
        ossService.setCallbackAddress(Config.OSS_CALLBACK_URL_COMPLAIN);
        ossService.pushServiceComplaintImages(photoList, onPushImageListener);
    }


    public OssService getOssCent() {

        return ossService;
    }
}
