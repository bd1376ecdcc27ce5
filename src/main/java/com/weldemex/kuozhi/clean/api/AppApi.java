package com.weldemex.kuozhi.clean.api;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.clean.bean.AppChannel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The older screens' App calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface AppApi {

    // ---- the screens' calls go here, each as its callers call it ----

    // ---- part 4 (v6.http's repository; nothing calls these two yet) ----

    @GET("api/app/channels")
    Observable<List<AppChannel>> getAppChannels(@Query("school") String school);

    @FormUrlEncoded
    @POST("api/push/tags")
    Observable<JsonObject> pushChooseTag(@FieldMap HashMap<String, String> params);
}
