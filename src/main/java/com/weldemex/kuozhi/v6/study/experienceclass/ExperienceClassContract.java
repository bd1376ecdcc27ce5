/*
 * Groups the interfaces shared by the experience-class screens. One Presenter serves three views,
 * and each view receives the success and failure callbacks of one request. View gets the course
 * list, ClassifyView the category list and ExperienceClassDetail the lesson list; failures arrive
 * as a message string.
 */
package com.weldemex.kuozhi.v6.study.experienceclass;

import com.weldemex.kuozhi.clean.bean.CourseItem;
import com.weldemex.kuozhi.clean.bean.ExperienceClassify;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.weldemex.kuozhi.v6.bean.ExperienceClassBean;

import java.util.HashMap;
import java.util.List;

/**
 * @Desc 体验课
 */
public class ExperienceClassContract {
	public interface View extends BaseView<ExperienceClassContract.Presenter> {
		void getExperienceClassSuccess(ExperienceClassBean experienceClassBean);

		void getExperienceClassFailed(String error);
	}

	/**
	 * A reply goes only to the view field set by the presenter constructor that was used, so call
	 * just the method that matches that view.
	 */
	public interface Presenter extends BasePresenter {
		void getExperienceClass(HashMap<String, String> hashMap);

		void getExperienceClassClassify(HashMap<String, String> hashMap);

		void getExperienceClassDetail(String id, HashMap<String, String> hashMap);

	}

	public interface ClassifyView extends BaseView<ExperienceClassContract.Presenter> {
		void getExperienceClassClassifySuccess(ExperienceClassify experienceClassify);

		void getExperienceClassClassifyFailed(String error);
	}

	public interface ExperienceClassDetail extends BaseView<ExperienceClassContract.Presenter> {
		void getExperienceClassDetailSuccess(List<CourseItem> courseItemList);

		void getExperienceClassDetailFailed(String error);
	}

}
