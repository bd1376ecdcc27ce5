// Stand-in for the XPopup library, written for this app from its call sites; not the library's code.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog with one page per image and an "n/total" counter. A tap on an image closes
 * it.
 */
public class ImageViewerPopupView {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final Dialog dialog;

    public ImageViewerPopupView(Context context, ImageView srcView, int currentPosition, List<?> urls,
                                OnSrcViewUpdateListener listener, XPopupImageLoader imageLoader) {
        List<Object> images = new ArrayList<>(urls);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(MATCH, MATCH));

        TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        int margin = Math.round(24 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(WRAP, WRAP,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = margin;
        root.addView(counter, counterParams);
        counter.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page is a plain ImageView scaled with FIT_CENTER, so it can't be
                // pinch-zoomed, unlike XPopup's viewer, whose pages zoom.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                if (srcView != null && position == currentPosition) {
                    // srcView only lends its drawable as a placeholder for the first page; there
                    // is no opening or closing transition from srcView, unlike XPopup, which
                    // animates out of and back into that view.
                    imageView.setImageDrawable(srcView.getDrawable());
                }
                container.addView(imageView, new ViewGroup.LayoutParams(MATCH, MATCH));
                imageLoader.loadImage(position, images.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
                if (listener != null) {
                    listener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        int start = Math.max(0, Math.min(currentPosition, images.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + images.size());

        dialog.setContentView(root);
    }

    public ImageViewerPopupView show() {
        dialog.show();
        return this;
    }
}
