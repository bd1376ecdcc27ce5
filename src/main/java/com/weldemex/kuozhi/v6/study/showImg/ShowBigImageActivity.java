/*
 * Full-screen image viewer: it reads a list of image URLs and a start index from the launching
 * intent, pages through them with a ViewPager whose adapter makes one ShowBigImageFragment per
 * URL, and keeps a "current/total" counter in step with the selected page. The list must be read
 * before initView, since both the adapter and the counter read imagelist.
 */
package com.weldemex.kuozhi.v6.study.showImg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v6.base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class ShowBigImageActivity extends BaseActivity {

    /**
     * URLs from the "image_url_list" extra; a missing extra leaves this null and initView then
     * throws on size().
     */
    private ArrayList<String> imagelist;
    /**
     * Zero-based start page from "image_url_position", 0 if absent.
     */
    private int imageposition;
    private TextView showBigPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.show_big_imgae_layout);
        imagelist = getIntent().getStringArrayListExtra("image_url_list");
        imageposition = getIntent().getIntExtra("image_url_position", 0);
        initView();
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this,R.color.image_view_bg);
    }

    private void initView() {
        ViewPager viewPager = findViewById(R.id.show_big_viewpage);
        showBigPosition = findViewById(R.id.show_big_position);
        // With this behavior only the visible page's fragment is resumed; the other pages stay at
        // most started.
        ShowBigImageAdapter adapter = new ShowBigImageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(imageposition);
        // The counter is one-based: starting at index 2 of a five-image list shows "3/5".
        showBigPosition.setText(String.format(Locale.CHINA,"%d/%d" ,imageposition+1, imagelist.size()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showBigPosition.setText(String.format(Locale.CHINA,"%d/%d" ,position+1, imagelist.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates a new fragment for the URL at each position; the page count is the list size.
     */
    private class ShowBigImageAdapter extends FragmentPagerAdapter {

        public ShowBigImageAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public ShowBigImageFragment getItem(int position) {
            return ShowBigImageFragment.newInstance(imagelist.get(position));
        }

        @Override
        public int getCount() {
            return imagelist.size();
        }
    }

}
