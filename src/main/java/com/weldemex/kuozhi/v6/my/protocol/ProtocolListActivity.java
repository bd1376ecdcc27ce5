/*
 * Lists the user's agreements in a RecyclerView and opens each one as a web page. onCreate binds
 * views, then builds a ProtocolPresenter whose subscribe call fetches the list. The presenter
 * drives the loading dialog through showLoading and hideLoading and hands the outcome to
 * getProtocolSuccess or getProtocolFailed. A response with code 200 is parsed into ProtocolBean
 * rows and appended through the adapter; any other code shows the empty-state layout.
 */
package com.weldemex.kuozhi.v6.my.protocol;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.selrivel.newbankao.StartPageActivity;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.bean.ProtocolBean;
import com.weldemex.kuozhi.v6.show.H5DetailActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ProtocolListActivity extends BaseActivity<ProtocolContract.Presenter> implements ProtocolContract.View {

    private List<ProtocolBean> xieyilist = new ArrayList<>();
    private QuickAdapter<ProtocolBean> quickAdapter;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_list_layout);
        // initView must run first because initData and setOnClickListener use the views it looks
        // up.
        initView();
        initData();
        setOnClickListener();
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Last activity on the stack: go back to the start screen instead of leaving the app
                if (ActivityUtils.getActivityList().size() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("NotificationActionTag", 0);
                    ActivityUtils.startActivity(bundle, StartPageActivity.class);
                }
                // Runs in both cases, so the list screen always closes; on the last-activity path
                // the start screen is launched first with a tag of 0.
                finish();
            }
        });
    }

    private void initData() {
        // Created before subscribe because the subscriber's onStart calls showLoading
        // synchronously during subscription.
        loadDialog = LoadDialog.create(this);
        mIbHead.setText("我的协议");
        mPresenter = new ProtocolPresenter(this);
        // Starts the request before quickAdapter exists; this works because results are delivered
        // on the main thread, which cannot run them until onCreate has returned.
        mPresenter.subscribe();
        quickAdapter = new QuickAdapter<ProtocolBean>(xieyilist) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.protocol_item;
            }

            @Override
            public void convert(MyViewHolder holder, ProtocolBean data, int position) {
                holder.setText(R.id.xie_yi_item_title, data.getYear() + " " + data.getFirstCategory());
                holder.setText(R.id.xie_yi_item_type, data.getClassroomType());
                // An empty or missing sign time marks an unsigned agreement: the date row is
                // hidden and the button asks to sign. Otherwise the date is shown and the button
                // offers to view. Both branches set visibility because row holders are recycled.
                if (data.getSignTime() == null || data.getSignTime().isEmpty()) {
                    holder.getView(R.id.xie_yi_item_date_ll).setVisibility(android.view.View.GONE);
                    holder.setText(R.id.xie_yi_item_btn, "签署协议");
                } else {
                    holder.getView(R.id.xie_yi_item_date_ll).setVisibility(android.view.View.VISIBLE);
                    holder.setText(R.id.xie_yi_item_date, data.getSignTime());
                    holder.setText(R.id.xie_yi_item_btn, "查看协议");
                }
                holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        Bundle bundle = new Bundle();
                        // Signed and unsigned rows both open the same URL in H5DetailActivity
                        // under the h5_url key.
                        bundle.putString("h5_url", data.getUrl());
                        ActivityUtils.startActivity(bundle, H5DetailActivity.class);
                    }
                });
            }
        };
        mXieYiRv.setLayoutManager(new LinearLayoutManager(this));
        mXieYiRv.setAdapter(quickAdapter);
    }

    @Override
    public void showLoading() {
        // Lazily recreates the dialog so showLoading and hideLoading work even if called before
        // initData assigned it.
        if (loadDialog == null) {
            loadDialog = LoadDialog.create(this);
        }
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadDialog == null) {
            loadDialog = LoadDialog.create(this);
        }
        loadDialog.dismiss();
    }

    private ESIconView mIbBack;
    private TextView mIbHead;
    private RecyclerView mXieYiRv;
    private LinearLayout mNothing;

    private void initView() {
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_head);
        mXieYiRv = (RecyclerView) findViewById(R.id.xie_yi_rv);
        mNothing = (LinearLayout) findViewById(com.weldemex.selrivel.R.id.nothing);
    }


    @Override
    public void getProtocolSuccess(JsonObject jsonObject) {
        // Expects an integer code field; only 200 counts as success, and anything else shows the
        // empty-state view and leaves the list unchanged.
        if (jsonObject.get("code").getAsInt() == 200) {
            mNothing.setVisibility(android.view.View.GONE);
            // The Gson data element is turned back into JSON text and re-parsed with fastjson into
            // ProtocolBean objects, which are appended after the rows already shown.
            List<ProtocolBean> list = JSON.parseArray(jsonObject.get("data").toString(), ProtocolBean.class);
            quickAdapter.addDataIntoRv(list);
        } else {
            mNothing.setVisibility(android.view.View.VISIBLE);
        }

    }

    @Override
    public void getProtocolFailed(String message) {
        ToastUtils.showShort(message);
    }
}
