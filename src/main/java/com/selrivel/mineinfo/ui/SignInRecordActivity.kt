/*
 * Shows a paged list of the user's sign-in records, grouped by date. initData, pull-to-refresh and
 * load-more each build the same query (phone, per_page, page) and call getSignInRecordList. The
 * first two reset page to 1, and load-more increments it first. The observer later reads the
 * shared page field to tell a first page from a later one. Each response's date groups are
 * flattened into a title row followed by content rows, and the multi-type adapter renders these
 * with two layouts.
 */
package com.selrivel.mineinfo.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.RecordBean
import com.selrivel.mineinfo.bean.SignInRecordBean
import com.selrivel.mineinfo.callback.MineProjectCallback
import com.selrivel.mineinfo.databinding.ActivitySignInRecordBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//签到记录列表
class SignInRecordActivity : LifecycleActivity<MineViewModel, ActivitySignInRecordBinding>() {

    // 默认从1开始
    private var page = 1
    /**
     * Lazy, so the adapter exists when initRefresh configures its load-more module, which happens
     * before initView attaches it to the RecyclerView.
     */
    private val signInAdapter by lazy { SignInAdapter() }

    companion object {
        /**
         * Sent as the per_page value in every request.
         */
        const val per_page = 10
    }

    override fun getReloadView(): View {
        return mBinding.refresh
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_in_record
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        initRefresh()
        mBinding.signInRv.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.signInRv.adapter = signInAdapter
    }

    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        //下拉刷新
        mBinding.refresh.setOnRefreshListener {
            onRefreshData()
        }
        //加载更多
        signInAdapter.loadMoreModule.isEnableLoadMore = true
        signInAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        signInAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    private fun onRefreshData() {
        page = 1
        val map = HashMap<String, String>()
        // orEmpty sends an empty c_phone when no user is cached, rather than skipping the request.
        val mobile = UserContext.instance.userInfo?.user?.verifiedMobile.orEmpty()
        map["c_phone"] = mobile
        map["per_page"] = per_page.toString()
        map["page"] = "$page"
        mViewModel.getSignInRecordList(map, page)
    }

    private fun onLoadMore() {
        val map = HashMap<String, String>()
        val mobile = UserContext.instance.userInfo?.user?.verifiedMobile.orEmpty()
        map["c_phone"] = mobile
        map["per_page"] = per_page.toString()
        // Pre-increment: page moves to the next number before it is both sent and passed to the
        // ViewModel, e.g. from 1 the request asks for page 2.
        map["page"] = "${++page}"
        mViewModel.getSignInRecordList(map, page)
    }

    override fun initData() {
        page = 1
        val map = HashMap<String, String>()
        val mobile = UserContext.instance.userInfo?.user?.verifiedMobile.orEmpty()
        map["c_phone"] = mobile
        map["per_page"] = per_page.toString()
        map["page"] = "$page"
        mViewModel.getSignInRecordList(map, page)
    }

    override fun dataObserver() {
        mViewModel.signInRecordData.observe(this, Observer {
            // A first page with no groups stops the spinner and shows the empty state instead of
            // an empty list.
            if (page == 1 && it.data.isEmpty()) {
                mBinding.refresh.isRefreshing = false
                showEmpty()
                return@Observer
            }
            // Old rows are cleared on page 1, so a first-page result that is not a pull-to-refresh
            // does not append to stale rows.
            if (page == 1 && signInAdapter.data.isNotEmpty()) {
                signInAdapter.data.clear()
                signInAdapter.notifyDataSetChanged()
            }
            // An empty later page marks the end of the list for the load-more module.
            if (it.data.isEmpty()) {
                signInAdapter.loadMoreModule.loadMoreEnd()
                return@Observer
            }
            when {
                //下拉刷新
                mBinding.refresh.isRefreshing -> {
                    mBinding.refresh.isRefreshing = false
                    signInAdapter.setList(getReturnData(it))
                    signInAdapter.loadMoreModule.loadMoreComplete()
                }
                else -> {
                    signInAdapter.addData(getReturnData(it))
                    signInAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
    }

    /**
     * Flattens the groups, e.g. two dates holding 3 and 2 records give 7 entries: a title, 3
     * content rows, a title, 2 content rows.
     */
    private fun getReturnData(signInRecord: SignInRecordBean): MutableList<SignInRecordEntity> {
        val mutableList = mutableListOf<SignInRecordEntity>()
        signInRecord.data.forEach {
            mutableList.add(SignInRecordEntity(SignInRecordEntity.TITLE, it.datetime))
            it.list.forEach { recordBean ->
                mutableList.add(SignInRecordEntity(SignInRecordEntity.CONTENT, recordBean))
            }
        }
        return mutableList
    }

    override fun showEmpty() {
        loadService.showCallback(MineProjectCallback::class.java)
        loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv).loadImage(this, R.drawable.error_list_empty)
        loadService.loadLayout.findViewById<TextView>(R.id.callback_text).text = "暂无记录"
        // Retry taps on the empty view are debounced and then call reLoad.
        loadService.setCallBack(MineProjectCallback::class.java) { _, view ->
            ClickUtils.applySingleDebouncing(view) { reLoad() }
        }
    }

    override fun setOnClickEvent() {

    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule used in
     * initRefresh and the observer.
     */
    private class SignInAdapter : BaseMultiItemQuickAdapter<SignInRecordEntity, BaseViewHolder>(), LoadMoreModule {
        init {
            // Each view type maps to its own layout; these keys must match the itemType values
            // that getReturnData assigns.
            addItemType(SignInRecordEntity.TITLE, R.layout.sigin_in_record_title)
            addItemType(SignInRecordEntity.CONTENT, R.layout.sigin_in_record_item)
        }

        override fun convert(holder: BaseViewHolder, item: SignInRecordEntity) {
            when (holder.itemViewType) {
                SignInRecordEntity.TITLE -> {
                    // Title entries hold a group's datetime, shown through toString.
                    holder.setText(R.id.sign_in_title_date, item.getData().toString())
                }
                SignInRecordEntity.CONTENT -> {
                    // The cast holds because getReturnData wraps only RecordBean objects with the
                    // CONTENT type.
                    val recordBean = item.getData() as RecordBean
                    holder.setText(R.id.sign_in_item_time, recordBean.time)
                    holder.setText(R.id.sign_in_item_project, "签到项目：${recordBean.course_name}")
                    holder.setText(R.id.sign_in_item_address, "签到地点：${recordBean.t_address}")
                }
            }
        }

    }

}
