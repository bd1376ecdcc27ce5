/*
 * Shows the user's collections as a vertical list, each row giving a name and a question count.
 * initData asks the view model for the list, and dataObserver pushes each emitted list into the
 * adapter. Tapping a row serializes that collection to JSON and opens DoHomeworkActivity in
 * "collect" mode with it. showEmpty swaps in an empty-state page whose debounced tap calls reLoad,
 * and a new intent fetches the list again.
 */
package com.selrivel.homework.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.ExtendView
import com.selrivel.common.ext.loadImage
import com.selrivel.homework.R
import com.selrivel.homework.bean.ChooseType
import com.selrivel.homework.bean.CollectedBean
import com.selrivel.homework.callback.HomeworkCallback
import com.selrivel.homework.databinding.ActivityCollectedListBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CollectedListActivity : LifecycleActivity<HomeworkViewModel, ActivityCollectedListBinding>() {
    companion object {
        /**
         * Starts the screen through ActivityUtils, so callers pass no context; it returns nothing.
         */
        fun newInstance() {
            ActivityUtils.startActivity(CollectedListActivity::class.java)
        }
    }

    private val collectedAdapter = object : BaseQuickAdapter<CollectedBean, BaseViewHolder>(R.layout.collected_list_item) {
        override fun convert(holder: BaseViewHolder, item: CollectedBean) {
            holder.getView<ExtendView>(R.id.collected_list_item).let {
                // The count is followed by the literal 道, so a count of 12 shows as 12道.
                it.value = "${item.count}道"
                it.setTitle(item.name)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collected_list
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        mBinding.collectedListRecyclerView.layoutManager = manager
        mBinding.collectedListRecyclerView.adapter = collectedAdapter
    }

    override fun initData() {
        mViewModel.getCollectedList()
    }

    override fun setOnClickEvent() {
        collectedAdapter.setOnItemClickListener { adapter, _, position ->
            val collectedBean = adapter.data[position] as CollectedBean
            // The whole bean travels as JSON in ChooseType's collectedBeanJson, with the type
            // "collect".
            DoHomeworkActivity.newInstance(ChooseType("collect", collectedBeanJson = GsonUtils.toJson(collectedBean)))
        }
    }

    override fun getReloadView(): View {
        return mBinding.content
    }

    override fun dataObserver() {
        mViewModel.collectedExerciseListData.observe(this) {
            // setList replaces the rows rather than appending, so a repeated fetch does not
            // duplicate them.
            collectedAdapter.setList(it)
        }
    }

    override fun showEmpty() {
        loadService.showCallback(HomeworkCallback::class.java)
        // Runs after showCallback, so the empty page's views exist when findViewById looks them
        // up.
        findViewById<ImageView>(R.id.callback_iv).loadImage(this@CollectedListActivity, R.mipmap.error_list_empty)
        findViewById<TextView>(R.id.callback_text).text = "暂无收藏"
        // Taps on the empty page are debounced, so a burst of taps triggers a single reLoad.
        loadService.setCallBack(HomeworkCallback::class.java) { _, view ->
            ClickUtils.applySingleDebouncing(view) {
                reLoad()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Fetches again so an existing instance that receives a new intent shows a fresh list.
        initData()
    }
}
