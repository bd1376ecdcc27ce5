/*
 * Joins the experience class for a course id, posting the returned data to the caller's LiveData
 * and the outcome to the repository's loadState. Code 401 logs the user out on the main thread,
 * and exceptions go to goError.
 */
package com.selrivel.learn.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LearningProjectRepository.joinExperienceClassRequest(isShowDialog: Boolean, courseId: String, lessonContentData: MutableLiveData<Any>) {
    try {
        // The loading state is posted only when the caller asks for a dialog.
        if (isShowDialog){
            loadState.postValue(State(StateType.LOADING))
        }
        val result  = apiTokenService.joinExperienceClass(courseId)
        when(result.code){
            2001 ->{
                lessonContentData.postValue(result.data)
                loadState.postValue(State(StateType.SUCCESS))
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
            else -> {
                // Two states are posted in turn: NETWORK_ERROR with a fixed message, then ERROR.
                loadState.postValue(State(StateType.NETWORK_ERROR,"网络异常", 0))
                loadState.postValue(State(StateType.ERROR))
            }
        }
    }catch (e:Throwable){
        goError(e,loadState)
    }
}
