/*
 * Turns a view's clicks into an RxJava stream: the constructor installs a click listener, and call
 * keeps the subscriber that each click then receives the view through.
 */
package com.weldemex.kuozhi.v5.util;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

public class MyOnSubscribe implements Observable.OnSubscribe<View> {

    private Subscriber mSubscriber;

    public MyOnSubscribe(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSubscriber.onNext(view);
            }
        });
    }

    @Override
    public void call(Subscriber<? super View> subscriber) {
        // A later subscription replaces the stored one, so only the newest subscriber receives
        // clicks.
        mSubscriber = subscriber;
    }
}
