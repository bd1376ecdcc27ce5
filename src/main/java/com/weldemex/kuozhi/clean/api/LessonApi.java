package com.weldemex.kuozhi.clean.api;

/**
 * The older screens' Lesson calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface LessonApi {

    // ---- the screens' calls go here, each as its callers call it ----
}
