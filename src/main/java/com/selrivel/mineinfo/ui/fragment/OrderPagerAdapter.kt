/*
 * Creates one PayOrderFragment per tab title, with the boolean flag set for paid, from a list
 * supplied after construction.
 */
package com.selrivel.mineinfo.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OrderPagerAdapter(fragment: MineOrderFragment): FragmentStateAdapter(fragment) {

    private var tabsList: List<String>? = null

    /**
     * Until addFragmentList runs the list is null and the count is zero, so no page is created.
     */
    override fun getItemCount(): Int = tabsList?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        // A title that matches neither constant yields a blank Fragment instead of throwing.
        return when(tabsList?.get(position)) {
            MineOrderFragment.PAYED_ORDER -> { PayOrderFragment.newInstance(true) }
            MineOrderFragment.PAYING_ORDER -> { PayOrderFragment.newInstance(false) }
            else -> { Fragment() }
        }
    }

    fun addFragmentList(tabsList: List<String>) {
        this.tabsList = tabsList
        notifyDataSetChanged()
    }
}
