package com.weldemex.kuozhi.clean.api;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.clean.bean.QuestionClassify;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.bean.AlreadyBoughtCourseBean;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean2;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean;
import com.weldemex.kuozhi.clean.bean.CatalogueItem;
import com.weldemex.kuozhi.clean.bean.CourseItem;
import com.weldemex.kuozhi.clean.bean.ExperienceClassify;
import com.weldemex.kuozhi.clean.bean.IntroductionInfo;
import com.weldemex.kuozhi.clean.bean.LivingClassItem;
import com.weldemex.kuozhi.clean.bean.MyInformation;
import com.weldemex.kuozhi.clean.bean.OrderDetailBean;
import com.weldemex.kuozhi.clean.bean.ProblemFeedBean;
import com.weldemex.kuozhi.clean.bean.ProblemFeedDetailBean;
import com.weldemex.kuozhi.clean.bean.RecordingClassItem;
import com.weldemex.kuozhi.v4.examclass.ProjectGroupedItem;
import com.weldemex.kuozhi.v4.examclass.rate.ExamClass;
import com.weldemex.kuozhi.v6.bean.BugOverItemBean;
import com.weldemex.kuozhi.v6.bean.CodeBean;
import com.weldemex.kuozhi.v6.bean.CouponBean;
import com.weldemex.kuozhi.v6.bean.ExperienceClassBean;
import com.weldemex.kuozhi.v6.bean.MoreNewsList;
import com.weldemex.kuozhi.v6.bean.MoreNotesList;
import com.weldemex.kuozhi.v6.bean.QianDaoBean;
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseBean;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintBean;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintContentItem;
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.IncomingListBean;
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.SendCodeBean;
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.ShareCourseListBean;
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.WithdrawListBean;
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.WithdrawMoneyBean;
import com.weldemex.kuozhi.v6.rebuild.CheckReviewSituationBean;
import com.weldemex.kuozhi.v6.rebuild.ProjectCourseBean;
import com.weldemex.kuozhi.v6.rebuild.ProvinceBean;
import com.weldemex.kuozhi.v6.rebuild.Resource;

import retrofit2.http.DELETE;

