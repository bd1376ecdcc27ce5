/*
 * Each call of this function object builds a ClassProjectService from a RetrofitkaoguoFactory
 * instance at a fixed base URL.
 */
package com.selrivel.course

import com.selrivel.common.http.RetrofitkaoguoFactory

    internal object ClassProjectRepositoryTestService : () -> ClassProjectService {
        override fun invoke(): ClassProjectService {
            return RetrofitkaoguoFactory.instance("https://api.service.example/")
                .create(ClassProjectService::class.java)
        }
    }
