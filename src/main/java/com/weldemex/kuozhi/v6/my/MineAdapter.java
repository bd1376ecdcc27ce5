/*
 * Adapter for a vertical list whose rows are section titles. Binding a row builds a nested
 * four-column grid of ItemBean entries, chosen by comparing the title with two fixed section
 * names. Taps on a grid cell are relayed to one OnClickItemListener as that entry's name, so the
 * host screen decides where each entry leads. The top view of the first row is hidden.
 */
package com.weldemex.kuozhi.v6.my;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.R;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private OnClickItemListener onClickItemListener;
    public MineAdapter(Context context,@Nullable List<String> data) {
        super(R.layout.mine_recycler_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String itemTopName) {
        helper.setText(R.id.item_recycler_name, itemTopName);
        // The position is looked up from the title. The row at index 0 hides item_recycler_top,
        // and every later row shows it.
        if (getItemPosition(itemTopName) == 0) {
            helper.setVisible(R.id.item_recycler_top,false);
        } else {
            helper.setVisible(R.id.item_recycler_top,true);
        }
        RecyclerView recyclerView = helper.findView(R.id.item_recycler_recycler);
        // If the layout has no nested RecyclerView, grid setup is skipped and the row shows only
        // its title.
        if (recyclerView != null) {
            // A new layout manager, list and adapter are built on every bind, replacing whatever a
            // recycled row held before.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // A title matching neither section name leaves this list empty, giving an empty grid.
            List<ItemBean> itemBeans = new ArrayList<>();
            if ("账户中心".equals(itemTopName)) {
                itemBeans.add(new ItemBean("我的订单",R.drawable.ic_my_account_order));
                itemBeans.add(new ItemBean("我的收据",R.drawable.ic_my_account_receipt));
                itemBeans.add(new ItemBean("电子协议",R.drawable.ic_my_account_electronic_invoice));
                itemBeans.add(new ItemBean("收货地址",R.drawable.ic_my_account_receive_address));
                itemBeans.add(new ItemBean("优惠券",R.drawable.ic_my_account_coupon));
            } else if ("服务中心".equals(itemTopName)) {
                itemBeans.add(new ItemBean("班主任",R.drawable.ic_my_service_my_teacher));
                itemBeans.add(new ItemBean("联系客服",R.drawable.ic_my_service_contact_customer));
                itemBeans.add(new ItemBean("问题反馈",R.drawable.ic_my_service_problem_feedback));
                itemBeans.add(new ItemBean("服务投诉",R.drawable.ic_service_complaint));
                itemBeans.add(new ItemBean("错题反馈",R.drawable.ic_my_error_exercise));
            }
            MineItemAdapter mineItemAdapter = new MineItemAdapter(mContext, itemBeans);
            recyclerView.setAdapter(mineItemAdapter);
            // Only the mine_item_view TextView in each cell is registered, so taps elsewhere in a
            // cell are not reported.
            mineItemAdapter.addChildClickViewIds(R.id.mine_item_view);
            mineItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the list built for this row. For example, tapping the
                    // third cell under 服务中心 sends "问题反馈". The listener must already be set, since
                    // it is called without a null check.
                    onClickItemListener.onClickItemListener(itemBeans.get(position).getItemName());
                }
            });
        }
    }
    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }
     /**
      * Package-private, so only classes in this package can implement it.
      */
     interface OnClickItemListener{
        void onClickItemListener(String itemName);
    }
}
