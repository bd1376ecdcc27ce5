package com.weldemex.kuozhi.clean.api;

/**
 * The older screens' Order calls to the app's backend, made through HttpUtils and subscribed
 * with SubscriberProcessor, as V6Api's are.
 */
public interface OrderApi {

    // ---- the screens' calls go here, each as its callers call it ----
}
