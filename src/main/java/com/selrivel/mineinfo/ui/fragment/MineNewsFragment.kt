/*
 * Shows the news page as a static layout headed 我的资讯. No data is requested, nothing is observed
 * and no taps are handled.
 */
package com.selrivel.mineinfo.ui.fragment

import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.MineNewsLayoutBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel

class MineNewsFragment : LifecycleFragment<MineViewModel, MineNewsLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.mine_news_layout

    override fun initView() {
        super.initView()
        mBinding.headerTitle.setMiddleText("我的资讯")
    }

    override fun getReloadView(): View = mBinding.root

   /**
    * Empty hooks leave the page as the layout draws it.
    */
   override fun dataObserver() {}

   override fun initData() {}

   override fun setOnClickEvent() {}
}
