/*
 * Fetches notice news through the shared repository: getNoticeNews launches a coroutine on
 * viewModelScope and passes the caller's URL, parameter map and noticeNewsListData, which the
 * repository fills for observers.
 */
package com.selrivel.mineinfo.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selrivel.common.baseviewmodel.BaseViewModel
import com.selrivel.common.http.NetResultPayOrderList
import com.selrivel.mineinfo.bean.NoticeNewsBean
import com.selrivel.mineinfo.repository.MineRepository

import kotlinx.coroutines.launch

class NoticeViewModel(application: Application) : BaseViewModel<MineRepository>(application) {
    val noticeNewsListData = MutableLiveData<NetResultPayOrderList<List<NoticeNewsBean>>>()
    fun getNoticeNews(url: String, hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            mRespository.getNoticeNews(url, hashMap, noticeNewsListData)
        }
    }
}
