/*
 * Creates ClassProjectService from RetrofitFactory once, on first access, then reuses it.
 */
package com.selrivel.course

import com.selrivel.common.http.RetrofitFactory

internal val apiService: ClassProjectService by lazy {
    RetrofitFactory.instance().create(ClassProjectService::class.java)
}
