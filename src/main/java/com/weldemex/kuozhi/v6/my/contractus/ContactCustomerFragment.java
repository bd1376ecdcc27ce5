/*
 * Shows the hotline page. onCreateView inflates the layout, and a tap on the phone text opens a
 * call prompt. Confirming the prompt hands the number to the system dialer.
 */
package com.weldemex.kuozhi.v6.my.contractus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v6.view.DialogCallPhone;

/**
 * The customer-service hotline and its hours. Tapping the number asks whether to call it and then
 * opens the dialer with it.
 */
public class ContactCustomerFragment extends BaseFragment {

    public static ContactCustomerFragment newInstance() {
        return new ContactCustomerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.contact_customer_fragment, container, false);
        TextView phone = view.findViewById(R.id.contact_customer_phone);
        // The number is read from the view's text at tap time, so whatever text was last set is
        // what gets dialled. A new dialog is built and shown on every tap.
        phone.setOnClickListener(v -> new DialogCallPhone(getActivity(), phone.getText().toString()) {
            @Override
            public void btnCallPhone(String number) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                // user still presses call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }

            @Override
            public void btnCancel() {
            }
        }.show());
        return view;
    }
}
