/*
 * Builds a callback that favorites a question, filing it under the open assessment's id with the
 * type "assessment".
 */
package com.selrivel.homework.ui

// Collects the first question of the page currently shown.
private class CollectCurrentAction(private val activity: DoHomeworkActivity) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        val yourAnswerDetail = activity.yourAnswerDetailList[activity.mBinding.doHomeworkContent.currentItem]
        // All values are read when invoked, and a null doHomeworkExercise or a non-numeric
        // question_id throws.
        activity.mViewModel.collectOneExercise(
            activity.doHomeworkExercise!!.assessment.id, Integer.parseInt(yourAnswerDetail.dataAnswerSheet.questionList[0].question_id), "assessment"
        )
    }
}

internal fun simulationAddFavorite(activity: DoHomeworkActivity): () -> Unit = CollectCurrentAction(activity)
