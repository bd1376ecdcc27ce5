// Stand-in for the MagicIndicator library, written for this app from its call sites; not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A scrolling row of the adapter's title views with its indicator drawn over the row. */
public class CommonNavigator extends HorizontalScrollView {

    private final FrameLayout content;
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titles, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFillViewport(true);
    }

    /** Skimming over pages is about scroll animation; the tabs here move straight to the page. */
    public void setSkimOver(boolean skimOver) {
    }

    /**
     * In this stub setAdapter only stores the adapter, and the tabs appear at the next
     * notifyDataSetChanged, which MagicIndicator.setNavigator calls; the library's navigator
     * registers an observer on its adapter and rebuilds itself when that adapter changes.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the tabs and the indicator from the adapter. */
    public void notifyDataSetChanged() {
        titles.removeAllViews();
        if (indicator != null) {
            content.removeView((View) indicator);
            indicator = null;
        }
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            content.addView((View) indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        int page = Math.max(selected, 0);
        selected = -1;
        onPageSelected(page);
    }

    public void onPageSelected(int position) {
        int count = titles.getChildCount();
        if (position < 0 || position >= count) {
            return;
        }
        if (selected >= 0 && selected < count) {
            ((IPagerTitleView) titles.getChildAt(selected)).onDeselected(selected, count);
        }
        selected = position;
        View title = titles.getChildAt(position);
        ((IPagerTitleView) title).onSelected(position, count);
        if (indicator != null) {
            // The library's indicator follows scroll offsets and the position data of each tab; in
            // this stub it is only handed the selected title view, so it moves straight to the
            // page.
            indicator.onPageSelected(title);
        }
    }
}
