/*
 * Builds a compound view of a text label and an icon, both read from the ChangeListAttributeView
 * styled attributes, that drops down a scrolling list of strings when the label is tapped. The
 * list is a RecyclerView shown inside a PopupWindow. Tapping a row copies its string into the
 * label, passes it to the registered OnSelectedListenerText and closes the popup. setIntoDatas
 * supplies the strings; until it runs, a tap on the label returns early.
 */
package com.weldemex.kuozhi.v6.my.serviceComplaint;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;

import java.util.ArrayList;

/**
 * 一个可下拉返回数据的TextView
 */
public class ChangeListView extends LinearLayout {

    //插入的数据
    private ArrayList<String> datas;
    //recycleview的适配器
    private QuickAdapter<String> quickAdapter;
    //显示的图标
    private ImageView image_change;
    //TextView
    private TextView tv_change;
    //弹出窗口
    private PopupWindow popupWindow;
    //recycleView
    private RecyclerView recyclerview;
    //回调的接口
    private OnSelectedListenerText onListener;

    public ChangeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Index 1 of the styled array is read as the label text and index 0 as the icon, both
        // before the array is recycled.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ChangeListAttributeView);
        //获取文字
        String text_change = attributes.getString(1);

        //获取图片
        BitmapDrawable bitmapDrawable = (BitmapDrawable) attributes.getDrawable(0);
        //回收TypedArray
        attributes.recycle();
        //加载布局
        View loadTextView = LayoutInflater.from(context).inflate(R.layout.change_list_view, null);
        //展示的TextView
        tv_change = (TextView) loadTextView.findViewById(R.id.tv_change);
        tv_change.setText(text_change);
        //展示的ImageView
        image_change = (ImageView) loadTextView.findViewById(R.id.image_change);
        image_change.setImageBitmap(bitmapDrawable.getBitmap());


        //准备适配器
        quickAdapter = new QuickAdapter<String>(datas) {
            @Override
            public void convert(MyViewHolder holder, String data, int position) {
                holder.setText(R.id.text, data);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_change.setText(data);
                        // The listener is called without a null check, so setSelectedOnListener
                        // must be called before any row can be tapped.
                        onListener.onSelectedText(data);
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.change_list_item;
            }
        };

        // The RecyclerView is created in code and is never added to this layout; it becomes the
        // popup's content on the first tap.
        recyclerview = new RecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setBackgroundResource(R.color.white);
        recyclerview.setAdapter(quickAdapter);

        this.addView(loadTextView);

        tv_change.setOnClickListener(view -> {
            if (datas == null) {
                return;
            }
            // The popup is built only once, on the first tap, so its width and height come from
            // the label size and item count at that moment, and later data keeps that size.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(context);
                popupWindow.setWidth(tv_change.getWidth());
                // Height is one label height per item, converted to dp, capped at 200dp and
                // converted back to px. With density 2, an 80px label and 3 items give 240px,
                // which is 120dp and under the cap, so 240px. With 10 items, 800px is 400dp,
                // capped to 200dp, which gives 400px.
                int tv_height=(int)((tv_change.getHeight()*datas.size())/getResources().getDisplayMetrics().density);
                //这里最大只能200dp
                tv_height=Math.min(tv_height,200);
                //转回来px
                tv_height=(int)(tv_height*getResources().getDisplayMetrics().density);
                popupWindow.setHeight(tv_height);
                popupWindow.setContentView(recyclerview);
                popupWindow.setFocusable(true);
            }
            popupWindow.showAsDropDown(tv_change, 0, 0);
        });
    }

    /**
     * 设置下拉列表的数据
     */
    public void setIntoDatas(ArrayList<String> datas) {
        // Keeping this reference is what lets a tap on the label open the popup; the same list is
        // also passed to the adapter.
        this.datas = datas;
        quickAdapter.addDataIntoRv(datas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    //    接口回调---------------------------------------------------------
    interface OnSelectedListenerText {
        void onSelectedText(String textName);
    }

    public void setSelectedOnListener(OnSelectedListenerText onListener) {
        this.onListener = onListener;
    }
}
