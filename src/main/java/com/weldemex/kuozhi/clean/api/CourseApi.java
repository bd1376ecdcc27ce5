package com.weldemex.kuozhi.clean.api;

/**
 * The older screens' Course calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface CourseApi {

    // ---- the screens' calls go here, each as its callers call it ----
}
