/*
 * ViewPager2 adapter that creates one HomeworkListFragment per FragmentType. addFragmentIds
 * replaces the whole list and refreshes every page.
 */
package com.selrivel.homework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrivel.common.bean.FragmentType
import com.selrivel.homework.ui.HomeworkListFragment

class FragmentListAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var fragmentTypes: MutableList<FragmentType> = ArrayList()
    override fun getItemCount(): Int {
        return fragmentTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        return HomeworkListFragment.newInstance(fragmentTypes[position]) as HomeworkListFragment
    }

    fun addFragmentIds(fragmentTypes: MutableList<FragmentType>) {
        // The list is stored as passed.
        this.fragmentTypes = fragmentTypes
        notifyDataSetChanged()
    }
}
