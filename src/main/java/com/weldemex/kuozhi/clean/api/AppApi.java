package com.weldemex.kuozhi.clean.api;

import com.weldemex.kuozhi.v4.live.LiveOpenCourseFind;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The older screens' App calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface AppApi {

    // ---- the screens' calls go here, each as its callers call it ----
    // ---- Older-version code, part 2 ----

    /** A page (start, limit) of an exam type's open lives. */
    @GET("api/open_lives")
    Observable<LiveOpenCourseFind> getLiveOpenCourseData(@Query("categoryId") String categoryId, @Query("isOpen") boolean isOpen,
                                                         @Query("start") int start, @Query("limit") int limit);
}
