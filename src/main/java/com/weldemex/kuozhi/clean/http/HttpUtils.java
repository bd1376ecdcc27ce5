package com.weldemex.kuozhi.clean.http;

import com.selrivel.common.until.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one request's API: HttpUtils.getInstance().addTokenHeader(token).createApi(V6Api.class).
 * Each getInstance() starts afresh, so headers and base URL belong to that one chain. The base URL
 * is the app's backend host unless setmBaseUrl names another; baseOnApi and baseOnMapiV2 put the
 * paths below its api/ or mapi_v2/ folder. Answers are read with Gson, calls return RxJava 1
 * Observables.
 */
public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Map<String, String> headers = new HashMap<>();
    private String mBaseUrl = Constants.BASE_URL;
    private String folder = "";

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return new HttpUtils();
    }

    /** Sends the login token in the "token" header, as the app's own requests do. */
    public HttpUtils addTokenHeader(String token) {
        if (token != null) {
            headers.put("token", token);
        }
        return this;
    }

    public HttpUtils addHeader(Map<String, String> header) {
        headers.putAll(header);
        return this;
    }

    public HttpUtils setmBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
        return this;
    }

    public HttpUtils baseOnApi() {
        folder = "api/";
        return this;
    }

    public HttpUtils baseOnMapiV2() {
        folder = "mapi_v2/";
        return this;
    }

    public <T> T createApi(Class<T> api) {
        Map<String, String> sent = new HashMap<>(headers);
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : sent.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl + folder)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }
}
