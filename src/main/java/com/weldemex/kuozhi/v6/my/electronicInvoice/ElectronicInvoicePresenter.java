/*
 * Runs the invoice network calls for three kinds of screen: loading the invoice list and
 * submitting company or personal invoice requests. Each call builds an RxJava stream that runs on
 * the io scheduler and delivers on the main thread. Each constructor stores one view and builds a
 * lifecycle provider from it, so that view must also be a NaviComponent. Only the field for the
 * chosen constructor is set: subscribe reports to mView, pushCompanyInvoice to companyInvoiceView,
 * and pushPersonalInvoice to personalView. Every call shows loading on start and hides it on error
 * or on completion.
 */
package com.weldemex.kuozhi.v6.my.electronicInvoice;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.google.gson.JsonObject;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ElectronicInvoicePresenter implements ElectronicInvoiceContract.Presenter {


    /**
     * Used with bindToLifecycle, so each request's subscription ends with the bound fragment's
     * lifecycle rather than outliving it.
     */
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;

    private ElectronicInvoiceContract.View mView;
    private ElectronicInvoiceContract.CompanyInvoiceView companyInvoiceView;
    private ElectronicInvoiceContract.PersonalView personalView;


    public ElectronicInvoicePresenter(ElectronicInvoiceContract.View view) {
        mView = view;
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider(((NaviComponent) view));
    }

    public ElectronicInvoicePresenter(ElectronicInvoiceContract.CompanyInvoiceView companyInvoiceView) {
        this.companyInvoiceView = companyInvoiceView;
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider(((NaviComponent) companyInvoiceView));
    }

    public ElectronicInvoicePresenter(ElectronicInvoiceContract.PersonalView personalView) {
        this.personalView = personalView;
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider(((NaviComponent) personalView));

    }

    @Override
    public void subscribe() {
        // The app's token is added as a header before the API is created, so the list request
        // carries the user's credentials.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getElectronicInvoiceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {

                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonElements) {

                        mView.getElectronicInvoiceListSuccess(jsonElements);
                    }


                    @Override
                    public void onError(String e) {
                        // Loading is hidden before the failure is reported, because onCompleted is
                        // not reached on this path.
                        mView.hideLoading();
                        mView.getElectronicInvoiceListFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        // On success this runs after onNext, so the dialog stays up while the list
                        // is being filled.
                        super.onCompleted();
                        mView.hideLoading();
                    }
                });

    }


    @Override
    public void unsubscribe() {

    }

    @Override
    public void pushCompanyInvoice(int invoiceId, HashMap<String, String> params) {
        // This sets a different base URL on the shared HttpUtils instance and adds no token
        // header, unlike subscribe.
        HttpUtils.getInstance().setmBaseUrl("https://invoice.example/")
                .createApi(V6Api.class)
                .pushInvoice(invoiceId,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {

                    @Override
                    public void onStart() {
                        companyInvoiceView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonElements) {

                        companyInvoiceView.pushCompanyInvoiceSuccess(jsonElements);
                    }


                    @Override
                    public void onError(String e) {
                        companyInvoiceView.hideLoading();
                        companyInvoiceView.pushCompanyInvoiceFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        companyInvoiceView.hideLoading();
                    }
                });


    }

    @Override
    public void pushPersonalInvoice(int invoiceId, HashMap<String, String> params) {
        // Same request as pushCompanyInvoice; only the view that receives the callbacks differs.
        HttpUtils.getInstance().setmBaseUrl("https://invoice.example/")
                .createApi(V6Api.class)
                .pushInvoice(invoiceId,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {

                    @Override
                    public void onStart() {
                        personalView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonElements) {

                        personalView.pushPersonalInvoiceSuccess(jsonElements);
                    }


                    @Override
                    public void onError(String e) {
                        personalView.hideLoading();
                        personalView.pushPersonalInvoiceFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        personalView.hideLoading();
                    }
                });


    }
}
