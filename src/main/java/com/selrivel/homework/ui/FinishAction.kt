/*
 * Builds a callback that closes the given activity by calling finish; nothing is saved or sent
 * first.
 */
package com.selrivel.homework.ui

private class FinishAction(private val activity: DoHomeworkActivity) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        activity.finish()
    }
}

internal fun simulationEndExit(activity: DoHomeworkActivity): () -> Unit = FinishAction(activity)
