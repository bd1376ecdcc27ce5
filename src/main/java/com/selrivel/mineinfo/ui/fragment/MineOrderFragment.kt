/*
 * Shows the user's orders as two tabbed pages, one for paid orders and one for orders awaiting
 * payment. One title list drives both the tab labels and OrderPagerAdapter, which maps each title
 * back to a PayOrderFragment. All the setup happens in initView, and the data hooks are left
 * empty.
 */
package com.selrivel.mineinfo.ui.fragment

import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.addListener
import com.selrivel.common.ext.addRecyclerView
import com.selrivel.common.ext.removeShadow
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.MineOrderLayoutBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.google.android.material.tabs.TabLayout

class MineOrderFragment : LifecycleFragment<MineViewModel, MineOrderLayoutBinding>() {

    /**
     * The order of this list sets the tab order: paid comes first and awaiting payment second.
     */
    private val tabsList = arrayListOf(PAYED_ORDER, PAYING_ORDER)
    private val fragmentListAdapter by lazy { OrderPagerAdapter(this) }

    override fun getReloadView(): View = mBinding.root
    override fun getLayoutId(): Int  = R.layout.mine_order_layout

    override fun initView() {
        super.initView()
        mBinding.headerTitle.setMiddleText("我的订单")
        mBinding.mContent.removeShadow().addRecyclerView().adapter = fragmentListAdapter
        // Tabs are fixed and fill the width. The two hex colours, the true flag and the empty
        // callback are passed to addListener as they are.
        mBinding.mContent.addListener("#408FFC", "#333333", true, mBinding.mTabLayout.also {
            it.tabMode = TabLayout.MODE_FIXED
            it.tabGravity = TabLayout.GRAVITY_FILL
        }, tabsList, {})
        // Setting the titles last calls notifyDataSetChanged, so pages appear only once the
        // adapter has its list.
        fragmentListAdapter.addFragmentList(tabsList)
    }

   override fun dataObserver() {}
   override fun initData() {}
   override fun setOnClickEvent() { }

    /**
     * These titles are both the tab labels and the keys that OrderPagerAdapter matches, so
     * renaming one changes both.
     */
    companion object {
        const val PAYED_ORDER = "已付款"
        const val PAYING_ORDER = "待付款"
    }
}
