package com.weldemex.kuozhi.clean.api;

import com.weldemex.kuozhi.clean.bean.AlreadyBoughtCourseBean;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean2;
import com.weldemex.kuozhi.clean.bean.CatalogueItem;
import com.weldemex.kuozhi.clean.bean.CourseItem;
import com.weldemex.kuozhi.clean.bean.ExperienceClassify;
import com.weldemex.kuozhi.clean.bean.IntroductionInfo;
import com.weldemex.kuozhi.clean.bean.LivingClassItem;
import com.weldemex.kuozhi.clean.bean.RecordingClassItem;
import com.weldemex.kuozhi.v4.examclass.ProjectGroupedItem;
import com.weldemex.kuozhi.v4.examclass.rate.ExamClass;
import com.weldemex.kuozhi.v6.bean.ExperienceClassBean;
import com.weldemex.kuozhi.v6.rebuild.CheckReviewSituationBean;
import com.weldemex.kuozhi.v6.rebuild.ProjectCourseBean;
import com.weldemex.kuozhi.v6.rebuild.ProvinceBean;
import com.weldemex.kuozhi.v6.rebuild.Resource;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.google.gson.JsonObject;

import retrofit2.http.GET;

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

    // ---- Older-version code, part 2: the study screens (v6.study), rebuild (v6.rebuild), exam types (v4), payments (clean) ----

    /** The user's bought classrooms. */
    @GET("api/me/bought_classrooms")
    Observable<List<AlreadyBoughtCourseBean>> getReadyBoughtCourse();

    /** {code:200, data:{"yyyy-MM-dd": [the user's live lessons that day]}} for a span in epoch seconds. */
    @GET("api/me/live_calendar")
    Observable<JsonObject> getLiveCalendar(@Query("startTime") long startTime, @Query("endTime") long endTime);

    /** {code, data: the common questions of an exam type}. */
    @GET("api/course_questions")
    Observable<JsonObject> getProblem(@Query("categoryId") String categoryId);

    /** Query {categoryId} -> {code, data: the user's questions}. */
    @GET("api/me/course_questions")
    Observable<JsonObject> getMyProblem(@QueryMap Map<String, String> params);

    /** Parts {title, content, categoryId, file[i]} -> {code, mess}. */
    @Multipart
    @POST("api/me/course_questions")
    Observable<JsonObject> pushMyProblem(@Part List<MultipartBody.Part> parts);

    /** Query {id} -> the posts of one of the user's questions. */
    @GET("api/me/course_question")
    Observable<AnswerQuestionDeatilBean> getProblemDetail(@QueryMap Map<String, String> params);

    /** Parts {categoryId, id, content or file[i]} -> {code, mess}. */
    @Multipart
    @POST("api/me/course_question/posts")
    Observable<JsonObject> pushDetailProblem(@Part List<MultipartBody.Part> parts);

    /** Query {typeId} -> the answers to a common question. */
    @GET("api/course_question/answers")
    Observable<AnswerQuestionDeatilBean2> getProblemDetail2(@QueryMap Map<String, String> params);

    /** Query {categoryId} -> the projects of a course category. */
    @GET("api/experience/classify")
    Observable<ExperienceClassify> getExperienceClassify(@QueryMap Map<String, String> params);

    /** Query {type live, courseCategoryId or id} -> live experience classes. */
    @GET("api/experience/courses")
    Observable<LivingClassItem> getLivingClassItem(@QueryMap Map<String, String> params);

    /** Query {type normal, courseCategoryId or id} -> recorded experience classes. */
    @GET("api/experience/courses")
    Observable<RecordingClassItem> getRecordingClassItem(@QueryMap Map<String, String> params);

    /** Query {teacherId, courseSetId} -> the teacher and the introductions. */
    @GET("api/experience/introduction")
    Observable<IntroductionInfo> getIntroductionInfo(@QueryMap Map<String, String> params);

    @GET("api/experience/courses/{id}/catalogue")
    Observable<List<CatalogueItem>> getCatalogueItem(@Path("id") String id, @QueryMap Map<String, String> params);

    /** Query {categoryId, type} -> a project's experience classes with the user's progress. */
    @GET("api/experience/classes")
    Observable<ExperienceClassBean> getExperienceClass(@QueryMap Map<String, String> params);

    @GET("api/experience/classes/{id}/items")
    Observable<List<CourseItem>> getExperienceClassDetail(@Path("id") String id, @QueryMap Map<String, String> params);

    @GET("api/exam_classes")
    Observable<List<ExamClass>> getExamClassGroup(@Query("type") String type);

    @GET("api/project_category")
    Observable<List<ProjectGroupedItem>> getProjectCategory();

    @GET("api/remake/provinces")
    Observable<Resource<List<ProvinceBean>>> getProvinceList();

    @GET("api/remake/grades")
    Observable<Resource<ProjectCourseBean>> getProjectGradesList(@Query("categoryId") String categoryId);

    @GET("api/remake/situation")
    Observable<Resource<CheckReviewSituationBean>> checkReviewSituationObserve(@Query("categoryId") String categoryId);

    /** Parts {loginPassword, payPassword, confirmPayPassword}, XXTEA-encrypted. */
    @Multipart
    @POST("api/me/pay_password")
    Observable<JsonObject> setPayPassword(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @PATCH("api/me/pay_password")
    Observable<JsonObject> changePayPassword(@Field("oldPayPassword") String oldPayPassword, @Field("newPayPassword") String newPayPassword,
                                             @Field("confirmPayPassword") String confirmPayPassword);

    /** After an SMS check: a new pay password, with the login password. */
    @FormUrlEncoded
    @PUT("api/me/pay_password")
    Observable<JsonObject> findBackPassword(@Field("loginPassword") String loginPassword, @Field("payPassword") String payPassword,
                                            @Field("confirmPayPassword") String confirmPayPassword);

    /** Parts {phone, type, sms_code, verified_token}: checks the SMS code of a pay-password reset. */
    @Multipart
    @POST("api/me/pay_password/verify")
    Observable<JsonObject> Verificationcode(@Part List<MultipartBody.Part> parts);

    /** {isPaid} of the user's order. */
    @GET("api/orders/{sn}/is_paid")
    Observable<JsonObject> getIsPay(@Path("sn") String sn);
}
