/*
 * Shows the account page as a static layout whose header reads 我的账户. It loads no data and has no
 * observers or click handlers.
 */
package com.selrivel.mineinfo.ui.fragment

import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.MineAccountLayoutBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel

class MineAccountFragment : LifecycleFragment<MineViewModel, MineAccountLayoutBinding>() {
    /**
     * Returns the whole root as the reload view, not a single list as the address page does.
     */
    override fun getReloadView(): View = mBinding.root
    override fun getLayoutId(): Int = R.layout.mine_account_layout
    override fun initView() {
        super.initView()
        mBinding.headerTitle.setMiddleText("我的账户")
    }
   override fun dataObserver() {}
   override fun initData() {}
   override fun setOnClickEvent() {}
}
