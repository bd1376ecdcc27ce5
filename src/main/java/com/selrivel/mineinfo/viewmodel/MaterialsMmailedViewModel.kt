/*
 * Exposes two Android ViewModel queries, one for a mailed-materials list and one for a logistics
 * list, each launched on viewModelScope so it is cancelled when the ViewModel is cleared. The
 * repository receives the caller's parameter map and the matching MutableLiveData, and publishes
 * its result there for observers.
 */
package com.selrivel.mineinfo.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selrivel.common.baseviewmodel.BaseViewModel
import com.selrivel.common.http.OaResult
import com.selrivel.mineinfo.bean.LogisticsListBean
import com.selrivel.mineinfo.bean.MaterialsMailedBean
import com.selrivel.mineinfo.repository.MineRepository

import kotlinx.coroutines.launch

class MaterialsMmailedViewModel(application: Application) : BaseViewModel<MineRepository>(application) {
    val materialsMailedListData = MutableLiveData<List<MaterialsMailedBean.Data>>()
    fun getMaterialsMailedList(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            mRespository.getMaterialsMailedList(hashMap, materialsMailedListData)
        }
    }

    /**
     * Holds the whole OaResult wrapper rather than only the list, unlike materialsMailedListData.
     */
    val logisticsListBeanData = MutableLiveData<OaResult<List<LogisticsListBean>>>()
    fun getLogisticsList(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            mRespository.getLogisticsList(hashMap, logisticsListBeanData)
        }
    }
}
