/*
 * Shows a paged list of classroom cards, ten per page, for the category id and name saved in
 * shared preferences. The activity builds its views, creates a MoreClassPresenter and requests the
 * first page. Pull-to-refresh clears the list and restarts at offset 0, while load-more asks for
 * the next page. The shared count field is the current page: getMoreClassSuccess appends results
 * and decides whether more pages may exist, and getMoreClassFailed steps the page back. Each card
 * shows prices, dates and up to three teachers, and opens the classroom plugin when tapped.
 */
package com.weldemex.kuozhi.clean.module.moreclass;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.main.find.ImageLinearLayout;
import com.weldemex.kuozhi.clean.utils.ToastUtils;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.core.CoreEngine;
import com.weldemex.kuozhi.v3.listener.PluginRunCallback;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreClassActivity extends BaseActivity<MoreClassContract.Presenter> implements MoreClassContract.View {
    private static final String TAG = MoreClassActivity.class.getName();
    /**
     * Page size; offsets are count * limit, so page 2 starts at offset 20.
     */
    private static final int limit = 10;

    private LoadDialog loadDialog;
    //数据
    private QuickAdapter<MoreClass.DataBean> quickAdapter;
    /**
     * Backing list for quickAdapter; refresh empties it and each successful response appends to
     * it.
     */
    private List<MoreClass.DataBean> moreClass = new ArrayList<>();
    //适配
    private RecyclerView mMoreClassRecyclerview;
    private SmartRefreshLayout mRefreshLayout;
    //头部
    private ESIconView mIbBack;
    private TextView mIbHead;

    /**
     * Zero-based page index, raised by load-more, reset by refresh and lowered on a failed
     * request.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_class_layout);
        // initView must run first, because initdata writes the title into mIbHead and
        // setOnClickListener uses mRefreshLayout, both of which are found there.
        initView();
        initdata();
        setOnClickListener();
    }

    private void initdata() {
        mIbHead.setText(SPStaticUtils.getString("chooseTypeName"));
        // The presenter is created here, just before the first request, so mPresenter is null
        // until initdata runs.
        mPresenter = new MoreClassPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", SPStaticUtils.getString("chooseTypeId"));
        // count is still 0 here, so the first request asks for offset 0 with limit 10.
        map.put("offset", String.valueOf(count * limit));
        map.put("limit", String.valueOf(limit));
        mPresenter.getMoreClass(map);
    }

    private void initView() {
        loadDialog = LoadDialog.create(this);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mMoreClassRecyclerview = findViewById(R.id.more_class_recyclerview);
        quickAdapter = new QuickAdapter<MoreClass.DataBean>(moreClass) {
            @Override
            public void convert(MyViewHolder holder, MoreClass.DataBean data, int position) {
                holder.setText(R.id.card_title, data.getTitle());
                holder.setText(R.id.card_price_org, "¥" + data.getOriginPrice());
                // The strike-through marks the original price shown next to the current price.
                holder.getTextView(R.id.card_price_org).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.getTextView(R.id.card_price_org).getPaint().setColor(Color.BLACK);
                holder.setText(R.id.card_price, "¥" + data.getPrice());

                // The shown student count is the parsed value plus 300, so "12" displays as 312; a
                // non-numeric value makes parseInt throw.
                holder.setText(R.id.card_num, String.valueOf(Integer.parseInt(data.getStudentNum()) + 300));
                holder.setText(R.id.card_course_num, String.valueOf(data.getCourseNum()));
                // The expiry value is read as seconds and multiplied by 1000 because the time
                // formatter takes milliseconds.
                long currentDate = Long.parseLong(data.getExpiryValue());
                String expire = TimeUtils.millis2String(currentDate * 1000, "yyyy-MM-dd");
                // The range is set only when the created time is longer than ten characters and
                // the formatted expiry is exactly ten, a full yyyy-MM-dd. The start date is the
                // first ten characters of the created time. Otherwise card_date is left unchanged.
                if (data.getCreatedTime().length() > 10 && expire.length() == 10) {
                    holder.setText(R.id.card_date, data.getCreatedTime().substring(0, 10) + "至" + expire);
                }

                ImageLinearLayout imageLinearLayout = (ImageLinearLayout) holder.getView(R.id.card_avatar_ll);
                imageLinearLayout.removeAllViews();
                List<MoreClass.DataBean.TeachersBean> teachersBeans;
                // Four or more teachers are cut to the first three with subList, and three or
                // fewer are used as they are, so at most three slots are filled.
                if (data.getTeachers().size() >= 4) {
                    teachersBeans = data.getTeachers().subList(0, 3);
                } else {
                    teachersBeans = data.getTeachers();
                }
                // Passing the trimmed size makes ImageLinearLayout call back only for slots that
                // have a teacher; position indexes into teachersBeans.
                imageLinearLayout.setOnLayoutInflaterViewListener(teachersBeans.size(), R.layout.find_teacher_item, new ImageLinearLayout.OnLayoutInflaterViewListener() {
                    @Override
                    public void onLayoutInflaterView(int position, LinearLayout linearLayout) {
                        ImageView card_teacher_favtor = (ImageView) linearLayout.findViewById(R.id.card_teacher_favtor);
                        Glide.with(MoreClassActivity.this).load(teachersBeans.get(position).getAvatar().getSmall()).into(card_teacher_favtor);
                        TextView card_teacher_name = (TextView) linearLayout.findViewById(R.id.card_teacher_name);
                        card_teacher_name.setText(teachersBeans.get(position).getNickname());
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the classroom screen through the plugin engine; the callback puts
                        // the card id, parsed as an int, into the start intent as classroomId.
                        CoreEngine.create(getApplicationContext()).runNormalPlugin("ClassroomActivity", MoreClassActivity.this.getApplication(), new PluginRunCallback() {
                            @Override
                            public void setIntentDate(Intent startIntent) {
                                startIntent.putExtra("classroomId", Integer.parseInt(data.getId()));
                            }
                        });
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.find_card_item_classroom_new_layout;
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMoreClassRecyclerview.setLayoutManager(linearLayoutManager);
        mMoreClassRecyclerview.setAdapter(quickAdapter);
        mRefreshLayout = findViewById(com.weldemex.selrivel.R.id.refreshLayout);
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 0: the list is emptied, load-more is re-enabled and
                // the no-more-data flag is cleared before offset 0 is requested.
                moreClass.clear();
                count = 0;
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.setNoMoreData(false);
                HashMap<String, String> map = new HashMap<>();
                map.put("categoryId", SPStaticUtils.getString("chooseTypeId"));
                map.put("offset", String.valueOf(count * limit));
                map.put("limit", String.valueOf(limit));
                mPresenter.getMoreClass(map);
                // The refresh indicator closes after a 2000 ms delay, however long the response
                // takes.
                refreshlayout.finishRefresh(2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                HashMap<String, String> map = new HashMap<>();
                map.put("categoryId", SPStaticUtils.getString("chooseTypeId"));
                // Pre-increment moves to the next page before the offset is built: from count 0
                // the first load-more asks for offset 10. The page is stepped back if the
                // request fails.
                map.put("offset", String.valueOf(++count * limit));
                map.put("limit", String.valueOf(limit));
                mPresenter.getMoreClass(map);
                // As with refresh, the footer closes after 2000 ms, independent of the request.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }


    @Override
    public void getMoreClassSuccess(MoreClass list) {
        // An empty page 0 disables load-more and returns without touching the list; an empty later
        // page marks no more data. A short page, for example 7 of 10, splits on count the same way
        // but still appends its rows. A full page leaves load-more available.
        if (list.getData().size() == 0) {
            if (count == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                return;
            } else {
                mRefreshLayout.setNoMoreData(true);
            }
        } else if (list.getData().size() < limit) {
            if (count == 0) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setNoMoreData(true);
            }
        }

        moreClass.addAll(list.getData());
        quickAdapter.addDataIntoRv(moreClass);

    }

    @Override
    public void getMoreClassFailed(String errorMessage) {
        // Undoing the load-more increment makes the next load-more retry the same offset; count
        // never drops below 0, so a failed first page or refresh stays at page 0.
        if (count > 0) {
            count--;
        }
        ToastUtils.show(this, errorMessage);
    }

    @Override
    public void showLoading() {
        // The presenter contract's loading hooks drive the dialog created in initView.
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }
}
