/*
 * An RxJava subscriber base that turns any failure into one text message for subclasses. It calls
 * SubscriptionManager.add when built and remove when the stream ends either way.
 */
package com.selrivel.course.video;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * Registers itself with SubscriptionManager on creation and deregisters in onCompleted or onError.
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
     * Does nothing by default; subclasses override it to handle each item.
     */
    @Override
    public void onNext(T t) {}

    /**
     * Final, so subclasses receive errors only through onError(String), as a message for parse,
     * network, HTTP and other failures.
     */
    @Override
    public final void onError(Throwable e) {
        // Removal runs before the message is built, so it still happens even if building the
        // message throws.
        SubscriptionManager.remove(this);
        try {
            // Checks run in order: parse errors, then network errors, then any other exception,
            // whose own message is passed on and may be null.
            if (e instanceof JsonSyntaxException || e instanceof MalformedJsonException) {
                onError(ErrorHelper.getMessage(ErrorHelper.PARSE_ERROR));
                return;
            }
            if ((e instanceof UnknownHostException) || (e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                onError(ErrorHelper.getMessage(ErrorHelper.NETWORK_ERROR));
                return;
            }
            if ((e instanceof HttpException)) {
                onError(e.getMessage());
                return;
            }
            onError(e.getMessage());
        } catch (Exception ex) {
        }
    }

    /**
     * The default body ignores the message.
     */
    public void onError(String errorMsg){
        
    }
}
