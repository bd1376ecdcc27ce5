/*
 * Shows the user's questions as a paged list with pull-to-refresh and load-more, fetched through
 * MineViewModel.getQuestionList. The page counter offset is shared by initData, onRefresh and
 * onLoadMore, and each request sends offset*limit as the row offset. The questionListData observer
 * decides whether a result replaces the list, is appended to it or shows the empty view. A
 * LiveDataBus event on a fixed channel triggers the same path as a pull-to-refresh.
 */
package com.selrivel.mineinfo.ask

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.common.support.LiveDataBus
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.callback.MineProjectCallback
import com.selrivel.mineinfo.databinding.ActivityCourseAnwser3Binding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LearnAnswerActivity : LifecycleActivity<MineViewModel, ActivityCourseAnwser3Binding>(),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    //分页页码
    private var offset = 0
    //页中数量
    private val limit = 10

    /**
     * Built lazily, so initView, initRefresh and setOnClickEvent all configure this single adapter
     * instance.
     */
    private val courseAnswerAdapter by lazy {
        object : BaseQuickAdapter<AskQuestionBean, BaseViewHolder>(R.layout.course_answer_item), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: AskQuestionBean) {
                holder.setText(R.id.learn_ask_answer_item_title,item.content)
                holder.setText(R.id.learn_ask_answer_item_project,item.categoryName)
                // updatedTime is read as seconds and scaled to milliseconds, so 60 becomes 60000
                // before formatting.
                holder.setText(R.id.learn_ask_answer_item_time, TimeUtils.millis2String(item.updatedTime.toLong() * 1000L))
                holder.setText(R.id.learn_ask_answer_item_number,item.answerNum.toString())
            }
        }
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.courseAnswerList.layoutManager = linearLayoutManager
        mBinding.courseAnswerList.adapter = courseAnswerAdapter
        initRefresh()
    }

    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.refresh.setOnRefreshListener(this)
        courseAnswerAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        courseAnswerAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun dataObserver() {

        //提问列表
        mViewModel.questionListData.observe(this){
            // An empty first page means there are no questions at all, so the spinner is stopped
            // and the empty view is shown instead of the list.
            if(offset == 0 && it.isEmpty()){
                mBinding.refresh.isRefreshing = false
                showEmpty()
                return@observe
            }

            // An empty later page marks the end of the data, and the load-more footer switches to
            // its end state.
            if(it.isEmpty()){
                courseAnswerAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            }

            // The spinner is on only after a pull-to-refresh, so its state tells a fresh first
            // page, which replaces the list, from a further page, which is appended.
            if (mBinding.refresh.isRefreshing ){
                mBinding.refresh.isRefreshing  = false
                courseAnswerAdapter.setList(it)
                courseAnswerAdapter.loadMoreModule.loadMoreComplete()
            }else {
                courseAnswerAdapter.addData(it)
                courseAnswerAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        //刷新列表
        LiveDataBus.get().with("LearnAskAnswerActivity_mine", Boolean::class.java).observe(this){
            // The posted Boolean is ignored; any event on this channel reloads from the first
            // page.
            onRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_anwser3
    }

    /**
     * Requests the first page: offset 0 with limit 10 sends offset 0.
     */
    override fun initData() {
        offset = 0
        mViewModel.getQuestionList(
            mapOf(
                "offset" to offset*limit,
                "limit" to limit
            )
        )
    }

    override fun setOnClickEvent() {

        // Hides the header's right-hand view.
        mBinding.headerTitle.getRightView().visibility = View.GONE

        courseAnswerAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as AskQuestionBean).let {
                // Opens the detail screen with the tapped question's id and categoryId.
                LearnAskAnswerDetailActivity.newInstance(it.id,it.categoryId)
            }
        }
    }

    /**
     * 重新下载
     */
    override fun onRefresh() {
        // Resets to page 0 and clears the rows. Load-more is switched back on because an earlier
        // loadMoreEnd may have left it in its end state.
        offset = 0
        mViewModel.getQuestionList(
            mapOf(
                "offset" to offset*limit,
                "limit" to limit
            )
        )

        //加载更多
        courseAnswerAdapter.setList(null)
        courseAnswerAdapter.loadMoreModule.isEnableLoadMore = true
        courseAnswerAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        courseAnswerAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // The counter is incremented before the request, so the third page (offset 2) asks for
        // rows from 20 with limit 10.
        offset ++
        mViewModel.getQuestionList(
            mapOf(
                "offset" to offset*limit,
                "limit" to limit
            )
        )
    }

    override fun showEmpty() {
        // The empty view is skipped while any rows are still listed.
        if(courseAnswerAdapter.data.isNotEmpty()) return
        loadService.showCallback(MineProjectCallback::class.java)
        loadService.run { findViewById<ImageView>(R.id.callback_iv).loadImage(this@LearnAnswerActivity,R.mipmap.error_list_empty) }
        loadService.run { findViewById<TextView>(R.id.callback_text).text = "暂无提问" }
        // Tapping the empty view calls reLoad, debounced so that rapid repeated taps trigger a
        // single reload.
        loadService.setCallBack(MineProjectCallback::class.java){context, view ->
            ClickUtils.applySingleDebouncing(view) {
                reLoad()
            }
        }
    }

    companion object {
        /**
         * Starts the activity with an empty Bundle.
         */
        fun newInstance() {
            ActivityUtils.startActivity(Bundle(), LearnAnswerActivity::class.java)
        }
    }
}
