/*
 * Shows the signed-in user's courses in a vertical list with pull-to-refresh. initView sets up the
 * header, the refresh control and the list, initData asks the view model for the list, and
 * dataObserver pushes each emitted list into the adapter. Tapping a row opens a classroom detail
 * screen through an implicit intent that carries the course id. When the base class reports an
 * empty result, a custom callback view shows an image and a message, and tapping it reloads the
 * list.
 */
package com.selrivel.learn.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.loadImage
import com.selrivel.learn.R
import com.selrivel.learn.callback.LearnProjectCallback
import com.selrivel.learn.databinding.ActivityMineCourseBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils

class MineCourseActivity : LifecycleActivity<LearningProjectViewModel, ActivityMineCourseBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built lazily on first access, which here is initRecyclerView; the activity is passed in so
     * that the rows can load images with it.
     */
    private val mineCourseAdapter: MineCourseAdapter by lazy { MineCourseAdapter(this,R.layout.mine_project_list_item) }

    override fun getReloadView(): View = mBinding.mineCourseRecyclerview

    override fun getLayoutId(): Int = R.layout.activity_mine_course

    override fun initView() {
        super.initView()
        setHeadLayout()
        initRefresh()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.mineCourseRecyclerview.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        mBinding.mineCourseRecyclerview.adapter = mineCourseAdapter
    }

    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        // Registers this activity as the listener, so pulling the list down calls onRefresh below.
        mBinding.refresh.setOnRefreshListener(this)
    }

    override fun initData() {
        mViewModel.getMineCourseList()
    }

    override fun setOnClickEvent() {
        // The position indexes the adapter's current data, so it always refers to the list last
        // passed to setList.
        mineCourseAdapter.setOnItemClickListener { _, _, position ->
            mineCourseAdapter.data[position].run course@{
                Intent().run {
                    // The id is converted with toInt() because the receiving screen reads
                    // classroomId as an Int extra.
                    putExtra("classroomId",this@course.id.toInt())
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // This is an implicit action string, so the target is whichever activity
                    // declares this action together with the default category.
                    action = "android.intent.action.ClassroomProjectDetailActivity"
                    startActivity(this)
                }
            }
        }
    }

    override fun dataObserver() {
        // setList replaces the whole list on each emission, so a refresh overwrites the rows
        // rather than appending to them.
        mViewModel.mineCourseData.observe(this, { mineCourseAdapter.setList(it) })
    }

    /**
     * 下拉刷新时的操作
     */
    override fun onRefresh() {
        // The spinner is hidden straight away, so the reload that follows runs with no refresh
        // indicator on screen.
        mBinding.refresh.isRefreshing = false
        mViewModel.getMineCourseList()
    }

    override fun showEmpty() {
        loadService.showCallback(LearnProjectCallback::class.java)
        // The views are looked up in loadLayout only after showCallback has made the custom
        // callback view visible.
        loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv).loadImage(this, R.drawable.error_list_empty)
        loadService.loadLayout.findViewById<TextView>(R.id.callback_text).text = "您还没有课程哦！"
        loadService.setCallBack(LearnProjectCallback::class.java) { _, view: View ->
            ClickUtils.applySingleDebouncing(view) {
                reLoad()
            }
        }
    }

    companion object{
        /**
         * Starts the screen without extras; it needs none because the list comes from the view
         * model.
         */
        fun newInstance(){
            ActivityUtils.startActivity(MineCourseActivity::class.java)
        }
    }
}
