/*
 * Builds a six-cell grid menu inside this RelativeLayout and routes each tap to a practice or exam
 * screen. initView inflates a layout, hands the parallel titles and iconS arrays to a GridPager
 * that binds each cell by position, and installs a click handler. The handler checks that a user
 * is logged in, then that both saved category preferences exist, and only then maps the tapped
 * position to an activity. If either check fails, it opens the login or project-selection screen
 * instead.
 */
package com.weldemex.kuozhi.v3.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mtjsoft.www.gridpager.GridPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.ui.LoginNewActivity;
import com.weldemex.kuozhi.v4.examclass.ChooseProjectActivity;
import com.weldemex.kuozhi.v6.timu.chapterhomework.ChapterPracticeActivity;
import com.weldemex.kuozhi.v6.timu.realandimitate.RealTestActivity;
import com.weldemex.kuozhi.v6.timu.recordhomework.RecordHomeWorkActivity;
import com.weldemex.kuozhi.v6.timu.wrongcollecthomework.WrongOrCollectHomeworkActivity;

public class ViewClassification extends RelativeLayout {

    private Context mContext;
    /**
     * Indexed in step with iconS by grid position, so both arrays must keep the same length and
     * order; the grid's cell count is taken from this array's length.
     */
    private String titles[] = {"真题考试", "模拟考试", "章节练习", "错题集", "做题记录", "试题收藏"};
    private int iconS[] = {R.drawable.ic_find_ztks, R.drawable.ic_find_mnks,
            R.drawable.ic_find_zjll, R.drawable.ic_find_ctj,
            R.drawable.ic_find_ztjl, R.drawable.ic_find_stsc,};

    public ViewClassification(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initView reads mContext, so it must be assigned before this call.
        initView();
    }

    public ViewClassification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewClassification(Context context) {
        this(context, null);
        mContext = context;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.find_classification_layout, null);
        GridPager gridPager = view.findViewById(R.id.gridpager);
        // With six titles the cell positions run 0 to 5, and BindData reads both arrays at the
        // same index.
        gridPager.setDataAllCount(titles.length).setItemBindDataListener(new GridPager.ItemBindDataListener() {
            @Override
            public void BindData(ImageView imageView, TextView titleView, int position) {
                imageView.setImageResource(iconS[position]);
                titleView.setTextSize(12);
                titleView.setText(titles[position]);
            }
        }).setGridItemClickListener(new GridPager.GridItemClickListener() {
            @Override
            public void click(int position) {
                // The login check comes first, so a null loginUser always opens the login screen
                // whatever cell was tapped.
                if (WeldemexApp.app.loginUser == null) {
                    ActivityUtils.startActivity(LoginNewActivity.class);
                } else {
                    // Only the presence of both keys is checked; their stored values are not read
                    // here.
                    if (SPStaticUtils.contains("chooseQuestionCategroy") && SPStaticUtils.contains("bankCategory")) {
                        switch (position) {
                            case 0:
                            case 1:
                                // Positions 0 and 1 share RealTestActivity and pass the position
                                // itself as choose_timu_type, so tapping the second cell sends 1.
                                Bundle realbundle = new Bundle();
                                realbundle.putInt("choose_timu_type", position);
                                ActivityUtils.startActivity(realbundle, RealTestActivity.class);
                                break;
                            case 2:
                                ActivityUtils.startActivity(ChapterPracticeActivity.class);
                                break;
                            case 3:
                            case 5:
                                // Positions 3 and 5 share one activity and pass 3 or 5 as
                                // choose_timu_type.
                                Bundle bundle = new Bundle();
                                bundle.putInt("choose_timu_type", position);
                                ActivityUtils.startActivity(bundle, WrongOrCollectHomeworkActivity.class);
                                break;
                            case 4:
                                ActivityUtils.startActivity(RecordHomeWorkActivity.class);
                                break;
                        }
                    } else {
                        // No question bank chosen yet: let the user pick a project first
                        Bundle bundle = new Bundle();
                        bundle.putString("FIRST_CHOOSE", "");
                        ActivityUtils.startActivity(bundle, ChooseProjectActivity.class);
                    }
                }
            }
        }).show();
        // The view was inflated without a parent, so it is attached here, after the grid has been
        // configured and shown.
        addView(view);
    }
}
