/*
 * Shows a paged list of orders with status "success" in a pull-to-refresh RecyclerView and opens a
 * detail screen when an entry's detail view is tapped. onCreateView wires the views, builds a
 * BugOverPresenter and requests the first page, and the presenter answers through
 * getOrderInfoSuccess or getOrderInfoFailed. The field count is a page index shared by the refresh
 * and load-more listeners and those callbacks: refresh resets it to 0, load-more increments it
 * before asking, and a failure steps it back. Received items pile up in bugOverItemBeanList, the
 * list the adapter was built on.
 */
package com.weldemex.kuozhi.v6.my.myorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.bean.BugOverItemBean;
import com.weldemex.kuozhi.v6.bean.CodeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BugOverFragment extends BaseFragment<BugOverContract.Presenter> implements BugOverContract.View {
    public final String TAG = getClass().getSimpleName();
    /**
     * Page size sent as the limit parameter; a response with fewer items than this is treated as
     * the last page.
     */
    private static final int limit = 10;
    private RecyclerView mBugOverRv;
    private List<BugOverItemBean.DataBean> bugOverItemBeanList = new ArrayList<>();
    private QuickAdapter<BugOverItemBean.DataBean> mBugOverAdapter;
    private RelativeLayout mNoBugLayout;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Zero-based page index; load-more sends offset count*limit, so page 2 asks for offset 20.
     */
    private int count = 0;

    public static BugOverFragment newInstance() {
        return new BugOverFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bug_over_fragment, container, false);
        initView(view);
        initData();
        setClickListener();
        return view;
    }

    /**
     * Builds a fresh presenter and requests offset count; both callers here have count at 0 at
     * that point, so this always fetches the first page.
     */
    public void initData(){
        mPresenter = new BugOverPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("status","success");
        map.put("offset",String.valueOf(count));
        map.put("limit",String.valueOf(limit));
        mPresenter.getOrderInfo(map);
    }

    private void setClickListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing the list and resetting count first makes the new first page replace the
                // old items instead of being appended to them. Load-more is re-enabled because an
                // earlier short page may have switched it off or marked no more data.
                bugOverItemBeanList.clear();
                count = 0;
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.setNoMoreData(false);
                initData();
                // The spinner closes after a fixed 2000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                HashMap<String, String> map = new HashMap<>();
                map.put("status","success");
                // Pre-increment moves to the next page before the offset is computed: with count 0
                // this sends offset 10. If the request fails, getOrderInfoFailed undoes the
                // increment.
                map.put("offset",String.valueOf(++count*limit));
                map.put("limit",String.valueOf(limit));
                mPresenter.getOrderInfo(map);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }


    private void initView(View view) {
        mBugOverRv = view.findViewById(R.id.bug_over_rv);
        mNoBugLayout = view.findViewById(R.id.bug_over_no);
        mRefreshLayout = view.findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        mBugOverAdapter = new QuickAdapter<BugOverItemBean.DataBean>(bugOverItemBeanList) {
            @Override
            public void convert(final MyViewHolder holder, final BugOverItemBean.DataBean data, int position) {
                holder.setText(R.id.bug_over_item_date, data.getCreated_time());
                holder.setText(R.id.bug_over_item_title, data.getTitle());
                holder.setText(R.id.bug_over_item_money, "￥" + data.getPay_amount());
                holder.getView(R.id.bug_over_item_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The tapped item's id is passed under the key order_id to
                        // BugOverDetailActivity.
                        bundle.putString("order_id", data.getId());
                        ActivityUtils.startActivity(bundle, BugOverDetailActivity.class);
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.bug_over_item;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mBugOverRv.setLayoutManager(manager);
        mBugOverRv.setAdapter(mBugOverAdapter);
    }

    @Override
    public void getOrderInfoSuccess(BugOverItemBean bugOverItemBean) {
        //规则：
        //1、获取到0条数据，adapter不变
        //2、获取到小于limit值的数据，不再加载更多
        if (bugOverItemBean.getData().size() == 0) {
            // An empty first page means there are no orders, so the empty layout replaces the list
            // and load-more is turned off. Returning early skips the visibility reset below.
            if (count == 0) {
                mBugOverRv.setVisibility(View.GONE);
                mNoBugLayout.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableLoadMore(false);
                return;
            } else {
                // An empty later page keeps the list as it is and only marks that no more data
                // exists.
                mRefreshLayout.setNoMoreData(true);
            }
        } else if (bugOverItemBean.getData().size() < limit) {
            // A short page ends paging. On the first page load-more is switched off entirely; on a
            // later page, such as 7 items with limit 10, it is marked as no more data.
            if (count == 0) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setNoMoreData(true);
            }
        }
        mBugOverRv.setVisibility(View.VISIBLE);
        mNoBugLayout.setVisibility(View.GONE);
        // New items are appended to the backing list, and then the whole list is handed to the
        // adapter.
        bugOverItemBeanList.addAll(bugOverItemBean.getData());
        mBugOverAdapter.addDataIntoRv(bugOverItemBeanList);
    }

    @Override
    public void deleteOrderInfoSuccess(CodeBean codeBean) {

    }

    @Override
    public void getOrderInfoFailed(String message) {
        // Rolls back the load-more increment so that the next attempt retries the same offset. The
        // check keeps count from going below 0 when a first-page request fails.
        if (count > 0) {
            count--;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void deleteOrderInfoFailed(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void continueToAlipay(String data, String targetTyId, String targetType) {

    }

    @Override
    public void continueToWeChatpay(String data, String sn, String targetTyId, String targetType) {

    }
}
