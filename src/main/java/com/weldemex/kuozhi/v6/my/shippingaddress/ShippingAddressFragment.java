/*
 * Shows the user's shipping address, or an empty state, and opens the add or edit screens.
 * onCreateView builds the views, creates the presenter and requests the address. onResume requests
 * it again, so coming back from the add or edit activity refreshes the display. A result with code
 * 200 fills the info panel from the first data entry and keeps the whole result in copyAddress for
 * the edit button; code 201 shows the empty panel instead.
 */
package com.weldemex.kuozhi.v6.my.shippingaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;

import java.io.Serializable;

public class ShippingAddressFragment extends BaseFragment<ShippingAddressContract.Presenter> implements ShippingAddressContract.View {
    private final String TAG = getClass().getSimpleName();
    private TextView mShippingAddressName;
    private TextView mShippingAddressAddress;
    private TextView mShippingAddressPhone;
    private TextView mShippingAddressAdd;
    private TextView mShippingAddressChange;
    private LoadDialog loadDialog;
    private RelativeLayout mShippingAddressNone;
    private RelativeLayout mShippingAddressInfo;

    /**
     * Stays null until a code-200 result arrives, and a later 201 result does not clear it. The
     * edit button does nothing while it is null.
     */
    private AddressInfo copyAddress;

    public static ShippingAddressFragment newInstance() {
        return new ShippingAddressFragment();
    }

    public ShippingAddressFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.shipping_address_fragment, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mShippingAddressName = view.findViewById(R.id.shipping_address_name);
        mShippingAddressAddress = view.findViewById(R.id.shipping_address_address);
        mShippingAddressPhone = view.findViewById(R.id.shipping_address_phone);
        mShippingAddressAdd = view.findViewById(R.id.shipping_address_add);
        mShippingAddressAdd.setOnClickListener(getAddClickListener());
        mShippingAddressChange = view.findViewById(R.id.shipping_address_change);
        mShippingAddressChange.setOnClickListener(getChangeClickListener());
        mShippingAddressNone = view.findViewById(R.id.shipping_address_none);
        mShippingAddressInfo = view.findViewById(R.id.shipping_address_info);
        loadDialog = LoadDialog.create(getContext());
    }

    private void initData() {
        // The presenter is created here because getUserAddress needs it at once, and onResume
        // relies on it too. Since onResume follows onCreateView, the first display issues two
        // requests.
        mPresenter = new ShippingAddressPrestener(this);
        mPresenter.getUserAddress();
    }

    private View.OnClickListener getAddClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(AddShippingAddressActivity.class);
            }
        };
    }

    private View.OnClickListener getChangeClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded address there is nothing to edit, so the tap is ignored.
                if (copyAddress==null){
                    return;
                }
                Bundle bundle = new Bundle();
                // Only the first data entry is passed, under the key that
                // ChangeShippingAddressActivity reads.
                bundle.putSerializable("addressinfo", (Serializable) copyAddress.getData().get(0));
                ActivityUtils.startActivity(bundle, ChangeShippingAddressActivity.class);
            }
        };
    }

    @Override
    public void getUserAddressSuccess(AddressInfo addressInfo) {
        int code = addressInfo.getCode();
        // Codes other than 200 and 201 leave the screen unchanged; transport failures arrive
        // through getUserAddressFailed instead.
        switch (code) {
            case 200:
                mShippingAddressInfo.setVisibility(View.VISIBLE);
                mShippingAddressNone.setVisibility(View.GONE);
                mShippingAddressName.setText(addressInfo.getData().get(0).getName());
                mShippingAddressPhone.setText(addressInfo.getData().get(0).getTelephone());
                // Region and detail are joined with no separator, the same way the edit screen
                // builds its region text.
                mShippingAddressAddress.setText(addressInfo.getData().get(0).getRegion() + addressInfo.getData().get(0).getAddressInfo());
                copyAddress=addressInfo;
                break;
            case 201:
                // The server's message is only logged here, while the empty panel is shown to the
                // user.
                LogUtils.d(TAG, addressInfo.getMsg());
                mShippingAddressInfo.setVisibility(View.GONE);
                mShippingAddressNone.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getUserAddressFailed(String msg) {
        ToastUtils.showShort(msg);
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
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the screen current after the add or edit activity
        // finishes.
        mPresenter.getUserAddress();
    }
}
