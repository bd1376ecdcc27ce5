/*
 * Fetches profile records for a batch of user ids from a remote HTTP service and parses them into
 * BankUser objects. A lazily created singleton offers asynchronous and blocking variants, and each
 * accepts either a list or a single id. A single id is wrapped in a one-element list. Every
 * variant ends in one of two private methods that build the same multipart POST. The asynchronous
 * path hands the parsed list to a Callback, while the blocking path returns it and uses null for
 * any failure.
 */
package com.hyphenate.easeim.exchange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetUserInfoFromSelrivel {
    public interface Callback {
        void onResponse(List<BankUser> bankUser);
    }

    /**
     * Created on the first getInstance call; it holds no other state, so every request builds its
     * own OkHttpClient.
     */
    private static GetUserInfoFromSelrivel mInstance = null;

    public static GetUserInfoFromSelrivel getInstance() {
        if (mInstance == null) {
            synchronized (GetUserInfoFromSelrivel.class) {
                if (mInstance == null) {
                    mInstance = new GetUserInfoFromSelrivel();
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据Id批量查询用户信息
     * @param userIds 用户Id集合 "1","2","3"
     */
    public void changeUserInfoAsynchronous(List<String> userIds, Callback callback) {
        getSelrivelUserInfoAsynchronous(userIds, callback);
    }

    /**
     * Wraps the single id in a one-element list, so "7" is sent as the text "[7]".
     */
    public void changeUserInfoAsynchronous(String userIds, Callback callback) {
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(userIds));
        getSelrivelUserInfoAsynchronous(list, callback);
    }

    /**
     * Blocks the calling thread until the response arrives, so it must run off the Android main
     * thread.
     */
    public List<BankUser> changeUserInfoSynchronize(List<String> userIds) {
        return getSelrivelUserInfoSynchronize(userIds);
    }

    public List<BankUser> changeUserInfoSynchronize(String userIds) {
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(userIds));
        return getSelrivelUserInfoSynchronize(list);
    }

    /**
     * 批量查询用户信息
     * 异步
     */
    private void getSelrivelUserInfoAsynchronous(List<String> userIds, Callback callback) {

        OkHttpClient okHttpClient = new OkHttpClient();

        // The ids go as one form field in Arrays.toString format, so ["1","2","3"] becomes the
        // text "[1, 2, 3]".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userIds", Arrays.toString(userIds.toArray()))
                .build();

        Request request = new Request.Builder()
                .url("https://edu-service.example/api/user/Im/Info")
                .addHeader("Accept","application/vnd.weldemex.v2+json")
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);

        // OkHttp runs both callbacks on its own background thread, so callback.onResponse is not
        // called on the UI thread.
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows a toast; the caller's callback is not invoked.
                ToastUtils.showShort(e.getMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject jsonObject;
                try {
                    jsonObject = JSONObject.parseObject(response.body().string());
                } catch (JSONException e) {
                    // An unparseable body, a null parse result and any code other than 200 all end
                    // here or below without calling the callback.
                    return;
                }
                if (jsonObject == null) {
                    return;
                }
                // Comparing from the Integer side treats a missing "code" field as a non-200
                // result instead of throwing.
                if (Integer.valueOf(200).equals(jsonObject.getInteger("code"))) {
                    List<BankUser> data = JSON.parseArray(jsonObject.getString("data"), BankUser.class);
                    callback.onResponse(data);
                }
            }
        });
    }

    /**
     * 批量查询用户信息
     * 同步
     */
    private List<BankUser> getSelrivelUserInfoSynchronize(List<String> userIds) {

        OkHttpClient okHttpClient = new OkHttpClient();

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userIds", Arrays.toString(userIds.toArray()))
                .build();

        Request request = new Request.Builder()
                .url("https://edu-service.example/api/user/Im/Info")
                .addHeader("Accept","application/vnd.weldemex.v2+json")
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        JSONObject jsonObject = null;

        try {
            // Network and JSON errors are printed and fall through to the null return below.
            jsonObject = JSONObject.parseObject(call.execute().body().string());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return null;
        }
        if (Integer.valueOf(200).equals(jsonObject.getInteger("code"))) {
            // The "data" field is parsed as a JSON array of BankUser; any code other than 200
            // yields null.
            return JSON.parseArray(jsonObject.getString("data"), BankUser.class);
        }
        return null;
    }

}
