package com.weldemex.kuozhi.clean.api;

import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The older screens' Order calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface OrderApi {

    // ---- the screens' calls go here, each as its callers call it ----

    // ---- older version, part 1: the profile tab's unpaid orders ----

    /** Where to pay an order: {paymentHtml} for alipay, {paymentUrl, sn} for wechat. */
    @FormUrlEncoded
    @POST("api/orders/{id}/pay")
    Observable<JsonObject> goPay(@Path("id") String id, @Field("targetType") String targetType, @Field("payment") String payment);
}
