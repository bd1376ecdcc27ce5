package com.weldemex.kuozhi.clean.api;

import com.weldemex.kuozhi.clean.bean.AppChannel;
import com.weldemex.kuozhi.v4.live.LiveOpenCourseFind;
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

    // ---- called by v6.http.HttpUntilRepository for the discovery page's channels and the chosen tags ----

    @GET("api/app_channels")
    Observable<List<AppChannel>> getAppChannels(@Query("school") String school);

    @FormUrlEncoded
    @POST("api/choose_tag")
    Observable<Object> pushChooseTag(@FieldMap HashMap<String, String> params);

    // ---- older version: an exam type's open lives (v5.openlive) ----

    /** A page (start, limit) of an exam type's open lives. */
    @GET("api/open_lives")
    Observable<LiveOpenCourseFind> getLiveOpenCourseData(@Query("categoryId") String categoryId, @Query("isOpen") boolean isOpen,
                                                         @Query("start") int start, @Query("limit") int limit);
}
