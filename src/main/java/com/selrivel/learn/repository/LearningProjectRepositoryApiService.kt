/*
 * Lazily creates the LearningProjectService from RetrofitFactory on first use, then reuses it.
 */
package com.selrivel.learn.repository

import com.selrivel.common.http.RetrofitFactory
import com.selrivel.learn.api.LearningProjectService

internal val apiService by lazy { RetrofitFactory.instance().create(LearningProjectService::class.java) }
