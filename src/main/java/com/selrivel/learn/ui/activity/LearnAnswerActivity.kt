/*
 * Shows a paged list of the user's questions with pull-to-refresh and load-more, opening a
 * question's detail screen on tap and the ask screen from the header's right view. Pages are
 * requested through the view model with an offset and limit, and one observer on questionListData
 * decides whether each response shows the empty state, ends paging, replaces the list or appends
 * to it. The page counter is shared by initData, onRefresh and onLoadMore, so each reset or
 * increment must happen before its request is built.
 */
package com.selrivel.learn.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.common.support.LiveDataBus
import com.selrivel.learn.R
import com.selrivel.learn.bean.AskQuestionBean
import com.selrivel.learn.callback.LearnProjectCallback
import com.selrivel.learn.databinding.ActivityCourseAnwserBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LearnAnswerActivity : LifecycleActivity<LearningProjectViewModel, ActivityCourseAnwserBinding>(), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Page index, not an item offset; each request sends offset * limit.
     */
    private var offset = 0
    private val limit = 10

    companion object {
        fun newInstance() {
            ActivityUtils.startActivity(Bundle(), LearnAnswerActivity::class.java)
        }
    }

    private val courseAnswerAdapter by lazy {
        // Implementing LoadMoreModule is what makes loadMoreModule available on this adapter for
        // the paging calls below.
        object : BaseQuickAdapter<AskQuestionBean, BaseViewHolder>(R.layout.course_answer_item), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: AskQuestionBean) {
                holder.setText(R.id.learn_ask_answer_item_title, item.content)
                holder.setText(R.id.learn_ask_answer_item_project, item.categoryName)
                // updatedTime is given in seconds
                holder.setText(R.id.learn_ask_answer_item_time, TimeUtils.millis2String(item.updatedTime.toLong() * 1000))
                // updatedTime is converted to Long before multiplying, so the millisecond value is
                // computed in Long arithmetic.
                holder.setText(R.id.learn_ask_answer_item_number, item.answerNum.toString())
            }
        }

    }

    override fun getReloadView(): View {
        return mBinding.courseAnswerList
    }


    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.courseAnswerList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.courseAnswerList.adapter = courseAnswerAdapter

        initRefresh()
    }

    /**
     * onRefresh sets these same three load-more settings again after clearing the list.
     */
    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.refresh.setOnRefreshListener(this)
        courseAnswerAdapter.loadMoreModule.isEnableLoadMore = true
        courseAnswerAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        courseAnswerAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }


    override fun dataObserver() {
        // Any Boolean posted under this key, whatever its value, reloads from the first page.
        LiveDataBus.get().with("LearnAskAnswerActivity_learn", Boolean::class.java).observe(this, Observer { onRefresh() })
        mViewModel.questionListData.observe(this, Observer {
            // The checks run in order: an empty first page shows the empty state, an empty later
            // page ends paging, a refresh replaces the rows and any other page is appended.
            if (offset == 0 && it.isNullOrEmpty()) {
                mBinding.refresh.isRefreshing = false
                showEmpty()
                return@Observer
            }

            if (it.isNullOrEmpty()) {
                courseAnswerAdapter.loadMoreModule.loadMoreEnd()
                return@Observer
            }

            // initData does not set isRefreshing, so the first load reaches addData below and
            // appends to an empty list.
            if (mBinding.refresh.isRefreshing) {
                mBinding.refresh.isRefreshing = false
                courseAnswerAdapter.setList(it)
                courseAnswerAdapter.loadMoreModule.loadMoreComplete()
                return@Observer
            }
            courseAnswerAdapter.addData(it)
            courseAnswerAdapter.loadMoreModule.loadMoreComplete()

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_anwser
    }

    /**
     * Resets the page counter so a repeated initData starts again from the first page.
     */
    override fun initData() {
        offset = 0
        val map = LinkedHashMap<String, Int>()
        map["offset"] = (offset * limit)
        map["limit"] = limit
        mViewModel.getQuestionList(map)
    }

    override fun setOnClickEvent() {
        mBinding.headerTitle.getRightView().setOnClickListener {
            LearnAskAnswerActivity.newInstance()
        }

        // The cast holds because the adapter is typed to AskQuestionBean rows.
        courseAnswerAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as AskQuestionBean
            LearnAskAnswerDetailActivity.newInstance(item.id)
        }
    }


    /**
     * The list is cleared here, before the response arrives, so an empty first page finds no rows
     * and showEmpty shows the empty state.
     */
    override fun onRefresh() {
        offset = 0
        val map = LinkedHashMap<String, Int>()
        map["offset"] = (offset * limit)
        map["limit"] = limit
        mViewModel.getQuestionList(map)
        courseAnswerAdapter.setList(null)
        courseAnswerAdapter.loadMoreModule.isEnableLoadMore = true
        courseAnswerAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        courseAnswerAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    /**
     * Example: after the first page, offset becomes 1 and the request asks for offset 10, limit
     * 10; the next call asks for offset 20.
     */
    override fun onLoadMore() {
        offset++
        val map = LinkedHashMap<String, Int>()
        map["offset"] = (offset * limit)
        map["limit"] = limit
        mViewModel.getQuestionList(map)
    }

    override fun showEmpty() {
        // The empty state is shown only when the list has no rows, so existing rows are never
        // hidden by it.
        if (courseAnswerAdapter.data.isEmpty()) {
            loadService.showCallback(LearnProjectCallback::class.java)
            loadImage(findViewById<ImageView>(R.id.callback_iv), this, R.mipmap.error_list_empty)
            findViewById<TextView>(R.id.callback_text).text = "暂无提问"
            // Taps on the empty view are debounced, so repeated taps trigger only one reLoad.
            loadService.setCallBack(LearnProjectCallback::class.java) { context, view -> ClickUtils.applySingleDebouncing(view) { reLoad() } }
        }
    }
}
