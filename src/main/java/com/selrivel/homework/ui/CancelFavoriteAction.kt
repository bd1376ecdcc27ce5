/*
 * Builds a callback that cancels the collected exercise named by the given answer detail, through
 * the activity's view model.
 */
package com.selrivel.homework.ui

import com.selrivel.homework.bean.YourAnswerDetail

private class CancelFavoriteAction(
    private val activity: DoHomeworkActivity,
    private val yourAnswerDetail: YourAnswerDetail
) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        // Only the first element of favorite_id is used, and an empty favorite_id throws when the
        // callback runs, not when it is built.
        activity.mViewModel.cancelCollectOneExercise(yourAnswerDetail.favorite_id[0])
    }
}

internal fun collectRemoveFavorite(activity: DoHomeworkActivity, yourAnswerDetail: YourAnswerDetail): () -> Unit = CancelFavoriteAction(activity, yourAnswerDetail)
