/*
 * Supplies a MineService for calls to the office host, as a function object.
 */
package com.selrivel.mineinfo.repository

import com.selrivel.common.http.TokenRetrofitFactory
import com.selrivel.mineinfo.api.MineService

internal object OaMineServiceProvider : () -> MineService {
    override fun invoke(): MineService {
        // The base address is fixed here and passed to TokenRetrofitFactory on every call.
        return TokenRetrofitFactory.instance("https://office.example/").create(MineService::class.java)
    }
}
