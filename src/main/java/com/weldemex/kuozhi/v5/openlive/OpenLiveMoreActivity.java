/*
 * Shows a pull-to-refresh, paged list of open live courses for the category id stored under
 * "chooseTypeId", six items per page. initData creates the presenter and asks for the first page.
 * The refresh and load-more listeners ask for later offsets, and the presenter calls back into
 * getOpenLiveMoreSuccess or getOpenLiveMoreFailed, which merge results into openLiveList and the
 * adapter. currentPage is the state these paths share: requests derive their offset from it, and
 * the success handler uses it to choose between replacing and appending. Tapping an item logs into
 * the live or replay SDK and, on success, opens the matching player plugin.
 */
package com.weldemex.kuozhi.v5.openlive;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseActivity;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.core.CoreEngine;
import com.weldemex.kuozhi.v3.view.WeldeMexDivederLine;
import com.weldemex.kuozhi.v3.view.WeldeMexNewIconView;
import com.weldemex.kuozhi.v4.adapter.FindLiveAdapter;
import com.weldemex.kuozhi.v4.live.LiveOpenCourseFind;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OpenLiveMoreActivity extends BaseActivity<OpenLiveMoreContract.Presenter> implements OpenLiveMoreContract.View {
    /**
     * Log tag taken from the runtime class name, used by the result log and the SDK login error
     * logs.
     */
    private final String TAG = getClass().getName();
    /**
     * Zero-based page index, reset to 0 on refresh, raised before each load-more and lowered again
     * when a request fails.
     */
    private int currentPage = 0;
    /**
     * Page size, used both as the count per request and as the multiplier that gives the start
     * offset.
     */
    private static final int requestNum = 6;

    private ESIconView mIbBack;
    private TextView mIbHead;
    private WeldeMexNewIconView mIbRight;
    private RecyclerView mOpenLiveRv;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private SmartRefreshLayout mRefreshLayout;

    private FindLiveAdapter findLiveAdapter;
    /**
     * Items shown so far; the first page's list replaces it, later pages are appended to it, and
     * the whole list is handed to the adapter each time.
     */
    private List<LiveOpenCourseFind.ResponseBean.DataBean> openLiveList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_live_more_fragment);
        initView();

        initData();
    }

    private void initView() {
        mIbBack = (ESIconView) findViewById(R.id.ib_back);
        mIbHead = (TextView) findViewById(R.id.ib_head);
        mIbRight = (WeldeMexNewIconView) findViewById(R.id.ib_right);
        mHeader = (ClassicsHeader) findViewById(R.id.header);
        mOpenLiveRv = (RecyclerView) findViewById(R.id.open_live_rv);
        mFooter = (ClassicsFooter) findViewById(R.id.footer);
        mRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) findViewById(R.id.refreshLayout);

        mIbHead.setText("直播公开课列表");

        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        // Vertical list separated by a grey divider line inset 24 on the left and right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OpenLiveMoreActivity.this);
        mOpenLiveRv.setLayoutManager(linearLayoutManager);
        WeldeMexDivederLine line = new WeldeMexDivederLine(1);
        line.setColor(getResources().getColor(R.color.material_grey));
        line.setSize(1);//宽度是1
        line.setMarginLeft(24);
        line.setMarginRight(24);
        mOpenLiveRv.addItemDecoration(line);

        findLiveAdapter = new FindLiveAdapter(OpenLiveMoreActivity.this,"more");
        mOpenLiveRv.setAdapter(findLiveAdapter);
        findLiveAdapter.setOnItemminiClickListener(new FindLiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String type, LiveOpenCourseFind.ResponseBean.DataBean.CcliveBean ccliveBean) {
                // Only the type strings "LIVEING" and "LIVEREPLAY" start a login; any other type
                // is ignored.
                if (type.equals("LIVEING")) {
                    doLiveLogin(ccliveBean);
                }

                if(type.equals("LIVEREPLAY")){ //回放
                    goReplayCc(ccliveBean);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from offset 0; with currentPage at 0 the success handler
                // replaces the list instead of appending to it.
                openLiveList.clear();
                currentPage = 0;
                mPresenter.getOpenLiveMore(SPStaticUtils.getString("chooseTypeId"), 0,requestNum);
                // The refresh indicator is closed after 2000 ms whether or not the request has
                // returned.
                refreshLayout.finishRefresh(2000);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so the offset points at the next page,
                // e.g. going from page 1 to 2 asks for start 2*6 = 12, count 6;
                // getOpenLiveMoreFailed undoes this step if the request fails.
                currentPage++;
                mPresenter.getOpenLiveMore(SPStaticUtils.getString("chooseTypeId"), currentPage * requestNum, requestNum);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Copies the item's user, room, live, record and viewer fields into a replay login request,
     * registers the listener and then starts the login; on success the ReplayPlayActivity plugin
     * is launched with the application context and no bundle, and on failure the exception message
     * is only logged.
     */
    private void goReplayCc(final LiveOpenCourseFind.ResponseBean.DataBean.CcliveBean ccliveBean) {
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(ccliveBean.getUserId());
        replayLoginInfo.setRoomId(ccliveBean.getRoomId());
        replayLoginInfo.setLiveId(ccliveBean.getLiveId());
        replayLoginInfo.setRecordId(ccliveBean.getRecordId());
        replayLoginInfo.setViewerName(ccliveBean.getViewerName());
        replayLoginInfo.setViewerToken(ccliveBean.getViewerToken());

        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {

            @Override
            public void onException(DWLiveException exception) {
                Log.d(TAG, exception.getMessage());
            }

            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                CoreEngine.create(getApplicationContext()).runNormalPluginWithBundle("ReplayPlayActivity", getApplicationContext(), null);
            }
        }, replayLoginInfo);

        // Called after setLoginParams so the login uses the parameters and listener just set.
        DWLiveReplay.getInstance().startLogin();
    }

    /**
     * Same flow as goReplayCc but for a running broadcast, using only the room, user and viewer
     * fields; success opens the LivePlayActivity plugin.
     */
    private void doLiveLogin(final LiveOpenCourseFind.ResponseBean.DataBean.CcliveBean ccliveBean) {
        LoginInfo info = new LoginInfo();
        info.setRoomId(ccliveBean.getRoomId());
        info.setUserId(ccliveBean.getUserId());
        info.setViewerName(ccliveBean.getViewerName());
        info.setViewerToken(ccliveBean.getViewerToken());

        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                CoreEngine.create(getApplicationContext()).runNormalPluginWithBundle("LivePlayActivity", getApplicationContext(), null);
            }

            @Override
            public void onException(DWLiveException e) {
                Log.d(TAG, e.getMessage());
            }

        }, info);
        DWLive.getInstance().startLogin();
    }

    private void initData() {
        // The presenter is created here, after initView has installed the listeners that call it
        // and before the first request below.
        mPresenter = new OpenLiveMorePresenter(OpenLiveMoreActivity.this);
        // currentPage is still 0 here, so the first request asks for start 0, count 6.
        mPresenter.getOpenLiveMore(SPStaticUtils.getString("chooseTypeId"), currentPage * requestNum,requestNum);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getOpenLiveMoreSuccess(LiveOpenCourseFind liveOpenCourseFind) {
        Log.i(TAG, "返回结果：" + liveOpenCourseFind);
        // Page 0, from the first load or a refresh, replaces openLiveList with the returned list
        // as it is.
        if (currentPage == 0) {
            openLiveList = liveOpenCourseFind.getResponse().getData();
            findLiveAdapter.addLiveDataToFind(openLiveList);
        } else {
            // A later page that comes back null or empty adds nothing, sends the current list
            // again and stops further load-more.
            if (liveOpenCourseFind.getResponse().getData() == null || liveOpenCourseFind.getResponse().getData().isEmpty()){
                findLiveAdapter.addLiveDataToFind(openLiveList);
                mRefreshLayout.setNoMoreData(true);
                return ;
            }

            // A short page marks the end: with 6 per page, a reply of 4 items is appended and
            // no-more-data is set, while a full page of 6 leaves load-more enabled.
            if (liveOpenCourseFind.getResponse().getData().size()< requestNum){
                openLiveList.addAll(liveOpenCourseFind.getResponse().getData());
                findLiveAdapter.addLiveDataToFind(openLiveList);
                mRefreshLayout.setNoMoreData(true);
            }else {
                openLiveList.addAll(liveOpenCourseFind.getResponse().getData());
                findLiveAdapter.addLiveDataToFind(openLiveList);
            }
        }
    }

    @Override
    public void getOpenLiveMoreFailed(String errorMessage) {
        // Steps the page back so the next load-more asks for the same offset again; page 0 is left
        // as it is.
        if (currentPage > 0) {
            currentPage--;
        }
    }
}
