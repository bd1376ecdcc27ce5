/*
 * Wraps a group of V6Api requests for the share-and-earn screens: shared course lists, income and
 * withdrawal records, phone codes, WeChat binding, withdrawal amounts, withdrawals and share
 * images. Every method follows the same path. It builds an API client with the token header, runs
 * the request on the io scheduler, switches back to the main thread, and pushes the server's
 * Resource or a wrapped error into a LiveData that it returns. The methods share no state, so
 * requests can start in any order, and each caller sees only the results of its own call.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldemex.kuozhi.clean.api.V6Api
import com.weldemex.kuozhi.clean.http.HttpUtils
import com.weldemex.kuozhi.clean.http.SubscriberProcessor
import com.weldemex.kuozhi.v3.WeldemexApp
import com.selrivel.common.baserepository.BaseRepository
import com.weldemex.kuozhi.v6.rebuild.Resource

import java.util.HashMap

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each method builds a fresh MutableLiveData, starts its request and returns at once. The LiveData
 * holds no value until the response or error arrives, except in withdrawMoney, which first carries
 * a loading state. The token is read from WeldemexApp.app.token on every call, so a token change
 * only affects requests started after it.
 */
class ShareAndGetRepository : BaseRepository() {

    /**
     * Passes the caller's map to getShareCourseList exactly as given, and this method adds no keys
     * of its own.
     */
    fun shareCourseList(hashMap: HashMap<String, String>): LiveData<Resource<ShareCourseListBean>> {
        val shareCourseListLiveData = MutableLiveData<Resource<ShareCourseListBean>>()
        // observeOn(mainThread) is what allows the plain value assignments in onNext and onError.
        // MutableLiveData.setValue must run on the main thread, so without it these assignments
        // would run on an io thread and throw.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .getShareCourseList(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<ShareCourseListBean>>() {
                    // Forwards the server's Resource unchanged, so its status, code and data come
                    // from the response, not from this repository.
                    override fun onNext(resource: Resource<ShareCourseListBean>) {
                        shareCourseListLiveData.value = resource
                    }

                    // SubscriberProcessor hands over only a message string. It becomes an error
                    // Resource with the fixed code 1000 and null data, so observers must not read
                    // data on error and cannot tell failures apart by code.
                    override fun onError(message: String) {
                        shareCourseListLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return shareCourseListLiveData
    }
    /**
     * Follows the same flow as shareCourseList for income records, and the map goes unchanged to
     * getIncomingRecord.
     */
    fun incomingRecordList(hashMap: HashMap<String, String>): LiveData<Resource<IncomingListBean>> {
        val incomingRecordListLiveData = MutableLiveData<Resource<IncomingListBean>>()
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .getIncomingRecord(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<IncomingListBean>>() {
                    override fun onNext(resource: Resource<IncomingListBean>) {
                        incomingRecordListLiveData.value = resource
                    }

                    override fun onError(message: String) {
                        incomingRecordListLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return incomingRecordListLiveData
    }
    /**
     * Each call returns a new LiveData, so an observer of an earlier call never receives the
     * result of a later one with different parameters.
     */
    fun withdrawRecordList(hashMap: HashMap<String, String>): LiveData<Resource<WithdrawListBean>> {
        val withdrawRecordListLiveData = MutableLiveData<Resource<WithdrawListBean>>()
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .getWithdrawRecord(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<WithdrawListBean>>() {
                    override fun onNext(resource: Resource<WithdrawListBean>) {
                        withdrawRecordListLiveData.value = resource
                    }

                    override fun onError(message: String) {
                        withdrawRecordListLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return withdrawRecordListLiveData
    }

    /**
     * Takes a single phone string instead of a map, and the token header is attached here as it is
     * for every other request in this class.
     */
    fun sendPhoneVerificationCode(phone: String): LiveData<Resource<SendCodeBean>> {
        val phoneVerificationCodeLiveData = MutableLiveData<Resource<SendCodeBean>>()
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .sendPhoneVerificationCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<SendCodeBean>>() {
                    override fun onNext(resource: Resource<SendCodeBean>) {
                        phoneVerificationCodeLiveData.value = resource
                    }

                    override fun onError(message: String) {
                        phoneVerificationCodeLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return phoneVerificationCodeLiveData


    }

    /**
     * Types the result as Resource<String>, so the response payload arrives as a plain string and
     * not as a bean.
     */
    fun submitWechat(hashMap: HashMap<String, String>): LiveData<Resource<String>> {
        val submitWechatLiveData = MutableLiveData<Resource<String>>()
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .submitWechat(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<String>>() {
                    override fun onNext(resource: Resource<String>) {
                        submitWechatLiveData.value = resource
                    }

                    override fun onError(message: String) {
                        submitWechatLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return submitWechatLiveData
    }

    /**
     * Takes no arguments, so the request carries nothing beyond the token header added on the next
     * line.
     */
    fun getWithdrawMoney(): LiveData<Resource<WithdrawMoneyBean>> {
        val getWithdrawMoneyLiveData = MutableLiveData<Resource<WithdrawMoneyBean>>()

        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .getWithdrawMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<WithdrawMoneyBean>>() {
                    override fun onNext(resource: Resource<WithdrawMoneyBean>) {
                        getWithdrawMoneyLiveData.value = resource
                    }

                    override fun onError(message: String) {
                        getWithdrawMoneyLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return getWithdrawMoneyLiveData
    }

    /**
     * Uses Resource<Any>, so callers must check and cast the data themselves, and on error the
     * data is always null.
     */
    fun checkBingWechat(): LiveData<Resource<Any>> {
        val checkBingWechatLiveData = MutableLiveData<Resource<Any>>()
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .checkBingWechat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<Any>>() {
                    override fun onNext(resource: Resource<Any>) {
                        checkBingWechatLiveData.value = resource
                    }

                    override fun onError(message: String) {
                        checkBingWechatLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return checkBingWechatLiveData
    }

    /**
     * The map goes unchanged to withdrawMoney, and the loading message is set on the caller's
     * thread before the request is sent.
     */
    fun withdrawMoney(hashMap:HashMap<String,String>): LiveData<Resource<Any>> {
        val withdrawMoneyLiveData = MutableLiveData<Resource<Any>>()
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .withdrawMoney(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<Any>>() {
                    // RxJava calls onStart on the thread that calls subscribe, before subscribeOn
                    // moves the work to io. This setValue therefore requires withdrawMoney to be
                    // called from the main thread. super.onStart() runs first so that
                    // SubscriberProcessor's own start handling still happens.
                    override fun onStart() {
                        super.onStart()
                        withdrawMoneyLiveData.value =(Resource.loading("提现中"))
                    }
                    // Replaces the loading value. LiveData keeps only its latest value, so an
                    // observer that attaches after the response sees only the result and never the
                    // loading state.
                    override fun onNext(resource: Resource<Any>) {
                        withdrawMoneyLiveData.value = resource
                    }

                    // An error also replaces the loading state, so observers see the sequence
                    // loading then error, or loading then the server's Resource.
                    override fun onError(message: String) {
                        withdrawMoneyLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return withdrawMoneyLiveData
    }
    /**
     * Sends classroomId as the only argument, and the response data is untyped (Any), like
     * checkBingWechat and withdrawMoney.
     */
    fun getShareWechatImage(classroomId: String):LiveData<Resource<Any>>{
        val shareWechatImageLiveData = MutableLiveData<Resource<Any>>()
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api::class.java)
                .getShareWechatImage(classroomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberProcessor<Resource<Any>>() {
                    override fun onNext(resource: Resource<Any>) {
                        shareWechatImageLiveData.value = resource
                    }

                    override fun onError(message: String) {
                        shareWechatImageLiveData.value = (Resource.error(1000, message, null))
                    }
                })
        return shareWechatImageLiveData
    }



}
