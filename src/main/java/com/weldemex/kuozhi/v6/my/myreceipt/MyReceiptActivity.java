/*
 * Hosts the receipt screen: onCreate inflates the layout, finds the header's back icon and title,
 * puts a new MyReceiptFragment into the container, sets the title text and makes the back icon
 * close the activity.
 */
package com.weldemex.kuozhi.v6.my.myreceipt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

//我的收据Activity
public class MyReceiptActivity extends ActionBarBaseActivity {
    /**
     * The header views are looked up by ids from com.weldemex.selrivel.R, while the layout and
     * fragment container use com.weldemex.kuozhi.R.
     */
    private ESIconView mIbBack;
    private TextView mIbHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_receipt_layout);
        // initView must run first, because initData and setClickEvents use the header fields it
        // fills, which are still null before it runs.
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        mIbBack = (ESIconView) this.findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) this.findViewById(com.weldemex.selrivel.R.id.ib_head);
        MyReceiptFragment myselfFragment = MyReceiptFragment.newInstance();
        // commitNow applies the replace synchronously, so the fragment is attached before onCreate
        // returns, and replace removes any fragment already in that container.
        getSupportFragmentManager().beginTransaction().replace(R.id.electronic_agreement_fragment, myselfFragment)
                .commitNow();
    }

    private void initData() {
        mIbHead.setText("我的收据");
    }

    private void setClickEvents() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
