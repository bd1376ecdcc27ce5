package com.weldemex.kuozhi.clean.api;

import com.weldemex.kuozhi.clean.bean.CourseProject;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.clean.module.moreclass.MoreClass;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The older screens' Course calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface CourseApi {

    // ---- older version: more classes (clean.module.moreclass), live tasks (v6.study.myLive), course projects (clean.module.course) ----

    /** Query {categoryId, offset, limit} -> a page of an exam type's classrooms. */
    @GET("api/classrooms_page")
    Observable<MoreClass> getMoreClass(@QueryMap Map<String, String> params);

    /** A live task of a classroom course with its live room's login data. */
    @GET("api/courses/{courseId}/tasks/{taskId}/live")
    Observable<CourseTask> getCourseTask(@Path("courseId") int courseId, @Path("taskId") int taskId);

    @GET("api/course_projects/{id}")
    Observable<CourseProject> getCourseProject(@Path("id") int id);
}
