package com.weldemex.kuozhi.clean.api;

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
}
