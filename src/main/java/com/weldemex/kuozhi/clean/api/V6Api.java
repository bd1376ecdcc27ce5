package com.weldemex.kuozhi.clean.api;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.bean.MyInformation;
import com.weldemex.kuozhi.clean.bean.OrderDetailBean;
import com.weldemex.kuozhi.v4.examclass.ProjectGroupedItem;
import com.weldemex.kuozhi.v6.bean.BugOverItemBean;
import com.weldemex.kuozhi.v6.bean.CodeBean;
import com.weldemex.kuozhi.v6.bean.CouponBean;
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseBean;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintBean;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintContentItem;
import com.weldemex.kuozhi.v6.rebuild.Resource;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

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

    // ---- older version, part 1: the profile tab (v6.my first half), v6.setting, v6.show ----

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

    // Declared for v6.http, which the profile tab's view model is built on; the other screens that
    // use them (payments, exam types, service complaints) serve them.

    /** {isPaid} of the user's order. */
    @GET("api/orders/{sn}/is_paid")
    Observable<JsonObject> getIsPay(@Path("sn") String sn);

    @GET("api/project_category")
    Observable<List<ProjectGroupedItem>> getProjectCategory();

    @GET("api/service_complaint/menu")
    Observable<Resource<ServiceComplaintBean>> getServiceComplaintListMenu();

    @GET("api/service_complaint")
    Observable<Resource<List<ServiceComplaintContentItem>>> getServiceComplaintList();

    @FormUrlEncoded
    @POST("api/service_complaint")
    Observable<Resource<String>> pushServiceComplaint(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/service_complaint/{id}/evaluation")
    Observable<Resource<String>> pushYourEvaluation(@Path("id") String id, @FieldMap HashMap<String, String> params);

    @GET("api/service_complaint/{id}")
    Observable<Resource<ServiceComplaintContentItem>> getOneEvaluationDetail(@Path("id") String id);
}
