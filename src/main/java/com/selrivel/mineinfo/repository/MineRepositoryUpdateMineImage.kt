/*
 * Uploads one local image as the user's avatar in a two-part multipart request. On code 2001 it
 * posts the parsed UpdateImageBean to the caller's LiveData. Unlike the question upload, success
 * posts no state to loadState. Other codes post a network error, a 401 logs the user out on the
 * main thread, and anything thrown goes to goError.
 */
package com.selrivel.mineinfo.repository

import androidx.lifecycle.MutableLiveData

import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.bean.UpdateImageBean

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun MineRepository.updateMineImage(avatarImage:String, updateMineImageData: MutableLiveData<UpdateImageBean>)=
    try {
        val multipartList = mutableListOf<MultipartBody.Part>()
      // The file is labelled image/png whatever its real type, and its path is sent as the part's
      // file name.
      val image =  File(avatarImage).asRequestBody("image/png".toMediaTypeOrNull())
        val file = MultipartBody.Part.createFormData("file", avatarImage, image)
        // The fixed "group" field with the value "user" travels in the same request as the file
        // part.
        val group = MultipartBody.Part.createFormData("group", "user")
        multipartList.add(file)
        multipartList.add(group)
        val pushYourAskQuestion = apiTokenService.updateMineImage(multipartList)
        // 2001 is success, 401 means the login is no longer valid
        when(pushYourAskQuestion.code){
            2001 -> updateMineImageData.postValue(pushYourAskQuestion.data)
            401 -> {
                // Logout is switched to the main dispatcher, and neither loadState nor the
                // LiveData is updated here.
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
        goError(e, loadState)
    }
