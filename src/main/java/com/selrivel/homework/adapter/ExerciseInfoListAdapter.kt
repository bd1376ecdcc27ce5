/*
 * ViewPager2 adapter that makes one page per Item and pairs it with the answer detail at the same
 * index. The item's type picks the fragment: fill, essay and material have their own fragments,
 * and any other type gets a ChooseFragment. Page ids come from item hash codes, so pages keep
 * their identity after removeById shifts positions.
 */
package com.selrivel.homework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrivel.homework.bean.Item
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.ui.homeworkfragment.ChooseFragment
import com.selrivel.homework.ui.homeworkfragment.EssayFragment
import com.selrivel.homework.ui.homeworkfragment.FillFragment
import com.selrivel.homework.ui.homeworkfragment.MaterialFragment

/**
 * ViewPager2 切换的Adapter
 */
class ExerciseInfoListAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var itemsList: MutableList<Item> = ArrayList()
    private var yourAnswerDetailList: MutableList<YourAnswerDetail> = ArrayList()

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * containsItem must use the same hashCode-based id, or the adapter treats live pages as
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return itemsList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemsList.any { it.hashCode().toLong() == itemId }
    }


    override fun createFragment(position: Int): Fragment {
        val item = itemsList[position]
        // An empty answer list means no saved answers, and each page gets a new YourAnswerDetail.
        // A non-empty list needs an entry at every position.
        val yourAnswerDetail = if (yourAnswerDetailList.isNotEmpty()) {
            yourAnswerDetailList[position]
        } else {
            YourAnswerDetail()
        }

        return when (item.type) {
            "fill" -> FillFragment.newInstance(item, yourAnswerDetail)
            "essay" -> EssayFragment.newInstance(item, yourAnswerDetail)
            "material" -> MaterialFragment.newInstance(item, yourAnswerDetail)
            else -> ChooseFragment.newInstance(item, yourAnswerDetail)
        }
    }

    fun questionBeanLists(
        itemsList: MutableList<Item>,
        yourAnswerDetailList: MutableList<YourAnswerDetail>
    ) {
        // Both lists are kept as passed. Positions 0 up to the new size are reported as changed.
        this.itemsList = itemsList
        this.yourAnswerDetailList = yourAnswerDetailList
        notifyItemRangeChanged(0, itemsList.size)
    }

    fun removeById(index: Int) {
        // index must be within itemsList. The page's answer entry goes with it, so later pages keep theirs.
        itemsList.removeAt(index)
        if (index < yourAnswerDetailList.size) yourAnswerDetailList.removeAt(index)
        notifyItemRemoved(index)
    }
}
