/*
 * Hosts four tab fragments in R.id.content and switches between them from a bottom navigation bar.
 * Each fragment is created lazily. If the fragment manager already holds one under its class-name
 * tag, that instance is reused, so a restored fragment is shown rather than a second copy added.
 * initView builds the bar with position 1 preselected and attaches the course fragment. Each later
 * tab selection goes through switchFragment to changeFragment, which hides all four fragments and
 * then shows or adds the chosen one in a single transaction. A second back press within 2000 ms
 * finishes all activities.
 */
package com.selrivel.newbankao.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.course.ClassProjectFragment
import com.selrivel.course.video.SettingHelper
import com.selrivel.homework.ui.HomeWorkFragment
import com.selrivel.learn.ui.fragment.LearningProjectFragment
import com.selrivel.mineinfo.ui.fragment.MineProjectFragment
import com.selrivel.newbankao.R
import com.selrivel.newbankao.databinding.ActivityMainBinding
import com.blankj.utilcode.util.ActivityUtils

class MainActivity : LifecycleActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Looks up the same tag that changeFragment and defaultFragment use when adding, so an
     * instance restored by the system is reused. Otherwise a new fragment is made on first access.
     */
    private val homeWorkFragment by lazy {
        supportFragmentManager.findFragmentByTag(HomeWorkFragment::class.java.name) as? HomeWorkFragment
            ?: HomeWorkFragment()
    }

    private val classProjectFragment by lazy {
        supportFragmentManager.findFragmentByTag(ClassProjectFragment::class.java.name) as? ClassProjectFragment
            ?: ClassProjectFragment()
    }

    private val learningProjectFragment by lazy {
        supportFragmentManager.findFragmentByTag(LearningProjectFragment::class.java.name) as? LearningProjectFragment
            ?: LearningProjectFragment()
    }

    private val mineProjectFragment by lazy {
        supportFragmentManager.findFragmentByTag(MineProjectFragment::class.java.name) as? MineProjectFragment
            ?: MineProjectFragment()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getReloadView(): View {
        return mBinding.content
    }

    /**
     * The bar is built with position 1 selected, and defaultFragment then shows
     * classProjectFragment, which is what position 1 maps to in switchFragment.
     */
    override fun initView() {
        super.initView()
        initBottomNavigationBar()
        defaultFragment()

    }

    override fun initData() {
        SettingHelper.sync(this)
    }

    override fun loginSuccess() {
        super.loginSuccess()
    }

    override fun showEmpty() {

    }

    /**
     * If the course fragment is already added, for example after restoration, changeFragment shows
     * it and hides the other three. Otherwise it is added under its class-name tag, the tag the
     * lazy lookup searches for.
     */
    private fun defaultFragment() {
        if (classProjectFragment.isAdded) {
            changeFragment(classProjectFragment)
            return
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.content, classProjectFragment, ClassProjectFragment::class.java.name)
            .commit()
    }

    private fun initBottomNavigationBar() {
        mBinding.mNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
        mBinding.mNavigationBar.setActiveColor(R.color.bottom_bar_selected)
        mBinding.mNavigationBar.setInActiveColor(R.color.bottom_bar_no_selected)
        mBinding.mNavigationBar.setBarBackgroundColor(R.color.white)
        // Item order fixes positions 0 to 3 that switchFragment maps to the homework, course,
        // learning and mine fragments.
        mBinding.mNavigationBar.addItem(
            BottomNavigationItem(
                R.drawable.ic_bottom_bar_homework,
                "题库"
            )
        ).addItem(
            BottomNavigationItem(
                R.drawable.ic_bottom_bar_course,
                "课程"
            )
        ).addItem(
            BottomNavigationItem(
                R.drawable.ic_bottom_bar_learn,
                "学习"
            )
        ).addItem(
            BottomNavigationItem(
                R.drawable.ic_bottom_bar_mine,
                "我的"
            )
        ).setFirstSelectedPosition(1).initialise()
        // Only a selection switches fragments. Unselect and reselect do nothing, so tapping the
        // current tab leaves the view as it is.
        mBinding.mNavigationBar.setTabSelectedListener(object :
            BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                switchFragment(position)
            }

            override fun onTabUnselected(position: Int) {
            }

            override fun onTabReselected(position: Int) {
            }

        })

    }

    /**
     * A position outside 0..3 matches no branch and leaves the shown fragment unchanged.
     */
    private fun switchFragment(position: Int) {
        when (position) {
            0 -> {
                changeFragment(homeWorkFragment)
            }
            1 -> {
                changeFragment(classProjectFragment)
            }
            2 -> {
                changeFragment(learningProjectFragment)
            }
            3 -> {
                changeFragment(mineProjectFragment)
            }
        }
    }


    /**
     * Hiding all four and then showing the target in one transaction leaves exactly that one
     * visible after commit, because the later show overrides the hide. Example: the first switch
     * from tab 1 to tab 0 hides the course fragment and adds the homework fragment under its
     * class-name tag.
     */
    private fun changeFragment(to: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        //先将所有的Fragment隐藏
        hideFragment(fragmentTransaction)
        if (to.isAdded) {
            fragmentTransaction.show(to)
        } else {
            fragmentTransaction.add(R.id.content, to, to.javaClass.name).show(to)
        }
        //提交
        fragmentTransaction.commit()
    }

    /**
     * Reading each property runs its lazy initializer, so the first call creates all four fragment
     * objects even though only the target gets added.
     */
    private fun hideFragment(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.hide(homeWorkFragment)
        fragmentTransaction.hide(classProjectFragment)
        fragmentTransaction.hide(learningProjectFragment)
        fragmentTransaction.hide(mineProjectFragment)

    }



    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always toasts.
     */
    private var pressTime:Long = 0
    override fun onBackPressed() {
        val newTime=System.currentTimeMillis()
        // Example: a press at 10000 ms toasts and records 10000. A press at 11500 ms is within the
        // window and finishes all activities. A press at 12500 ms would toast again and restart
        // the window. super is never called, so the default back handling does not run.
        if (newTime-pressTime>2000){
            toast(getString(R.string.exit_app))
            pressTime=newTime
        }else{
            ActivityUtils.finishAllActivities()
        }
    }

    override fun dataObserver() {
    }

    override fun setOnClickEvent() {

    }

}
