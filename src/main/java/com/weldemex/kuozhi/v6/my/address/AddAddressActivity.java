/*
 * Collects a recipient name, phone, region and detail line for a new shipping address and passes
 * them to an AddressPresenter, which posts them to the server. The region is picked in an
 * AddressSelector popup instead of being typed. The presenter calls back into showLoading,
 * hideLoading and one of the two result methods. After the result dialog's button is tapped, a
 * "change_address" event goes out on LiveDataBus so the address screen reloads, and this activity
 * finishes.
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
import com.xres.address_selector.widget.address_selector.AddressSelector;

import java.util.HashMap;

public class AddAddressActivity extends BaseActivity<AddressContract.Presenter> implements AddressContract.AddAddressView {
  private ESIconView mIbBack;
  private TextView mIbHead;
  private EditText mAddShippingAddressName;
  private EditText mAddShippingAddressPhone;
  private TextView mAddShippingAddressAddress;
  private EditText mAddShippingAddressDetail;
  private TextView mAddShippingAddressBtn;
  private AddressSelector addressSelector;
  private LoadDialog loadDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_shipping_address_layout);
    initView();
    initData();
    setClickEvents();
  }

  private void initView() {
    // The back button and title views use ids from the com.weldemex.selrivel resource class, not
    // this module's R.
    mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
    mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
    mAddShippingAddressName = findViewById(R.id.add_shipping_address_name);
    mAddShippingAddressPhone = findViewById(R.id.add_shipping_address_phone);
    mAddShippingAddressAddress = findViewById(R.id.add_shipping_address_address);
    mAddShippingAddressDetail = findViewById(R.id.add_shipping_address_detail);
    mAddShippingAddressBtn = findViewById(R.id.add_shipping_address_btn);
    addressSelector = new AddressSelector(this);
    loadDialog = LoadDialog.create(this);
  }

  private void initData() {
    mIbHead.setText("添加收货地址");
    // mPresenter must be set before any tap can reach submit. This constructor casts the activity
    // to BaseActivity to build its lifecycle provider.
    mPresenter = new AddressPresenter(this);
  }

  private void setClickEvents() {
    // The level names are joined with no separator: province "A", city "B", area "C" and street
    // "D" show as "ABCD". That text later becomes the region field.
    addressSelector.setOnSelectCompletedListener((address, province, city, area, street) -> {
      address.dismiss();
      mAddShippingAddressAddress.setText(String.format("%s%s%s%s", province.getName(), city.getName(), area.getName(), street.getName()));
    });
    mAddShippingAddressAddress.setOnClickListener(v -> addressSelector.show());
    mAddShippingAddressBtn.setOnClickListener(v -> submit());
    mIbBack.setOnClickListener(v -> finish());
  }

  /**
   * Fields are checked in the order name, phone, region, detail. The first one that is blank after
   * trimming shows its own toast and stops, so each tap gives at most one prompt.
   */
  private void submit() {
    String name = mAddShippingAddressName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
      return;
    }
    String telephone = mAddShippingAddressPhone.getText().toString().trim();
    if (TextUtils.isEmpty(telephone)) {
      Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
      return;
    }
    String region = mAddShippingAddressAddress.getText().toString().trim();
    if (TextUtils.isEmpty(region)) {
      Toast.makeText(this, "请选择您的地区", Toast.LENGTH_SHORT).show();
      return;
    }
    String addressInfo = mAddShippingAddressDetail.getText().toString().trim();
    if (TextUtils.isEmpty(addressInfo)) {
      Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
      return;
    }
    HashMap<String, String> hashMap = new HashMap<>(4);
    hashMap.put("name", name);
    hashMap.put("telephone", telephone);
    hashMap.put("region", region);
    hashMap.put("addressInfo", addressInfo);
    mPresenter.addAddressInfo(hashMap);
  }

  @Override
  public void addAddressInfoSuccess(AddressInfo addressInfo) {
    PushDialog.Builder builder = new PushDialog.Builder(this);
    builder.setTitle("提示");
    // The server code picks only the message: 200 reads as success and any other code as failure.
    // The button behaves the same either way.
    if (addressInfo.getCode() == 200) builder.setContent("您的收货地址添加成功！");
    else builder.setContent("您的收货地址添加失败！");
    builder.setNegativeButton(new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The refresh event and finish run for both outcomes, so the address screen reloads
        // whenever the user leaves through this button.
        LiveDataBus.get().with("change_address").postValue(true);
        finish();
      }
    });
    builder.create().show();
  }

  @Override
  public void addAddressInfoFailed(String message) {
    // Errors only show a toast, and the form stays filled for another try.
    ToastUtils.showShort(message);
  }

  @Override
  public void showLoading() {
    loadDialog.show();
  }

  @Override
  public void hideLoading() {
    loadDialog.dismiss();
  }
}
