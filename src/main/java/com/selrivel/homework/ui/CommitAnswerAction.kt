package com.selrivel.homework.ui

import com.blankj.utilcode.util.GsonUtils

// Stores the answer list in the choose type and submits the answers when there are any.
private class CommitAnswerAction(private val activity: DoHomeworkActivity) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        val commitAnswerJson = activity.getCommitAnswerJson()
        // The answer list is saved on the choose type even when nothing is submitted.
        activity.chooseType.exercise_answer_json = GsonUtils.toJson(activity.yourAnswerDetailList)
        // An empty commit JSON means there is nothing to send, so no request is made.
        if (commitAnswerJson.isEmpty()) {
            return
        }
        activity.mViewModel.commitYourAnswer(commitAnswerJson)
    }
}

internal fun simulationEndSubmit(activity: DoHomeworkActivity): () -> Unit = CommitAnswerAction(activity)
