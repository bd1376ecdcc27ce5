package com.weldemex.kuozhi.clean.api;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.clean.bean.OrderInfo;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The older screens' Order calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface OrderApi {

    // ---- older version: the profile tab's unpaid orders (v6.my.myorder) ----

    /**
     * Pays an order (by id or sn). Where to pay it: {paymentHtml} for alipay, {paymentUrl, sn} for
     * wechat; with {status}, which a payment leaves unpaid ("paying"). The older order screen
     * (clean.module.order) pays with "coin" after its pay password is checked.
     */
    @FormUrlEncoded
    @POST("api/orders/{id}/pay")
    Observable<JsonObject> goPay(@Path("id") String id, @Field("targetType") String targetType, @Field("payment") String payment);

    // ---- older version: the order screen (clean.module.order) ----

    @GET("api/order_info")
    Observable<OrderInfo> getOrderInfo(@Query("targetType") String targetType, @Query("targetId") int targetId);

    /** Form {targetType, targetId, payment, ...} -> the new order {id, sn, status}. */
    @FormUrlEncoded
    @POST("api/orders")
    Observable<JsonObject> createOrder(@FieldMap Map<String, String> params);
}
