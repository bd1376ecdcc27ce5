/*
 * Shows one unpaged list of notifications, fetched once when the activity is created. loadData
 * creates the presenter if none exists yet, and the presenter answers through
 * getMoreNotesListSuccess or getMoreNotesListFailed. Each row shows a title and a send time.
 * Tapping a row opens RichTextActivity with the type "notification".
 */
package com.weldemex.kuozhi.v6.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.bean.MoreNotesList;
import com.weldemex.kuozhi.v6.show.RichTextActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreNotesActivity extends BaseActivity<TabNewsContract.TabNewsPresenter> implements TabNewsContract.MoreNotesView {
    private ESIconView mIbBack;
    private TextView mIbHead;
    private RecyclerView mMoreNotesRv;
    /**
     * Handed to the adapter only at construction; replies go straight to the adapter, and this
     * activity never adds to this list itself.
     */
    private List<MoreNotesList.DataBean> dataBeanList = new ArrayList<>();
    private QuickAdapter<MoreNotesList.DataBean> quickAdapter;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_notes_layout);
        initView();
        loadData();
    }

    private void loadData() {
        if (mPresenter == null) {
            mPresenter = new TabNewsPresenter(MoreNotesActivity.this);
        }
        mPresenter.getMoreNoteList();
    }

    @Override
    public void showLoading() {
        // The dialog is shown for every request, unlike on the paged news screen, since this
        // screen has only a single load.
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    private void initView() {
        loadDialog = LoadDialog.create(this);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mMoreNotesRv = findViewById(R.id.more_notes_rv);
        mMoreNotesRv.setLayoutManager(new LinearLayoutManager(this));
        quickAdapter = new QuickAdapter<MoreNotesList.DataBean>(dataBeanList) {
            @Override
            public void convert(MyViewHolder holder, MoreNotesList.DataBean data, int position) {
                holder.setText(R.id.notification_item_title, data.getTitle());
                // sendedTime is a string of seconds, scaled to milliseconds before formatting; a
                // non-numeric value makes parseLong throw.
                holder.setText(R.id.notification_item_date, TimeUtils.millis2String(Long.parseLong(data.getSendedTime()) * 1000L));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("rich_text_id", data.getId());
                        // Uses the same "from" value as the news screen, so RichTextActivity sees
                        // both screens as coming from TabNewsFragment.
                        bundle.putString("rich_text_from", "TabNewsFragment");
                        bundle.putString("rich_text_type", "notification");
                        ActivityUtils.startActivity(bundle, RichTextActivity.class);
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.tab_news_natification_item;
            }
        };
        mMoreNotesRv.setAdapter(quickAdapter);
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mIbHead.setText("更多通知");
    }

    @Override
    public void getMoreNotesListSuccess(MoreNotesList moreNotesList) {
        // A non-200 reply leaves the list unchanged and shows no message.
        if (moreNotesList.getCode() == 200) {
            quickAdapter.addDataIntoRv(moreNotesList.getData());
        }
    }

    @Override
    public void getMoreNotesListFailed(String message) {
        ToastUtils.showShort(message);
    }
}
