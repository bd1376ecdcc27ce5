/*
 * Supplies HomeworkService instances built through TokenRetrofitFactory instead of
 * RetrofitFactory, as a no-argument function object.
 */
package com.selrivel.homework.repository

import com.selrivel.common.http.TokenRetrofitFactory
import com.selrivel.homework.api.HomeworkService

internal object ApiTokenServiceProvider : Function0<HomeworkService> {
    override fun invoke(): HomeworkService =
        TokenRetrofitFactory.instance()
            .create(HomeworkService::class.java)
}
