/*
 * Gives screens LiveData for the feedback list and for a single feedback record. Each fetch method
 * asks HttpUntilRepository for new LiveData and sets it as the source of the matching observable.
 * Observers therefore stay attached to the same object across loads.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.weldemex.kuozhi.v6.http.HttpUntilRepository
import com.weldemex.kuozhi.v6.rebuild.Resource
import com.google.gson.JsonObject
import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData

class ErrorExerciseViewModel(application: Application) : AndroidViewModel(application) {
    private val httpUntilRepository: HttpUntilRepository = HttpUntilRepository()
    val errorExerciseObservable = SingleSourceLiveData<Resource<List<ErrorExerciseBean>>>()
    val errorExerciseDetailObservable = SingleSourceLiveData<Resource<JsonObject>>()

    fun getErrorExercise() {
        errorExerciseObservable.setSource(httpUntilRepository.getErrorExercise())
    }

    /**
     * The id is passed straight to the repository; the activity sends the one it read from its
     * intent.
     */
    fun getErrorExerciseDetail(errorExerciseId: Int) {
        errorExerciseDetailObservable.setSource(httpUntilRepository.getErrorExerciseDetail(errorExerciseId))
    }
}
