/*
 * Shows the user's shipping address. On view creation it asks the presenter for the address list
 * and switches between a filled card and an empty placeholder depending on the server code. Only
 * the first entry of the list is shown and kept, and the change button passes that entry to
 * ChangeAddressActivity. The add button opens AddAddressActivity. A "change_address" event on
 * LiveDataBus triggers another load, which is how the screen refreshes after an add.
 */
package com.weldemex.kuozhi.v6.my.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;

public class AddressFragment extends BaseFragment<AddressContract.Presenter> implements AddressContract.GetAddressView {
  /**
   * Uses the runtime class name, so log lines carry the concrete class.
   */
  private final String TAG = getClass().getSimpleName();
  /**
   * Holds the last response that had code 200. While it is null, the change button does nothing.
   */
  private AddressInfo copyAddress;

  public static AddressFragment newInstance() {
    return new AddressFragment();
  }

  private TextView mShippingAddressName;
  private TextView mShippingAddressAddress;
  private TextView mShippingAddressPhone;
  private TextView mShippingAddressAdd;
  private TextView mShippingAddressChange;
  private RelativeLayout mShippingAddressNone;
  private RelativeLayout mShippingAddressInfo;
  private LoadDialog loadDialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // initView runs before initData, so the views exist by the time the request started in
    // initData delivers its result.
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.shipping_address_fragment, container, false);
    initView(view);
    initData();
    setOnClickListener();
    return view;
  }

  private void initView(View view) {
    mShippingAddressName = view.findViewById(R.id.shipping_address_name);
    mShippingAddressAddress = view.findViewById(R.id.shipping_address_address);
    mShippingAddressPhone = view.findViewById(R.id.shipping_address_phone);
    mShippingAddressAdd = view.findViewById(R.id.shipping_address_add);
    mShippingAddressChange = view.findViewById(R.id.shipping_address_change);
    mShippingAddressNone = view.findViewById(R.id.shipping_address_none);
    mShippingAddressInfo = view.findViewById(R.id.shipping_address_info);
  }

  private void initData() {
    // The dialog must exist before the first getUserAddress call, because that request's onStart
    // calls showLoading.
    loadDialog = LoadDialog.create(getContext());
    mPresenter = new AddressPresenter(this);
    mPresenter.getUserAddress();
    // The observer is tied to this fragment's view lifecycle owner. The posted Boolean is ignored,
    // so any event causes a reload.
    LiveDataBus.get().<Boolean>with("change_address", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        mPresenter.getUserAddress();
      }
    });
  }

  private void setOnClickListener() {
    mShippingAddressAdd.setOnClickListener(getAddClickListener());
    mShippingAddressChange.setOnClickListener(getChangeClickListener());
  }

  private View.OnClickListener getAddClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ActivityUtils.startActivity(AddAddressActivity.class);
      }
    };
  }

  private View.OnClickListener getChangeClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (copyAddress == null)
          return;
        Bundle bundle = new Bundle();
        // Only entry 0 of the stored response is sent, under the key "addressinfo".
        bundle.putSerializable("addressinfo", copyAddress.getData().get(0));
        ActivityUtils.startActivity(bundle, ChangeAddressActivity.class);
      }
    };
  }

  @Override
  public void getUserAddressSuccess(AddressInfo addressInfo) {
    // Code 200 fills the card from entry 0 and joins region and detail with no separator: region
    // "ABCD" and detail "Room 5" show as "ABCDRoom 5". Code 201 shows the placeholder and does not
    // clear copyAddress. Any other code changes nothing.
    switch (addressInfo.getCode()) {
      case 200:
        mShippingAddressInfo.setVisibility(View.VISIBLE);
        mShippingAddressNone.setVisibility(View.GONE);
        mShippingAddressName.setText(addressInfo.getData().get(0).getName());
        mShippingAddressPhone.setText(addressInfo.getData().get(0).getTelephone());
        mShippingAddressAddress.setText(String.format("%s%s", addressInfo.getData().get(0).getRegion(), addressInfo.getData().get(0).getAddressInfo()));
        this.copyAddress = addressInfo;
        break;
      case 201:
        LogUtils.d(TAG, addressInfo.getMsg());
        mShippingAddressInfo.setVisibility(View.GONE);
        mShippingAddressNone.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void getUserAddressFailed(String message) {
    // Only a toast is shown, and the card or placeholder from the previous load stays visible.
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
