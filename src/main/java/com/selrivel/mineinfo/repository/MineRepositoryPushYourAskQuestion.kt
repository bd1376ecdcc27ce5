/*
 * Sends a question made of a category, some text, a type and any number of local image files as
 * one multipart request through the repository's token service, then acts on the reply code. On
 * success it posts the reply data to the caller's LiveData and a SUCCESS state to loadState. Other
 * codes post a network error state, and a 401 logs the user out on the main thread. Anything
 * thrown is passed to goError with loadState.
 */
package com.selrivel.mineinfo.repository

import androidx.lifecycle.MutableLiveData

import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun MineRepository.pushYourAskQuestion(
    phoneList:ArrayList<String>,
    chooseProjectId: String,
    content:String,
    chooseType:String,
    pushYourAskQuestionData1: MutableLiveData<Any>)
    =
    try {
        // Parts go in fixed order: the three text fields first, then one file part for each path.
        val multipartList = mutableListOf<MultipartBody.Part>()
        multipartList.add(MultipartBody.Part.createFormData("categoryId",chooseProjectId.toString()))
        multipartList.add(MultipartBody.Part.createFormData("content",content))
        multipartList.add(MultipartBody.Part.createFormData("type",chooseType.toString()))
        // Each part is named after its position in the list, so two paths give "file[0]" and
        // "file[1]". The path itself is sent as the file name, and every file is labelled
        // image/png. An empty list sends only the three text fields.
        phoneList.forEachIndexed{ index, s ->
            val image =  File(s).asRequestBody("image/png".toMediaTypeOrNull())
            multipartList.add(MultipartBody.Part.createFormData("file[$index]",s,image))
        }

        val pushYourAskQuestion = apiTokenService.pushYourAskQuestion(multipartList)
        // 2001 is success, 401 means the login is no longer valid
        when(pushYourAskQuestion.code){
            2001 -> {
                pushYourAskQuestionData1.postValue(pushYourAskQuestion.data)
                loadState.postValue(State(StateType.SUCCESS))
            }
           401 -> {
                // The logout call runs on the main dispatcher, and this branch posts nothing to
                // loadState.
                withContext(Dispatchers.Main){
                    UserContext.instance.logoutSuccess()
                }
            }
            else -> {
                loadState.postValue(
                    State(
                        StateType.NETWORK_ERROR,
                        "网络异常",
                        0
                    )
                )
            }
        }

    }catch (e:Throwable){
        // Failures from building the parts or from the request itself end up here.
        goError(e, loadState)
    }
