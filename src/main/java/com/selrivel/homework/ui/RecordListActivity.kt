/*
 * Lists exercise records page by page and opens each one either as a report or to continue
 * answering. offset counts pages, and initData, pull-to-refresh and load-more each send offset
 * times limit as the row offset, with a limit of 10. One observer on exerciseRecordListData uses
 * offset, the list size and the refresh state to pick one step: show the empty page, end paging,
 * replace the list or append to it. The adapter is a property created during construction, so the
 * refresh, load-more and click setup can use it before it is attached to the RecyclerView.
 */
package com.selrivel.homework.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.toAddColor
import com.selrivel.homework.R
import com.selrivel.homework.bean.ChooseType
import com.selrivel.homework.bean.ExerciseRecord
import com.selrivel.homework.callback.HomeworkCallback
import com.selrivel.homework.databinding.ActivityRecordListBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecordListActivity : LifecycleActivity<HomeworkViewModel, ActivityRecordListBinding>() {
    /**
     * This is a page index, not a row offset. After two load-mores it is 2, and the request asks
     * for rows from 20 with limit 10.
     */
    private var offset = 0
    private val limit = 10


    companion object {
        fun newInstance() {
            ActivityUtils.startActivity(RecordListActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_record_list

    override fun getReloadView(): View = mBinding.refresh

    override fun initView() {
        super.initView()
        setHeadLayout()
        initRefresh()
        initRecyclerView()
    }

    /**
     * Resets to the first page. On first load the adapter is empty and no refresh is running, so
     * the result goes through the observer's append branch.
     */
    override fun initData() {
        offset = 0
        mViewModel.getExerciseRecordList(mutableMapOf("offset" to offset * limit, "limit" to limit))
    }

    override fun setOnClickEvent() {
        // Finished records open the answer report and close this list. Other records open the
        // homework screen and leave this list on the stack. Null module, assessment or original
        // type values are sent as empty strings.
        recordAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ExerciseRecord
            if (item.status == "finished") {
                AnswerReportActivity.newInstance(
                    item.id,
                    ChooseType(
                        "record",
                        item.moduleId ?: "",
                        item.assessmentId ?: "",
                        answer_record_id = item.id,
                        original_type = item.original_type ?: ""
                    )
                )
                finish()
            } else {
                DoHomeworkActivity.newInstance(
                    ChooseType(
                        "record",
                        item.moduleId ?: "",
                        item.assessmentId ?: "",
                        answer_record_id = item.id,
                        original_type = item.original_type ?: ""
                    )
                )
            }

        }
    }

    override fun dataObserver() {
        mViewModel.exerciseRecordListData.observe(this) { list ->
            with(mBinding) {
                // Branch order matters. An empty first page must be caught before the general
                // empty case, so only later pages end load-more. The refresh check comes before
                // the append branch, so a pull-to-refresh replaces the list instead of adding to
                // it. For example, offset 0 with an empty list shows the empty page, while offset
                // 3 with an empty list only marks paging as finished.
                when {
                    //当第一页 且 无数据时才显示空页面
                    offset == 0 && list.isEmpty() -> {
                        refresh.isRefreshing = false
                        showEmpty()
                    }
                    //当没有数据时，标记结束
                    list.isEmpty() -> {
                        recordAdapter.loadMoreModule.loadMoreEnd()
                    }
                    //下拉刷新，替换当前数据源
                    refresh.isRefreshing -> {
                        refresh.isRefreshing = false
                        recordAdapter.setList(list)
                        recordAdapter.loadMoreModule.loadMoreComplete()
                    }
                    else -> {
                        //加载更多，数据加入集合
                        recordAdapter.addData(list)
                        recordAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }


        }
    }

    /**
     * Shows the HomeworkCallback page, then looks up its image and text by id. Clicks on that page
     * are debounced by ClickUtils and sent to reLoad.
     */
    override fun showEmpty() {
        loadService.showCallback(HomeworkCallback::class.java)
        loadImage(findViewById<ImageView>(R.id.callback_iv), this, R.mipmap.error_list_empty)
        findViewById<TextView>(R.id.callback_text).text = "暂无记录"
        loadService.setCallBack(HomeworkCallback::class.java) { _, view ->
            ClickUtils.applySingleDebouncing(view) {
                reLoad()
            }
        }
    }

    //下拉刷新
    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.refresh.setOnRefreshListener { onRefreshData() }
        // Each load-more callback advances one page through onLoadMore.
        recordAdapter.loadMoreModule.run {
            isEnableLoadMore = true
            loadMoreView = CustomLoadMoreView()
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
    }

    /**
     * The page is advanced before the request is sent. When results arrive the observer already
     * sees a non-zero offset, so a non-empty result is appended and an empty one ends paging.
     */
    private fun onLoadMore() {
        offset += 1
        mViewModel.getExerciseRecordList(mutableMapOf("offset" to offset * limit, "limit" to limit))
    }

    /**
     * Only the page is reset here. The refresh spinner being active is what tells the observer to
     * replace the list.
     */
    private fun onRefreshData() {
        offset = 0
        mViewModel.getExerciseRecordList(mutableMapOf("offset" to offset * limit, "limit" to limit))
    }

    private fun initRecyclerView() {
        mBinding.recordListRecyclerView.run {
            val linearLayoutManager = LinearLayoutManager(this@RecordListActivity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = linearLayoutManager
            adapter = recordAdapter
        }
    }

    private val recordAdapter =
        object : BaseQuickAdapter<ExerciseRecord, BaseViewHolder>(R.layout.record_list_item),
            LoadMoreModule {
            // Both branches set the visibility of the count views explicitly because holders are
            // reused across records. setGone with false shows them, and setGone with true hides
            // them.
            override fun convert(holder: BaseViewHolder, item: ExerciseRecord) {
                if (item.status == "finished") {
                    holder.setGone(R.id.record_list_item_all_number, false)
                    holder.setGone(R.id.record_list_item_right_number, false)
                    holder.setText(R.id.record_list_item_state, "已完成")
                        .setTextColor(R.id.record_list_item_state, Color.parseColor("#408FFC"))
                    // item.count is used as-is in both the text and the part passed to toAddColor,
                    // while right_question_count is converted with toString.
                    holder.setText(
                        R.id.record_list_item_all_number,
                        toAddColor("共" + item.count + "道，", item.count, "#408FFC")
                    )
                    holder.setText(
                        R.id.record_list_item_right_number,
                        toAddColor(
                            "做对" + item.right_question_count + "道",
                            item.right_question_count.toString(),
                            "#408FFC"
                        )
                    )
                    holder.setText(R.id.record_list_item_title, item.name)
                    holder.setText(R.id.record_list_item_date, item.updated_time)
                } else {
                    holder.setGone(R.id.record_list_item_all_number, true)
                    holder.setGone(R.id.record_list_item_right_number, true)
                    holder.setText(R.id.record_list_item_state, "未完成")
                        .setTextColor(R.id.record_list_item_state, Color.parseColor("#E0620D"))
                    holder.setText(R.id.record_list_item_title, item.name)
                    holder.setText(R.id.record_list_item_date, item.updated_time)

                }
            }
        }

    /**
     * Clears the list before reloading. The reloaded first page goes through the append branch, so
     * without clearing it would be added after the old records.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        recordAdapter.setList(mutableListOf())
        initData()
    }
}
