/*
 * Shows the agreement for one paid order and lets the user view or sign it. The order item comes
 * from a "json" extra parsed with Gson, and the order number comes from an "sn" extra. initData
 * requests the agreement using sn. dataObserver fills the card and stores the result for the click
 * handler.
 */
package com.selrivel.mineinfo.ui

import android.view.View
import com.selrivel.common.WebActivity
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.OrderAgreementBean
import com.selrivel.mineinfo.bean.OrderInfoBeanItem
import com.selrivel.mineinfo.databinding.ActivityMyAgreementBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.GsonUtils

class MyAgreementActivity : LifecycleActivity<MineViewModel, ActivityMyAgreementBinding>() {
    /**
     * Set by dataObserver and null until the first response, so taps before then do nothing.
     */
    private var data: OrderAgreementBean? = null

    /**
     * Parsed on first access, which happens inside the observer when the agreement data arrives.
     */
    private val item:OrderInfoBeanItem by lazy {
        GsonUtils.fromJson<OrderInfoBeanItem>(intent.getStringExtra("json"),OrderInfoBeanItem::class.java)
    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.activity_my_agreement

    override fun dataObserver() {
        mViewModel.orderAgreementData.observe(this) {
            data = it
            mBinding.orderItemTitle.text = item.title
            mBinding.orderItemDate.text = "签约时间：${it.signTime}"
          // Status 1 labels the button "view agreement"; any other status labels it "go sign".
          if ( it.status==1){
              mBinding.orderItemOpen.text="查看协议"
          }else{
              mBinding.orderItemOpen.text="去签约"
          }
            // The button is shown only once a response has arrived.
            mBinding.orderItemOpen.visibility=View.VISIBLE
        }
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.headerTitle.setMiddleText("我的协议")
    }

    override fun initData() {
        val sn=intent.getStringExtra("sn")
        mViewModel.getPayOrderAgreement(sn)
    }

    override fun setOnClickEvent() {
        mBinding.orderItemOpen.setOnClickListener{
            // Opens a web page titled "my agreement" only when the response carried a URL.
            data?.url?.let { url->
                WebActivity.newInstance("我的协议", url)
            }
        }
    }
}
