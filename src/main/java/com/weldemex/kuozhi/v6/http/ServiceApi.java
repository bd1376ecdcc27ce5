/*
 * Retrofit interface declaring the server endpoints the repository calls; each method returns an
 * RxJava 1 Observable that sends the request when subscribed.
 */
package com.weldemex.kuozhi.v6.http;

import com.weldemex.kuozhi.v6.rebuild.Resource;
import com.google.gson.JsonArray;
import com.hyphenate.easeim.bean.GroupExerciseBean;
import com.hyphenate.easeim.bean.GroupNotificationBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ServiceApi {

    @GET("classwork")
    Observable<GroupExerciseBean> getGroupExerciseInfo(@QueryMap HashMap<String, String> params);

    @GET("classwork")
    Observable<GroupExerciseBean> getGroupExerciseInfoAll(@QueryMap HashMap<String, String> params);

    /**
     * conversationId fills the path segment and params are appended as query parameters.
     */
    @GET("classwork/list/notice/{conversationId}")
    Observable<GroupNotificationBean> getGroupNotificationInfo(@Path("conversationId") String conversationId, @QueryMap HashMap<String, String> params);

    /**
     * Params are sent as a form-encoded body; Retrofit rejects a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("api/push")
    Observable<Resource<JsonArray>> pushTuiSongId(@FieldMap HashMap<String, String> params);
}
