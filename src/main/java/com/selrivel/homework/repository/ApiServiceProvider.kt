/*
 * Supplies HomeworkService instances built through RetrofitFactory's shared instance, as a
 * no-argument function object.
 */
package com.selrivel.homework.repository

import com.selrivel.common.http.RetrofitFactory
import com.selrivel.homework.api.HomeworkService

internal object ApiServiceProvider : Function0<HomeworkService> {
    override fun invoke(): HomeworkService =
        RetrofitFactory.instance().create(HomeworkService::class.java)
}
