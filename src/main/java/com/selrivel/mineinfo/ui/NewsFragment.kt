/*
 * Shows a two-tab notice screen whose pages come from an inline FragmentStateAdapter. Position 0
 * builds a NoticeNewsFragment with argument 1 and position 1 with argument 2. The tab titles list
 * is bound to the tab layout in fixed, fill mode and then handed to the adapter. The page count
 * follows that list, so the pager stays empty until addFragmentList runs at the end of initView.
 */
package com.selrivel.mineinfo.ui

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.addListener
import com.selrivel.common.ext.addRecyclerView
import com.selrivel.common.ext.removeShadow
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.LayoutNewsBinding
import com.selrivel.mineinfo.ui.fragment.NoticeNewsFragment
import com.selrivel.mineinfo.viewmodel.NoticeViewModel
import com.google.android.material.tabs.TabLayout

class NewsFragment : LifecycleFragment<NoticeViewModel, LayoutNewsBinding>() {
    override fun getLayoutId(): Int = R.layout.layout_news

    override fun getReloadView(): View = mBinding.root

    /**
     * Tab titles shown in the tab layout; their count also sets the adapter's page count.
     */
    private val tabsList = arrayListOf("通知", "资讯")
    private val fragmentListAdapter by lazy {
        object : FragmentStateAdapter(this) {
            /**
             * Shadows the outer tabsList and stays null until addFragmentList, so getItemCount
             * returns 0 before then.
             */
            private var tabsList: MutableList<String>? = null
            override fun getItemCount(): Int {
                return tabsList?.size ?: 0
            }

            override fun createFragment(position: Int): Fragment {
                // Only positions 0 and 1 give content pages; any higher position yields an empty
                // Fragment.
                return when (position) {
                    0 -> {
                        NoticeNewsFragment.newInstance(1)
                    }
                    1 -> {
                        NoticeNewsFragment.newInstance(2)
                    }
                    else -> Fragment()
                }
            }

            fun addFragmentList(tabsList: MutableList<String>) {
                this.tabsList = tabsList
                notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        super.initView()
        mBinding.mContent.removeShadow().addRecyclerView().adapter = fragmentListAdapter
        mBinding.mContent.addListener("#408FFC", "#333333", true, mBinding.mTabLayout.also {
            it.tabMode = TabLayout.MODE_FIXED
            it.tabGravity = TabLayout.GRAVITY_FILL
        }, tabsList) {

        }
        // Runs after the pager and tabs are wired; the count moves from 0 to 2 and
        // notifyDataSetChanged makes the pager create its pages.
        fragmentListAdapter.addFragmentList(tabsList)
    }

    override fun dataObserver() {
    }

    override fun initData() {
    }

    override fun setOnClickEvent() {
    }


}
