/*
 * Shows a static layout with no header title set, no data loading, no observers and no click
 * handlers. initView only defers to the base class.
 */
package com.selrivel.mineinfo.ui.fragment

import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.MineGzhLayoutBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel

class MineGZHFragment : LifecycleFragment<MineViewModel, MineGzhLayoutBinding>() {
    override fun getReloadView(): View = mBinding.root
    override fun getLayoutId(): Int = R.layout.mine_gzh_layout
    override fun initView() {
        super.initView()
    }
   override fun dataObserver() {}
   override fun initData() {}
   override fun setOnClickEvent() {}
}
