/*
 * Top-level coupon page: a three-tab pager with unused, used and expired coupons, plus a header.
 * The header's back button closes the host activity, and its right-hand button opens the
 * redemption screen. Each tab fragment comes from a FragmentStatePagerAdapter on the child
 * fragment manager, and the tab strip takes its titles from that adapter.
 */
package com.weldemex.kuozhi.v6.my.mycoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class MyCouponFragment extends BaseFragment {

    private TabLayout mMyCouponTab;
    private ViewPager mMyCouponVp;
    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView mIbRight;


    public static MyCouponFragment newInstance() {
        return new MyCouponFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.my_coupon_fragment, container, false);
        initView(view);
        initData();
        setClickListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        mIbBack = view.findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = view.findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = view.findViewById(com.weldemex.selrivel.R.id.ib_right);
        mMyCouponTab = view.findViewById(R.id.my_coupon_tab);
        mMyCouponVp = view.findViewById(R.id.my_coupon_vp);
        // The child fragment manager keeps the tab fragments owned by this fragment. The state
        // adapter can destroy pages that are off screen and create a new one through getItem when
        // a tab comes back.
        mMyCouponVp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is unused, 1 is used and 2 is expired. The same order must be kept in
                // getPageTitle below.
                switch (position) {
                    case 0:
                        return MyCouponNoUsedFragment.newInstance();
                    case 1:
                        return MyCouponUsedFragment.newInstance();
                    case 2:
                        return MyCouponExpireFragment.newInstance();
                }
                // Never reached while getCount returns 3, since the pager only asks for positions
                // 0 to 2.
                return null;
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "未使用";
                    case 1:
                        return "已使用";
                    case 2:
                        return "已过期";
                }
                return "";
            }
        });
        // Tabs are made from the adapter's page titles, and taps on them move the pager.
        mMyCouponTab.setupWithViewPager(mMyCouponVp);
        // ViewPager raises any value below 1 to 1, so the pages next to the current one are still
        // created in advance.
        mMyCouponVp.setOffscreenPageLimit(0);
        mMyCouponTab.setTabIndicatorFullWidth(false);


    }

    private void initData() {
        mIbHead.setText("我的优惠卷");
        mIbRight.setText("兑换优惠卷");

    }

    private void setClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // Throws if the fragment is no longer attached, rather than failing silently.
                Objects.requireNonNull(activity).finish();
            }
        });
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the redemption screen as a separate activity on top of this one.
                ActivityUtils.startActivity(ExchangeCouponActivity.class);
            }
        });
    }

}
