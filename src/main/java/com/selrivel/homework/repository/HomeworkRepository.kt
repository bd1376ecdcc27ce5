/*
 * Runs each homework network call inside netRequest through one of two lazily created
 * HomeworkService instances, then turns the response code into LiveData posts. Every public method
 * takes the caller's MutableLiveData for its payload. All of them share the constructor's
 * loadState for progress and errors, so one State stream covers every call made through a
 * repository instance. In most methods, code 401 goes to handleUnauthorized on the main thread,
 * code 2001 posts the payload and then SUCCESS, any other code posts NETWORK_ERROR, and a thrown
 * error goes to goError. Four methods hand the whole request to helper functions instead of
 * handling the response themselves.
 */
package com.selrivel.homework.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.baserepository.BaseRepository
import com.selrivel.common.bean.HomeworkListItem
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.http.netRequest
import com.selrivel.homework.api.HomeworkService
import com.selrivel.homework.bean.ChapterPageBean
import com.selrivel.homework.bean.ChapterRecordBean
import com.selrivel.homework.bean.CollectedBean
import com.selrivel.homework.bean.CommitAnswerReportBean
import com.selrivel.homework.bean.DoHomeworkExerciseBean
import com.selrivel.homework.bean.ErrorExerciseBean
import com.selrivel.homework.bean.ErrorExerciseItemBean
import com.selrivel.homework.bean.ExercisePageBean
import com.selrivel.homework.bean.ExerciseRecord
import com.selrivel.homework.bean.FavoriteBean
import com.selrivel.homework.bean.HomeTabBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * loadState is internal and shared by every method, so calls running at the same time overwrite
 * each other's LOADING, SUCCESS, EMPTY or error state. Because postValue delivers on the main
 * thread, several posts made before it runs reach observers only as the last value.
 */
class HomeworkRepository(internal val loadState: MutableLiveData<State>) : BaseRepository() {

    /**
     * Both services are built on first use, with ApiServiceProvider and ApiTokenServiceProvider
     * passed to lazy as initializers. The default lazy mode is synchronized, so concurrent first
     * calls create one instance. Only homeworkTabList and homeworkListContent use apiService;
     * every other method that calls a service itself uses apiTokenService.
     */
    private val apiService: HomeworkService by lazy(ApiServiceProvider)
    private val apiTokenService: HomeworkService by lazy(ApiTokenServiceProvider)
    /**
     * Exposes the private token service to other code in the same module; the first call runs the
     * lazy initializer if no method has used the service yet.
     */
    internal fun getApiTokenService() = apiTokenService


