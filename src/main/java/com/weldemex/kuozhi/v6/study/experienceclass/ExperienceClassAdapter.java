/*
 * Supplies the ViewPager with one ExperienceClassFragment per category entry, built from that
 * entry's course category, and uses the entry's name as the page title.
 */
package com.weldemex.kuozhi.v6.study.experienceclass;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weldemex.kuozhi.clean.bean.ExperienceClassify;

import java.util.List;

/**
 * @Desc 体验课
 */
public class ExperienceClassAdapter extends FragmentStatePagerAdapter {

	private List<ExperienceClassify.DataBean> mDataList;

	public ExperienceClassAdapter(FragmentManager fm, List<ExperienceClassify.DataBean> list) {
		super(fm);
		mDataList = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of a crash.
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The course category becomes the fragment's "courseCategoryId" argument, which the
		// fragment later sends as categoryId.
		return ExperienceClassFragment.newInstance(mDataList.get(position).getCourseCategory());
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mDataList.get(position).getName();
	}

}
