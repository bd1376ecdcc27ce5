// Stand-in for the GridPager library, written for this app from its call sites; not the library's code.
package cn.mtjsoft.www.gridpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A grid of icon-and-title cells, COLUMNS to a row: setDataAllCount gives the number of cells, the
 * bind listener fills each one and the click listener gets the position of a tapped cell.
 */
public class GridPager extends LinearLayout {
    private static final int COLUMNS = 4;
    private int count;
    private ItemBindDataListener bindListener;
    private GridItemClickListener clickListener;

    public GridPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public GridPager setDataAllCount(int count) {
        this.count = count;
        return this;
    }

    public GridPager setItemBindDataListener(ItemBindDataListener listener) {
        this.bindListener = listener;
        return this;
    }

    public GridPager setGridItemClickListener(GridItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Builds the cells. */
    public void show() {
        removeAllViews();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            cell.addView(image, new LayoutParams(size, size));
            cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            cell.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.click(position);
                }
            });
            if (bindListener != null) {
                bindListener.BindData(image, title, i);
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public interface ItemBindDataListener {
        void BindData(ImageView imageView, TextView textView, int position);
    }

    public interface GridItemClickListener {
        void click(int position);
    }
}
