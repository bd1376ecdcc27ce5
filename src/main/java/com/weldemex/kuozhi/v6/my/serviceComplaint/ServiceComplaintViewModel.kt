/*
 * Holds the complaint screens' server calls: each public method asks HttpUntilRepository for a
 * request and passes the result to setSource on its own SingleSourceLiveData, which the screen
 * observes for Resource updates. The menu options, complaint list, photo upload, complaint
 * submission, evaluation submission and single evaluation detail each have a separate observable,
 * so the result of one request is never delivered to another request's observer. The submission
 * and evaluation observables are private and are reached through getter functions of the same
 * name. The rest are public fields. No call order is required, and calling a method again hands a
 * new request to the same observable.
 */
package com.weldemex.kuozhi.v6.my.serviceComplaint

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.weldemex.kuozhi.v6.http.HttpUntilRepository
import com.weldemex.kuozhi.v6.rebuild.Resource
import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData

class ServiceComplaintViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance serves every request this view model makes.
     */
    private val httpUntilRepository = HttpUntilRepository()

    //获取投诉列表选项
    val serviceComplaintListMenuObservable = SingleSourceLiveData<Resource<ServiceComplaintBean>>()
    fun getServiceComplaintListMenu() {
        serviceComplaintListMenuObservable.setSource(httpUntilRepository.getServiceComplaintListMenu())
    }

    //推送问题表述里的照片
    val pushServiceComplaintImagesObservable = SingleSourceLiveData<Resource<String>>()
    fun getPushServiceComplaintImages(photoList: ArrayList<String>) {
        pushServiceComplaintImagesObservable.setSource(httpUntilRepository.pushServiceComplaintImages(photoList))
    }

    //获取投诉列表
    val serviceComplaintListObservable =
        SingleSourceLiveData<Resource<List<ServiceComplaintContentItem>>>()
    fun getServiceComplaintList() {
        serviceComplaintListObservable.setSource(httpUntilRepository.getServiceComplaintList())
    }

    //提交投诉内容
    private val pushServiceComplaintObservable = SingleSourceLiveData<Resource<String>>()
    fun pushServiceComplaint(hashMap: HashMap<String, String>) {
        pushServiceComplaintObservable.setSource(httpUntilRepository.pushServiceComplaint(hashMap))
    }

    fun pushServiceComplaintObservable(): SingleSourceLiveData<Resource<String>> {
        return pushServiceComplaintObservable
    }

    //推送您的评价
    private val pushYourEvaluationObservable = SingleSourceLiveData<Resource<String>>()
    fun pushYourEvaluationObservable(): SingleSourceLiveData<Resource<String>> {
        return pushYourEvaluationObservable
    }

    /**
     * The id is passed to the repository ahead of the form fields in hashMap, and the String
     * result goes to the private evaluation observable.
     */
    fun pushYourEvaluation(id: String, hashMap: HashMap<String, String>) {
        pushYourEvaluationObservable.setSource(
            httpUntilRepository.pushYourEvaluation(
                id,
                hashMap
            )
        )
    }

    //获取投诉评价详情
    val oneEvaluationDetailObservable =
        SingleSourceLiveData<Resource<ServiceComplaintContentItem>>()

    fun getOneEvaluationDetail(contentId: String) {
        oneEvaluationDetailObservable.setSource(
            httpUntilRepository.getOneEvaluationDetail(contentId)
        )
    }

}
