/*
 * Lists the courses of one experience-class category as a page of ExperienceClassActivity's pager.
 * newInstance stores the category id in the arguments, and initData binds the views and builds the
 * row adapter. lazyLoad creates the presenter and requests the courses with that id and type
 * "normal". Results go to the adapter, or a placeholder is shown when there are none;
 * pull-to-refresh repeats the request with only the category id. Each row shows a title, a cover,
 * and the lessons done over published lessons as text and as an animated circle, and it opens the
 * course when tapped.
 */
package com.weldemex.kuozhi.v6.study.experienceclass;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.course.CourseProjectActivity;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.weldemex.kuozhi.v6.bean.ExperienceClassBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * @Desc 体验课
 */
public class ExperienceClassFragment extends MyBaseLazyFragment<ExperienceClassContract.Presenter> implements ExperienceClassContract.View {

	private String strCourseCategoryId;
	private TextView mExperienceClassTv;
	private RecyclerView mExperienceClassRv;
	private QuickAdapter<ExperienceClassBean.DataBean> experienceClassBeanQuickAdapter;

	private List<ExperienceClassBean.DataBean> experienceClassBeanList = new ArrayList<>();

	private SmartRefreshLayout mRefreshLayout;

	private LinearLayout mNoting;
	private LoadDialog loadDialog;

	public static ExperienceClassFragment newInstance(String courseCategoryId) {
		ExperienceClassFragment fragment = new ExperienceClassFragment();
		Bundle bundle = new Bundle();
		bundle.putString("courseCategoryId", courseCategoryId);
		fragment.setArguments(bundle);

		return fragment;

	}

	@Override
	public void initData() {
		initView(mRootView);
		setOnClickListener();

	}

	@Override
	protected int getContentViewId() {
		return R.layout.experience_class_fragment;
	}

	@Override
	protected void lazyLoad() {
		// This class assigns mPresenter only here, so the refresh listener set in initView depends
		// on lazyLoad having run. strCourseCategoryId, in turn, is filled by initView.
		mPresenter = new ExperienceClassPresenter(this);
		HashMap<String, String> stringHashMap = new HashMap<>();
		stringHashMap.put("categoryId", strCourseCategoryId);
		stringHashMap.put("type", "normal");

		mPresenter.getExperienceClass(stringHashMap);
	}

	public void initView(View view) {
		if (getArguments() != null) {
			// Without arguments the id stays null and is sent that way.
			strCourseCategoryId = getArguments().getString("courseCategoryId");
		}
		// The dialog is shown and dismissed through showLoading and hideLoading, which the
		// presenter calls around each request.
		loadDialog = LoadDialog.create(view.getContext());

		mExperienceClassRv = view.findViewById(R.id.experience_class_rv);
		mRefreshLayout = view.findViewById(R.id.refreshLayout);
		mNoting = view.findViewById(R.id.noting);

		experienceClassBeanQuickAdapter = new QuickAdapter<ExperienceClassBean.DataBean>(experienceClassBeanList) {
			@Override
			public int getLayoutId(int viewType) {
				return R.layout.experience_class_item;
			}

			@Override
			public void convert(MyViewHolder holder, ExperienceClassBean.DataBean item, int position) {
				holder.setText(R.id.experience_class_item_title, item.getCourseSetTitle());
				if (item.getCover() != null) {
					// The cover loads only when present. Objects.requireNonNull throws if
					// getActivity returns null because the fragment is detached.
					Glide.with(Objects.requireNonNull(getActivity())).load(item.getCover().getSmall()).into((ImageView) holder.getView(R.id.experience_class_item_img));
				}

				NumberFormat numberFormat = NumberFormat.getInstance();
				numberFormat.setMaximumFractionDigits(2);

				// Example: 3 of 7 lessons gives 3/7*100 = 42.857…, which is formatted with at most
				// two decimals as "42.86%". 0 of 0 divides as floats and gives NaN.
				holder.setText(R.id.experience_class_item_progress_text, numberFormat.format((float) item.getLessonNum() / (float) item.getPublishLessonNum() * 100) + "%");

				// The circle animates only when the ratio is a number, so 0 of 0 skips it; a zero
				// denominator with lessons done still enters and is handled below.
				if (!numberFormat.format((float) item.getLessonNum() / (float) item.getPublishLessonNum() * 100).equals("NaN")){
				float percent;
				if (item.getPublishLessonNum() == 0) {
					percent = 0;
				} else {
					// The value is multiplied by 100 here and divided by 100 on the next line, so
					// 3 of 7 gives 4285.71 and then 42.857, the same percentage the text shows
					// before rounding.
					percent = (float) item.getLessonNum() / (float) item.getPublishLessonNum() * 100 * 100;
				}
				float percent2 = percent / 100;

				ObjectAnimator hideAction = ObjectAnimator.ofFloat(holder.getCirclePercentView(R.id.experience_class_item_progress), "percentage", 0f, percent2);
				hideAction.setDuration(1000);  //1s
				hideAction.start();
                }
				// The counter shows the raw numbers, such as "3/7", next to the percentage.
				holder.setText(R.id.experience_class_item_num, item.getLessonNum() + "/" + item.getPublishLessonNum());

				// Integer.parseInt throws NumberFormatException if the id is not a plain integer.
				holder.itemView.setOnClickListener(view -> CourseProjectActivity.launch(getActivity(), Integer.parseInt(item.getId())));

			}
		};

		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		mExperienceClassRv.setLayoutManager(manager);
		mExperienceClassRv.setAdapter(experienceClassBeanQuickAdapter);
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				HashMap<String, String> stringHashMap2 = new HashMap<>();
				stringHashMap2.put("categoryId", strCourseCategoryId);
				mPresenter.getExperienceClass(stringHashMap2);
				// The refresh spinner stops after 2000 ms whether or not the reply has arrived.
				refreshLayout.finishRefresh(2000);
			}
		});
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Load-more sends no request; it only ends the load-more state after 2000 ms.
				refreshLayout.finishLoadMore(2000);
			}
		});

	}

	private void setOnClickListener() {
	}

	@Override
	public void getExperienceClassSuccess(ExperienceClassBean experienceClassBean) {
		// A null or empty list shows the mNoting placeholder and leaves the adapter untouched.
		// Otherwise the placeholder is hidden and the data goes to addDataIntoRv.
		if (experienceClassBean.getData() == null || experienceClassBean.getData().isEmpty()) {
			mNoting.setVisibility(View.VISIBLE);
		} else {
			mNoting.setVisibility(View.GONE);
			experienceClassBeanQuickAdapter.addDataIntoRv(experienceClassBean.getData());
		}
	}

	@Override
	public void getExperienceClassFailed(String error) {
		ToastUtils.showShort(error);
	}

	@Override
	public void showLoading() {
		loadDialog.show();
	}

	@Override
	public void hideLoading() {
		loadDialog.dismiss();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
