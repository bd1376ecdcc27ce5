/*
 * Runs the three network calls behind the captcha dialog: fetching a slider puzzle, checking a
 * slider answer, and requesting an SMS. Each call creates the V6Api client, makes its request on
 * the IO scheduler and delivers the result on the Android main thread. Each call is bound to the
 * fragment lifecycle, so its subscription is dropped at the matching teardown event. The result
 * goes to the matching success or failure method of the view.
 */
package com.weldemex.kuozhi.v3.ui.fragment.captcha;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseDialogFragment;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CaptaPresenter implements CaptchaContract.CaptchaPresenter{

    private CaptchaContract.CaptchaView captchaView;

    /**
     * Built once in the constructor and shared by every request through bindToLifecycle.
     */
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;

    public CaptaPresenter(CaptchaContract.CaptchaView captchaView) {
        this.captchaView = captchaView;
        // The cast throws ClassCastException unless the view is a BaseDialogFragment, so only such
        // fragments can use this presenter.
        this.fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseDialogFragment) captchaView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getToken(HashMap<String, String> params) {
        // Only onNext is overridden here, so the view has no failure callback for a puzzle fetch.
        HttpUtils.getInstance().createApi(V6Api.class).getToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        captchaView.getTokenSuccess(result);
                    }
                });
    }

    @Override
    public void putToken(String url_part) {
        // url_part is the reversed base64 answer built by the dialog; its failure message goes to
        // putTokenFailed, which resets the slider and fetches a new puzzle.
        HttpUtils.getInstance().createApi(V6Api.class).putToken(url_part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        captchaView.putTokenSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        captchaView.putTokenFailed(msg);
                    }
                });
    }

    @Override
    public void sendMessage(HashMap<String, String> params) {
        HttpUtils.getInstance().createApi(V6Api.class).sendMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        captchaView.sendMessageSuccess(result);
                }

                @Override
                public void onError(String msg) {
                        captchaView.sendMessageFailed(msg);
                }
            });
    }
}
