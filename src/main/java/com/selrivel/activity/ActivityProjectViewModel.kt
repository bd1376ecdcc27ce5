/*
 * Starts the repository's login() in viewModelScope, so clearing the ViewModel cancels it.
 * Outcomes surface only through the repository's loadState.
 */
package com.selrivel.activity

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.common.baseviewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ActivityProjectViewModel(application: Application) :
    BaseViewModel<ActivityProjectRepository>(application) {
    fun login(){
        viewModelScope.launch {
            mRespository.login()
        }
    }
}