    /**
     * 获取作业分类标签
     */
    suspend fun homeworkTabList(homeTabData: MutableLiveData<List<HomeTabBean>>) {
        netRequest {
            try {
                // No LOADING is posted before this call, so loadState keeps whatever it held until
                // the response arrives.
                val result = apiService.homeworkTabList()
                // Only 401 and 2001 are handled; any other code, for example 500, becomes
                // NETWORK_ERROR with a fixed message and code 0 rather than the server's code.
                when (result.code) {
                    // withContext moves handleUnauthorized onto the main dispatcher and suspends
                    // until it returns. Neither the payload LiveData nor loadState gets a post on
                    // this branch.
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    // The list's post is queued before SUCCESS, so by the time SUCCESS reaches
                    // observers on the main thread, homeTabData already holds the new list.
                    2001 -> {
                        homeTabData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                // Every Throwable from the call or from reading the result is passed to goError
                // together with loadState, so failures land on the same State stream as unhandled
                // codes.
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取作业列表内容
     */
    suspend fun homeworkListContent(
        homeworkListItemList: MutableLiveData<List<HomeworkListItem>>, mutableMapOf: Map<String, String>
    ) {
        netRequest {
            try {
                // The query map goes to the service unchanged; this method adds no keys of its
                // own.
                val result = apiService.homeworkListContent(mutableMapOf)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        homeworkListItemList.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    // Code 2000 also posts the list but leaves loadState unchanged. A screen that
                    // set LOADING elsewhere therefore still shows LOADING after this branch runs.
                    2000 -> homeworkListItemList.postValue(result.data)
                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取真题/模拟题列表
     */
    suspend fun getRealAndSimulationExercise(
        exercisePageList: MutableLiveData<List<ExercisePageBean>>,
        exerciseId: String,
        id: String,
        mutableMapOf: Map<String, Int>
    ) {
        netRequest {
            // Paging, result codes and error handling for this list are left to
            // loadRealAndSimulationExercise. This method only supplies its arguments.
            loadRealAndSimulationExercise(mutableMapOf, exerciseId, id, exercisePageList)
        }
    }

    /**
     * 获取章节习题列表
     */
    suspend fun getChapterExercise(
        chapterExerciseListData: MutableLiveData<List<ChapterPageBean>>,
        exerciseId: String,
        id: String
    ) {
        netRequest {
            try {
                // LOADING goes out before the request, and EMPTY, SUCCESS or an error replaces it
                // afterwards. On 401 only handleUnauthorized runs, so LOADING stays unless that
                // call changes it.
                loadState.postValue(State(StateType.LOADING))
                val result = apiTokenService.getChapterExercise(exerciseId, id)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        // Only a non-null empty list counts as EMPTY, and in that case
                        // chapterExerciseListData receives no post, so its observer keeps the
                        // previous list. A null data field makes the comparison false and takes
                        // the else branch.
                        if (result.data?.isEmpty() == true) {
                            loadState.postValue(State(StateType.EMPTY))
                        } else {
                            chapterExerciseListData.postValue(result.data)
                            loadState.postValue(State(StateType.SUCCESS))
                        }
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取错题列表
     */
    suspend fun getErrorList(
        errorExerciseListData: MutableLiveData<List<ErrorExerciseBean>>,
        mutableMapOf: Map<String, Int>
    ) {
        netRequest {
            // The repository is passed with the labelled this, which gives the helper the services
            // and loadState along with the query map and the target LiveData.
            errorListRequest(mutableMapOf, this@HomeworkRepository, errorExerciseListData)
        }
    }

    /**
     * 删除错题
     */
    suspend fun delError(toRequestBody: RequestBody, delErrorData: MutableLiveData<Any>) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // The caller builds the request body. result.data is posted into a
                // MutableLiveData<Any>, so observers receive whatever type the service returns for
                // this call.
                val result = apiTokenService.delError(toRequestBody)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        delErrorData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取收藏列表
     */
    suspend fun getCollectedList(collectedExerciseListData: MutableLiveData<List<CollectedBean>>) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                val result = apiTokenService.getCollectedList()
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        // This follows the same EMPTY rule as getChapterExercise: an empty list
                        // posts EMPTY and leaves collectedExerciseListData untouched.
                        if (result.data?.isEmpty() == true) {
                            loadState.postValue(State(StateType.EMPTY))
                        } else {
                            collectedExerciseListData.postValue(result.data)
                            loadState.postValue(State(StateType.SUCCESS))
                        }
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取真题习题列表
     */
    suspend fun getRealExerciseList(
        exerciseId: String,
        doHomeworkRealExerciseListData: MutableLiveData<DoHomeworkExerciseBean>,
        toRequestBody: RequestBody
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // getRealExerciseList and getSimulationExerciseList make the same service call
                // with the same arguments. They differ only in which LiveData receives the result,
                // so the method the caller picks decides which observer gets the exercises.
                val result = apiTokenService.getHomeworkExerciseList(exerciseId, toRequestBody)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        doHomeworkRealExerciseListData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取模拟题习题列表
     */
    suspend fun getSimulationExerciseList(
        exerciseId: String,
        doHomeworkSimulationExerciseListData: MutableLiveData<DoHomeworkExerciseBean>,
        toRequestBody: RequestBody
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // This is the same getHomeworkExerciseList call as getRealExerciseList; only the
                // target LiveData is different.
                val result = apiTokenService.getHomeworkExerciseList(exerciseId, toRequestBody)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        doHomeworkSimulationExerciseListData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取章节练习记录
     */
    suspend fun getChapterExerciseRecord(
        chapterRecordBeanData: MutableLiveData<ChapterRecordBean>,
        exerciseId: String,
        moduleId: String
    ) {
        netRequest {
            try {
                // No LOADING or SUCCESS is posted here. The outcome is reported mainly through
                // chapterRecordBeanData, where null stands for anything other than 2001 data.
                val result = apiTokenService.getChapterExerciseRecord(exerciseId, moduleId)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    // Any code other than 401 and 2001 posts null rather than NETWORK_ERROR, so
                    // observers of this LiveData have to treat null as "no record". On 401 this
                    // LiveData receives nothing.
                    2001 -> chapterRecordBeanData.postValue(result.data)
                    else -> chapterRecordBeanData.postValue(null)
                }
            } catch (e: Throwable) {
                e.goError(loadState)
                // After an exception, goError updates loadState first, and then the data observer
                // also receives null. That keeps both observers in step.
                chapterRecordBeanData.postValue(null)
            }
        }
    }

    /**
     * 获取章节习题列表
     */
    suspend fun getChapterExerciseList(
        exerciseId: String,
        doHomeworkChapterExerciseListData: MutableLiveData<DoHomeworkExerciseBean>,
        toRequestBody: RequestBody
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // This uses the service's getChapterExerciseList rather than
                // getHomeworkExerciseList, but it posts the same DoHomeworkExerciseBean type as
                // the real and simulation methods.
                val result = apiTokenService.getChapterExerciseList(exerciseId, toRequestBody)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        doHomeworkChapterExerciseListData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取练习记录列表
     */
    suspend fun getExerciseRecordList(
        exerciseRecordListData: MutableLiveData<List<ExerciseRecord>>,
        mutableMapOf: Map<String, Int>
    ) {
        netRequest {
            // Delegates to loadExerciseRecordList, an extension of the repository so it can reach
            // the services and loadState.
            loadExerciseRecordList(mutableMapOf, exerciseRecordListData)
        }
    }

    /**
     * 继续做题
     */
    suspend fun goContinueExercise(
        doHomeworkExerciseListData: MutableLiveData<DoHomeworkExerciseBean>,
        answerRecordId: RequestBody
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // The answer record id arrives already wrapped in a RequestBody built by the
                // caller. The response is posted whole, and SUCCESS is posted after it.
                val result = apiTokenService.goContinueExercise(answerRecordId)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        doHomeworkExerciseListData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 收藏一道习题
     */
    suspend fun collectOneExercise(
        collectionOneExerciseStateData: MutableLiveData<FavoriteBean>,
        toRequestBody: RequestBody
    ) {
        netRequest {
            try {
                // Unlike commitYourAnswer, no LOADING is posted before this call, yet a 2001
                // response still posts SUCCESS into the shared loadState.
                val result = apiTokenService.collectOneExercise(toRequestBody)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        collectionOneExerciseStateData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 提交答案
     */
    suspend fun commitYourAnswer(
        commitYourAnswerData: MutableLiveData<CommitAnswerReportBean>,
        toRequestBody: RequestBody
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // loadState moves from LOADING to exactly one of SUCCESS, NETWORK_ERROR or
                // goError's state, except on 401, where LOADING stays unless handleUnauthorized
                // changes it.
                val result = apiTokenService.commitYourAnswer(toRequestBody)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        commitYourAnswerData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 取消收藏一道习题
     */
    suspend fun cancelCollectOneExercise(
        cancelCollectionOneExerciseStateData: MutableLiveData<String>,
        favoriteId: String
    ) {
        netRequest {
            try {
                // Only the favoriteId string is sent; there is no request body, and result.data is
                // never read in this method.
                val result = apiTokenService.cancelCollectOneExercise(favoriteId)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        // Posts the favoriteId that was sent instead of anything from the
                        // response, so the observer learns which favorite was removed without
                        // parsing a body.
                        cancelCollectionOneExerciseStateData.postValue(favoriteId)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 保存当前答题卡
     */
    suspend fun saveCurrentAnswerSheet(
        saveCurrentAnswerSheetData: MutableLiveData<Any>,
        toRequestBody: RequestBody
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // As in delError, the payload goes into a MutableLiveData<Any>. On 2001,
                // result.data, which may be null, is posted before SUCCESS.
                val result = apiTokenService.saveCurrentAnswerSheet(toRequestBody)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) {
                        handleUnauthorized()
                    }

                    2001 -> {
                        saveCurrentAnswerSheetData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }

                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }
    }

    /**
     * 获取错题习题
     */
    suspend fun goErrorExercise(
        data: MutableLiveData<List<ErrorExerciseItemBean>>,
        errorId: String,
        mutableMapOf: Map<String, String>,
        isShow: Boolean
    ) {
        netRequest {
            // isShow and the query map pass straight to runGoErrorExercise, which owns the
            // request and posts into data.
            runGoErrorExercise(isShow, errorId, mutableMapOf, data)
        }
    }
}
