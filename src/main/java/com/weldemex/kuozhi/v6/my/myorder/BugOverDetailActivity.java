/*
 * Shows one order's details. onCreate inflates the layout and binds the views, then creates a
 * BugOverPresenter and requests the detail for the "order_id" intent extra. The answer arrives
 * either in getOrderDetailSuccess, which formats the bean into the text views, or in
 * getOrderDetailFailed, which shows a toast. The same presenter class also backs the order list
 * fragment.
 */
package com.weldemex.kuozhi.v6.my.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.OrderDetailBean;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;

public class BugOverDetailActivity extends BaseActivity<BugOverContract.GetOrderDetailPresenter> implements BugOverContract.GetOrderDetailView {
    public static final String CURRENCY_FEN_REGEX = "\\-?[0-9]+";
    private ESIconView mIbBack;
    private TextView mBugOverDetailSn;
    private TextView mBugOverDetailState;
    private TextView mBugOverDetailTitle;
    private TextView mBugOverDetailName;
    private TextView mBugOverDetailPrice;
    private TextView mBugOverDetailDiscount;
    private TextView mBugOverDetailPayWay;
    private LinearLayout mBugOverDetailIsusediscount;
    private TextView mBugOverDetailOrderPrice;
    private TextView mBugOverDetailPayPrice;
    private TextView mBugOverDetailCreatDate;
    private TextView mBugOverDetailPayDate;
    private TextView mIbHead;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls would otherwise
        // return null. initView in turn must run before initData writes the header title.
        setContentView(R.layout.bug_over_detail_fragment);
        initView();
        initData();
        setOnClickListener();
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        mIbHead.setText("订单详情");
        mPresenter = new BugOverPresenter(this);
        // If the extra is missing, null is passed as the order number.
        mPresenter.getOrderDetail(getIntent().getStringExtra("order_id"));
    }

    private void initView() {
        mIbBack = (ESIconView)findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView)findViewById(com.weldemex.selrivel.R.id.ib_head);
        mBugOverDetailSn = (TextView)findViewById(R.id.bug_over_detail_sn);
        mBugOverDetailState = (TextView)findViewById(R.id.bug_over_detail_state);
        mBugOverDetailTitle = (TextView)findViewById(R.id.bug_over_detail_title);
        mBugOverDetailName = (TextView)findViewById(R.id.bug_over_detail_name);
        mBugOverDetailPrice = (TextView)findViewById(R.id.bug_over_detail_price);
        mBugOverDetailDiscount = (TextView)findViewById(R.id.bug_over_detail_discount);
        mBugOverDetailPayWay = (TextView)findViewById(R.id.bug_over_detail_pay_way);
        mBugOverDetailIsusediscount = (LinearLayout)findViewById(R.id.bug_over_detail_isusediscount);
        mBugOverDetailOrderPrice = (TextView)findViewById(R.id.bug_over_detail_order_price);
        mBugOverDetailPayPrice = (TextView)findViewById(R.id.bug_over_detail_pay_price);
        mBugOverDetailCreatDate = (TextView)findViewById(R.id.bug_over_detail_creat_date);
        mBugOverDetailPayDate = (TextView)findViewById(R.id.bug_over_detail_pay_date);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean codeBean) {
        mBugOverDetailSn.setText(codeBean.getSn());
        // Only status "finished" or "success" counts as a successful trade; every other value,
        // including null, gets the failure label.
        mBugOverDetailState.setText("finished".equals(codeBean.getStatus())||"success".equals(codeBean.getStatus())?"交易成功":"支付失败");
        mBugOverDetailTitle.setText(codeBean.getTitle());
        mBugOverDetailName.setText(codeBean.getName());
        // The two amount lines are guarded, so any exception is only printed and the remaining
        // fields are still filled in.
        try {
            mBugOverDetailPrice.setText(String.format("%s元",codeBean.getPrice_amount()));
            mBugOverDetailOrderPrice.setText(String.format("%s元",codeBean.getPay_amount()));
        }catch(Exception e) {
            e.printStackTrace();
        }
        // created_time is in seconds. Multiplying by 1000 gives the milliseconds that
        // millis2String expects, and the result is formatted as yyyy-MM-dd HH:mm:ss.
        mBugOverDetailCreatDate.setText(TimeUtils.millis2String(Long.parseLong(codeBean.getCreated_time())*1000));
        // With no deduction record the discount row is hidden. Otherwise the deduction amount is
        // divided by 100 in integer arithmetic, so "1250" shows as 12 and the remainder is
        // dropped.
        if(codeBean.getDeducts()==null){
            mBugOverDetailIsusediscount.setVisibility(View.GONE);
        }else {
            mBugOverDetailIsusediscount.setVisibility(View.VISIBLE);
            mBugOverDetailDiscount.setText(String.format("%s元", Integer.parseInt(codeBean.getDeducts().getDeduct_amount()) / 100));
        }
        // Maps the payment code "wechat", "coin" or "alipay" to its label; any other value, null
        // included, gets the last label.
        mBugOverDetailPayPrice.setText("wechat".equals(codeBean.getPayment())?"微信":"coin".equals(codeBean.getPayment())?"虚拟币":"alipay".equals(codeBean.getPayment())?"支付宝":"管理员添加");
        // "0" means there is no pay time and shows a placeholder. Any other value is parsed as
        // seconds, the same way as created_time.
        if("0".equals(codeBean.getPay_time())){
            mBugOverDetailPayDate.setText("无");
        }else {
            mBugOverDetailPayDate.setText(TimeUtils.millis2String(Long.parseLong(codeBean.getPay_time()) * 1000));
        }
    }

    @Override
    public void getOrderDetailFailed(String failed) {
        ToastUtils.showShort(failed);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
