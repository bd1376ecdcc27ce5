/*
 * Wraps the activity and favorite ids in a no-argument callback that cancels one collected
 * exercise when run.
 */
package com.selrivel.homework.ui

private class CancelCollectAction2(
    private val activity: DoHomeworkActivity,
    private val favoriteIds: List<String>
) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        // Ids after the first are ignored, and an empty list throws.
        activity.mViewModel.cancelCollectOneExercise(favoriteIds[0])
    }
}

internal fun recordRemoveFavorite(activity: DoHomeworkActivity, favoriteIds: List<String>): () -> Unit = CancelCollectAction2(activity, favoriteIds)
