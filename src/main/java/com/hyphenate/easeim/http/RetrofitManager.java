package com.hyphenate.easeim.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The chat screens' client of the class-work service (the host whose user-info path
 * GetUserInfoFromSelrivel calls): answers read with Gson, calls returning RxJava 1 Observables.
 */
public class RetrofitManager {
    private static final String BASE_URL = "https://edu-service.example/";
    private static final RetrofitManager INSTANCE = new RetrofitManager();

    private final ServiceApi service = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(ServiceApi.class);

    public static RetrofitManager builder() {
        return INSTANCE;
    }

    public ServiceApi getService() {
        return service;
    }
}
