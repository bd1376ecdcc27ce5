/*
 * Supplies the list area of the receipt screen: onCreateView inflates the fragment layout, finds
 * the RecyclerView and gives it a vertical LinearLayoutManager, then calls initData; the code
 * shown sets no adapter, so the list has no rows.
 */
package com.weldemex.kuozhi.v6.my.myreceipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;

public class MyReceiptFragment extends BaseFragment {

    private RecyclerView mMyReceiptRv;
    private LinearLayout mNothing;

    /**
     * Takes no arguments and sets no arguments Bundle on the fragment.
     */
    public static MyReceiptFragment newInstance() {
        return new MyReceiptFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the framework adds the returned view to the container
        // itself; the container is passed only so the root's layout params are resolved.
        View view = inflater.inflate(R.layout.my_receipt_fragment, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mMyReceiptRv = view.findViewById(R.id.my_receipt_rv);
        //初始化列表
        mMyReceiptRv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
    }
}
