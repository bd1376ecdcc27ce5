/*
 * Hosts the address management screen: it sets the title, lets back finish the activity, and
 * places an AddressFragment in the shipping_address_fragment container, which loads and shows the
 * address.
 */
package com.weldemex.kuozhi.v6.my.address;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class AddressActivity extends ActionBarBaseActivity {
  private ESIconView mIbBack;
  private TextView mIbHead;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.shipping_address_layout);
    initView();
    initData();
    setClickEvents();
  }

  private void initView() {
    mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
    mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
    AddressFragment addressFragment = AddressFragment.newInstance();
    // commitNow attaches the fragment synchronously, so it is in place before onCreate returns.
    // replace swaps out whatever the container already holds.
    getSupportFragmentManager().beginTransaction().replace(R.id.shipping_address_fragment, addressFragment).commitNow();
  }

  private void initData() {
    mIbHead.setText("地址管理");
  }

  private void setClickEvents() {
    mIbBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
