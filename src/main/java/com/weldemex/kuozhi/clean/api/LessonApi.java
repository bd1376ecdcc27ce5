package com.weldemex.kuozhi.clean.api;

import com.weldemex.kuozhi.v3.entity.lesson.LessonItem;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The older screens' Lesson calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface LessonApi {

    // ---- older version: the experience class's lessons (v6.study.experienceClassV2) ----

    /** Below api/ (HttpUtils.baseOnApi): a lesson the user may open. */
    @GET("lessons/{id}")
    Observable<LessonItem> getLesson(@Path("id") int id);
}
