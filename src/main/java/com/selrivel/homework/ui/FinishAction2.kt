/*
 * Wraps activity.finish in a no-argument callback, so invoking it closes the given activity.
 */
package com.selrivel.homework.ui

private class FinishAction2(private val activity: DoHomeworkActivity) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        activity.finish()
    }
}

internal fun realEndExit(activity: DoHomeworkActivity): () -> Unit = FinishAction2(activity)
