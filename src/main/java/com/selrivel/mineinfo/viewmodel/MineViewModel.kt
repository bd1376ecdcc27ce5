/*
 * Exposes the profile, address, order, invoice, agreement and question-and-answer requests of the
 * mine section to the UI as LiveData. Every request runs in a coroutine in viewModelScope, so it
 * is cancelled when the ViewModel is cleared. Each request calls the same-named method on
 * mRespository and passes the matching LiveData field along with the arguments. The methods return
 * nothing, so the UI observes those fields instead. Some methods check a nullable id first and
 * send nothing when it is null, and calls need no particular order.
 */
package com.selrivel.mineinfo.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.common.baseviewmodel.BaseViewModel
import com.selrivel.common.http.NetResultPayOrderList
import com.selrivel.common.usermanger.login.User
import com.selrivel.mineinfo.ask.AskAnswerDetailBean
import com.selrivel.mineinfo.ask.AskQuestionBean
import com.selrivel.mineinfo.ask.CourseTabBean
import com.selrivel.mineinfo.bean.AddressInfoBean
import com.selrivel.mineinfo.bean.OrderAgreementBean
import com.selrivel.mineinfo.bean.OrderInfoBeanItem
import com.selrivel.mineinfo.bean.OrderInvoiceBean
import com.selrivel.mineinfo.bean.SignInRecordBean
import com.selrivel.mineinfo.bean.UpdateImageBean
import com.selrivel.mineinfo.repository.MineRepository
import kotlinx.coroutines.launch

class MineViewModel(application: Application) : BaseViewModel<MineRepository>(application) {
    /**
     * Each field is public and mutable and belongs to one request, except changeMineAddressData,
     * which two methods share.
     */
    val changeUserInfoNameData = MutableLiveData<User>()
    val changeUserInfoData = MutableLiveData<User>()
    val signInRecordData = MutableLiveData<SignInRecordBean>()
    val updateMineImageData = MutableLiveData<UpdateImageBean>()
    val mineAddressInfoBeanData = MutableLiveData<List<AddressInfoBean>>()
    val changeMineAddressData = MutableLiveData<AddressInfoBean>()
    /**
     * The order list arrives wrapped in NetResultPayOrderList rather than as a bare list like the
     * other list fields.
     */
    val payOrderListData = MutableLiveData<NetResultPayOrderList<List<OrderInfoBeanItem>>>()
    /**
     * The Any-typed fields, changePasswordData, pushYourAskQuestionData, commitYourAnswerData and
     * postPayOrderInvoiceData, carry no typed payload, so an observer can only react to a value
     * being set.
     */
    val changePasswordData = MutableLiveData<Any>()
    val questionListData = MutableLiveData<List<AskQuestionBean>>()
    val chooseProjectData = MutableLiveData<List<CourseTabBean>>()
    val pushYourAskQuestionData = MutableLiveData<Any>()
    val askAnswerDetailData = MutableLiveData<AskAnswerDetailBean>()
    val commitYourAnswerData = MutableLiveData<Any>()
    val orderInvoiceData = MutableLiveData<OrderInvoiceBean>()
    val postPayOrderInvoiceData = MutableLiveData<Any>()
    val orderAgreementData = MutableLiveData<OrderAgreementBean>()

    fun changeUserInfoName(changeName: String) {
        viewModelScope.launch {
            mRespository.changeUserInfoName(changeName, changeUserInfoNameData)
        }
    }

    fun changeUserInfo(bodyMap: Map<String, String>) {
        viewModelScope.launch {
            mRespository.changeUserInfo(bodyMap, changeUserInfoData)
        }
    }

    fun getSignInRecordList(hashMap: HashMap<String, String>, page: Int) {
        viewModelScope.launch {
            mRespository.getSignInRecordList(hashMap, page, signInRecordData)
        }
    }

    fun updateMineImage(avatarImage: String) {
        viewModelScope.launch {
            mRespository.updateMineImage(avatarImage, updateMineImageData)
        }
    }

    fun getMineAddressInfo() {
        viewModelScope.launch {
            mRespository.getMineAddressInfo(mineAddressInfoBeanData)
        }
    }

    fun changeMineAddress(bodyMap: Map<String, String>) {
        viewModelScope.launch {
            mRespository.changeMineAddress(bodyMap, changeMineAddressData)
        }
    }

    /**
     * This writes into changeMineAddressData, the same field changeMineAddress uses, so an
     * observer sees added and edited addresses alike and cannot tell which call produced a value.
     */
    fun addMineAddress(bodyMap: Map<String, String>) {
        viewModelScope.launch {
            mRespository.addMineAddress(bodyMap, changeMineAddressData)
        }
    }

    fun getPayOrderList(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            mRespository.getPayOrderList(hashMap, payOrderListData)
        }
    }

    /**
     * A null phone still launches the coroutine, but the coroutine ends without calling the
     * repository, so changePasswordData stays unchanged.
     */
    fun changePassword(phone: String?, hashMap: Map<String, String>) {
        viewModelScope.launch {
            if (phone != null) {
                mRespository.changePassword(phone, hashMap, changePasswordData)
            }
        }
    }

    fun getQuestionList(mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            mRespository.getQuestionList(mutableMapOf, questionListData)
        }
    }

    fun chooseProject() {
        viewModelScope.launch {
            mRespository.chooseProject(chooseProjectData)
        }
    }

    /**
     * orEmpty turns a null chooseProjectId or chooseType into an empty string, so the question is
     * still sent when nothing was chosen.
     */
    fun pushYourAskQuestion(
        content: String,
        chooseProjectId: String?,
        chooseType: String?,
        phoneList: ArrayList<String>
    ) {
        viewModelScope.launch {
            mRespository.pushYourAskQuestion(content, chooseProjectId.orEmpty(), chooseType.orEmpty(), phoneList, pushYourAskQuestionData)
        }
    }

    /**
     * The null check sits outside launch here, unlike in changePassword, so a null questionId
     * starts no coroutine at all; getPayOrderInvoice and getPayOrderAgreement work the same way.
     */
    fun getAskAnswerDetail(questionId: String?) {
        if (questionId != null) {
            viewModelScope.launch {
                mRespository.getAskAnswerDetail(questionId, askAnswerDetailData)
            }
        }
    }

    /**
     * chooseProjectId must be non-null by the time the coroutine runs, because the !! throws a
     * NullPointerException inside it otherwise and the repository is never called.
     */
    fun commitYourAnswer(
        content: String,
        chooseProjectId: String?,
        questionId: String,
        phoneList: ArrayList<String>
    ) {
        viewModelScope.launch {
            mRespository.commitYourAnswer(content, chooseProjectId!!, questionId, phoneList, commitYourAnswerData)
        }
    }


    fun getPayOrderInvoice(id: String?) {
        if (id != null) {
            viewModelScope.launch {
                mRespository.getPayOrderInvoice(id, orderInvoiceData)
            }
        }
    }

    fun postPayOrderInvoice(bodyMap: Map<String, String>) {
        viewModelScope.launch {
            mRespository.postPayOrderInvoice(bodyMap, postPayOrderInvoiceData)
        }
    }

    fun getPayOrderAgreement(id: String?) {
        if (id != null) {
            viewModelScope.launch {
                mRespository.getPayOrderAgreement(id, orderAgreementData)
            }
        }
    }
}
