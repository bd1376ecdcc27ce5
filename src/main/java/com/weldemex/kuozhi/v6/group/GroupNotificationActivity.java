/*
 * Shows a paged list of one group's notifications and opens a detail screen for a tapped entry.
 * The group id arrives through router injection in initIntent. initData registers a single
 * observer on the view model's notification LiveData and fetches the first page. Pull-to-refresh
 * and load-more then reissue the same request with a different offset. The field count is the page
 * index shared by the request methods and the observer, which reads it when a response arrives to
 * decide between replacing the list and appending to it.
 */
package com.weldemex.kuozhi.v6.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v6.http.SelrivelViewModel;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.HashMap;

@RouterActivity("gotogroupnotification")
public class GroupNotificationActivity extends BaseInitActivity implements View.OnClickListener, EaseTitleBar.OnBackPressListener
        , OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Filled by Router.inject in initIntent from the "groupId" route parameter and passed
     * unchanged to every request.
     */
    @RouterField("groupId")
    private String groupId;

    private RecyclerView mGroupNotificationRv;
    private GroupNotificationAdapter groupNotificationAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private EaseTitleBar easeTitleBar;
    /**
     * Page size, sent as the "limit" parameter and used to turn the page index into an offset.
     */
    private static final int limit = 10;
    /**
     * Zero-based index of the last requested page, with offset = count * limit, so page 2 asks
     * from offset 20.
     */
    private int count = 0;
    private SelrivelViewModel selrivelViewModel;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        Router.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        easeTitleBar = findViewById(R.id.title_bar);
        mRefreshLayout = findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        mGroupNotificationRv = findViewById(R.id.group_notification_rv);
        mGroupNotificationRv.setLayoutManager(new LinearLayoutManager(this));
        groupNotificationAdapter = new GroupNotificationAdapter();
        mGroupNotificationRv.setAdapter(groupNotificationAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        selrivelViewModel = new ViewModelProvider(this).get(SelrivelViewModel.class);
        // Registered once, this observer handles both first-page and later-page responses, and the
        // value of count when a response arrives says which request it answers.
        selrivelViewModel.getGroupNotificationInfoObserve().observe(this, grouDataBean -> {
            if (grouDataBean.getCode() == 200) {
                if (count == 0) {
                    groupNotificationAdapter.clearData();
                    // Load-more is switched on only when the first page came back full: 10 items
                    // means there may be more, while 7 means the list is complete.
                    mRefreshLayout.setEnableLoadMore(grouDataBean.getData().size() >= limit);
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }
                // On a refresh this runs after clearData, so a first page replaces the list and a
                // later page is appended.
                groupNotificationAdapter.addData(grouDataBean.getData());
            } else {
                if (count == 0) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    // Rolls back the increment made in onLoadMore, so the next load-more asks for
                    // the same offset again instead of skipping a page.
                    count--;
                    mRefreshLayout.finishLoadMore(false);
                }
                if (grouDataBean.getData() == null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(count * limit));
        params.put("limit", String.valueOf(limit));
        selrivelViewModel.getGroupNotificationInfo(groupId, params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        easeTitleBar.setOnBackPressListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        groupNotificationAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPress(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_notification_layout;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 0 makes the observer clear the adapter and re-evaluate load-more when
        // the response arrives.
        count = 0;
        HashMap<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(count * limit));
        params.put("limit", String.valueOf(limit));
        selrivelViewModel.getGroupNotificationInfo(groupId, params);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        HashMap<String, String> params = new HashMap<>();
        // The pre-increment moves to the next page before the offset is built, so from count 0
        // this requests offset 10.
        params.put("offset", String.valueOf(++count * limit));
        params.put("limit", String.valueOf(limit));
        selrivelViewModel.getGroupNotificationInfo(groupId, params);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The detail screen reads this under the same "notice_detail" key and prefers it over its
        // router fields.
        bundle.putSerializable("notice_detail", groupNotificationAdapter.getItem(position));
        ActivityUtils.startActivity(bundle, NoticeDetailActivity.class);
    }
}
