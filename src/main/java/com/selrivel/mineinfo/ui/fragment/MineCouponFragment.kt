/*
 * Shows the coupon page as a static layout whose header reads 我的优惠. No data is requested and no
 * view responds to taps.
 */
package com.selrivel.mineinfo.ui.fragment

import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.MineCouponLayoutBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel

class MineCouponFragment : LifecycleFragment<MineViewModel, MineCouponLayoutBinding>() {
    override fun getLayoutId(): Int = R.layout.mine_coupon_layout
    override fun initView() {
        super.initView()
        mBinding.headerTitle.setMiddleText("我的优惠")
    }
    override fun getReloadView(): View = mBinding.root
   /**
    * Observers, data loading and click handling are empty, so only the layout defines this page.
    */
   override fun dataObserver() {}
   override fun initData() {}
   override fun setOnClickEvent() { }
}
