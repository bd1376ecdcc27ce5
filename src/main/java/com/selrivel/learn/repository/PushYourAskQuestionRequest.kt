/*
 * Uploads a question as one multipart request, with the category id and text as form fields plus
 * one image part per path. The response code then routes the result to the caller's LiveData, the
 * shared loadState or logout. Unlike the other requests, it posts no loading state before sending.
 */
package com.selrivel.learn.repository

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

internal suspend fun LearningProjectRepository.pushYourAskQuestionRequest(chooseProjectId: String, content: String, phoneList: ArrayList<String>, pushYourAskQuestionData1: MutableLiveData<Any>) {
    try {
        //多文件上传
        val builder = java.util.ArrayList<MultipartBody.Part>()
        builder.add(MultipartBody.Part.createFormData("categoryId", chooseProjectId.toString()))
        builder.add(MultipartBody.Part.createFormData("content", content))
        // Parts are named by position, so two paths give file[0] and file[1]; each uses its full
        // path as file name and is labelled image/png whatever it holds.
        phoneList.forEachIndexed { index, imagePath ->
            //创建文件
            val file = File(imagePath)
            //表单类型
            val photoRequestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
            builder.add(MultipartBody.Part.createFormData("file[$index]", imagePath, photoRequestBody))
        }
        // Files are read only when the body is written, so a missing path fails inside this call
        // and lands in the catch.
        val result  = apiTokenService.pushYourAskQuestion(builder)
        when(result.code){
            2001 ->{
                pushYourAskQuestionData1.postValue(result.data)
                loadState.postValue(State(StateType.SUCCESS))
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
            else -> loadState.postValue(State(StateType.NETWORK_ERROR,"网络异常", 0))
        }
    }catch (e:Throwable){
        goError(e,loadState)
    }
}
