/*
 * A generic base for RecyclerView adapters: subclasses supply a layout id per view type through
 * getLayoutId and fill each row in convert, while the adapter owns the backing list and sends
 * change notifications. Each MyViewHolder keeps a SparseArray cache keyed by view id, so a child
 * found once is not searched for again on later binds of that holder. The list methods replace,
 * remove one row or clear, and each calls the matching notify method so the RecyclerView redraws.
 */
package com.weldemex.kuozhi.v6.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.v6.view.CirclePercentView;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so removeDataToRv and removeAllDatas change the caller's list
     * as well.
     */
    private List<T> mDatas;

    protected QuickAdapter(List<T> datas) {
        // A null argument becomes an empty list, so the first bind or count does not dereference
        // null.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is passed straight to getLayoutId; with RecyclerView's default
        // getItemViewType every row has type 0.
        return MyViewHolder.get(viewGroup, getLayoutId(i));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        T item = mDatas.get(i);
        convert(myViewHolder, item, i);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the whole list rather than appending to it, and redraws every row.
     */
    public void addDataIntoRv(List<T> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public void removeDataToRv(int position){
        // List.remove shifts later items down by one; notifyItemRemoved tells the RecyclerView the
        // same, so only that row animates out. An out-of-range position throws from List.remove.
        this.mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAllDatas(){
        this.mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Called on every bind with the item at that position; a recycled holder may still show the
     * previous row's values, so each bind must set every field it uses.
     */
    public abstract void convert(MyViewHolder holder, T item, int position);

    public abstract int getLayoutId(int headerId);


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * 存储集合
         */
        private SparseArray<View> mViews;

        private View mConvertView;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            //创建此View的ViewHolder
            mConvertView = itemView;
            mViews = new SparseArray<>();
        }

        /**
         * 创建ViewHolder
         *
         * @param parent       父ViewGroup
         * @param itemLayoutId 资源layout_id
         * @return 此View的ViewHolder
         */
        static MyViewHolder get(ViewGroup parent, int itemLayoutId) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only so the row's layout params are built for it.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
            return new MyViewHolder(convertView);
        }

        /**
         * 通过view的id来获取控件，如果没有则加入views。
         *
         * @param viewId id
         * @param <T>    泛型
         * @return id所对应的控件，如果为空，则返回null
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // The cast is unchecked, so a view of the wrong type fails only where the caller
            // assigns the result.
            return (T) view;
        }

        /**
         * 通过view的id来获取TextView控件，如果没有则加入views。
         *
         * @param viewId id
         * @return id所对应的控件，如果为空，则返回null
         */
        public TextView getTextView(int viewId) {
            // Uses the same cache as getView, so an id cached earlier as a different view type
            // throws ClassCastException here.
            TextView textView = (TextView) mViews.get(viewId);
            if (textView == null) {
                textView = mConvertView.findViewById(viewId);
                mViews.put(viewId, textView);
            }
            return textView;
        }

        public RecyclerView getRecyclerView(int viewId) {
            RecyclerView recyclerView = (RecyclerView) mViews.get(viewId);
            if (recyclerView == null) {
                recyclerView = mConvertView.findViewById(viewId);
                mViews.put(viewId, recyclerView);
            }
            return recyclerView;
        }

        public AndRatingBar getRatingBar(int viewId) {
            AndRatingBar recyclerView = (AndRatingBar) mViews.get(viewId);
            if (recyclerView == null) {
                recyclerView = mConvertView.findViewById(viewId);
                mViews.put(viewId, recyclerView);
            }
            return recyclerView;
        }

        /**
         * 设置textView的text值
         *
         * @param viewId id
         * @param text   值
         */
        public void setText(int viewId, String text) {
            TextView textView = getView(viewId);
            // A missing view is skipped silently, so one layout without this id can share the same
            // convert code; setImg and setProgress follow the same rule.
            if (textView == null) {
                return;
            }
            textView.setText(text);
        }

        /**
         * 设置imageView的图片
         *
         * @param viewId id
         * @param res    值
         */
        public void setImg(int viewId, int res) {
            ImageView imageView = getView(viewId);
            if (imageView == null) {
                return;
            }
            imageView.setImageResource(res);
        }

        /**
         * 设置progress的值
         *
         * @param viewId   id
         * @param progress 值
         */
        public void setProgress(int viewId, int progress) {
            ProgressBar progressBar = getView(viewId);
            if (progressBar == null) {
                return;
            }
            progressBar.setProgress(progress);
        }

        public CirclePercentView getCirclePercentView(int viewId) {
            CirclePercentView circlePercentView = (CirclePercentView) mViews.get(viewId);
            if (circlePercentView == null) {
                circlePercentView = mConvertView.findViewById(viewId);
                mViews.put(viewId, circlePercentView);
            }
            return circlePercentView;
        }

        /**
         * The inflated row itself, the same view as itemView.
         */
        public View getConvertView() {
            return mConvertView;
        }

        public EditText getEditText(int viewId) {
            EditText editText = (EditText) mViews.get(viewId);
            if (editText == null) {
                editText = mConvertView.findViewById(viewId);
                mViews.put(viewId, editText);
            }
            return editText;
        }
    }
}
