package com.weldemex.kuozhi.clean.api;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.v4.examclass.ProjectGroupedItem;
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseBean;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintBean;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintContentItem;
import com.weldemex.kuozhi.v6.rebuild.Resource;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The older screens' calls to the app's backend, made through HttpUtils (which adds the token
 * header and the base URL) and subscribed with SubscriberProcessor. Paths are relative to that
 * base URL; the backend stand-in serves them in stubs/server/backend/OldApi.java and the *Api
 * classes next to it.
 */
public interface V6Api {

    /** The logged-in user's study figures: {learntime, learnDay, learnQuestion}. */
    @GET("api/me/learn_day")
    Observable<JsonObject> getLearnDay();

    // ---- the screens' calls, grouped by screen package, go below ----

    // ---- part 4 (v6.http's repository, on behalf of the screens that go through it: the exam
    // projects, service complaints and error feedback; paths as those screens' helpers serve them) ----

    @GET("api/project_category")
    Observable<List<ProjectGroupedItem>> getProjectCategory();

    @GET("api/complaint/menu")
    Observable<Resource<ServiceComplaintBean>> getServiceComplaintListMenu();

    @GET("api/complaint")
    Observable<Resource<List<ServiceComplaintContentItem>>> getServiceComplaintList();

    @FormUrlEncoded
    @POST("api/complaint")
    Observable<Resource<String>> pushServiceComplaint(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/complaint/{id}/evaluate")
    Observable<Resource<String>> pushYourEvaluation(@Path("id") String id, @FieldMap HashMap<String, String> params);

    @GET("api/complaint/{id}")
    Observable<Resource<ServiceComplaintContentItem>> getOneEvaluationDetail(@Path("id") String contentId);

    @GET("v6/me/error_feedback")
    Observable<Resource<List<ErrorExerciseBean>>> getErrorExercise();

    @GET("v6/me/error_feedback/{id}")
    Observable<Resource<JsonObject>> getErrorExerciseDetail(@Path("id") int exerciseId);
}
