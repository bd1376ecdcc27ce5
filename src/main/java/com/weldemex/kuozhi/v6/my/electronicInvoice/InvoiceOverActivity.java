/*
 * Lists several invoice PDFs passed in the "pdf_url_list" extra and opens the tapped one in
 * PdfDetailActivity. onCreate sets the layout and calls initView, which finds the header views and
 * attaches an adapter over that extra list. It then calls setOnClickListener, which makes back
 * finish the screen and sets the title. The adapter greys out rows already opened while this
 * adapter lives.
 */
package com.weldemex.kuozhi.v6.my.electronicInvoice;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.selrivel.mineinfo.ui.PdfDetailActivity;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class InvoiceOverActivity extends BaseActivity {


    private ESIconView mIbBack;
    private TextView mIbHead;
    private RecyclerView mInvoiceRv;
    private QuickAdapter<String> quickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_over2_layout);
        initView();
        setOnClickListener();

    }


    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is set here, after initView has found mIbHead.
        mIbHead.setText("发票列表");
    }


    private void initView() {

        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);

        mInvoiceRv = findViewById(R.id.invoice_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mInvoiceRv.setLayoutManager(linearLayoutManager);
        quickAdapter = new QuickAdapter<String>(getIntent().getStringArrayListExtra("pdf_url_list")) {
            // Positions tapped so far; kept only in this adapter, so they reset when the activity
            // is created again.
            private final Set<Integer> openedPositions = new HashSet<>();
            // Taken from the first bound row so unopened rows can return to the layout's own color
            // when a view that showed an opened row is reused.
            private ColorStateList defaultNameColors;

            @Override
            public void convert(MyViewHolder holder, final String data, int position) {
                // Rows are numbered from 1: position 0 shows "发票 1", position 2 shows "发票 3".
                holder.setText(R.id.pdf_name, String.format(Locale.CHINA, "发票 %s", position+1));
                TextView nameView = holder.getTextView(R.id.pdf_name);
                if (defaultNameColors == null) {
                    defaultNameColors = nameView.getTextColors();
                }
                if (openedPositions.contains(position)) {
                    nameView.setTextColor(Color.parseColor("#808080"));
                } else {
                    nameView.setTextColor(defaultNameColors);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Grey out the entry to mark it as opened
                        openedPositions.add(position);
                        // The color changes at once, without waiting for the row to be bound
                        // again; later binds keep it grey through openedPositions.
                        holder.getTextView(R.id.pdf_name).setTextColor(Color.parseColor("#808080"));
                        Bundle bundle = new Bundle();
                        // Each row passes its own URL under the same key the fragment uses for a
                        // single invoice.
                        bundle.putString("pdf_url", data);
                        ActivityUtils.startActivity(bundle, PdfDetailActivity.class);
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.invoice_item;
            }
        };
        mInvoiceRv.setAdapter(quickAdapter);
    }
}
