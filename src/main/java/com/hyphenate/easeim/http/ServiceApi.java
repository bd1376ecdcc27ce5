/*
 * Retrofit interface for the classwork endpoints. Each method returns an RxJava 1 Observable, and
 * the repository subscribes to it. Paths are relative to the base URL that RetrofitManager sets.
 */
package com.hyphenate.easeim.http;

import com.hyphenate.easeim.bean.ChooseExercise;
import com.hyphenate.easeim.bean.Code;
import com.hyphenate.easeim.bean.SensitiveWords;
import com.hyphenate.easeim.bean.WorkBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ServiceApi {
    @GET("api/classwork/{conversationId}")
    Observable<WorkBean> getWorkList(@Path("conversationId") String conversationId, @QueryMap HashMap<String, String> params);

    @GET("api/classwork/task/type")
    Observable<List<ChooseExercise>> getChooseSend();

    /**
     * Retrofit needs FormUrlEncoded before it accepts FieldMap, which sends each map entry as a
     * form body field.
     */
    @FormUrlEncoded
    @POST("api/classwork/task/notice")
    Observable<Code> sendMessageToSelrivel(@FieldMap Map<String, String> params);

    @GET("api/classwork/all/keyword")
    Observable<SensitiveWords> getSensitiveWords();

    /**
     * Path values are bound by name, so the parameter order (conversation first) can differ from
     * the URL order (user first).
     */
    @GET("api/classwork/{user_id}/type/{conversationId}")
    Observable<Code> checkIsJinYan(@Path("conversationId") String conversationId, @Path("user_id") String currentUser);
}
