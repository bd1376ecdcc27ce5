/*
 * Supplies a MineService, as a function object, from TokenRetrofitFactory's argument-free
 * instance.
 */
package com.selrivel.mineinfo.repository

import com.selrivel.common.http.TokenRetrofitFactory
import com.selrivel.mineinfo.api.MineService

/** 需要通过 Token 的服务 */
internal object TokenMineServiceProvider : () -> MineService {
    /**
     * No base address is passed here, unlike OaMineServiceProvider.
     */
    override fun invoke(): MineService = TokenRetrofitFactory.instance().create(MineService::class.java)
}
