/*
 * Screen built on LifecycleFragment with ActivityProjectViewModel and its generated binding. It
 * supplies the layout, adds the head layout after the base view setup, and returns the bound root
 * as the reload view.
 */
package com.selrivel.activity

import android.view.View
import com.selrivel.activity.databinding.FragmentActivityProjectBinding
import com.selrivel.common.baseview.LifecycleFragment

class ActivityProjectFragment :
    LifecycleFragment<ActivityProjectViewModel, FragmentActivityProjectBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_project
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    /**
     * Nothing is observed yet, so state posted by the repository is not shown here.
     */
    override fun dataObserver() {

    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun initData() {

    }

    override fun setOnClickEvent() {

    }
}
