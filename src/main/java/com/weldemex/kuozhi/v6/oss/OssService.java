/*
 * Uploads images to an object-storage bucket through the OSS client and reports the outcome to
 * listeners. commitYourGrades sends one file from disk with a callback body carrying form fields
 * and reports through OssCallBack. pushServiceComplaintImages compresses a list of images and
 * uploads them one at a time, recursing after each success until the list is empty. Both methods
 * read mCallbackAddress while building the request, so setCallbackAddress must be called first,
 * and a later call changes the address for every request built afterwards.
 */
package com.weldemex.kuozhi.v6.oss;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.my.serviceComplaint.OnPushImageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class OssService {

    /**
     * Client that runs every asynchronous put and builds public object URLs; it is public and is
     * also returned by getmOss.
     */
    public OSS mOss;
    private String mBucket;
    /**
     * Server address placed in each upload's callbackUrl; null until setCallbackAddress runs, and
     * read when a request is built rather than when it completes.
     */
    private String mCallbackAddress;

    public OSS getmOss() {
        return mOss;
    }

    public String getmBucket() {
        return mBucket;
    }

    public OssService(OSS oss, String bucket) {
        this.mOss = oss;
        this.mBucket = bucket;
    }

    public void setCallbackAddress(String callbackAddress) {
        this.mCallbackAddress = callbackAddress;
    }

    /**
     * Returns with no callback at all when imgPath does not exist, so the caller sees neither
     * onStart nor onFailed. The object key is retake/ plus the bare file name, so two paths ending
     * in the same name map to the same key.
     */
    public void commitYourGrades(String chooseCity, String imgPath, String projectCourseJson, String categoryId, OssCallBack ossCallBack) {

        if (!(new File(imgPath)).exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", imgPath);
            return;
        }

        // 构造上传请求
        String objectKey = "retake/" + (new File(imgPath)).getName();
        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, imgPath);

        // 上传完成后的回调参数
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", mCallbackAddress);
                // ${object} stays literal for the storage service to fill in with the object key;
                // the other values are URL-encoded so an & or = inside the score JSON cannot split
                // the form body.
                put("callbackBody", "filename=${object}" +
                        "&province=" + Uri.encode(chooseCity) +
                        "&item_id=" + Uri.encode(categoryId) +
                        "&score=" + Uri.encode(projectCourseJson) +
                        "&user_id=" + Uri.encode(String.valueOf(WeldemexApp.app.loginUser.id)));

            }
        });

        // 设置校验
        put.setCRC64(OSSRequest.CRC64Config.YES);

        // 设置进度监听
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Integer percent, multiplied before dividing to keep precision: 3 of 8 bytes
                // gives 3*100/8 = 37. The totalSize check avoids dividing by zero when the size is
                // zero or unknown.
                ossCallBack.onProgress(totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0);
            }
        });

        // onStart is called synchronously before the put is queued, so it comes ahead of any
        // progress or completion callback.
        ossCallBack.onStart();
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Hands back the key built above rather than anything taken from the result.
                ossCallBack.onSuccess(objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                    // Reports the wrapped cause's message when there is one, otherwise the
                    // exception's own message.
                    ossCallBack.onFailed(clientExcepion.getCause() != null ? clientExcepion.getCause().getMessage() : clientExcepion.getMessage());

                }
                // The two checks are independent, so if both exceptions were supplied onFailed
                // would be called twice.
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    ossCallBack.onFailed(serviceException.getMessage());
                }
            }
        });


    }

    /**
     * Consumes photoList in place: the head entry is removed once it has been skipped or uploaded,
     * and the method calls itself for the rest. Empty and missing paths are dropped without any
     * callback, and an empty list reports onPushAllImageSuccess at once. Other code should not
     * change the list while uploads are in flight.
     */
    public void pushServiceComplaintImages(ArrayList<String> photoList, OnPushImageListener onPushImageListener) {
        if (photoList.size() <= 0){
            onPushImageListener.onPushAllImageSuccess();
            return;
        }
        String imagePath = photoList.get(0);
        if(TextUtils.isEmpty(imagePath)){
            photoList.remove(0);
            pushServiceComplaintImages(photoList, onPushImageListener);
            return;
        }

        File file = new File(imagePath);
        if (!file.exists()) {
            photoList.remove(0);
            pushServiceComplaintImages(photoList, onPushImageListener);
            return;
        }

        // 图片压缩
        Bitmap bitmap = ImageUtils.getBitmap(imagePath);
        LogUtils.d("压缩前图片大小", bitmap.getByteCount());
        byte[] output = ImageUtils.compressByQuality(bitmap, 80);
        LogUtils.d("压缩后图片大小", output.length);


        // 构造上传请求
        String objectKey = "retake/" + (file).getName();
        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, output);

        // 上传完成后的回调参数
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", mCallbackAddress);
                // Only the object name goes to the callback server here, unlike in
                // commitYourGrades.
                put("callbackBody", "filename=${object}");

            }
        });

        // 设置校验
        put.setCRC64(OSSRequest.CRC64Config.YES);

        // 逐张上传，成功后继续上传剩余图片
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds an unsigned public URL for the key. It is reported before the entry is
                // removed, so each successful image yields exactly one onCallBackImageUrl.
                String url = mOss.presignPublicObjectURL(mBucket, objectKey);
                onPushImageListener.onCallBackImageUrl(url);
                photoList.remove(0);
                LogUtils.d("剩余需要传输的图片：", photoList.toArray());
                // Recursing from the completion callback chains the uploads, so images go one at a
                // time in list order.
                pushServiceComplaintImages(photoList, onPushImageListener);
            }

            // On failure the head entry stays in the list and the chain stops, so
            // onPushAllImageSuccess is not called; a retry with the same list starts from the
            // failed image.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                    onPushImageListener.onPushOneImageFailed(clientExcepion.getCause() != null ? clientExcepion.getCause().getMessage() : clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    onPushImageListener.onPushOneImageFailed(serviceException.getMessage());
                }
            }
        });
    }


}
