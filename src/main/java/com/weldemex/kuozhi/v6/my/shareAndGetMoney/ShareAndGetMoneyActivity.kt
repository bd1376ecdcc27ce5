/*
 * Shows a paged list of shareable courses with the user's withdrawable earnings total, and lets
 * the user share a course or open its detail page. initView builds the adapter, and initData
 * subscribes to the view model's list and earnings LiveData before firing the first requests. The
 * refresh and load-more listeners set the shared page index `count` and request a page. The list
 * observer then reads the same `count` to decide whether to replace or append rows and which
 * SmartRefreshLayout state to finish. Share choices come back through the ShareBottomDialog
 * callbacks, which either share a WeChat mini-program path or start ShareImageActivity.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.weldemex.kuozhi.v3.WeldemexApp
import com.weldemex.kuozhi.v3.view.WeldeMexNewIconView
import com.weldemex.kuozhi.v6.until.ClickUtils
import com.hyphenate.easeim.common.livedatas.LiveDataBus
import com.hyphenate.easeim.section.base.BaseInitActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.selrivel.course.ClassroomProjectDetailActivity

/**
 * Acts as the share dialog's click listener and as the adapter's whole-row click listener.
 */
class ShareAndGetMoneyActivity : BaseInitActivity(), ShareBottomDialog.OnBottomClickListener,
    OnItemClickListener {

    private var quickAdapter: ShareGetMoneyAdapter? = null
    /**
     * Zero-based page index, with the request offset computed as count * limit. The list observer
     * treats 0 as a refresh and any other value as a load-more, so it must already be set when a
     * response arrives.
     */
    private var count: Int = 0
    /**
     * Page size sent as "limit"; for example, count 2 requests offset 20.
     */
    private val limit = 10

    private val shareAndGetViewModel: ShareAndGetViewModel by lazy {
        ViewModelProvider(this)[ShareAndGetViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.share_and_get_money_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val recyclerView: RecyclerView = findViewById(R.id.share_and_get_money_recycler)
        val linearLayoutManager = LinearLayoutManager(mContext)

        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager


        quickAdapter = ShareGetMoneyAdapter(mutableListOf())
        // Registering the share button's id is needed for the child listener below to fire for it,
        // while taps elsewhere on a row reach onItemClick.
        quickAdapter?.addChildClickViewIds(R.id.share_and_get_money_item_share_btn)

        quickAdapter?.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val shareCourseData = adapter.getItem(position) as ShareCourseData
            showBottomDialog(shareCourseData)
        })
        quickAdapter?.setOnItemClickListener(this)
        recyclerView.adapter = quickAdapter
    }

    private fun showBottomDialog(shareCourseData: ShareCourseData) {
        // The share dialog opens only when the WeChat API reports the app as installed; otherwise
        // a toast is shown and nothing else happens.
        if (WeldemexApp.app.api.isWXAppInstalled) {
            val bottomDialog = ShareBottomDialog(this)
            bottomDialog.setShareCourseData(shareCourseData)
            bottomDialog.setOnClickListener(this)
            bottomDialog.show()
        } else {
            ToastUtils.showShort("请检查您是否安装微信！")
        }
    }

    /**
     * 邀请活动规则
     */
    private fun showActivityDialog() {
        // Builds a fixed list of eight question and answer rule entries; the last entry carries
        // its whole text in the question and an empty answer.
        val activityDialog = ActivityDialog(this)
        val arrayList = arrayListOf<ActivityRulesBean>()
        arrayList.add(
            ActivityRulesBean(
                "1.参与用户？",
                "注册过 \"示例网校\"的用户均可参与活动。"
            )
        )
        arrayList.add(
            ActivityRulesBean(
                "2.如何参与活动?",
                "分享活动页的商品给微信好友或分享到朋友圈，好友通过您分享的链接或海报参与活动后，即为完成活动。"
            )
        )
        arrayList.add(
            ActivityRulesBean(
                "3.分享收益如何计算?",
                "以活动页面每个商品标注的收益为准。"
            )
        )
        arrayList.add(
            ActivityRulesBean(
                "4.如何查看获得的收益?",
                "活动页面顶部，可以看到当前的可提收益额，点击[收益明细]可查看收益记录和提现记录。"
            )
        )
        arrayList.add(
            ActivityRulesBean(
                "5.如何提现?",
                "点击收益明细页面的[提现]按钮， 可以看到可提收益额，点击[提现]按钮，进入[提现]页面，进行提现到微信的操作。"
            )
        )
        arrayList.add(
            ActivityRulesBean(
                "6.提现后多久到账?会提现到哪里?",
                "提现后需要人工审核，您可以在[提现记录]中查看是否到账。提现的收益将在您的微信.我支付-钱包-零钱零钱明细,名称为:\"示例网推广收益“记录。"
            )
        )
        arrayList.add(
            ActivityRulesBean(
                "7.我自己购买课程后，可以获得收益吗?",
                "不可以，只能通过分享给好友，好友购买后获得收益。"
            )
        )
        arrayList.add(
            ActivityRulesBean(
                "8.参与推广的商品课程在购买后不支持退课退款请慎重购买,活动最终解释权属于示例网。",
                ""
            )
        )
        activityDialog.setData(arrayList)
        activityDialog.show()
    }

    override fun initData() {
        super.initData()
        // A page shorter than limit means the list is exhausted. On the first page (count 0, e.g.
        // 7 rows) load-more is disabled outright, while on a later page (e.g. count 2 returning 4
        // rows) it is marked as having no more data. A full first page re-enables load-more, which
        // an earlier short first page may have turned off.
        shareAndGetViewModel.shareCourseListObserve().observe(this) {
            if (it.code == 200) {
                val data = it.data as ShareCourseListBean
                if (data.data.size < limit) {
                    if (count == 0) {
                        findViewById<SmartRefreshLayout>(R.id.swipeLayout).setEnableLoadMore(false)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.swipeLayout).setNoMoreData(true)
                    }
                } else if (count == 0) {
                    findViewById<SmartRefreshLayout>(R.id.swipeLayout).setEnableLoadMore(true)
                }
                // A refresh clears the old rows before addData, so the new first page replaces the
                // list; later pages are appended.
                if (count == 0) {
                    quickAdapter?.data?.clear()
                    findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishLoadMore()
                }
                quickAdapter?.addData(data.data)

            } else {
                if (count == 0) {
                    findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishLoadMore()
                    // Rolls back the page index after a failed load-more, so the next load-more or
                    // retry asks for the same offset again.
                    count--
                }
                // The failure message becomes the adapter's empty view, and tapping it retries the
                // current page.
                quickAdapter?.setEmptyView(getEmptyView(it.msg))
            }

        }
        // First request, with count 0 giving offset 0 and limit 10.
        val map = HashMap<String, String>()
        map["offset"] = (count * limit).toString()
        map["limit"] = limit.toString()
        shareAndGetViewModel.shareCourseList(map)

        shareAndGetViewModel.getWithdrawMoneyObserve().observe(this) {
            if (it.code == 200) {
                // Shows the earnings total with a "元" suffix. On failure, a toast is shown and the
                // screen closes 1000 ms later.
                findViewById<TextView>(R.id.share_and_get_money).text = "${it.data.total}" + "元"
            } else {
                ToastUtils.showShort(it.msg)
                Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1000)
            }
        }

        // Any event posted under "remaining_money" reloads the earnings total; the posted Boolean
        // itself is ignored.
        LiveDataBus.get().with("remaining_money", Boolean::class.java).observe(this) {
            shareAndGetViewModel.getWithdrawMoney()
        }
        shareAndGetViewModel.getWithdrawMoney()
    }

    private fun getEmptyView(msg: String): View {
        // Inflated without a parent because the adapter places it as its empty view.
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.net_error_recyclerview_layout, null)
        val textView = view.findViewById<TextView>(R.id.net_error_text)
        textView.text = msg
        textView.setOnClickListener {
            val map = HashMap<String, String>()
            // Uses the current count, so a retry after a rolled-back load-more requests that same
            // page again.
            map["offset"] = (count * limit).toString()
            map["limit"] = limit.toString()
            shareAndGetViewModel.shareCourseList(map)

        }
        return view
    }

    override fun initListener() {
        super.initListener()
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener { finish() }
        // The rules dialog opens only through ClickUtils.fastClickChecked wrapped around the
        // icon's click.
        ClickUtils.fastClickChecked(findViewById<WeldeMexNewIconView>(R.id.share_and_get_activity)) {
            showActivityDialog()
        }
        findViewById<TextView>(R.id.share_and_get_view_detail).setOnClickListener {
            ActivityUtils.startActivity(IncomeDetailActivity::class.java)
        }
        initRefreshLayout()
        initLoadMore()
    }

    private fun initRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.swipeLayout).setOnRefreshListener { it: RefreshLayout ->
            count = 0
            val map = HashMap<String, String>()
            map["offset"] = (count * limit).toString()
            map["limit"] = limit.toString()
            shareAndGetViewModel.shareCourseList(map)
        }
    }

    private fun initLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.swipeLayout).setOnLoadMoreListener { it: RefreshLayout ->
            count++
            val map = HashMap<String, String>()
            map["offset"] = (count * limit).toString()
            map["limit"] = limit.toString()
            shareAndGetViewModel.shareCourseList(map)
        }
    }

    override fun onShareUrlClickListener(
        shareBottomDialog: ShareBottomDialog,
        shareCourseData: ShareCourseData?
    ) {
        // The dialog is dismissed before the mini-program share starts.
        shareBottomDialog.dismiss()
        ShareWechatSingle.instance.shareMiniprogram(
            this,
            R.mipmap.ic_icon,
            "pages/classroomDetail/index?id=${shareCourseData?.classroomId}&inviteCode=${shareCourseData?.inviteCode}"
        )

    }

    override fun onShareImageClickListener(
        shareBottomDialog: ShareBottomDialog,
        shareCourseData: ShareCourseData?
    ) {
        shareBottomDialog.dismiss()
        val bundle = Bundle()
        // The tapped item is passed as a Parcelable under the key "shareCourseData".
        bundle.putParcelable("shareCourseData", shareCourseData)
        ActivityUtils.startActivity(bundle, ShareImageActivity::class.java)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val shareCourseData = adapter.getItem(position) as ShareCourseData
        val intent = Intent()
        // classroomId is converted with toInt before it is put in the extra for
        // ClassroomProjectDetailActivity.
        intent.putExtra(
            "classroomId",
            shareCourseData.classroomId.toInt()
        )
        intent.setClass(this, ClassroomProjectDetailActivity::class.java)
        startActivity(intent)
    }
}
