/*
 * Lays out exam categories in a grid. Rows whose map holds "true" at key 1 are full-width group
 * titles with an icon, and the other rows are one-cell selectable items whose text is at key 2.
 * getItemViewType picks the holder type, onCreateViewHolder inflates the matching layout, and
 * onAttachedToRecyclerView makes title rows span all ColumnNum columns. One item at a time is
 * highlighted. A click redraws the old and new rows and passes the row's map to the listener.
 */
package com.weldemex.kuozhi.v4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExamClassAdapter extends RecyclerView.Adapter<ExamClassAdapter.ViewHolder> {

    /**
     * Rebuilt from mContext on each onCreateViewHolder call.
     */
    private LayoutInflater mInflater;
    private List<Map<Integer, String>> mData;
    /**
     * Keys into each row map: key 1 holds "true" or "false" to mark title rows, and key 2 holds
     * the text.
     */
    private int IS_TITLE_OR_NOT = 1, MESSAGE = 2;
    private Context mContext;
    /**
     * Number of grid columns. A title row spans this many cells.
     */
    private int ColumnNum;
    private ExamClassAdapter.OnItemClickListener mOnItemClickListener;



    //point to select one course
    private int selectedPosition = -1024;
    //view types: group title or selectable item
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public ExamClassAdapter(Context mContext,int ColumnNum) {
        this.mContext = mContext;
        this.ColumnNum = ColumnNum;
        // Starts as an empty list so getItemCount returns 0 before the first reFreshData.
        mData = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public void reFreshData(List<Map<Integer, String>> data) {
        // The caller's list is kept by reference. removeData later removes from this same list, so
        // it has to be modifiable.
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        mInflater = LayoutInflater.from(mContext);
        // viewType comes from getItemViewType, which only returns 0 or 1.
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                // HolderOne fills only mTitle, so mItem and mImageView stay null for title rows.
                viewHolder = new HolderOne(mInflater.inflate(R.layout.examclass_title, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                // HolderTwo fills mItem and mImageView, and leaves mTitle null.
                viewHolder = new HolderTwo(mInflater.inflate(R.layout.examclass_item, parent, false));
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // For a title row, the category text at key 2 picks a label and a left icon. A value that
        // matches none of the five cases leaves the recycled holder's previous text and icon in
        // place.
        if ("true".equals(mData.get(position).get(IS_TITLE_OR_NOT))) {
            switch (mData.get(position).get(MESSAGE)) {
                case "医卫类":
                    holder.mTitle.setText("医卫项目");
                    Drawable drawable1 = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_choose_yiyao, null);
                    if (drawable1 != null) {
                        // setCompoundDrawables draws using the drawable's own bounds, so they are
                        // set to its minimum size first.
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder.mTitle.setCompoundDrawables(drawable1, null, null, null);
                        // getDimension turns the dp_10 resource into pixels. The result is
                        // truncated to an int and used as the gap between icon and text.
                        holder.mTitle.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.dp_10));
                    }
                    break;
                case "工程类":
                    holder.mTitle.setText("工程项目");
                    Drawable drawable2 = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_choose_jianzhu, null);
                    if (drawable2 != null) {
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder.mTitle.setCompoundDrawables(drawable2, null, null, null);
                        holder.mTitle.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.dp_10));
                    }
                    break;
                case "财会教资":
                    holder.mTitle.setText("财会教资");
                    Drawable drawable3 = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_choose_caihui, null);
                    if (drawable3 != null) {
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        holder.mTitle.setCompoundDrawables(drawable3, null, null, null);
                        holder.mTitle.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.dp_10));
                    }
                    break;
                case "学历考研":
                    holder.mTitle.setText("学历考研");
                    Drawable drawable4 = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_choose_kaoyan, null);
                    if (drawable4 != null) {
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        holder.mTitle.setCompoundDrawables(drawable4, null, null, null);
                        holder.mTitle.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.dp_10));
                    }
                    break;
                case "热门":
                    holder.mTitle.setText("热门项目");
                    Drawable drawable5 = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_choose_remen, null);
                    if (drawable5 != null) {
                        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                        holder.mTitle.setCompoundDrawables(drawable5, null, null, null);
                        holder.mTitle.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.dp_10));
                    }
                    break;
            }
        } else {
            holder.mItem.setText(mData.get(position).get(MESSAGE));
        }

        // Only HolderTwo sets mImageView, so title rows stop here without highlighting or a click
        // listener. An item layout with no R.id.image view would stop here too.
        if(holder.mImageView == null){
            return;
        }
        //设置颜色
        if (selectedPosition == position) {
            holder.mItem.setBackgroundColor(Color.parseColor("#3296E1"));
            holder.mItem.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mItem.setBackgroundColor(Color.parseColor("#F5F5F7"));
            holder.mItem.setTextColor(Color.parseColor("#484848"));
        }

        // Redrawing the previous and the new row keeps a single item highlighted. The position is
        // read from the holder when clicked. setOnItemClickListener must be called before the first
        // click.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        int clickedPosition = holder.getAdapterPosition();
                        // NO_POSITION means the holder is being removed or its data changed and
                        // has not yet been laid out. The click is dropped in that case.
                        if (clickedPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // 取消前一次选中效果
                        notifyItemChanged(selectedPosition);
                        // 记录本次选中的位置
                        selectedPosition = clickedPosition;
                        // 更新本次选中效果
                        notifyItemChanged(selectedPosition);

                // The listener receives the clicked TextView and the row's whole map.
                mOnItemClickListener.onItemClick(holder.mItem,mData.get(clickedPosition));
            }
        });

    }

    /**
     * 根据数据源的type来确定视图
     */

    @Override
    public int getItemViewType(int position) {
        // Any value other than exactly "true" at key 1, null included, makes an item row.
        if ("true".equals(mData.get(position).get(IS_TITLE_OR_NOT))) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup is only installed if a layout manager is already set when the adapter is
        // attached. Without one, each row keeps the default span of one cell.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if(manager != null) {
            ((GridLayoutManager)manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only an exact "false" gives one cell. With ColumnNum 3, for example, a title
                    // row fills all 3 cells and item rows sit three to a line.
                    if("false".equals(mData.get(position).get(IS_TITLE_OR_NOT))){
                        return 1;
                    }else {
                        return ColumnNum;
                    }
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored and the row is fully rebound, which also re-runs the highlight
        // logic.
        onBindViewHolder(holder, position);
    }


    /**
     * ViewHolder方法1的适配器
     */

    public static class HolderOne extends ViewHolder {
        /**
         * Title holder: looks up only the title TextView.
         */
        public HolderOne(View viewHolder) {
            super(viewHolder);
            mTitle = viewHolder.findViewById(R.id.title);

        }

    }

    /**
     * ViewHolder方法2的适配器
     */

    public static class HolderTwo extends ViewHolder {
        /**
         * Item holder: looks up the item text and the image view.
         */
        public HolderTwo(final View viewHolder) {
            super(viewHolder);
            mItem = viewHolder.findViewById(R.id.item);
            mImageView = viewHolder.findViewById(R.id.image);

        }

    }

    /**
     * 移除数据
     */

    public void removeData(int position) {
        // Removes the row in place from the list passed to reFreshData and animates only that row.
        // position must be within 0 to size-1.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shared holder type. All three views are public and may be null, and each subclass fills only
     * the views its layout has.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mItem;
        public ImageView mImageView;


        public ViewHolder(View itemView) {
            super(itemView);
        }


    }


    public interface OnItemClickListener {
        void onItemClick(View view, Map<Integer, String> entity);
    }

}