import retrofit2.http.PATCH;
import retrofit2.http.PUT;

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

    // ---- older version: the question bank (v6.timu) and register (v3); served by
    // ---- stubs/server/backend/OlderBankApi.java and OlderAccountApi.java

    /** The question categories of an exam's question category: {data: [{id, name}]}. */
    @GET("v6/question_categories")
    Observable<QuestionClassify> getQuestionClassify(@Query("category") String category);

    /** The question categories of the exam that bankCategory belongs to. */
    @GET("v6/question_categories/record")
    Observable<QuestionClassify> getQuestionRecordClassify(@QueryMap HashMap<String, String> params);

    /** A category's real ("2") or mock ("1") papers: {type, id}. */
    @GET("v6/testpapers")
    Observable<JsonObject> showRealTest(@QueryMap HashMap<String, String> params);

    @GET("v6/testpapers/{courseId}/{activityId}")
    Observable<JsonObject> getExerciseTimuList(@Path("courseId") int courseId, @Path("activityId") int activityId);

    @GET("v6/chapters/{id}")
    Observable<JsonObject> getChapterList(@Path("id") String id);

    /** A chapter's questions: {activityId}. */
    @GET("v6/chapter_exercise")
    Observable<JsonObject> getChapterExerciseList(@QueryMap HashMap<String, Integer> params);

    /** A category's records by day: {type: finished | doing}. */
    @GET("v6/exercise_records/{id}")
    Observable<JsonObject> getRecordingHomeWorkList(@Path("id") String id, @QueryMap HashMap<String, String> params);

    /** One record with its answers: {recordId, assessment_id}. */
    @GET("v6/exercise_record")
    Observable<JsonObject> getRecordExerciseList(@QueryMap HashMap<String, Integer> params);

    @Multipart
    @POST("v6/answer_sheet/save")
    Observable<JsonObject> saveExerciseList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("v6/answer_sheet/submit")
    Observable<JsonObject> inputYourAnswer(@Part MultipartBody.Part content);

    /** The wrong questions of a category per question type: {categoryId}. */
    @GET("v6/wrong_questions")
    Observable<JsonObject> getWrongHomeWorkList(@QueryMap HashMap<String, String> params);

    @GET("v6/wrong_questions/{id}")
    Observable<JsonObject> getWrongHomeWorkDetail(@Path("id") String id, @QueryMap HashMap<String, String> params);

    /** Takes questions out of the wrong-question list; ids as "[1, 2]". */
    @FormUrlEncoded
    @POST("v6/wrong_questions/remove")
    Observable<JsonObject> reMoveErrorExercises(@Field("questionIds") String questionIds);

    /** The collected questions of a category per question type: {bankCategoryId}. */
    @GET("v6/question_favorites")
    Observable<JsonObject> getCollectExerciseList(@QueryMap HashMap<String, String> params);

    @GET("v6/question_favorites/{id}")
    Observable<JsonObject> getCollectHomeWorkDetail(@Path("id") String id, @QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("v6/question_favorites")
    Observable<JsonObject> collectExercise(@Field("question_id") String questionId, @Field("target_id") String targetId,
                                           @Field("target_type") String targetType);

    @FormUrlEncoded
    @POST("v6/question_favorites/cancel")
    Observable<JsonObject> cancellCollectExercise(@FieldMap HashMap<String, String> params);

    /** An error report on a question: questionId, type (0-3), content. */
    @Multipart
    @POST("v6/question_feedback")
    Observable<JsonObject> submitChangeExercise(@Part List<MultipartBody.Part> parts);

    /** A slider puzzle: {limitType} -> {jigsaw, token, url}. */
    @FormUrlEncoded
    @POST("v6/drag_captcha")
    Observable<JsonObject> getToken(@FieldMap HashMap<String, String> params);

    /** Checks the slider answer -> {status}. */
    @GET("v6/drag_captcha/{answer}")
    Observable<JsonObject> putToken(@Path("answer") String answer);

    /** Sends an SMS code: {type, mobile, dragCaptchaToken} -> {smsToken}. */
    @FormUrlEncoded
    @POST("v6/sms_codes")
    Observable<JsonObject> sendMessage(@FieldMap HashMap<String, String> params);

    /** {mobile, smsCode, smsToken, encrypt_password} -> the new user. */
    @FormUrlEncoded
    @POST("v6/users")
    Observable<JsonObject> registerUser(@FieldMap Map<String, String> params);
    // ---- v6.my: head teacher, problem feedback, protocols, check-ins, complaints, share and get money

    @GET("api/head_teacher")
    Observable<JsonObject> getTeacherInfo();

    /** Both maps are form fields: the three star ratings, and content, teacherId, teacherName. */
    @FormUrlEncoded
    @POST("api/head_teacher/appraise")
    Observable<JsonObject> pushTeacherAppraise(@FieldMap HashMap<String, Float> ratings, @FieldMap HashMap<String, String> info);

    @GET("api/problem_feedback")
    Observable<ProblemFeedBean> getProblemFeed();

    @POST("api/problem_feedback/create")
    Observable<ProblemFeedDetailBean> creatProblemFeedDetail();

    @GET("api/problem_feedback/{id}")
    Observable<ProblemFeedDetailBean> getProblemFeedDetail(@Path("id") String id);

    @FormUrlEncoded
    @POST("api/problem_feedback")
    Observable<JsonObject> sendProblemFeedBack(@FieldMap HashMap<String, String> params);

    @GET("api/protocol")
    Observable<JsonObject> getXieyi();

    /** On the office host (QrCodeListActivity sets it): query {c_phone}. */
    @GET("api/sign_in")
    Observable<QianDaoBean> getQianDaoList(@QueryMap HashMap<String, String> params);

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
    Observable<Resource<ServiceComplaintContentItem>> getOneEvaluationDetail(@Path("id") String id);

    @GET("api/share/courses")
    Observable<Resource<ShareCourseListBean>> getShareCourseList(@QueryMap HashMap<String, String> params);

    @GET("api/share/incomes")
    Observable<Resource<IncomingListBean>> getIncomingRecord(@QueryMap HashMap<String, String> params);

    @GET("api/share/withdrawals")
    Observable<Resource<WithdrawListBean>> getWithdrawRecord(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/share/sms")
    Observable<Resource<SendCodeBean>> sendPhoneVerificationCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/share/wechat")
    Observable<Resource<String>> submitWechat(@FieldMap HashMap<String, String> params);

    @GET("api/share/balance")
    Observable<Resource<WithdrawMoneyBean>> getWithdrawMoney();

    @GET("api/share/wechat")
    Observable<Resource<Object>> checkBingWechat();

    @FormUrlEncoded
    @POST("api/share/withdraw")
    Observable<Resource<Object>> withdrawMoney(@FieldMap HashMap<String, String> params);

    @GET("api/share/poster/{classroomId}")
    Observable<Resource<Object>> getShareWechatImage(@Path("classroomId") String classroomId);

    // ---- older version: the profile tab (v6.my: addresses, profile, password, receipts, coupons, orders, error feedback), v6.setting, v6.show ----

    @GET("api/me/address")
    Observable<AddressInfo> getUserAddress();

    @FormUrlEncoded
    @POST("api/me/address")
    Observable<AddressInfo> addUserAddress(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/me/address/{id}")
    Observable<AddressInfo> changeUserAddress(@Path("id") String id, @FieldMap HashMap<String, String> params);

    /** Under mapi_v2/ (baseOnMapiV2). */
    @Multipart
    @POST("me/profile")
    Observable<MyInformation> pushMyInformation(@Part List<MultipartBody.Part> parts);

    /** Under mapi_v2/ (baseOnMapiV2): {id, url}. */
    @Multipart
    @POST("me/avatar")
    Observable<JsonObject> uploadMineImg(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/me/password")
    Observable<JsonObject> changePassword(@FieldMap HashMap<String, String> params);

    @GET("api/me/receipts")
    Observable<JsonObject> getElectronicInvoiceList();

    /** On the invoice host, without the token. */
    @FormUrlEncoded
    @POST("api/receipt/{id}")
    Observable<JsonObject> pushInvoice(@Path("id") int invoiceId, @FieldMap HashMap<String, String> params);

    @GET("api/me/coupons")
    Observable<CouponBean> getCouponInfo(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/me/coupons")
    Observable<JsonObject> exchangeCouponInfo(@Field("code") String code);

    @GET("api/orders")
    Observable<BugOverItemBean> getOderInfo(@QueryMap HashMap<String, String> params);

    @GET("api/orders/{id}")
    Observable<OrderDetailBean> getOrderDetail(@Path("id") String id);

    @DELETE("api/orders/{id}")
    Observable<CodeBean> deleteOrderInfo(@Path("id") String id);

    @GET("api/me/error_feedback")
    Observable<Resource<List<ErrorExerciseBean>>> getErrorExercise();

    @GET("api/me/error_feedback/{id}")
    Observable<Resource<JsonObject>> getErrorExerciseDetail(@Path("id") int id);

    @GET("api/articles/{id}")
    Observable<JsonObject> getRichTextContent(@Path("id") String id);

    @GET("api/notifications/{id}")
    Observable<JsonObject> getNotificationRichTextContent(@Path("id") String id);

    // Declared for the payment page (WeChatPayActivity) that the unpaid orders open and for v6.http,
    // which the profile tab's view model is built on; the parts of the payments and exam types serve
    // them: where they declare them, keep theirs.

    /** {isPaid} of the user's order. */
    @GET("api/orders/{sn}/is_paid")
    Observable<JsonObject> getIsPay(@Path("sn") String sn);

    @GET("api/project_category")
    Observable<List<ProjectGroupedItem>> getProjectCategory();

    // ---- older version: the study screens (v6.study), rebuild (v6.rebuild), exam types (v4), payments (clean) ----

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

    // ---- older version: the message tab's news (v6.news) ----

    /** {code, data: {"article": the category's latest articles, "notification": the latest notices}}. */
    @GET("api/news/{category}")
    Observable<JsonObject> getTabNewsDatas(@Path("category") int category);

    /** Query {offset, limit}: a page of an article category's articles, newest first. */
    @GET("api/news/{category}/articles")
    Observable<MoreNewsList> getMoreNewsList(@Path("category") String category, @QueryMap Map<String, String> params);

    @GET("api/notifications")
    Observable<MoreNotesList> getMoreNoteList();
}
