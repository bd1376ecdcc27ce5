/*
 * Feeds a ViewPager2 one ClassProjectListFragment page per FragmentType. addFragmentIds swaps in
 * the list and refreshes every page, after which the pager reads the count and builds each page
 * from the type at its position.
 */
package com.selrivel.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selrivel.common.bean.FragmentType
import com.selrivel.course.ClassProjectListFragment

class FragmentCourseListAdapter(fragmentActivity: FragmentActivity) :
FragmentStateAdapter(fragmentActivity) {
    private var fragmentTypes: List<FragmentType> = mutableListOf()

    override fun getItemCount(): Int {
        return fragmentTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        return ClassProjectListFragment.newInstance(fragmentTypes[position]) as ClassProjectListFragment
    }

    fun addFragmentIds(fragmentTypes: List<FragmentType>) {
        this.fragmentTypes = fragmentTypes
        notifyDataSetChanged()
    }

    /**
     * Returns null only while the list is empty; otherwise position must be in range.
     */
    fun getCurrentFragmentType(position: Int) =
        if (fragmentTypes.isNotEmpty()) fragmentTypes[position] else null
}
