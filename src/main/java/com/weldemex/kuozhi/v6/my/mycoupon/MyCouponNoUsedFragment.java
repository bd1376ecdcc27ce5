/*
 * Tab that lists coupons the user still holds. The base lazy-fragment class calls initData and
 * then lazyLoad. initData builds the adapter over couponBeanList, creates the loading dialog and
 * the presenter, and sets up pull-to-refresh. lazyLoad requests coupons with status "receive"
 * through the presenter. The presenter's callbacks then show the loading dialog, fill the list or
 * the empty-state layout, and end the refresh.
 */
package com.weldemex.kuozhi.v6.my.mycoupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.selrivel.newbankao.main.MainActivity;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.weldemex.kuozhi.v6.bean.CouponBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCouponNoUsedFragment extends MyBaseLazyFragment<CouponContract.Presenter> implements CouponContract.View {
    private RecyclerView mMyCouponNoUsedRv;
    private QuickAdapter<CouponBean.DataBean> couponBeanQuickAdapter;
    private List<CouponBean.DataBean> couponBeanList = new ArrayList<>();
    private LoadDialog loadDialog;
    private LinearLayout mMyCouponNoUsedLl;
    private SmartRefreshLayout mRefreshLayout;


    public static MyCouponNoUsedFragment newInstance() {
        return new MyCouponNoUsedFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_coupon_nouse_fragment;
    }

    @Override
    protected void initData() {
        initView(mRootView);
        setClickListener();
    }

    /**
     * 初始化视图
     */
    public void initView(View view) {
        mMyCouponNoUsedRv = view.findViewById(R.id.my_coupon_noused_rv);
        mMyCouponNoUsedLl = view.findViewById(R.id.my_coupon_noused_ll);
        mRefreshLayout = view.findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        // The adapter is backed by couponBeanList, so rows reflect that list together with
        // whatever the adapter's add method puts into it.
        couponBeanQuickAdapter = new QuickAdapter<CouponBean.DataBean>(couponBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.my_coupon_nouse_item;
            }

            @Override
            public void convert(MyViewHolder holder, CouponBean.DataBean data, int position) {
                // The constant comes first in each comparison, so a coupon with no type matches
                // neither branch instead of throwing.
                if ("discount".equals(data.getType())) {
                    // A discount rate is shown as the server sends it, with a discount marker next
                    // to it.
                    holder.setText(R.id.my_coupon_item_money, data.getRate());
                    holder.getView(R.id.my_coupon_item_discount).setVisibility(View.VISIBLE);
                } else if ("minus".equals(data.getType())) {
                    // A fixed amount has trailing zeros stripped, so "5.00" shows as ￥5 and
                    // "12.30" as ￥12.3.
                    holder.setText(R.id.my_coupon_item_money, "￥" + new BigDecimal(data.getRate()).stripTrailingZeros().toPlainString());
                    holder.getView(R.id.my_coupon_item_discount).setVisibility(View.GONE);
                }
                holder.setText(R.id.my_coupon_item_title, data.getName());
                // Both times are in seconds and are multiplied by 1000. From each formatted
                // timestamp, the yyyy-MM-dd prefix is kept with dots instead of dashes, and the
                // two dates are joined with a dash.
                holder.setText(R.id.my_coupon_item_date, TimeUtils.millis2String(Long.parseLong(data.getCreatedTime()) * 1000).substring(0, 10).replace("-", ".") + "-" + TimeUtils.millis2String(Long.parseLong(data.getDeadline()) * 1000).substring(0, 10).replace("-", "."));
                // A new listener is set on every bind and replaces the one a recycled row had
                // before.
                holder.getView(R.id.my_coupon_item_use).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Using a coupon just opens the main screen; nothing about this coupon is
                        // passed along.
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                });

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mMyCouponNoUsedRv.setLayoutManager(linearLayoutManager);
        mMyCouponNoUsedRv.setAdapter(couponBeanQuickAdapter);
        // The dialog must exist before the first lazyLoad, because the presenter's onStart calls
        // showLoading right away.
        loadDialog = LoadDialog.create(view.getContext());
        //获取优惠券列表
        mPresenter = new CouponPresenter(this);
    }

    private void setClickListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh repeats the same "receive" request as the first load.
                lazyLoad();
            }
        });
        // The server returns the full list at once, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 数据加载
     */
    @Override
    protected void lazyLoad() {
        // The map is sized for its single entry.
        HashMap<String, String> map = new HashMap<>(1);
        // "receive" is the status value that asks for coupons held but not yet used.
        map.put("status", "receive");
        mPresenter.getCouponInfo(map);
    }

    /**
     * 获取优惠券列表成功
     */
    @Override
    public void getCouponInfoSuccess(CouponBean couponBean) {
        // An empty response shows the placeholder layout; otherwise the placeholder is hidden and
        // rows are shown.
        if (couponBean.getData().isEmpty() || couponBean.getData().size() == 0) {
            mMyCouponNoUsedLl.setVisibility(View.VISIBLE);
        } else {
            mMyCouponNoUsedLl.setVisibility(View.GONE);
        }
        couponBeanQuickAdapter.addDataIntoRv(couponBean.getData());
        // Closes the refresh header 2000 ms after the data arrives.
        mRefreshLayout.finishRefresh(2000);

    }

    /**
     * 获取优惠券列表失败
     */
    @Override
    public void getCouponInfoFailed(String errMsg) {
        ToastUtils.showShort(errMsg);
        // Passing false closes the header in its failed state, not as a successful refresh.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showLoading() {
        // Called from the presenter's onStart when each request, first load or refresh, begins.
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }
}
