/*
 * Connects the homework screens to HomeworkRepository through LiveData fields that screens can
 * observe. Each public method starts a coroutine in viewModelScope and passes the repository the
 * LiveData field that matches the request, along with the request parameters. Several methods
 * build a JSON request body first by joining strings together. getRealExerciseList,
 * getSimulationExerciseList, getChapterExerciseList and goContinueExercise all hand over the same
 * doHomeworkExerciseListData, so one observer of that field receives question sets from any of the
 * four calls. The methods do not depend on each other and can be called in any order.
 */
package com.selrivel.homework.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.common.baseviewmodel.BaseViewModel
import com.selrivel.common.bean.HomeworkListItem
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
import com.selrivel.homework.repository.HomeworkRepository
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @Desc: 作业相关的viewModel
 */
class HomeworkViewModel(application: Application) :
    BaseViewModel<HomeworkRepository>(application) {


    //作业页面顶部tab页
    val homeTabData = MutableLiveData<List<HomeTabBean>>()

    //作业页面顶部tab页的列表内容
    val homeworkListItem = MutableLiveData<List<HomeworkListItem>>()

    //真题练习数据
    val realExerciseListData = MutableLiveData<List<ExercisePageBean>>()

    //做作业的试题列表
    val doHomeworkExerciseListData = MutableLiveData<DoHomeworkExerciseBean>()

    //收藏单题目状态
    val collectionOneExerciseStateData = MutableLiveData<FavoriteBean>()

    //取消收藏单题目状态
    val cancelCollectionOneExerciseStateData = MutableLiveData<String>()

    //提交答案返回的结果，包含结果页要显示的数据
    val commitYourAnswerData = MutableLiveData<CommitAnswerReportBean>()

    //保存当前答题卡返回的结果
    val saveCurrentAnswerSheet = MutableLiveData<Any>()

    //做错误纠正试题列表的返回的结果
    val errorDetailData = MutableLiveData<List<ErrorExerciseItemBean>>()

    //章节练习
    val chapterRecordBeanData = MutableLiveData<ChapterRecordBean>()
    /**
     * Target of getExerciseRecordList, which lists learning records filtered by the given integer
     * map.
     */
    val exerciseRecordListData = MutableLiveData<List<ExerciseRecord>>()
    /**
     * Filled by the same repository call as realExerciseListData. Keeping a separate LiveData lets
     * the simulation list and the real-exam list be observed apart.
     */
    val simulationExerciseListData = MutableLiveData<List<ExercisePageBean>>()
    val chapterExerciseListData = MutableLiveData<List<ChapterPageBean>>()
    val errorExerciseListData = MutableLiveData<List<ErrorExerciseBean>>()
    val collectedExerciseListData = MutableLiveData<List<CollectedBean>>()

    /**
     * Target of delError. Its type is Any because only the completion of the delete matters here,
     * not a typed result.
     */
    val delErrorData=MutableLiveData<Any>()

    //获取作业页面顶部的tab页
    fun homeworkTabList() {
        // A coroutine in viewModelScope is cancelled when the ViewModel is cleared, so a request
        // still running when the screen goes away does not continue afterward.
        viewModelScope.launch {
            mRespository.homeworkTabList(homeTabData)
        }
    }

    //获取tab对应的列表内容
    fun homeworkListContent(mutableMapOf: Map<String, String>) {
        viewModelScope.launch {
            mRespository.homeworkListContent(homeworkListItem, mutableMapOf)
        }
    }

    //获取真题练习
    fun getRealExercise(exerciseId: String, id: String, mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            // Only the target LiveData tells real-exam results apart from simulation results,
            // because both methods call the same repository function.
            mRespository.getRealAndSimulationExercise(
                realExerciseListData,
                exerciseId,
                id,
                mutableMapOf
            )
        }
    }

    //获取模拟试题
    fun getSimulationExercise(exerciseId: String, id: String, mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            mRespository.getRealAndSimulationExercise(
                simulationExerciseListData,
                exerciseId,
                id,
                mutableMapOf
            )
        }
    }

    //获取章节练习
    fun getChapterExercise(exerciseId: String, id: String) {
        viewModelScope.launch {
            mRespository.getChapterExercise(chapterExerciseListData, exerciseId, id)
        }
    }

    //获取错误列表
    fun getErrorList(mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            mRespository.getErrorList(errorExerciseListData, mutableMapOf)
        }
    }

    //收藏列表
    fun getCollectedList() {
        viewModelScope.launch {
            mRespository.getCollectedList(collectedExerciseListData)
        }
    }

    /**
     * 根据考试Id和模块id获取试题
     */
    fun getRealExerciseList(
        exerciseId: String,
        moduleId: String, //模块id
        assessmentId: String,//考试id
    ) {
        viewModelScope.launch {
            // The ids go into the JSON without quotes, so they must be numeric text. For example,
            // moduleId "5" and assessmentId "12" produce {
            // "moduleId":5,"assessmentId":12,"app":1}.
            val param = "{ \"moduleId\":$moduleId" + "," + "\"assessmentId\":$assessmentId,\"app\":1" + "}"
            val body = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Shares doHomeworkExerciseListData with three other methods. If two of these requests
            // overlap, whichever result the repository writes last is the one observers keep.
            mRespository.getRealExerciseList(exerciseId,doHomeworkExerciseListData, body)
        }
    }

    /**
     * 根据考试Id和模块id获取试题
     */
    fun getSimulationExerciseList(
        exerciseId: String,//答题id
        moduleId: String,
        assessmentId: String
    ) {
        viewModelScope.launch {
            val param = "{ \"moduleId\":$moduleId" + "," + "\"assessmentId\":$assessmentId,\"app\":1" + "}"
            val body = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            mRespository.getSimulationExerciseList(exerciseId,doHomeworkExerciseListData, body)
        }
    }

    /**
     * 获取章节练习记录
     */
    fun getChapterExerciseRecord(
        exerciseId: String,//答题id
        moduleId: String//模块id
    ) {
        viewModelScope.launch {
            mRespository.getChapterExerciseRecord(chapterRecordBeanData, exerciseId, moduleId)
        }
    }

    /**
     * 根据模块id和章节id获取试题
     */
    fun getChapterExerciseList(
        exerciseId: String,//答题id
        moduleId: String,//模块id
        categoryId: String//章节id
    ) {
        viewModelScope.launch {
            // Identical to getRealExerciseList except that categoryId takes the place of
            // assessmentId in the body and must also be numeric text.
            val param = "{ \"moduleId\":$moduleId" + "," + "\"categoryId\":$categoryId,\"app\":1" + "}"
            val body = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            mRespository.getChapterExerciseList(exerciseId,doHomeworkExerciseListData, body)
        }
    }
    /**
     *收藏一个试题
     * 格式：{ "question_id":1,"target_id":10760,"target_type":"exam" }
     */
    fun collectOneExercise(
        exerciseId: String,
        questionId: Int, //试题id
        targetType: String
    ) {
        viewModelScope.launch {
            // Only targetType is quoted, and it is not escaped, so it must not contain quote or
            // backslash characters. For example, questionId 1, exerciseId "10760" and targetType
            // "exam" give { "question_id":1,"target_id":10760,"target_type":"exam" }.
            val param = "{ \"question_id\":$questionId" + "," + "\"target_id\":$exerciseId," +
                    "\"target_type\":" + "\"$targetType\"" + " }"
            val body = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            mRespository.collectOneExercise(collectionOneExerciseStateData, body)
        }
    }

    /**
     *
     * @param favoriteId 收藏题目后返回的数据
     */
    fun cancelCollectOneExercise(favoriteId: String) {
        viewModelScope.launch {
            // favoriteId is passed as a plain string rather than a JSON body. It is the id taken
            // from the FavoriteBean that collectOneExercise produced.
            mRespository.cancelCollectOneExercise(
                cancelCollectionOneExerciseStateData,
                favoriteId
            )
        }
    }

    /**
     * 显示学习记录
     */
    fun getExerciseRecordList(mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            mRespository.getExerciseRecordList(exerciseRecordListData, mutableMapOf)
        }
    }

    /**
     * 点击继续答题，获取做过的题
     * @param answerRecordId  作业表的id
     */
    fun goContinueExercise(answerRecordId: String) {
        viewModelScope.launch {
            // answerRecordId is inserted without quotes. For example, "88" gives
            // {"answer_record_id":88,"app":1}, and the result refills the same question LiveData
            // that the fresh-exercise loaders use.
            val param = "{\"answer_record_id\":${answerRecordId},\"app\":1}"
            val body = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            mRespository.goContinueExercise(doHomeworkExerciseListData, body)
        }
    }

    /**
     * 提交当前答案
     */
    fun commitYourAnswer(toJson: String) {
        viewModelScope.launch {
            // The caller supplies the whole JSON text, and it is sent unchanged with no check
            // here.
            val body = toJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            mRespository.commitYourAnswer(commitYourAnswerData, body)
        }
    }

    /**
     * 保存当前答题卡
     */
    fun saveCurrentAnswerSheet(toJson: String) {
        viewModelScope.launch {
            val body = toJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Kotlin allows the property and this function to share the name
            // saveCurrentAnswerSheet, so the property reference here means the LiveData field.
            mRespository.saveCurrentAnswerSheet(saveCurrentAnswerSheet, body)
        }
    }

    /**
     * 开始错误纠正，进入纠错页面
     */
    fun goErrorExercise(errorId: String, mutableMapOf: Map<String, String>, isShow: Boolean) {
        viewModelScope.launch {
            // isShow and the string map are forwarded as they are. How they affect the
            // corrected-question list is decided in the repository.
            mRespository.goErrorExercise(errorDetailData, errorId, mutableMapOf, isShow)
        }
    }

    /**
     * 删除错误题
     */
    fun delError(errorId: String) {
        viewModelScope.launch {
            // errorId must be numeric text because it is placed unquoted. For example, "7" gives
            // {"wrong_id":7}.
            val body ="{\"wrong_id\":${errorId}}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            mRespository.delError(body,delErrorData)
        }
    }
}
