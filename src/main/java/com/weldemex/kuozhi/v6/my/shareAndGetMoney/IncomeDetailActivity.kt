/*
 * Shows the user's share earnings total above two tabbed pages of income and withdrawal records,
 * and routes the withdraw button by WeChat binding state. On start the observers are registered
 * and then the total is fetched. A "remaining_money" bus event fetches it again. Pressing withdraw
 * asks the view model whether WeChat is bound. The reply opens either BalanceWithdrawActivity or
 * BingWeChatActivity, and both receive the last loaded total as withdraw_money.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.weldemex.kuozhi.v6.until.ClickUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.hyphenate.easeim.common.livedatas.LiveDataBus
import com.hyphenate.easeim.section.base.BaseInitActivity

class IncomeDetailActivity : BaseInitActivity() {
    private val viewpager2: ViewPager2 get() = findViewById(R.id.viewpager2)
    private val tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
    private val share_and_get_money: TextView get() = findViewById(R.id.share_and_get_money)
    private val income_detail_withdraw: View get() = findViewById(R.id.income_detail_withdraw)
    private val shareAndGetViewModel: ShareAndGetViewModel by lazy {
        ViewModelProvider(
            this
        ).get(
            ShareAndGetViewModel::class.java
        )
    }

    private val activeColor = Color.parseColor("#EB4949")
    private val normalColor = Color.parseColor("#666666")
    /**
     * Last loaded total, passed on as withdraw_money; it stays empty until the first 200 reply, so
     * an early withdraw tap forwards an empty string.
     */
    private var totalMoney = ""
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val tabNames = arrayOf("收益记录", "提现记录")
        val fragments = mutableListOf<Fragment>(
            IncomingRecordFragment.newInstance(),
            WithdrawRecordFragment.newInstance()
        )
        // -1 is ViewPager2's default offscreen limit, leaving off-screen page retention to the
        // underlying RecyclerView.
        viewpager2.offscreenPageLimit = -1
        viewpager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabNames.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instances built above, so position 0 is income records and 1 is
                // withdrawal records, matching tabNames.
                return fragments[position]
            }
        }
        TabLayoutMediator(tabLayout, viewpager2) { tab, position ->
            val rootView =
                LayoutInflater.from(this).inflate(
                    R.layout.share_tab_item,
                    null
                )
            val textView = rootView.findViewById<TextView>(R.id.texttest)
            // ColorStateList uses the first matching state set, so the empty set must come last: a
            // selected tab matches state_selected and gets red, and every other tab falls through
            // to grey.
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors = intArrayOf(activeColor, normalColor)
            val colorStateList = ColorStateList(states, colors)
            textView.text = tabNames[position]
            textView.setTextColor(colorStateList)
            // Only the inner TextView becomes the tab's custom view, and the inflated root is not
            // kept.
            tab.customView = textView
        }.attach()
    }

    override fun initData() {
        super.initData()
        val withdrawMoneyObserve = shareAndGetViewModel.getWithdrawMoneyObserve()
        withdrawMoneyObserve.observe(this) {
            when (it.code) {
                200 -> {
                    totalMoney = it.data.total
                    share_and_get_money.text = "${it.data.total}元"
                }
                else -> {
                    ToastUtils.showShort(it.msg)
                    // On a failed load the message is shown, then after 1000 ms the screen closes.
                    Handler(Looper.getMainLooper()).postDelayed({
                        finish()
                    }, 1000)
                }
            }
        }
        // The event's Boolean value is ignored; any post simply triggers a refetch of the total.
        LiveDataBus.get().with("remaining_money", Boolean::class.java).observe(this) {
            shareAndGetViewModel.getWithdrawMoney()
        }
        //验证微信绑定
        val checkBingWechat = shareAndGetViewModel.checkBingWechatObserve()
        checkBingWechat.observe(this) {
            // Any code other than 200, not just "not bound", sends the user to the binding screen.
            when (it.code) {
                //已绑定过微信号
                200 -> {
                    val bundle = Bundle()
                    bundle.putString("withdraw_money", totalMoney)
                    ActivityUtils.startActivity(bundle, BalanceWithdrawActivity::class.java)
                }
                //没有绑定过微信号
                else -> {
                    val bundle = Bundle()
                    bundle.putString("withdraw_money", totalMoney)
                    ActivityUtils.startActivity(bundle, BingWeChatActivity::class.java)
                }
            }
        }
        // This fetch comes after every observer above is registered, so its reply is handled by
        // them.
        shareAndGetViewModel.getWithdrawMoney()
    }

    override fun initListener() {
        super.initListener()
        //返回
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener { finish() }
        //提现
        ClickUtils.fastClickChecked(income_detail_withdraw) {
            // Only starts the binding check; navigation happens in the checkBingWechat observer in
            // initData.
            shareAndGetViewModel.checkBingWechat()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.income_detail_layout
    }
}
