/*
 * Shows the error-feedback page as a static layout headed 错题反馈. It has no data, observers or click
 * handlers.
 */
package com.selrivel.mineinfo.ui.fragment

import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.MineErrorLayoutBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel

class MineErrorFragment : LifecycleFragment<MineViewModel, MineErrorLayoutBinding>() {
    override fun getLayoutId(): Int = R.layout.mine_error_layout
    override fun initView() {
        super.initView()
        mBinding.headerTitle.setMiddleText("错题反馈")
    }
    override fun getReloadView(): View = mBinding.root
   /**
    * These three hooks are empty, so nothing is fetched or observed and no view reacts to taps.
    */
   override fun dataObserver() {}
   override fun initData() {}
   override fun setOnClickEvent() { }
}
