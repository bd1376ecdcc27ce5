/*
 * Shows the orders screen: a ViewPager with two pages, completed orders and orders awaiting
 * payment. It is bound to a TabLayout that takes its tab labels from the adapter.
 */
package com.weldemex.kuozhi.v6.my.myorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

/** The user's orders in two tabs: the paid ones and the ones still to pay. */
public class MyOrderFragment extends BaseFragment {

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.my_order_tabs, container, false);
        ViewPager pager = view.findViewById(R.id.my_order_vp);
        // The child fragment manager makes the pages belong to this fragment. The state adapter
        // may drop a page's fragment and later build a fresh one through getItem.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the completed list and any other position is the unpaid list. This
                // must agree with getPageTitle and with the count of 2.
                return position == 0 ? BugOverFragment.newInstance() : BugNoOverFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "已完成" : "待支付";
            }
        });
        TabLayout tabs = view.findViewById(R.id.my_order_tab);
        // setupWithViewPager makes one tab per page from getPageTitle, so the labels always follow
        // the adapter.
        tabs.setupWithViewPager(pager);
        return view;
    }
}
