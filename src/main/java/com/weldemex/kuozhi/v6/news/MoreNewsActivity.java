/*
 * Shows a paged list of news articles for the category stored under the "newsCategroy" preference,
 * with pull-to-refresh and load-more. Each request asks the presenter for NEWS_ITEM_NUMBER items
 * at an offset derived from count. The reply arrives in getMoreNewsListSuccess or
 * getMoreNewsListFailed, and success carries back the loadType so the matching animation can be
 * finished. Rows accumulate in dataBeanList, and the whole list goes to the adapter after each
 * reply. Tapping a row opens RichTextActivity for that article.
 */
package com.weldemex.kuozhi.v6.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.bean.MoreNewsList;
import com.weldemex.kuozhi.v6.show.RichTextActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreNewsActivity extends BaseActivity<TabNewsContract.TabNewsPresenter> implements TabNewsContract.MoreNewsView {
    private ESIconView mIbBack;
    private TextView mIbHead;
    private RecyclerView mMoreNewsRv;
    private SmartRefreshLayout mRefreshLayout;
    private List<MoreNewsList.DataBean> dataBeanList = new ArrayList<>();
    private QuickAdapter<MoreNewsList.DataBean> quickAdapter;
    private LoadDialog loadDialog;
    /**
     * Used as the request limit and with count to get the offset; a reply shorter than this marks
     * the last page.
     */
    private static final int NEWS_ITEM_NUMBER = 10;
    /**
     * Zero-based index of the last requested page; it also gates the loading dialog, which appears
     * only while count is 0.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_news_layout);
        initView();
        loadData(count, "");
    }

    private void loadData(int firstItem, String loadType) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("offset", String.valueOf(firstItem));
        params.put("limit", String.valueOf(NEWS_ITEM_NUMBER));
        if (mPresenter == null) {
            mPresenter = new TabNewsPresenter(MoreNewsActivity.this);
        }
        mPresenter.getMoreNewsList(SPStaticUtils.getString("newsCategroy"), params, loadType);
    }

    @Override
    public void showLoading() {
        // Only the first page and refreshes, both at count 0, show the blocking dialog; load-more
        // pages show none.
        if (count == 0) {
            loadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (count == 0) {
            loadDialog.dismiss();
        }
    }

    private void initView() {
        loadDialog = LoadDialog.create(this);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mMoreNewsRv = findViewById(R.id.more_news_rv);
        mRefreshLayout = findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        mMoreNewsRv.setLayoutManager(new LinearLayoutManager(this));
        quickAdapter = new QuickAdapter<MoreNewsList.DataBean>(dataBeanList) {
            @Override
            public void convert(MyViewHolder holder, MoreNewsList.DataBean data, int position) {
                // Rows are recycled, so the image view is hidden when a row has no picture and
                // made visible again when it has one.
                if (data.getPicture() == null || data.getPicture().isEmpty()) {
                    holder.getView(R.id.news_item_image).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.news_item_image).setVisibility(View.VISIBLE);
                    Glide.with(MoreNewsActivity.this).load(data.getPicture()).placeholder(R.drawable.default_course).into((ImageView) holder.getView(R.id.news_item_image));
                }
                holder.setText(R.id.news_item_title, data.getTitle());
                // publishedTime is a string of seconds and is multiplied by 1000 for milliseconds;
                // a non-numeric value makes parseLong throw.
                holder.setText(R.id.news_item_date, TimeUtils.millis2String(Long.parseLong(data.getPublishedTime()) * 1000L));
                holder.setText(R.id.news_item_num, data.getHits());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("rich_text_id", data.getId());
                        bundle.putString("rich_text_from", "TabNewsFragment");
                        bundle.putString("rich_text_type", "article");
                        ActivityUtils.startActivity(bundle, RichTextActivity.class);
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.tab_news_new_item;
            }
        };
        mMoreNewsRv.setAdapter(quickAdapter);
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mIbHead.setText("考试资讯");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets paging: load-more is re-enabled in case the last page turned it
                // off, the list is emptied, and count goes back to 0 before offset 0 is requested.
                refreshlayout.setEnableLoadMore(true);
                dataBeanList.clear();
                count = 0;
                loadData(0, "fresh");
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // count is incremented before the multiply, so from page 0 the first load-more
                // asks for offset 10 and the next for 20.
                loadData(NEWS_ITEM_NUMBER * ++count, "load");
            }
        });
    }

    @Override
    public void getMoreNewsListSuccess(MoreNewsList moreNewsList, String loadType) {
        if (moreNewsList.getCode() == 200) {
            // With 10 per page, a reply of 7 ends paging until the next refresh, while a reply of
            // exactly 10 leaves load-more on.
            if (moreNewsList.getData().size() < NEWS_ITEM_NUMBER) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            dataBeanList.addAll(moreNewsList.getData());
        }
        // The adapter gets the whole accumulated list on every reply, even a non-200 reply that
        // added nothing.
        quickAdapter.addDataIntoRv(dataBeanList);
        if ("fresh".equals(loadType)) {
            mRefreshLayout.finishRefresh(2000);
        }
        if ("load".equals(loadType)) {
            mRefreshLayout.finishLoadMore(2000);
        }
    }

    @Override
    public void getMoreNewsListFailed(String message) {
        ToastUtils.showShort(message);
        // Rolls back the increment made by load-more, so the next attempt asks for the same
        // offset; at 0 there is nothing to undo.
        if (count > 0) {
            count--;
        }
        // Both finish calls run because the failed request may have come from either refresh or
        // load-more.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }
}
