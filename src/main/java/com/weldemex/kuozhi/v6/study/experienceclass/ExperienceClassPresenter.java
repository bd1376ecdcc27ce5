/*
 * Runs the three experience-class network requests and sends each reply to the view the presenter
 * was built for. Each constructor stores one view plus a Navi lifecycle provider made from it. The
 * View constructor casts to MyBaseLazyFragment and binds fragment events, while the other two cast
 * to BaseActivity and bind activity events. Every request adds the app token header, runs on an IO
 * thread, delivers on the main thread and is bound to that lifecycle. Callbacks follow one order:
 * show loading on start, hide loading and report on error, deliver data on next, and hide loading
 * on completion.
 */
package com.weldemex.kuozhi.v6.study.experienceclass;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.CourseItem;
import com.weldemex.kuozhi.clean.bean.ExperienceClassify;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.weldemex.kuozhi.v6.bean.ExperienceClassBean;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Desc 体验课
 */
public class ExperienceClassPresenter implements ExperienceClassContract.Presenter {

	/**
	 * Each instance sets only one of the two providers and one of the three view fields, chosen by
	 * the constructor that was used.
	 */
	private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;
	private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;
	private ExperienceClassContract.View mView;
	private ExperienceClassContract.ClassifyView classifyView;
	private ExperienceClassContract.ExperienceClassDetail experienceClassDetail;

	public ExperienceClassPresenter(ExperienceClassContract.View view) {
		mView = view;
		// The view must be a MyBaseLazyFragment, or this cast throws ClassCastException.
		fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((MyBaseLazyFragment) mView);
	}

	public ExperienceClassPresenter(ExperienceClassContract.ClassifyView classifyView) {
		this.classifyView = classifyView;
		// The same cast rule applies here: the classify view has to be a BaseActivity.
		activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) this.classifyView);
	}

	public ExperienceClassPresenter(ExperienceClassContract.ExperienceClassDetail experienceClassDetail) {
		this.experienceClassDetail = experienceClassDetail;
		activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) this.experienceClassDetail);

	}


	@Override
	public void getExperienceClass(HashMap<String, String> hashMap) {
		// Needs the View constructor, because mView and fragmentEventLifecycleProvider are null
		// otherwise. The token is read from WeldemexApp.app each time the request is built.
		HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
				.createApi(V6Api.class)
				.getExperienceClass(hashMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(fragmentEventLifecycleProvider.bindToLifecycle())
				.subscribe(new SubscriberProcessor<ExperienceClassBean>() {
					@Override
					public void onStart() {
						super.onStart();
						mView.showLoading();
					}

					@Override
					public void onError(String s) {
						// Loading is hidden here because in RxJava onCompleted, which normally
						// hides it, does not follow an error.
						mView.hideLoading();
						mView.getExperienceClassFailed(s);
					}

					@Override
					public void onNext(ExperienceClassBean experienceClassBean) {
						mView.getExperienceClassSuccess(experienceClassBean);
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						mView.hideLoading();
					}
				});
	}

	@Override
	public void getExperienceClassClassify(HashMap<String, String> hashMap) {
		// Needs the ClassifyView constructor, which sets classifyView and
		// activityEventLifecycleProvider.
		HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
				.createApi(V6Api.class)
				.getExperienceClassify(hashMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(activityEventLifecycleProvider.bindToLifecycle())
				.subscribe(new SubscriberProcessor<ExperienceClassify>() {
					@Override
					public void onStart() {
						super.onStart();
						classifyView.showLoading();
					}

					@Override
					public void onError(String s) {
						classifyView.hideLoading();
						classifyView.getExperienceClassClassifyFailed(s);
					}

					@Override
					public void onNext(ExperienceClassify experienceClassify) {
						classifyView.getExperienceClassClassifySuccess(experienceClassify);
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						classifyView.hideLoading();
					}
				});
	}

	@Override
	public void getExperienceClassDetail(String id, HashMap<String, String> hashMap) {
		// Needs the ExperienceClassDetail constructor. The id goes to the API separately from the
		// query map.
		HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
				.createApi(V6Api.class)
				.getExperienceClassDetail(id, hashMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(activityEventLifecycleProvider.bindToLifecycle())
				.subscribe(new SubscriberProcessor<List<CourseItem>>() {
					@Override
					public void onStart() {
						super.onStart();
						experienceClassDetail.showLoading();
					}

					@Override
					public void onError(String s) {
						experienceClassDetail.hideLoading();
						experienceClassDetail.getExperienceClassDetailFailed(s);
					}

					@Override
					public void onNext(List<CourseItem> courseItem) {
						experienceClassDetail.getExperienceClassDetailSuccess(courseItem);
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						experienceClassDetail.hideLoading();
					}
				});
	}



	@Override
	public void subscribe() {

	}

	@Override
	public void unsubscribe() {

	}
}
