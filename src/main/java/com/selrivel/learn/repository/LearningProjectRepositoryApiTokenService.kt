/*
 * Lazily creates LearningProjectService through TokenRetrofitFactory rather than RetrofitFactory,
 * reused after first access.
 */
package com.selrivel.learn.repository

import com.selrivel.common.http.TokenRetrofitFactory
import com.selrivel.learn.api.LearningProjectService

internal val apiTokenService by lazy { TokenRetrofitFactory.instance().create(LearningProjectService::class.java) }
