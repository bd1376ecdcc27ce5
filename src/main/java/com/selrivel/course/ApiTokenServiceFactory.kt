/*
 * Creates ClassProjectService through TokenRetrofitFactory once, on first access, then reuses it.
 */
package com.selrivel.course

import com.selrivel.common.http.TokenRetrofitFactory

internal val apiTokenService: ClassProjectService by lazy {
    TokenRetrofitFactory.instance().create(ClassProjectService::class.java)
}
