/*
 * Hosts one of several "mine" screens, chosen by the mine_type string given to newInstance.
 * newInstance puts that string into a Bundle and starts this activity through ActivityUtils, and
 * mineType reads it back from the intent. initData maps the string to a fragment and adds it into
 * host_container. For the error type it instead opens ErrorExerciseActivity and closes this
 * activity. A missing or unmatched string adds nothing and leaves the container empty, and
 * onNewIntent runs the same selection again.
 */
package com.selrivel.mineinfo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivityHostBinding
import com.selrivel.mineinfo.ui.fragment.MineAccountFragment
import com.selrivel.mineinfo.ui.fragment.MineAddressFragment
import com.selrivel.mineinfo.ui.fragment.MineGZHFragment
import com.selrivel.mineinfo.ui.fragment.MineOrderFragment
import com.selrivel.mineinfo.ui.fragment.MineQuestionFragment
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseActivity
import com.weldemex.kuozhi.v6.my.mycoupon.MyCouponFragment

class HostActivity : LifecycleActivity<MineViewModel, ActivityHostBinding>() {
    companion object {
        /**
         * Callers must pass one of the exact strings matched in initData; any other value gives an
         * empty host.
         */
        fun newInstance(mine_type: String) {
            ActivityUtils.startActivity(Bundle().apply {
                putString("mine_type", mine_type)
            }, HostActivity::class.java)
        }
    }

    /**
     * Lazy, so it keeps the value from the intent that first created the activity; a later intent
     * delivered to onNewIntent does not change it.
     */
    private val mineType: String? by lazy { intent.getStringExtra("mine_type") }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.activity_host

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    override fun initData() {
        mineType?.let {
            when (it) {
                "Mine_Project_MINE_ACCOUNT" -> {
                    changeFragment(MineAccountFragment())
                }
                "Mine_Project_MINE_ADDRESS" -> {
                    changeFragment(MineAddressFragment())
                }
                "Mine_Project_MINE_QUESTION" -> {
                    changeFragment(MineQuestionFragment())
                }
                "Mine_Project_MINE_GZH" -> {
                    changeFragment(MineGZHFragment())
                }
                "Mine_Project_MINE_ORDER" -> {
                    changeFragment(MineOrderFragment())
                }
                "Mine_Project_MINE_NEWS" -> {
                    changeFragment(NewsFragment())
                }
                "Mine_Project_MINE_COUPON" -> {
                    changeFragment(MyCouponFragment.newInstance())
                }
                "Mine_Project_MINE_ERROR" -> {
                    // Finishing right after the launch means this host does not stay on the back
                    // stack with an empty container.
                    startActivity(Intent(this, ErrorExerciseActivity::class.java))
                    finish()
                }
            }
        }
    }

    override fun setOnClickEvent() {
    }

    override fun dataObserver() {
    }

    /**
     * Uses add rather than replace, so any fragment already in host_container stays beneath the
     * new one.
     */
    private fun changeFragment(toFragment: Fragment) {
        supportFragmentManager
            .beginTransaction().add(R.id.host_container, toFragment)
            .commit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Repeats the selection with the stored mineType, not with the new intent's extra.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
