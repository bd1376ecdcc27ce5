/*
 * Binds one ItemBean into a grid cell: its name becomes the TextView text, and its drawable
 * becomes an icon above the text, sized to the drawable's minimum dimensions with 5dp of padding.
 */
package com.weldemex.kuozhi.v6.my;

import android.content.Context;
import android.graphics.drawable.VectorDrawable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.R;

import java.util.List;

public class MineItemAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {
    private Context mContext;
    public MineItemAdapter(Context context,@Nullable List<ItemBean> data) {
        super(R.layout.mine_recycler_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        TextView mineItemView = helper.findView(R.id.mine_item_view);
        if (mineItemView != null) {
            mineItemView.setText(item.getItemName());
            // The image id must resolve to a VectorDrawable; any other drawable type fails this
            // cast with a ClassCastException.
            VectorDrawable drawable = (VectorDrawable) ResourcesCompat.getDrawable(mContext.getResources(),
                    item.getImageId(), null);
            if (drawable != null) {
                // setCompoundDrawables uses the bounds already set on the drawable, so they are
                // set to its minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mineItemView.setCompoundDrawables(null,drawable,null,null);
                // dp2px converts 5dp to pixels for the screen density, for example 15 pixels at
                // density 3.
                mineItemView.setCompoundDrawablePadding(SizeUtils.dp2px(5));
            }
        }
    }
}
