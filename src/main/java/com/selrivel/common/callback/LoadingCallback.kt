package com.selrivel.common.callback

import com.kingja.loadsir.callback.Callback
import com.selrivel.common.R

/**
 * LoadSir state shown while a page loads.
 */
class LoadingCallback : Callback() {
    override fun onCreateView() = R.layout.layout_loading_callback
}
