/*
 * Hosts two tabs, a conversation list and TabNewsFragment, in a ViewPager2 linked to a TabLayout.
 * initView builds the pager and its adapter and attaches the mediator, which takes tab titles from
 * titleList. initData then fills titleList and fragmentList and hands the fragments to the
 * adapter, so it relies on tabAdapter already existing from initView. Swiping is turned off, so
 * pages change only through the tabs.
 */
package com.weldemex.kuozhi.v6.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.ui.im.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.easeim.section.conversation.ConversationListFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends BaseFragment {
    private ViewPager2 mViewpager;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private TabAdapter tabAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.fragment_news_v2);
    }

    @Override
    protected void initView(View view) {
        mViewpager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = view.findViewById(com.weldemex.selrivel.R.id.tabLayout);

        tabAdapter = new TabAdapter(requireActivity());
        mViewpager.setAdapter(tabAdapter);
        mViewpager.setOffscreenPageLimit(2); //ViewPager的缓存为2帧
        mViewpager.setUserInputEnabled(false); //设置ViewPager2禁止左右滑动

        new TabLayoutMediator(tabLayout, mViewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Tabs are rebuilt when the adapter reports its items, so titleList must hold one
                // title for each fragment by the time addDataToAdapter runs.
                tab.setText(titleList.get(position));
            }
        }).attach();
    }

    @Override
    public void initData() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        if (titleList == null) {
            titleList = new ArrayList<>();
        }

        // Both lists are appended to rather than replaced, so each call adds two more titles and
        // two more fragments.
        titleList.add("消息");
        titleList.add("资讯");

        ConversationListFragment conversationListFragment = new ConversationListFragment();
        TabNewsFragment tabNewsFragment = new TabNewsFragment();

        fragmentList.add(conversationListFragment);
        fragmentList.add(tabNewsFragment);
        // The adapter keeps this same list instance, not a copy.
        tabAdapter.addDataToAdapter(fragmentList);
    }

    @Override
    protected void setClickEvent() {

    }

    private static class TabAdapter extends FragmentStateAdapter {
        private List<Fragment> fragmentList;

        public TabAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            // The field is always null at this point, so the adapter starts with an empty list and
            // reports zero items until addDataToAdapter runs.
            if (fragmentList == null) {
                fragmentList = new ArrayList<>();
            }
        }

        public void addDataToAdapter(List<Fragment> fragments) {
            this.fragmentList = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instances from the list rather than creating new ones.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }
}
