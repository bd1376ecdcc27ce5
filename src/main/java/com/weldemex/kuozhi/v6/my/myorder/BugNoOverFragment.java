/*
 * Lists orders with status "created", ten at a time, and lets the user cancel, close or pay for
 * each one. count is the zero-based page index shared by lazyLoad, the refresh and load-more
 * listeners and the result callbacks. Each request sends offset count*limit, getOrderInfoSuccess
 * appends the page and decides whether more pages exist, and getOrderInfoFailed rolls count back.
 * Row buttons call BugOverPresenter to delete an order or continue payment, and continueToAlipay
 * and continueToWeChatpay open the matching payment screen.
 */
package com.weldemex.kuozhi.v6.my.myorder;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.order.alipay.AliPayActivity;
import com.weldemex.kuozhi.clean.module.order.wechatpay.WeChatPayActivity;
import com.selrivel.newbankao.main.MainActivity;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.weldemex.kuozhi.v6.bean.BugOverItemBean;
import com.weldemex.kuozhi.v6.bean.CodeBean;
import com.weldemex.kuozhi.v6.view.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BugNoOverFragment extends MyBaseLazyFragment<BugOverContract.Presenter> implements BugOverContract.View {
    public final String TAG = this.getClass().getSimpleName();
    RelativeLayout noBugLayout;
    private RecyclerView bugNoOverRv;
    QuickAdapter<BugOverItemBean.DataBean> mBugNoOverAdapter;
    private List<BugOverItemBean.DataBean> bugOverItemBeanList = new ArrayList<BugOverItemBean.DataBean>();
    /**
     * Zero-based page index. The offset sent is count * limit, so page 2 starts at offset 20.
     */
    private int count = 0;
    /**
     * Page size sent with each request, and also the threshold for deciding that the last page has
     * arrived.
     */
    private static final int limit = 10;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mNoOrderChooseClass;

    public static BugNoOverFragment newInstance() {
        return new BugNoOverFragment();
    }

    @Override
    public void initData() {
        bugNoOverRv = (RecyclerView) mRootView.findViewById(R.id.bug_no_over_rv);
        noBugLayout = (RelativeLayout) mRootView.findViewById(R.id.no_order);
        mNoOrderChooseClass = (TextView) mRootView.findViewById(R.id.no_order_choose_class);
        mBugNoOverAdapter = new QuickAdapter<BugOverItemBean.DataBean>(bugOverItemBeanList) {
            @Override
            public void convert(MyViewHolder holder, BugOverItemBean.DataBean data, int position) {
                holder.setText(R.id.no_pay_num, "订单编号：" + data.getSn());
                holder.setText(R.id.no_pay_date, "订单时间：" + data.getCreated_time());
                holder.setText(R.id.no_pay_title, data.getTitle());
                holder.setText(R.id.no_pay_expiry_date, data.getCreatedTime() + " 至 " + data.getExpiryValue());
                holder.setText(R.id.no_pay_need_money, "￥" + data.getPrice_amount());
                holder.setText(R.id.no_pay_money, "￥" + data.getPay_amount());
                // Cancelling asks for confirmation first. Only the positive button removes the row
                // locally and then asks the presenter to delete the order on the server.
                holder.getView(R.id.no_pay_detele).setOnClickListener(view -> {
                    CommonDialog commonDialog = new CommonDialog(getContext(), false);
                    commonDialog.setTitle("提示");
                    commonDialog.setMessage("确定取消当前订单吗?");
                    commonDialog.setImageResId(-1).setSingle(false)
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    commonDialog.dismiss();
                                    // position is the adapter position captured when this row was
                                    // bound.
                                    mBugNoOverAdapter.removeDataToRv(position);
                                    mPresenter.deleteOrderInfo(data.getId());
                                    // Resolves to the adapter's own notifyDataSetChanged, which
                                    // redraws all rows after the removal.
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onNegativeClick() {
                                    commonDialog.dismiss();
                                }
                            }).show();
                });
                // An order with neither a trade serial number nor a payment method is shown as
                // closed, and its button deletes it with no dialog. Otherwise the button resumes
                // payment with the stored trade data.
                if (data.getTrade_sn() == null && data.getPayment() == null) {
                    holder.getTextView(R.id.no_pay_pay).setText("订单关闭");
                    holder.getTextView(R.id.no_pay_pay).setTextColor(Color.parseColor("#3296E1"));
                    holder.getTextView(R.id.no_pay_pay).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bug_no_over_bg1, null));
                    holder.getView(R.id.no_pay_pay).setOnClickListener(view -> {
                        mBugNoOverAdapter.removeDataToRv(position);
                        mPresenter.deleteOrderInfo(data.getId());
                        notifyDataSetChanged();
                        // Shows the empty-state layout once the last order has been removed.
                        if (mBugNoOverAdapter.getItemCount() == 0) {
                            noBugLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    holder.getTextView(R.id.no_pay_pay).setText("立即支付");
                    holder.getTextView(R.id.no_pay_pay).setTextColor(Color.parseColor("#FFFFFF"));
                    holder.getTextView(R.id.no_pay_pay).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bug_no_over_bg2, null));
                    holder.getView(R.id.no_pay_pay).setOnClickListener(view -> {
                        // Passes the trade serial number, target type, payment method and target
                        // id, in the order continueToPay declares them.
                        mPresenter.continueToPay(data.getTrade_sn(), data.getTargetType(), data.getPayment(), data.getTargetId());
                    });
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.bug_no_over_item;
            }
        };
        bugNoOverRv.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(getContext());
        bugNoOverRv.setLayoutManager(mlinearLayoutManager);
        bugNoOverRv.setAdapter(mBugNoOverAdapter);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        mPresenter = new BugOverPresenter(this);
        setOnClickListener();
    }

    @Override
    protected void lazyLoad() {
        // Resets to the first page. count and the shared list are cleared before the request, so
        // the response is appended to an empty list.
        count = 0;
        bugOverItemBeanList.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("status", "created");
        map.put("offset", String.valueOf(count * limit));
        map.put("limit", String.valueOf(limit));
        mPresenter.getOrderInfo(map);
    }

    private void setOnClickListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                bugOverItemBeanList.clear();
                count = 0;
                // An earlier load may have turned load-more off or marked no more data, so both
                // flags are reset before the first page is reloaded.
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.setNoMoreData(false);
                lazyLoad();
                // The header closes after 2000 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                HashMap<String, String> map = new HashMap<>();
                map.put("status", "created");
                // Pre-increments count, so the first load-more requests page 1 at offset 10.
                // getOrderInfoFailed undoes the increment.
                map.put("offset", String.valueOf(++count * limit));
                map.put("limit", String.valueOf(limit));
                mPresenter.getOrderInfo(map);
                // Like the refresh header, the footer closes on a fixed 2000 ms delay.
                refreshlayout.finishLoadMore(2000);
            }
        });
        mNoOrderChooseClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(MainActivity.class);
            }
        });
    }

    @Override
    public void getOrderInfoSuccess(BugOverItemBean bugOverItemBean) {
        // There are four cases. An empty first page shows the empty layout, turns load-more off
        // and returns. An empty later page marks no more data. A page shorter than limit turns
        // load-more off on page 0, or marks no more data on a later page. A full page of 10 leaves
        // load-more on. For example, 7 items on page 0 disables load-more, and 7 items on page 2
        // marks the end.
        if (bugOverItemBean.getData().size() == 0) {
            if (count == 0) {
                bugNoOverRv.setVisibility(View.GONE);
                noBugLayout.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableLoadMore(false);
                return;
            } else {
                mRefreshLayout.setNoMoreData(true);
            }
        } else if (bugOverItemBean.getData().size() < limit) {
            bugNoOverRv.setVisibility(View.VISIBLE);
            noBugLayout.setVisibility(View.GONE);
            if (count == 0) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setNoMoreData(true);
            }
        } else {
            bugNoOverRv.setVisibility(View.VISIBLE);
            noBugLayout.setVisibility(View.GONE);
        }
        // Items are appended to the shared list, which is the same list the adapter was built
        // with. That whole list is then passed to addDataIntoRv.
        bugOverItemBeanList.addAll(bugOverItemBean.getData());
        mBugNoOverAdapter.addDataIntoRv(bugOverItemBeanList);
    }

    @Override
    public void getOrderInfoFailed(String message) {
        // Undoes the load-more increment so the same page is requested on the next attempt, and
        // count never drops below 0.
        if (count > 0) {
            count--;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void deleteOrderInfoSuccess(CodeBean codeBean) {
        codeBean.getCode();
    }

    @Override
    public void deleteOrderInfoFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.bug_no_over_fragment;
    }

    @Override
    public void continueToAlipay(String data, String targetTyId, String targetType) {
        // targetTyId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        AliPayActivity.launch(getActivity(), data, Integer.parseInt(targetTyId), targetType);
    }

    @Override
    public void continueToWeChatpay(String url, String sn, String targetTyId, String targetType) {
        // WeChatPayActivity takes the serial number last, which differs from the parameter order
        // of this callback.
        WeChatPayActivity.launch(getActivity(), url, Integer.parseInt(targetTyId), targetType, sn);
    }
}
