/*
 * Shows the logged-in user's check-in records, fetched by phone number from a separate host.
 * getLayoutId, initView and initData override hooks of BaseInitActivity. initView sets up the
 * adapter over the empty list, and initData sends the request. Results arrive on the main thread,
 * where an empty list shows the empty-state view and a non-empty one is appended to the adapter.
 * The request's Subscription is kept so onDestroy can cancel it.
 */
package com.weldemex.kuozhi.v6.my.qrcode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.selrivel.R;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.OnClickEvent;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.bean.QianDaoBean;
import com.hyphenate.easeim.section.base.BaseInitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class QrCodeListActivity extends BaseInitActivity {

    private ESIconView mIbBack;
    private TextView mIbHead;
    private RecyclerView mQrCodeListRv;
    private List<QianDaoBean.DataBean.ListBean> list = new ArrayList<>();
    private LinearLayout mNothing;

    @Override
    protected int getLayoutId() {
        // The layout comes from the kuozhi resources while most view ids come from selrivel R, so
        // both R classes must define them.
        return com.weldemex.kuozhi.R.layout.qr_code_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mIbBack = (ESIconView) findViewById(R.id.ib_back);
        mIbHead = (TextView) findViewById(R.id.ib_head);
        mQrCodeListRv = (RecyclerView) findViewById(com.weldemex.kuozhi.R.id.qr_code_list_rv);
        mQrCodeListRv.setLayoutManager(new LinearLayoutManager(this));
        // Each bind overwrites all five text fields, so recycled holders carry no stale values.
        quickAdapter = new QuickAdapter<QianDaoBean.DataBean.ListBean>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return com.weldemex.kuozhi.R.layout.qr_code_list_item;
            }

            @Override
            public void convert(MyViewHolder holder, QianDaoBean.DataBean.ListBean data, int position) {
                holder.setText(com.weldemex.kuozhi.R.id.qr_code_item_date, data.getSign_date());
                holder.setText(com.weldemex.kuozhi.R.id.qr_code_item_time, data.getSign_time());
                holder.setText(com.weldemex.kuozhi.R.id.qr_code_item_location, data.getT_class());
                holder.setText(com.weldemex.kuozhi.R.id.qr_code_item_address, data.getT_address());
                holder.setText(com.weldemex.kuozhi.R.id.qr_code_item_project, data.getCourse_name());
            }
        };
        mQrCodeListRv.setAdapter(quickAdapter);
        // The back icon uses OnClickEvent's singleClick hook and simply finishes the screen.
        mIbBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mIbHead.setText("签到记录");
        mNothing = (LinearLayout) findViewById(R.id.nothing);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        // The verified mobile number is the lookup key, sent as the c_phone parameter; loginUser
        // must be set.
        map.put("c_phone", WeldemexApp.app.loginUser.verifiedMobile);
        // The Subscription is kept so onDestroy can cancel a pending request; unlike
        // ProtocolPresenter, no lifecycle binding is applied.
        mSubscription = HttpUtils.getInstance()
                .setmBaseUrl("https://oa.example/")
                .createApi(V6Api.class)
                .getQianDaoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<QianDaoBean>() {
                    @Override
                    public void onNext(QianDaoBean qianDaoBean) {
                        // Expects data and its list to be non-null; only an empty list shows the
                        // empty-state view. Non-empty results are appended and do not replace rows
                        // already shown.
                        if (qianDaoBean.getData().getList().isEmpty()) {
                            mNothing.setVisibility(View.VISIBLE);
                        } else {
                            mNothing.setVisibility(View.GONE);
                            quickAdapter.addDataIntoRv(qianDaoBean.getData().getList());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Errors only raise a toast; the empty-state view keeps whatever
                        // visibility it had.
                        ToastUtils.showShort(message);
                    }
                });
    }

    private QuickAdapter<QianDaoBean.DataBean.ListBean> quickAdapter;

    private Subscription mSubscription;

    @Override
    protected void onDestroy() {
        // Cancels an unfinished request before teardown so onNext cannot touch the views of a
        // destroyed activity; an already finished request needs nothing.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
