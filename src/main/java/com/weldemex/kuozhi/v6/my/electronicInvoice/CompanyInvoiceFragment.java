/*
 * Form for a company receipt request. newInstance puts the invoice id and the is_new_order flag in
 * the arguments. onCreateView finds the views, wires the button, reads those arguments and creates
 * the presenter. Tapping the button checks the two required fields, builds a map of data[...] keys
 * from all seven inputs plus the flag, and sends it with pushCompanyInvoice. The presenter shows
 * and hides the loading dialog and returns a JsonObject or a message; the result dialog's button
 * closes the host activity.
 */
package com.weldemex.kuozhi.v6.my.electronicInvoice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.hyphenate.easeim.view.PushDialog;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class CompanyInvoiceFragment extends BaseFragment<ElectronicInvoiceContract.Presenter> implements ElectronicInvoiceContract.CompanyInvoiceView {
    /**
     * Read from the arguments; it stays 0 when no arguments were set.
     */
    private int invoiceId;
    private EditText mCompanyInvoiceInputVbrk;
    private EditText mCompanyInvoiceInputRegistrationNumber;
    private EditText mCompanyInvoiceInputOpenBank;
    private EditText mCompanyInvoiceInputBankAccount;
    private EditText mCompanyInvoiceInputBankAddress;
    private EditText mCompanyInvoiceInputPhone;
    private TextView mCompanyInvoiceBtn;
    private EditText mCompanyInvoiceInputEmail;
    private LoadDialog loadDialog;
    /**
     * Sent unchanged as the string value of data[is_new_order].
     */
    private int isNewOrder;

    /**
     * Both ints are kept in the arguments Bundle, so they survive when the fragment is recreated.
     */
    public static Fragment newInstance(int invoice_id, int is_new_order) {
        Bundle bundle = new Bundle();
        bundle.putInt("invoice_id", invoice_id);
        bundle.putInt("is_new_order", is_new_order);
        CompanyInvoiceFragment fragment = new CompanyInvoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.company_invoice_detail_layout, container, false);
        initView(view);
        // Runs after initView; the button listener set there only uses mPresenter on a tap, which
        // comes after this call has created it.
        initData();
        return view;
    }

    private void initData() {
        if (getArguments() != null) {
            // getInt returns 0 for a missing key.
            invoiceId = getArguments().getInt("invoice_id");
            isNewOrder = getArguments().getInt("is_new_order");
        }
        loadDialog = LoadDialog.create(getContext());
        mPresenter = new ElectronicInvoicePresenter(this);
    }

    private void initView(View view) {
        mCompanyInvoiceInputVbrk = view.findViewById(R.id.company_invoice_input_vbrk);
        mCompanyInvoiceInputRegistrationNumber = view.findViewById(R.id.company_invoice_input_registration_number);
        mCompanyInvoiceInputOpenBank = view.findViewById(R.id.company_invoice_input_open_bank);
        mCompanyInvoiceInputBankAccount = view.findViewById(R.id.company_invoice_input_bank_account);
        mCompanyInvoiceInputBankAddress = view.findViewById(R.id.company_invoice_input_bank_address);
        mCompanyInvoiceInputPhone = view.findViewById(R.id.company_invoice_input_phone);
        mCompanyInvoiceBtn = view.findViewById(R.id.company_invoice_btn);
        mCompanyInvoiceInputEmail = view.findViewById(R.id.company_invoice_input_email);
        mCompanyInvoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putInvoiceContent();
            }
        });
    }

    /**
     * Only an exactly empty field fails the check; text made of spaces passes, since nothing is
     * trimmed.
     */
    private void putInvoiceContent() {
        if (mCompanyInvoiceInputVbrk.getText().toString().isEmpty()) {
            // The hint turns red and its text is shown as the toast, so the hint also serves as
            // the error message; the color is not reset afterwards.
            mCompanyInvoiceInputVbrk.setHintTextColor(Color.RED);
            ToastUtils.showShort(mCompanyInvoiceInputVbrk.getHint().toString());
            return;
        }
        if (mCompanyInvoiceInputRegistrationNumber.getText().toString().isEmpty()) {
            mCompanyInvoiceInputRegistrationNumber.setHintTextColor(Color.RED);
            ToastUtils.showShort(mCompanyInvoiceInputRegistrationNumber.getHint().toString());
            return;
        }
        // Only name and num are required; the other five fields go through as empty strings when
        // left blank.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("data[name]", mCompanyInvoiceInputVbrk.getText().toString());
        maps.put("data[num]", mCompanyInvoiceInputRegistrationNumber.getText().toString());
        maps.put("data[bank]", mCompanyInvoiceInputOpenBank.getText().toString());
        maps.put("data[account]", mCompanyInvoiceInputBankAccount.getText().toString());
        maps.put("data[address]", mCompanyInvoiceInputBankAddress.getText().toString());
        maps.put("data[mobile]", mCompanyInvoiceInputPhone.getText().toString());
        maps.put("data[email]", mCompanyInvoiceInputEmail.getText().toString());
        maps.put("data[is_new_order]", String.valueOf(isNewOrder));
        // invoiceId goes into the presenter's orderId parameter.
        mPresenter.pushCompanyInvoice(invoiceId, maps);
    }

    @Override
    public void showLoading() {
        // The guard covers a presenter call made before initData has created the dialog.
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
    public void pushCompanyInvoiceSuccess(JsonObject jsonObject) {
        PushDialog.Builder builder = new PushDialog.Builder(getContext());
        builder.setTitle("提交");
        // Only a "type" of "success" counts as submitted; any other value shows the failure text.
        if (jsonObject.get("type").getAsString().equals("success")){
            builder.setContent("当前申请已经提交！");
        }else {
            builder.setContent("当前申请提交失败！");
        }
        builder.setNegativeButton((dialog, which) -> {
            // The host activity closes on either outcome once the dialog button is pressed.
            getActivity().finish();
        });
        builder.create().show();
    }

    @Override
    public void pushCompanyInvoiceFailed(String s) {
        // Only a toast is shown, and the form stays open for another try.
        ToastUtils.showShort(s);
    }
}
