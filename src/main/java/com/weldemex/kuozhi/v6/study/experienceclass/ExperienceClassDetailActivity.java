/*
 * Shows the lessons of one experience course. onCreate binds the views and sets up a RecyclerView
 * over courseItemList. It then starts a fixed progress animation and asks ExperienceClassPresenter
 * for the lessons of the id passed in the intent extra "experience_class_item_id". Finally it
 * wires the back button. The reply is handed to the adapter, and a failure shows a toast.
 */
package com.weldemex.kuozhi.v6.study.experienceclass;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.CourseItem;
import com.weldemex.kuozhi.clean.utils.TimeUtils;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.view.CirclePercentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Desc 体验课详情
 */
public class ExperienceClassDetailActivity extends BaseActivity<ExperienceClassContract.Presenter> implements ExperienceClassContract.ExperienceClassDetail {


	private ESIconView mIbBack;
	private TextView mIbHead;
	private TextView mExperienceClassDetailTitle;
	private CirclePercentView mExperienceClassDetailProgress;
	private TextView mExperienceClassDetailProgressText;
	private TextView mExperienceClassDetailNum;
	private RecyclerView mExperienceClassDetailRv;
	private List<CourseItem> courseItemList = new ArrayList<>();
	private QuickAdapter<CourseItem> quickAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.experience_class_detail_layout);

		initView();
		// initView has to come before initData, since initData writes into mIbHead and
		// mExperienceClassDetailProgress and its reply lands in quickAdapter.
		initData();
		setOnClickListener();

	}

	private void initView() {
		mIbBack = findViewById(R.id.ib_back);
		mIbHead = findViewById(R.id.ib_head);
		mExperienceClassDetailTitle = findViewById(R.id.experience_class_detail_title);
		mExperienceClassDetailProgress = findViewById(R.id.experience_class_detail_progress);
		mExperienceClassDetailProgressText = findViewById(R.id.experience_class_detail_progress_text);
		mExperienceClassDetailNum = findViewById(R.id.experience_class_detail_num);
		mExperienceClassDetailRv = findViewById(R.id.experience_class_detail_rv);


		LinearLayoutManager manager = new LinearLayoutManager(this);
		mExperienceClassDetailRv.setLayoutManager(manager);

		// courseItemList backs the adapter, and replies reach it through addDataIntoRv.
		quickAdapter = new QuickAdapter<CourseItem>(courseItemList) {
			@Override
			public int getLayoutId(int viewType) {
				return R.layout.experience_class_detail_item;
			}

			@Override
			public void convert(MyViewHolder holder, CourseItem item, int position) {
				holder.setText(R.id.experience_class_detail_item_title, item.title);
				if (item.task != null) {
					// Only video tasks show a duration. Every branch sets the visibility
					// explicitly because rows are recycled and would otherwise keep the previous
					// row's state.
					if (item.task.type.equals("video")) {
						// item.task.length is converted by TimeUtils.getSecond2Min and shown with
						// the 分钟 suffix.
						String second2Min = TimeUtils.getSecond2Min(item.task.length);
						holder.setText(R.id.experience_class_detail_item_time, second2Min + "分钟");
						holder.getView(R.id.experience_class_detail_item_time).setVisibility(View.VISIBLE);
					} else {
						holder.getView(R.id.experience_class_detail_item_time).setVisibility(View.GONE);
					}
				} else {
					holder.getView(R.id.experience_class_detail_item_time).setVisibility(View.GONE);
				}
			}
		};
		mExperienceClassDetailRv.setAdapter(quickAdapter);
	}

	private void initData() {
		mIbHead.setText("体验课");
		// ObjectAnimator finds the setPercentage setter on CirclePercentView by name and drives it
		// from 0 to 50 over one second; this value is fixed and does not depend on the loaded
		// lessons.
		ObjectAnimator hideAction = ObjectAnimator.ofFloat(mExperienceClassDetailProgress, "percentage", 0f, 50f);
		hideAction.setDuration(1000);  //1s
		hideAction.start();

		mPresenter = new ExperienceClassPresenter(this);

		HashMap<String, String> stringHashMap = new HashMap<>();
		// onlyPublished=1 travels as a query value, while the course id goes separately as the
		// first argument.
		stringHashMap.put("onlyPublished", "1");
		// If the launching intent lacks this extra, the id is null and is still passed on.
		String experienceClassItemId = getIntent().getStringExtra("experience_class_item_id");
		mPresenter.getExperienceClassDetail(experienceClassItemId, stringHashMap);

	}

	private void setOnClickListener() {
		// finish closes this screen directly, whereas the category screen calls onBackPressed.
		mIbBack.setOnClickListener(view -> finish());
	}

	@Override
	public void getExperienceClassDetailSuccess(List<CourseItem> courseItems) {
		quickAdapter.addDataIntoRv(courseItems);
	}

	@Override
	public void getExperienceClassDetailFailed(String error) {
		ToastUtils.showShort(error);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}
}
