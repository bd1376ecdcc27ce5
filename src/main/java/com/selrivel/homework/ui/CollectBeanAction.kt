package com.selrivel.homework.ui

import com.selrivel.homework.bean.YourAnswerDetail

// Collects the first question of the given answer under the id of the opened collection.
private class CollectBeanAction(
    private val activity: DoHomeworkActivity,
    private val yourAnswerDetail: YourAnswerDetail
) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        // Uses collectedBean.id, not the assessment id. An empty questionList or a non-numeric
        // question_id throws.
        activity.mViewModel.collectOneExercise(
            activity.collectedBean!!.id, Integer.parseInt(yourAnswerDetail.dataAnswerSheet.questionList[0].question_id), "assessment"
        )
    }
}

internal fun collectAddFavorite(activity: DoHomeworkActivity, yourAnswerDetail: YourAnswerDetail): () -> Unit = CollectBeanAction(activity, yourAnswerDetail)
