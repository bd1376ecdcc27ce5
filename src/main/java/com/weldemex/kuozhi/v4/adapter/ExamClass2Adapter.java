/*
 * Shows a one-column list of text rows, each read from a map at key 2, and highlights the row last
 * clicked. reFreshData swaps in a new list and redraws every row. A click redraws the old and new
 * selected rows and passes that row's map to the listener given to setOnItemClickListener.
 */
package com.weldemex.kuozhi.v4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.R;

import java.util.List;
import java.util.Map;

public class ExamClass2Adapter extends RecyclerView.Adapter<ExamClass2Adapter.ViewHolder> {
    /**
     * Key in each row map whose value is the text shown in the row.
     */
    private int MESSAGE = 2;
    private List<Map<Integer, String>> mData;
    /**
     * -1024 matches no adapter position, so no row is highlighted before the first click.
     */
    private int selectedPosition = -1024;
    private Context context;

    private OnItemClickListener onItemClickListener;


    public ExamClass2Adapter(Context context) {
        this.context = context;
    }

    public void reFreshData(List<Map<Integer, String>> data) {
        // The caller's list is stored as is, and notifyDataSetChanged rebinds every visible row.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.examclass_item, parent, false));
    }

    /**
     * 数据的绑定显示
     */

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(mData.get(position).get(MESSAGE));
        //设置颜色
        if (selectedPosition == position) {
            holder.textView.setBackgroundColor(Color.parseColor("#37B87D"));
        } else {
            holder.textView.setBackgroundColor(Color.parseColor("#FFF5F5F7"));
        }

        // A new listener is attached on each bind, and it keeps the position that was current at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消前一次选中效果
                notifyItemChanged(selectedPosition);
                // 记录本次选中的位置
                selectedPosition = position;
                // 更新本次选中效果
                notifyItemChanged(selectedPosition);

                onItemClickListener.onItemClick(v, mData.get(position));
            }
        });
    }


    /**
     * 总条数，有多少条数据
     */

    @Override
    public int getItemCount() {
        // Before the first reFreshData the list is null, and that counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Item的布局
     */

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Map<Integer, String> entity);
    }

}
