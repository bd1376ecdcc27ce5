package com.selrivel.common.baseviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.selrivel.common.baserepository.BaseRepository
import com.selrivel.common.http.State
import com.selrivel.common.until.Util

/**
 * The repository of type R is made on first use, handed the loadState that the screen observes.
 */
open class BaseViewModel<R : BaseRepository>(application: Application) : AndroidViewModel(application) {

    val loadState = MutableLiveData<State>()

    val mRespository: R by lazy {
        Util.getClass<R>(this).getConstructor(MutableLiveData::class.java).newInstance(loadState)
    }
}
