/*
 * Shows the user's used coupons in a pull-to-refresh list. initData binds the views, builds a
 * QuickAdapter over couponBeanList, creates a CouponPresenter and wires the refresh listener.
 * lazyLoad then asks the presenter for coupons with status "used". getCouponInfoSuccess and
 * getCouponInfoFailed take the result: they either fill the adapter or show an empty-state layout,
 * and they close the refresh header. Pulling to refresh just runs lazyLoad again.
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

public class MyCouponUsedFragment extends MyBaseLazyFragment<CouponContract.Presenter> implements CouponContract.View {
    private RecyclerView mMyCouponUsedRv;
    private LoadDialog loadDialog;
    private List<CouponBean.DataBean> couponBeanList=new ArrayList<CouponBean.DataBean>();
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mMyCouponUsedLl;
    private QuickAdapter<CouponBean.DataBean> couponBeanQuickAdapter;

    public static MyCouponUsedFragment newInstance() {
        return new MyCouponUsedFragment();
    }

    @Override
    public void initData() {
        // initView must run before setClickListener, which uses mRefreshLayout. It must also run
        // before any lazyLoad, because initView is where mPresenter is assigned.
        initView(mRootView);
        setClickListener();
    }

    public void initView(View view){
        mMyCouponUsedRv = (RecyclerView)view.findViewById(R.id.my_coupon_used_rv);
        mRefreshLayout =  (SmartRefreshLayout) view.findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        mMyCouponUsedLl=(LinearLayout)view.findViewById(R.id.my_coupon_used_ll);
        couponBeanQuickAdapter = new QuickAdapter<CouponBean.DataBean>(couponBeanList) {
            @Override
            public void convert(MyViewHolder holder, CouponBean.DataBean data, int position) {
                // A "discount" coupon shows its rate as given and makes the discount marker
                // visible. A "minus" coupon shows a yuan amount with trailing zeros stripped, so a
                // rate of "10.00" becomes "￥10" and "9.50" becomes "￥9.5". Any other type leaves
                // the amount and marker views as they were.
                if(data.getType().equals("discount")){
                    holder.setText(R.id.my_coupon_item_money,data.getRate());
                    holder.getView(R.id.my_coupon_item_discount).setVisibility(View.VISIBLE);
                }else if(data.getType().equals("minus")){
                    holder.setText(R.id.my_coupon_item_money,"￥"+new BigDecimal(data.getRate()).stripTrailingZeros().toPlainString());
                    holder.getView(R.id.my_coupon_item_discount).setVisibility(View.GONE);
                }
                holder.setText(R.id.my_coupon_item_title,data.getName());
                // Both timestamps are in seconds, hence the *1000 before formatting. The first ten
                // characters of each formatted string are the yyyy-MM-dd part, rewritten with dots
                // and joined into a "start-end" range.
                holder.setText(R.id.my_coupon_item_date,TimeUtils.millis2String(Long.parseLong(data.getCreatedTime())*1000).substring(0,10).replace("-",".")+"-"+TimeUtils.millis2String(Long.parseLong(data.getDeadline())*1000).substring(0,10).replace("-","."));
                // Every row's use button opens MainActivity, and the coupon itself is not passed
                // along.
                holder.getView(R.id.my_coupon_item_use).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                });
            }
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.my_coupon_used_item;
            }
        };
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(getContext());
        mMyCouponUsedRv.setLayoutManager(mlinearLayoutManager);
        mMyCouponUsedRv.setAdapter(couponBeanQuickAdapter);
        loadDialog=LoadDialog.create(view.getContext());
        mPresenter=new CouponPresenter(this);
    }

    private void setClickListener(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                lazyLoad();
            }
        });
        // Coupons come back in one request with no offset or limit, so load-more is turned off and
        // only pull-to-refresh remains.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void getCouponInfoSuccess(CouponBean couponBean) {
        // An empty result shows the empty-state layout and leaves the adapter untouched.
        if(couponBean.getData().isEmpty()){
            mMyCouponUsedLl.setVisibility(View.VISIBLE);
        }else {
            mMyCouponUsedLl.setVisibility(View.GONE);
            couponBeanQuickAdapter.addDataIntoRv(couponBean.getData());
        }
        // Closes the refresh header after a 2000 ms delay.
        mRefreshLayout.finishRefresh(2000);
    }

    @Override
    public void getCouponInfoFailed(String message) {
        ToastUtils.showShort(message);
        // Passing false ends the refresh as failed rather than successful.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    @Override
    protected void lazyLoad() {
        HashMap<String,String>map=new HashMap<>();
        map.put("status","used");
        mPresenter.getCouponInfo(map);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_coupon_used_fragment;
    }
}
