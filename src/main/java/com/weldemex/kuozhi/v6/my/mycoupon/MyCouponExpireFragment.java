/*
 * Tab that lists expired coupons. The base lazy-fragment class calls initData and then lazyLoad.
 * initData builds the list adapter over couponBeanList, creates the loading dialog and the
 * presenter, and hooks pull-to-refresh. lazyLoad asks the presenter for coupons with status
 * "deadline". The success callback toggles an empty-state layout, hands the data to the adapter
 * and ends the refresh animation.
 */
package com.weldemex.kuozhi.v6.my.mycoupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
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

public class MyCouponExpireFragment extends MyBaseLazyFragment<CouponContract.Presenter> implements CouponContract.View {

    private RecyclerView mMyCouponExpireRv;
    private QuickAdapter<CouponBean.DataBean> couponBeanQuickAdapter;
    private List<CouponBean.DataBean> couponBeanList = new ArrayList<>();
    private LoadDialog loadDialog;
    private LinearLayout mMyCouponExpireLl;
    private SmartRefreshLayout mRefreshLayout;

    public static MyCouponExpireFragment newInstance() {
        return new MyCouponExpireFragment();
    }

    @Override
    protected void initData() {
        initView(mRootView);
        setOnClickListener();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_coupon_expire_fragment;
    }

    public void initView(View view) {
        mMyCouponExpireRv = view.findViewById(R.id.my_coupon_expire_rv);
        mMyCouponExpireLl = view.findViewById(R.id.my_coupon_expire_ll);
        mRefreshLayout = view.findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        // The adapter is given couponBeanList itself, so it displays whatever that list and its
        // own add method hold.
        couponBeanQuickAdapter = new QuickAdapter<CouponBean.DataBean>(couponBeanList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.my_coupon_expire_item;
            }

            @Override
            public void convert(MyViewHolder holder, CouponBean.DataBean data, int position) {
                // Discount coupons show the rate as it is, plus a discount marker. Fixed-amount
                // coupons show a yuan sign instead, and the marker is hidden. For any other type,
                // neither field is set on this bind.
                if (data.getType().equals("discount")) {
                    holder.setText(R.id.my_coupon_item_money, data.getRate());
                    holder.getView(R.id.my_coupon_item_discount).setVisibility(View.VISIBLE);
                } else if (data.getType().equals("minus")) {
                    // Trailing zeros are stripped through BigDecimal, so a rate of "10.50" shows
                    // as ￥10.5 and "20.00" as ￥20.
                    holder.setText(R.id.my_coupon_item_money, "￥" + new BigDecimal(data.getRate()).stripTrailingZeros().toPlainString());
                    holder.getView(R.id.my_coupon_item_discount).setVisibility(View.GONE);
                }
                holder.setText(R.id.my_coupon_item_title, data.getName());
                // Both times come in seconds and are multiplied by 1000 into milliseconds. From
                // the default yyyy-MM-dd HH:mm:ss text, the first ten characters are kept and the
                // dashes become dots. The start and end dates are then joined by a single dash.
                holder.setText(R.id.my_coupon_item_date, TimeUtils.millis2String(Long.parseLong(data.getCreatedTime()) * 1000).substring(0, 10).replace("-", ".") + "-" + TimeUtils.millis2String(Long.parseLong(data.getDeadline()) * 1000).substring(0, 10).replace("-", "."));


            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mMyCouponExpireRv.setLayoutManager(linearLayoutManager);
        mMyCouponExpireRv.setAdapter(couponBeanQuickAdapter);
        // The dialog is created here, before lazyLoad can run, because showLoading and hideLoading
        // call it without a null check.
        loadDialog = LoadDialog.create(view.getContext());
        //获取优惠券列表
        mPresenter = new CouponPresenter(this);

    }

    /**
     * 刷新
     */
    private void setOnClickListener() {
        // Pulling down runs the same request as the first load.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                lazyLoad();
            }
        });
        // The whole list comes back in one response, so loading more from the bottom is turned
        // off.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void lazyLoad() {
        HashMap<String, String> map = new HashMap<>();
        // "deadline" is the status value that asks the server for expired coupons.
        map.put("status", "deadline");
        mPresenter.getCouponInfo(map);
    }

    @Override
    public void getCouponInfoSuccess(CouponBean couponBean) {
        // An empty list shows the empty-state layout instead of rows; both checks test the same
        // condition.
        if (couponBean.getData().isEmpty() || couponBean.getData().size() == 0) {
            mMyCouponExpireLl.setVisibility(View.VISIBLE);
        } else {
            mMyCouponExpireLl.setVisibility(View.GONE);
        }
        couponBeanQuickAdapter.addDataIntoRv(couponBean.getData());
        // The refresh header is closed 2000 ms later rather than at once.
        mRefreshLayout.finishRefresh(2000);
    }

    @Override
    public void getCouponInfoFailed(String errMsg) {
        ToastUtils.showShort(errMsg);
        // On failure the header closes at once, and the error text is shown as a toast.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }
}
