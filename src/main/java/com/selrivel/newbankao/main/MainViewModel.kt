/*
 * Starts the repository's suspend login in viewModelScope, so the call is cancelled when the
 * ViewModel is cleared.
 */
package com.selrivel.newbankao.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.common.baseviewmodel.BaseViewModel
import kotlinx.coroutines.launch

class MainViewModel(application: Application) :
    BaseViewModel<MainRepository>(application) {

    fun login() {
        viewModelScope.launch {
            mRespository.login()
        }
    }
}
