/*
 * Posts a question to a course: it builds a multipart form from the text and the file paths, sends
 * it through apiTokenService, and reports the result through the given LiveData and the
 * repository's loadState.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

    internal suspend fun ClassProjectRepository.pushYourAskQuestion(phoneList: ArrayList<String>, courseId: String?, content: String,pushYourAskQuestionData: MutableLiveData<Any>) {
        try {
            val parts = mutableListOf<MultipartBody.Part>()
            parts.add(MultipartBody.Part.createFormData("content", content))
            parts.add(MultipartBody.Part.createFormData("source", "app"))
            parts.add(MultipartBody.Part.createFormData("type", "question"))
            // Each path becomes a part named by its index. For example, two paths give file[0] and
            // file[1], each typed image/png with the path as its filename.
            phoneList.forEachIndexed { index, it ->
                val requestFile = File(it).asRequestBody(
                    "image/png".toMediaTypeOrNull()
                )
                parts.add(MultipartBody.Part.createFormData("file[$index]", it, requestFile))
            }
            // A null courseId returns here, so no request is sent and no state is posted.
            courseId?:return
            val bean = apiTokenService.pushYourAskQuestion(courseId,parts)
            // Code 2001 posts the data and then SUCCESS. A 401 logs the user out on the main
            // dispatcher. Any other code posts NETWORK_ERROR.
            when (bean.code) {
                2001 -> {
                    pushYourAskQuestionData.postValue(bean.data)
                    loadState.postValue(State(StateType.SUCCESS))
                }

                401 -> withContext(Dispatchers.Main){
                    UserContext.instance.logoutSuccess()
                }
                else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }
