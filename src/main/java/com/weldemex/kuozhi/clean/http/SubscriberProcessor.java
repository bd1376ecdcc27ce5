package com.weldemex.kuozhi.clean.http;

/**
 * The older screens' request subscriber is the app's (com.selrivel.course.video.SubscriberProcessor):
 * errors arrive in onError(String) as a message.
 */
public class SubscriberProcessor<T> extends com.selrivel.course.video.SubscriberProcessor<T> {
}
