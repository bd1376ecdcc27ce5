/*
 * Shows a paged list of wrong exercises for one category taken from the launch extras. The initial
 * load, pull-to-refresh and load-more each build an offset, limit and categoryId map and call
 * getErrorList on the view model. Results come back through errorExerciseListData, and its
 * observer decides whether to show the empty state, end load-more, replace the list or append to
 * it. The page counter offset is shared by the request builders and the observer, so it is set
 * before each request is sent. Tapping a row opens DoHomeworkErrorActivity with that item.
 */
package com.selrivel.homework.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.homework.R
import com.selrivel.homework.callback.HomeworkCallback
import com.selrivel.homework.databinding.ActivityErrorListBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils

class ErrorListActivity : LifecycleActivity<HomeworkViewModel, ActivityErrorListBinding>() {


    /**
     * This is a page index, not an item offset; the offset sent in the request is this value times
     * limit.
     */
    private var offset = 0
    private val limit = 10
    /**
     * Read lazily from the extra that newInstance puts in. When the extra is missing it is null,
     * and no request is sent.
     */
    private val bankCategory by lazy {
        intent.getStringExtra("bankCategory")
    }
    private val errorAdapter: ErrorAdapter = ErrorAdapter(R.layout.error_list_item)

    override fun getLayoutId() = R.layout.activity_error_list

    override fun initView() {
        super.initView()
        setHeadLayout()
        initRefresh()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.errorListRecyclerView.layoutManager = manager
        mBinding.errorListRecyclerView.adapter = errorAdapter
    }

    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.refresh.setOnRefreshListener {
            onRefreshData()
        }

        errorAdapter.loadMoreModule.isEnableLoadMore = true
        errorAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        errorAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }


    /**
     * Moves forward one page, then requests it. For example, with offset at 2 and limit 10, the
     * map holds offset 20 and limit 10.
     */
    private fun onLoadMore() {
        offset += 1
        val map: MutableMap<String, Int> = mutableMapOf()
        map["offset"] = offset * limit
        map["limit"] = limit
        if (bankCategory == null) return
        // toInt throws if the category string is not a number.
        map["categoryId"] = bankCategory!!.toInt()
        mViewModel.getErrorList(map)
    }

    /**
     * Resets to page 0 so the observer treats an empty answer as an empty list rather than the end
     * of the data.
     */
    private fun onRefreshData() {
        offset = 0
        val map: MutableMap<String, Int> = mutableMapOf()
        map["offset"] = offset * limit
        map["limit"] = limit
        if (bankCategory == null) return
        map["categoryId"] = bankCategory!!.toInt()
        mViewModel.getErrorList(map)
    }

    /**
     * Sends the same first-page request as refresh. The refresh spinner is not showing here, so
     * the observer appends the result to the still-empty adapter.
     */
    override fun initData() {
        offset = 0
        val map: MutableMap<String, Int> = mutableMapOf()
        map["offset"] = offset * limit
        map["limit"] = limit
        if (bankCategory == null) return
        map["categoryId"] = bankCategory!!.toInt()
        mViewModel.getErrorList(map)
    }

    override fun setOnClickEvent() {
        errorAdapter.setOnItemClickListener { _, _, position ->
            errorAdapter.data[position].let {
                DoHomeworkErrorActivity.newInstance(it)
            }
        }
    }

    //重新加载
    override fun getReloadView(): View = mBinding.refresh

    /**
     * The branch order matters. An empty first page shows the empty view, and an empty later page
     * ends load-more. A non-empty page replaces the list only while a pull-to-refresh is running;
     * otherwise it is appended.
     */
    override fun dataObserver() {
        mViewModel.errorExerciseListData.observe(this) {
            if (offset == 0 && it.isEmpty()) {
                mBinding.refresh.isRefreshing = false
                showEmpty()
                return@observe
            }
            if (it.isEmpty()) {
                errorAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            } else {
                // isRefreshing is the only signal that tells a refresh result apart from a
                // load-more result.
                if (mBinding.refresh.isRefreshing) {
                    mBinding.refresh.isRefreshing = false
                    errorAdapter.setList(it)
                    errorAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    errorAdapter.addData(it)
                    errorAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    /**
     * The image and text views are looked up only after showCallback has shown the
     * HomeworkCallback layout. Tapping that layout, with debouncing, calls reLoad.
     */
    override fun showEmpty() {
        loadService.showCallback(HomeworkCallback::class.java)
        this.findViewById<ImageView>(R.id.callback_iv).loadImage(
            this,
            R.mipmap.error_list_empty
        )
        this.findViewById<TextView>(R.id.callback_text).text = "暂无错题"
        loadService.setCallBack(HomeworkCallback::class.java) { context, view ->
            ClickUtils.applySingleDebouncing(view) {
                reLoad()
            }
        }
    }

    companion object {
        /**
         * Uses the same "bankCategory" key that the lazy field reads back.
         */
        fun newInstance(bankCategory: String) {
            val bundle = Bundle()
            bundle.putString("bankCategory", bankCategory)
            ActivityUtils.startActivity(bundle, ErrorListActivity::class.java)
        }
    }
}
