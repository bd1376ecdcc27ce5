/*
 * Shows a group's exercises in a list, in one of two modes set by isAll. With isAll false it sends
 * one request without paging keys, turns off refresh and load-more, and replaces the list on
 * success. With isAll true it pages through the results: count is the page index shared by
 * initData, onRefresh and onLoadMore, and the observer reads count to tell a first page, which
 * clears the list, from a later page, which is appended. Tapping a row starts a route carrying
 * that row's activityId and the groupId.
 */
package com.weldemex.kuozhi.v6.group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v6.http.SelrivelViewModel;
import com.hyphenate.easeim.bean.GroupExerciseBean;
import com.hyphenate.easeim.section.base.BaseInitFragment;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallaria.router.Router;

import java.util.HashMap;

public class ExerciseFragment extends BaseInitFragment implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    private RecyclerView mGroupExerciseRv;
    private SmartRefreshLayout mRefreshLayout;
    private GroupExerciseAdapter groupExerciseAdapter;

    private SelrivelViewModel selrivelViewModel;

    /**
     * Page index; each request asks for offset count * limit, so count 2 asks for offset 20.
     */
    private int count = 0;
    /**
     * Page size; a first page with fewer than 10 items turns load-more off.
     */
    private static final int limit = 10;

    /**
     * Read from the "isFinish" argument; true turns on refresh and paging.
     */
    private boolean isAll;
    private String groupId;

    /**
     * Putting the values in the arguments Bundle lets them survive when the system recreates the
     * fragment.
     */
    public static Fragment newInstance(boolean isFinish, String groupId){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFinish", isFinish);
        bundle.putString("groupId", groupId);
        Fragment fragment = new ExerciseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exercise_layout;
    }

    @Override
    protected void initArgument() {
        super.initArgument();
        // Without arguments, isAll stays false and groupId stays null.
        if (getArguments() != null){
            isAll = getArguments().getBoolean("isFinish");
            groupId = getArguments().getString("groupId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mGroupExerciseRv = findViewById(R.id.group_exercise_rv);
        mRefreshLayout = findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        mGroupExerciseRv.setLayoutManager(new LinearLayoutManager(getContext()));
        groupExerciseAdapter = new GroupExerciseAdapter();
        mGroupExerciseRv.setAdapter(groupExerciseAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        groupExerciseAdapter.setOnItemClickListener(this);
        // In part mode neither listener is registered, so onRefresh and onLoadMore run only in all
        // mode.
        if (!isAll){
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
        }else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        selrivelViewModel = new ViewModelProvider(this).get(SelrivelViewModel.class);
        // The observer is bound to this fragment's lifecycle, so results are delivered only while
        // the fragment is active.
        selrivelViewModel.getGroupExerciseInfoObserve().observe(this, new Observer<GroupExerciseBean>() {
            @Override
            public void onChanged(GroupExerciseBean groupExerciseBean) {
                if (isAll){
                    if (groupExerciseBean.getCode().equals("200")){
                        // count 0 means the answer to initData or onRefresh. For example, 7 items
                        // are fewer than 10, so load-more is turned off; 10 items turn it on and
                        // clear the no-more-data flag.
                        if (count == 0){
                            groupExerciseAdapter.clearData();
                            if (groupExerciseBean.getData().size() < limit){
                                mRefreshLayout.setEnableLoadMore(false);
                            }else {
                                mRefreshLayout.setEnableLoadMore(true);
                                mRefreshLayout.setNoMoreData(false);
                            }
                            mRefreshLayout.finishRefresh(true);
                        }else {
                            mRefreshLayout.finishLoadMore(true);
                        }
                        // The list is cleared first for a first page, so a first page replaces the
                        // list and later pages extend it.
                        groupExerciseAdapter.addData(groupExerciseBean.getData());
                    }else {
                        if (count == 0){
                            mRefreshLayout.finishRefresh(false);
                        }else {
                            // This undoes the increment from onLoadMore: if count went from 2 to 3
                            // for offset 30 and the request fails, count drops back to 2, and the
                            // next load-more asks for offset 30 again.
                            count--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                        // A failed response with no data marks the list as having no more data.
                        if (groupExerciseBean.getData() == null){
                            mRefreshLayout.setNoMoreData(true);
                        }
                        if (groupExerciseBean.getMes() != null){
                            ToastUtils.showShort(groupExerciseBean.getMes());
                        }
                    }
                }else {
                    // In part mode a failed response leaves the list unchanged and shows no
                    // message.
                    if (groupExerciseBean.getCode().equals("200")){
                        groupExerciseAdapter.setData(groupExerciseBean.getData());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> paramsMap = new HashMap<>();
        if (isAll){
            paramsMap.put("statu", "all");
            paramsMap.put("groupId", groupId);
            // On a new fragment count is 0, so the first request asks for offset 0 and limit 10.
            paramsMap.put("offset", String.valueOf(count * limit));
            paramsMap.put("limit", String.valueOf(limit));
        }else{
            // Part mode sends only the status and the group, with no offset or limit.
            paramsMap.put("statu", "part");
            paramsMap.put("groupId", groupId);
        }
        selrivelViewModel.getGroupExerciseAllInfo(paramsMap);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is looked up in the adapter's current items, and both ids are joined into
        // the route query string as they are.
        Router.startActivity(getContext(), "frames://gotoExercise?type=exercise_chapter&activityId=" + groupExerciseAdapter.getItem(position).getActivityId() + "&groupId=" + groupId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("statu", "all");
        paramsMap.put("groupId", groupId);
        // The pre-increment advances count before the offset is built, so the first load-more asks
        // for offset 10. count is stepped back if that request returns a failed response.
        paramsMap.put("offset", String.valueOf(++count * limit));
        paramsMap.put("limit", String.valueOf(limit));
        selrivelViewModel.getGroupExerciseAllInfo(paramsMap);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting count before sending the request makes the observer treat the answer as a
        // first page and clear the list.
        count = 0;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("statu", "all");
        paramsMap.put("groupId", groupId);
        paramsMap.put("offset", String.valueOf(count * limit));
        paramsMap.put("limit", String.valueOf(limit));
        selrivelViewModel.getGroupExerciseAllInfo(paramsMap);
    }
}
