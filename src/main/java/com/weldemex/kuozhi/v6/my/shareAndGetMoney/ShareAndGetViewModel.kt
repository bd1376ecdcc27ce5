/*
 * Exposes each repository request to UI code through one SingleSourceLiveData field per request
 * type. UI code gets a field from its *Observe method and observes it, then calls the matching
 * trigger method. Each trigger asks the repository for a fresh LiveData and passes it to setSource
 * on that same field, so observers stay attached to one object across repeated requests.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.weldemex.kuozhi.v6.rebuild.Resource
import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData

import java.util.HashMap

/**
 * Extends AndroidViewModel, but the application is only passed to the superclass, and nothing in
 * this class reads it.
 */
class ShareAndGetViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The ViewModel creates this repository itself, so every request made through this ViewModel
     * goes through this one instance.
     */
    private val shareAndGetRepository: ShareAndGetRepository = ShareAndGetRepository()
    /**
     * The fields are private and reached only through the *Observe methods. Those methods return
     * the same instance every time, so calling them repeatedly creates no new streams.
     */
    private val shareCourseListListLiveData = SingleSourceLiveData<Resource<ShareCourseListBean>>()
    private val incomingListRecordListLiveData = SingleSourceLiveData<Resource<IncomingListBean>>()
    private val withdrawListRecordListLiveData = SingleSourceLiveData<Resource<WithdrawListBean>>()
    private val sendPhoneVerificationCodeLiveData = SingleSourceLiveData<Resource<SendCodeBean>>()
    private val submitWechatLiveData = SingleSourceLiveData<Resource<String>>()
    private val getWithdrawMoneyLiveData = SingleSourceLiveData<Resource<WithdrawMoneyBean>>()
    private val checkBingWeChatLiveData = SingleSourceLiveData<Resource<Any>>()
    private val withdrawMoneyLiveData = SingleSourceLiveData<Resource<Any>>()
    private val getShareWechatImageLiveData = SingleSourceLiveData<Resource<Any>>()




    fun shareCourseListObserve() = shareCourseListListLiveData
    /**
     * Each call swaps in a new repository LiveData as the source, so the observed field moves on
     * to the latest request's result.
     */
    fun shareCourseList(hashMap: HashMap<String, String>) {
        shareCourseListListLiveData.setSource(shareAndGetRepository.shareCourseList(hashMap))
    }

    fun incomingRecordObserve() = incomingListRecordListLiveData
    fun incomingRecord(hashMap: HashMap<String, String>) {
        incomingListRecordListLiveData.setSource(shareAndGetRepository.incomingRecordList(hashMap))
    }

    fun withdrawRecordObserve() = withdrawListRecordListLiveData
    fun withdrawRecord(hashMap: HashMap<String, String>) {
        withdrawListRecordListLiveData.setSource(shareAndGetRepository.withdrawRecordList(hashMap))
    }

    /**
     * Takes only the phone number, which the repository forwards as its single argument.
     */
    fun sendPhoneVerificationCode(phone: String) {
        sendPhoneVerificationCodeLiveData.setSource(shareAndGetRepository.sendPhoneVerificationCode(phone))
    }

    fun sendPhoneVerificationCodeObserve() = sendPhoneVerificationCodeLiveData

    fun submitWechat(hashMap: HashMap<String, String>) {
        submitWechatLiveData.setSource(shareAndGetRepository.submitWechat(hashMap))
    }

    fun submitWechatObserve() = submitWechatLiveData

    fun getWithdrawMoney() {
        getWithdrawMoneyLiveData.setSource(shareAndGetRepository.getWithdrawMoney())
    }

    fun getWithdrawMoneyObserve() = getWithdrawMoneyLiveData

    fun checkBingWechat(){
        checkBingWeChatLiveData.setSource(shareAndGetRepository.checkBingWechat())
    }
    fun checkBingWechatObserve() = checkBingWeChatLiveData

    /**
     * This is the only trigger whose source posts a loading state first, so observers of
     * withdrawMoneyObserve get loading before the result or the 1000 error.
     */
    fun withdrawMoney(hashMap: HashMap<String,String>){
        withdrawMoneyLiveData.setSource(shareAndGetRepository.withdrawMoney(hashMap))
    }
    fun withdrawMoneyObserve() =withdrawMoneyLiveData

    /**
     * classroomId goes to the repository unchanged, and the result reaches observers through
     * getShareWechatImageObserve.
     */
    fun getShareWechatImage(classroomId: String){
        getShareWechatImageLiveData.setSource(shareAndGetRepository.getShareWechatImage(classroomId))
    }
    fun getShareWechatImageObserve() =getShareWechatImageLiveData
}
