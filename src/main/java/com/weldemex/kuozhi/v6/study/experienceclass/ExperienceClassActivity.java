/*
 * Shows the experience-class categories as swipeable tabs. onCreate binds the views and then asks
 * ExperienceClassPresenter for the category list, filtered by the category id stored in shared
 * preferences under "chooseTypeId". When the reply arrives, getExperienceClassClassifySuccess
 * builds one ExperienceClassFragment page per entry through ExperienceClassAdapter. It also builds
 * a matching strip of clip-style titles and binds the strip to the ViewPager, so swiping and
 * tapping stay in step. Errors appear as a short toast, and the loading hooks do nothing here.
 */
package com.weldemex.kuozhi.v6.study.experienceclass;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ExperienceClassify;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;

import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * @Desc 体验课
 */
public class ExperienceClassActivity extends BaseActivity<ExperienceClassContract.Presenter> implements ExperienceClassContract.ClassifyView {

	private MagicIndicator mExperienceIndicator;
	private ViewPager mExperienceViewpage;
	private ESIconView mIbBack;
	private TextView mIbHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.experience_class_layout);

		// initView has to run first, because initData starts a request whose success callback uses
		// mExperienceViewpage and mExperienceIndicator.
		initView();
		initData();
	}

	private void initView() {
		mIbBack = findViewById(R.id.ib_back);
		mIbHead = findViewById(R.id.ib_head);


		mIbBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		mIbHead.setText("体验课");
		mExperienceIndicator = findViewById(R.id.experience_indicator);
		mExperienceViewpage = findViewById(R.id.experience_viewpage);
	}

	private void initData() {
		// The ClassifyView constructor is picked because this is a BaseActivity, and it ties the
		// request to the activity's lifecycle events.
		mPresenter = new ExperienceClassPresenter(this);

		HashMap<String, String> stringHashMap = new HashMap<>();
		stringHashMap.put("categoryId", SPStaticUtils.getString("chooseTypeId"));
		// The stored id is sent as the categoryId query value; the reply arrives in
		// getExperienceClassClassifySuccess or getExperienceClassClassifyFailed.
		mPresenter.getExperienceClassClassify(stringHashMap);

	}

	@Override
	public void getExperienceClassClassifySuccess(ExperienceClassify classify) {
		// Pages and titles read the same classify.getData() list, so title index i always opens
		// page i.
		ExperienceClassAdapter adapter = new ExperienceClassAdapter(getSupportFragmentManager(), classify.getData());
		mExperienceViewpage.setAdapter(adapter);


		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setSkimOver(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				return classify.getData().size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
				// Each title is drawn in the base colour, and the clip colour is painted over it
				// as its page scrolls into place; tapping a title selects the page with the same
				// index.
				clipPagerTitleView.setText(classify.getData().get(index).getName());
				clipPagerTitleView.setTextColor(Color.parseColor("#FF484848"));
				clipPagerTitleView.setClipColor(Color.parseColor("#3195E0"));
				clipPagerTitleView.setTextSize(getResources().getDimension(R.dimen.sp_12));
				clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mExperienceViewpage.setCurrentItem(index);
					}
				});
				return clipPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// The underline under the selected title is one dp_1 high and uses the same colour
				// as the clipped title text.
				indicator.setLineHeight(getResources().getDimension(R.dimen.dp_1));
				indicator.setColors(Color.parseColor("#3195E0"));
				return indicator;
			}
		});
		mExperienceIndicator.setNavigator(commonNavigator);
		// Without this bind, swiping the pager would not move the underline or the title colours.
		ViewPagerHelper.bind(mExperienceIndicator, mExperienceViewpage);
	}

	@Override
	public void getExperienceClassClassifyFailed(String error) {
		ToastUtils.showShort(error);
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}
}
