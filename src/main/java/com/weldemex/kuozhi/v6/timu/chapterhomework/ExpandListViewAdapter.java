/*
 * Backs an ExpandableListView with a two-level list in which each BeanFirstItemBase is a group and
 * its getBeanSecondItem() list holds that group's children. Counts, items and row views all index
 * into the same mFirstItemList by position, so any change to that list must be followed by
 * notifyDataSetChanged, which addDataToAdapter does. Group and child rows reuse recycled views
 * through holders kept in each view's tag, and group rows switch their arrow images with the
 * expand state.
 */
package com.weldemex.kuozhi.v6.timu.chapterhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.weldemex.kuozhi.R;

import java.util.List;

public class ExpandListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Must not be null, and neither may any group's child list, since the counts read them without
     * checks.
     */
    private List<BeanFirstItemBase> mFirstItemList;
    private Context                 mContext;

    public ExpandListViewAdapter(List<BeanFirstItemBase> firstItemList, Context context) {
        mFirstItemList = firstItemList;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mFirstItemList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mFirstItemList.get(groupPosition).getBeanSecondItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mFirstItemList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mFirstItemList.get(groupPosition).getBeanSecondItem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: a group's id is its index and a child's id is its index within
        // its group, so child ids repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FirstViewHolder holder;
        // A new row is inflated and its holder stored in the tag only once; recycled rows read the
        // holder back to skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_first_label, null);
            holder = new FirstViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FirstViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mFirstItemList.get(groupPosition).getName());
        // Both branches set the image and size because a recycled row keeps whatever the previous
        // group left. Expanded, ivState1 is 8dp tall by 10dp wide with the down arrow; collapsed,
        // the sizes swap to 8dp wide by 10dp tall with the right arrow.
        if (isExpanded) {
            holder.ivState.setBackground(mContext.getResources().getDrawable(R.drawable.ic_expand_true));
            ViewGroup.LayoutParams layoutParams = holder.ivState1.getLayoutParams();
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            // The params object is changed in place, and setting it back makes the view lay itself
            // out again at the new size.
            holder.ivState1.setLayoutParams(layoutParams);
            holder.ivState1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_expand_bottom));
        } else {
            holder.ivState.setBackground(mContext.getResources().getDrawable(R.drawable.ic_expand_false));
            ViewGroup.LayoutParams layoutParams = holder.ivState1.getLayoutParams();
            layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            holder.ivState1.setLayoutParams(layoutParams);
            holder.ivState1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_expand_right));
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SecondViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_second_label, null);
            holder = new SecondViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SecondViewHolder) convertView.getTag();
        }
        holder.tvChildName.setText(mFirstItemList.get(groupPosition).getBeanSecondItem().get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click callbacks fire for every child.
        return true;
    }

    public void addDataToAdapter(List<BeanFirstItemBase> beanFirstItemBases) {
        // The caller's list is kept by reference, not copied, so later edits to it show up in the
        // adapter.
        this.mFirstItemList = beanFirstItemBases;
        this.notifyDataSetChanged();
    }

    static class FirstViewHolder {
        TextView  tvName;
        View      ivState;
        View      ivState1;

        /**
         * Looks up the name label and the two state views once per inflated row.
         */
        FirstViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivState = view.findViewById(R.id.iv_state);
            ivState1 = view.findViewById(R.id.iv_state1);
        }
    }

    static class SecondViewHolder {
        TextView tvChildName;
        SecondViewHolder(View view) {
            // Holds only the name label; children show nothing else.
            tvChildName = (TextView) view.findViewById(R.id.tv_child_name);
        }
    }
}
