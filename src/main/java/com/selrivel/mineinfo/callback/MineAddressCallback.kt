/*
 * LoadSir callback whose state view is inflated from layout_mine_address_callback when this state
 * is shown.
 */
package com.selrivel.mineinfo.callback

import com.selrivel.mineinfo.R
import com.kingja.loadsir.callback.Callback

class MineAddressCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_mine_address_callback
    }
}
