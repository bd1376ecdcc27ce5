/*
 * Edits an existing shipping address. onCreate finds the views, fills them from the
 * AddressInfo.DataBean passed as the "addressinfo" extra, and then wires the listeners. The region
 * is picked with AddressSelector instead of being typed. submit checks the four fields, puts them
 * in a map and hands it to AddressPresenter with the id of the passed-in address. The presenter
 * reports back through showLoading/hideLoading and then changeAddressInfoSuccess or
 * changeAddressInfoFailed, and the success path ends by notifying listeners of "change_address"
 * and closing the screen.
 */
package com.weldemex.kuozhi.v6.my.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.hyphenate.easeim.view.PushDialog;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.xres.address_selector.db.entity.Area;
import com.xres.address_selector.db.entity.City;
import com.xres.address_selector.db.entity.Province;
import com.xres.address_selector.db.entity.Street;
import com.xres.address_selector.widget.address_selector.AddressSelector;
import com.xres.address_selector.widget.address_selector.OnSelectedListener;

import java.util.HashMap;

public class ChangeAddressActivity extends BaseActivity<AddressContract.Presenter> implements AddressContract.ChangeAddressView {
    private ESIconView mIbBack;
    private TextView mIbHead;
    private EditText mChangeShippingAddressName;
    private EditText mChangeShippingAddressPhone;
    private TextView mChangeShippingAddressAddress;
    private TextView mChangeShippingAddressBtn;
    private EditText mChangeShippingAddressDetail;
    /**
     * Created once in initView, given its completion listener in setClickEvents, and shown when
     * the region text is tapped.
     */
    private AddressSelector addressSelector;
    /**
     * Shown and hidden by the presenter through showLoading and hideLoading.
     */
    private LoadDialog loadDialog;
    /**
     * The address being edited; submit sends its id, so it must have been passed in the intent for
     * an update to work.
     */
    private AddressInfo.DataBean addressInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_shipping_address_layout);
        // initView must run first, because initData and setClickEvents use the views it finds.
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbHead.setText("修改地址");
        mChangeShippingAddressName = findViewById(R.id.change_shipping_address_name);
        mChangeShippingAddressPhone = findViewById(R.id.change_shipping_address_phone);
        mChangeShippingAddressAddress = findViewById(R.id.change_shipping_address_address);
        mChangeShippingAddressDetail = findViewById(R.id.change_shipping_address_detail);
        mChangeShippingAddressBtn = findViewById(R.id.change_shipping_address_btn);
        addressSelector = new AddressSelector(this);
        loadDialog = LoadDialog.create(this);
    }

    private void initData() {
        // Created before any click listener exists, so submit always has a presenter.
        mPresenter = new AddressPresenter(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extra is missing, addressInfo stays null and the form stays empty.
            addressInfo = (AddressInfo.DataBean) extras.getSerializable("addressinfo");
        }
        if (addressInfo != null) {
            mChangeShippingAddressName.setText(addressInfo.getName());
            mChangeShippingAddressPhone.setText(addressInfo.getTelephone());
            // The stored region string is shown as is, and submit sends back whatever text is
            // shown here.
            mChangeShippingAddressAddress.setText(addressInfo.getRegion());
            mChangeShippingAddressDetail.setText(addressInfo.getAddressInfo());
        }
    }

    private void setClickEvents() {
        addressSelector.setOnSelectCompletedListener(new OnSelectedListener() {
            @Override
            public void onSelect(AddressSelector selector, Province province, City city, Area area, Street street) {
                selector.dismiss();
                // The four names are joined with no separator, e.g. "A", "B", "C", "D" gives
                // "ABCD".
                mChangeShippingAddressAddress.setText(String.format("%s%s%s%s", province.getName(), city.getName(), area.getName(), street.getName()));
            }
        });
        // The region field is not typed into; tapping it opens the picker.
        mChangeShippingAddressAddress.setOnClickListener(v -> {
            addressSelector.show();
        });
        mChangeShippingAddressBtn.setOnClickListener(v -> {
            submit();
        });
        mIbBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void submit() {
        // Each field is trimmed, and the first empty one in the order name, phone, region, detail
        // shows its own prompt and stops, so only one message appears at a time.
        String mName = mChangeShippingAddressName.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String mPhone = mChangeShippingAddressPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        String mAddress = mChangeShippingAddressAddress.getText().toString().trim();
        if (TextUtils.isEmpty(mAddress)){
            Toast.makeText(this, "请输入所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        String mDetail = mChangeShippingAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(mDetail)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keys are the field names handed to the presenter, and the values are the trimmed
        // texts.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("name", mName);
        maps.put("telephone", mPhone);
        maps.put("region", mAddress);
        maps.put("addressInfo", mDetail);
        mPresenter.changeAddressInfo(addressInfo.getId(), maps);
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    @Override
    public void changeAddressInfoSuccess(AddressInfo addressInfo) {
        PushDialog.Builder builder = new PushDialog.Builder(ChangeAddressActivity.this);
        builder.setTitle("提示");
        // A server code of 200 means the change was saved; any other code shows the failure text
        // in the same dialog.
        if (addressInfo.getCode() == 200) {
            builder.setContent("您的收货地址修改成功！");
        } else {
            builder.setContent("您的收货地址修改失败！");
        }
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Posted on either outcome just before the screen closes, so observers of
                // "change_address" receive true.
                LiveDataBus.get().with("change_address").postValue(true);
                ChangeAddressActivity.this.finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void changeAddressInfoFailed(String s) {
        // A failed request only shows a toast and leaves the form open for another try.
        ToastUtils.showShort(s);
    }
}
