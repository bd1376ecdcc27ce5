/*
 * Builds a no-argument callback that cancels one collected exercise through the activity's view
 * model.
 */
package com.selrivel.homework.ui

private class CancelCollectAction4(
    private val activity: DoHomeworkActivity,
    private val favoriteIds: List<String>
) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        // Only the first id counts, and an empty list throws when the callback runs.
        activity.mViewModel.cancelCollectOneExercise(favoriteIds[0])
    }
}

internal fun chapterRemoveFavorite(activity: DoHomeworkActivity, favoriteIds: List<String>): () -> Unit = CancelCollectAction4(activity, favoriteIds)
