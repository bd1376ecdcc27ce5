/*
 * Base subscriber for repository calls. It registers in SubscriptionManager when built and removes
 * itself on completion or error. It turns a Throwable into a message and passes it to an
 * onError(String) that subclasses can override.
 */
package com.hyphenate.easeim.http;

import com.google.gson.JsonSyntaxException;
import com.selrivel.course.video.ErrorHelper;
import com.selrivel.course.video.SubscriptionManager;
import com.google.gson.stream.MalformedJsonException;
import com.selrivel.course.video.ErrorHelper;
import com.selrivel.course.video.SubscriptionManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * This subscriber registers itself with SubscriptionManager on construction and removes itself in
 * onCompleted or onError.
 */
public class SubscriberProcessor<T> extends Subscriber<T> {

    public SubscriberProcessor() {
        SubscriptionManager.add(this);
    }

    @Override
    public void onCompleted() {
        SubscriptionManager.remove(this);
    }

    /**
     * This is an empty default, so a subclass overrides only the callbacks it needs.
     */
    @Override
    public void onNext(T response) {

    }

    @Override
    public final void onError(Throwable e) {
        SubscriptionManager.remove(this);

        try {
            // Gson parse errors map to PARSE_ERROR; unknown-host, timeout and connect errors map
            // to NETWORK_ERROR. HTTP status errors and all others pass on their own message.
            if (e instanceof JsonSyntaxException || e instanceof MalformedJsonException) {
                onError(ErrorHelper.getMessage(ErrorHelper.PARSE_ERROR));
            } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
                onError(ErrorHelper.getMessage(ErrorHelper.NETWORK_ERROR));
            } else if (e instanceof HttpException) {
                onError(e.getMessage());
            } else {
                onError(e.getMessage());
            }
        } catch (Exception e2) {

        }

    }

    // 可以针对错误详情，不同回调处理
    public void onError(String msg) {
    }

}
