/*
 * Feeds a ViewPager2 from a list of ready-made Fragment instances. addDataToViewPager swaps in a
 * new list and refreshes the pager, createFragment and getItemCount read that list, and getItem
 * gives callers direct access to a page's fragment.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function viewpager2适配器
 */
public class ExerciseDetailAdapter extends FragmentStateAdapter {
    private List<Fragment> exerciseDetailFragments;

    public ExerciseDetailAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Starts with an empty list, so getItemCount returns 0 before any data is added.
        if (exerciseDetailFragments == null) {
            exerciseDetailFragments = new ArrayList<>();
        }
    }

    public void addDataToViewPager(List<Fragment> fragments) {
        // The caller's list is kept by reference, not copied, so later changes to it appear at the
        // next refresh.
        this.exerciseDetailFragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new fragment.
        return exerciseDetailFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return exerciseDetailFragments.size();
    }

    /**
     * Returns null on an empty list; an index outside a non-empty list throws
     * IndexOutOfBoundsException from List.get.
     */
    public Fragment getItem(int currentItem) {
        if (exerciseDetailFragments.isEmpty())
            return null;
        return exerciseDetailFragments.get(currentItem);
    }
}
