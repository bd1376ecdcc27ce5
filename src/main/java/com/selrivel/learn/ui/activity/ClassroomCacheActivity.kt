/*
 * Shows the cache menu screen, whose two rows are wired through checkLoginClick to open
 * CourseAndHandoutCacheActivity with either the COURSE_CACHE or the HANDOUT_CACHE constant from
 * HandoutCacheDetailActivity as the cache type.
 */
package com.selrivel.learn.ui.activity

import android.view.View

import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.checkLoginClick
import com.selrivel.learn.databinding.ActivityClassroomCacheBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel

class ClassroomCacheActivity:LifecycleActivity<LearningProjectViewModel, ActivityClassroomCacheBinding>() {
    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = com.selrivel.learn.R.layout.activity_classroom_cache

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    override fun initData() {

    }
    /**
     * Both rows go to the same activity, and the passed constant is what tells them apart.
     */
    override fun setOnClickEvent() {
        mBinding.courseCacheRl.checkLoginClick {
            CourseAndHandoutCacheActivity.newInstance(HandoutCacheDetailActivity.COURSE_CACHE)
        }
        mBinding.coursewareCacheRl.checkLoginClick {
            CourseAndHandoutCacheActivity.newInstance(HandoutCacheDetailActivity.HANDOUT_CACHE)
        }
    }
    override fun dataObserver() {

    }
}
