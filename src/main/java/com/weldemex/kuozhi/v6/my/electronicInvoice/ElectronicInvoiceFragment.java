/*
 * Shows the user's invoice orders in a list and sends each row's button to the next screen that
 * fits the row. onCreateView inflates the layout and calls initView, which builds the adapter over
 * invoiceBeanList and attaches it. It then calls initData, which creates the loading dialog and a
 * presenter bound to this fragment, then starts the request. The presenter calls back showLoading
 * and hideLoading, then either getElectronicInvoiceListSuccess, which parses the "data" array into
 * the adapter, or getElectronicInvoiceListFailed. A row's status picks both its button label and
 * what a tap opens.
 */
package com.weldemex.kuozhi.v6.my.electronicInvoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.bean.InvoiceBean;
import com.weldemex.kuozhi.v6.my.myreceipt.MyReceiptActivity;
import com.selrivel.mineinfo.ui.PdfDetailActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ElectronicInvoiceFragment extends BaseFragment<ElectronicInvoiceContract.Presenter> implements ElectronicInvoiceContract.View {


    private RecyclerView mElectronicInvoiceRv;


    private QuickAdapter<InvoiceBean> invoiceBeanQuickAdapter;
    private LoadDialog loadDialog;
    /**
     * Backing list handed to the adapter constructor; parsed results reach the screen through the
     * adapter's addDataIntoRv, not by editing this field.
     */
    private List<InvoiceBean> invoiceBeanList = new ArrayList<>();
    private LinearLayout mNothing;

    public static ElectronicInvoiceFragment newInstance() {
        return new ElectronicInvoiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.electronic_invoice_fragment, container, false);
        // initView must run before initData, because the presenter's callbacks started by initData
        // use mNothing and the adapter that initView sets up.
        initView(view);
        initData();
        return view;
    }


    private void initData() {
        // The dialog is created before subscribe, because the request's onStart calls showLoading
        // at once; the null checks in showLoading and hideLoading cover any call made before this
        // line.
        loadDialog = LoadDialog.create(getContext());
        mPresenter = new ElectronicInvoicePresenter(this);
        mPresenter.subscribe();
    }


    private void initView(View view) {
        mElectronicInvoiceRv = view.findViewById(R.id.electronic_invoice_rv);
        mNothing = view.findViewById(com.weldemex.selrivel.R.id.nothing);

        invoiceBeanQuickAdapter = new QuickAdapter<InvoiceBean>(invoiceBeanList) {

            @Override
            public void convert(MyViewHolder holder, InvoiceBean data, int position) {
                holder.setText(R.id.electronic_invoice_item_date, data.getOrderTime());
                holder.setText(R.id.electronic_invoice_item_state, data.getClassroomType());
                holder.setText(R.id.electronic_invoice_item_title, data.getFirstCategory());
                holder.setText(R.id.electronic_invoice_item_money, "￥" + data.getPayAmount());
                // Status 0 and 1 set the button text; any other status leaves the text as it
                // already was.
                if (data.getStatus() == 0) {
                    holder.getTextView(R.id.electronic_invoice_item_btn).setText("申请开票");
                } else if (data.getStatus() == 1) {
                    holder.getTextView(R.id.electronic_invoice_item_btn).setText("已经开票");
                }
                holder.getView(R.id.electronic_invoice_item_receipt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(MyReceiptActivity.class);
                    }
                });
                holder.getView(R.id.electronic_invoice_item_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status is read from the row's bean at tap time. Status 0 passes the
                        // invoice id and is_new_order flag to PushInvoiceActivity.
                        if (data.getStatus() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("invoice_id", data.getId());
                            bundle.putInt("is_new_order", data.getIs_new_order());
                            ActivityUtils.startActivity(bundle, PushInvoiceActivity.class);
                        } else if (data.getStatus() == 1) {
                            // One invoice opens directly; several open the list screen
                            if (data.getUrl().size() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("pdf_url", data.getUrl().get(0));
                                ActivityUtils.startActivity(bundle, PdfDetailActivity.class);
                            } else if (data.getUrl().isEmpty()) {
                                ToastUtils.showShort("缺失发票，请练习客服！");
                            } else {
                                Bundle bundle = new Bundle();
                                // putStringArrayList needs an ArrayList, so the URL list is cast;
                                // InvoiceOverActivity reads it back under the same key.
                                bundle.putStringArrayList("pdf_url_list", (ArrayList<String>) data.getUrl());
                                ActivityUtils.startActivity(bundle, InvoiceOverActivity.class);
                            }
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.electronic_invoice_item;
            }

        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mElectronicInvoiceRv.setLayoutManager(linearLayoutManager);
        mElectronicInvoiceRv.setAdapter(invoiceBeanQuickAdapter);


    }

    @Override
    public void showLoading() {
        if (loadDialog != null) {
            loadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void getElectronicInvoiceListSuccess(JsonObject jsonElements) {
        // Only a body whose "code" is 200 is parsed; any other code shows the empty placeholder
        // and leaves the list as it was.
        if (jsonElements.get("code").getAsInt() == 200) {
            // fastjson turns the JSON text of the "data" element into InvoiceBean objects.
            List<InvoiceBean> invoiceBeanListTemp = JSON.parseArray(jsonElements.get("data").toString(), InvoiceBean.class);
            // The placeholder appears only when the parsed list is empty, e.g. "data": [] gives
            // zero beans and sets it VISIBLE.
            mNothing.setVisibility(invoiceBeanListTemp.isEmpty() ? View.VISIBLE : View.GONE);
            invoiceBeanQuickAdapter.addDataIntoRv(invoiceBeanListTemp);
        }else {
            mNothing.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void getElectronicInvoiceListFailed(String s) {
        // The presenter has already hidden the loading dialog before this callback, so only the
        // message is shown.
        ToastUtils.showShort(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
