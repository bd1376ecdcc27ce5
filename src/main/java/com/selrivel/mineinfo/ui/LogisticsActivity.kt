/*
 * Shows the tracking history of one shipment. newInstance passes the waybill number and provider
 * name as extras. initData sends the waybill number to the view model's getLogisticsList, and
 * dataObserver fills the header, the receiving address and the list from logisticsListBeanData.
 * Each row is styled by its position, so the first entry is drawn differently from the rest.
 */
package com.selrivel.mineinfo.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.LogisticsListBean
import com.selrivel.mineinfo.databinding.LayoutLogisticsBinding
import com.selrivel.mineinfo.viewmodel.MaterialsMmailedViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.os.Bundle

class LogisticsActivity : LifecycleActivity<MaterialsMmailedViewModel, LayoutLogisticsBinding>() {
    companion object {
        fun newInstance(waybill_no: String, provider_name: String) {
            ActivityUtils.startActivity(Bundle().apply {
                putString("waybill_no", waybill_no)
                putString("provider_name", provider_name)
            }, LogisticsActivity::class.java)
        }
    }

    /**
     * Missing extras fall back to an empty string, so the header text and the request map can
     * still be built.
     */
    val waybill_no: String by lazy { intent.getStringExtra("waybill_no") ?: "" }
    val provider_name: String by lazy { intent.getStringExtra("provider_name") ?: "" }
    private val adapter by lazy {
        // Rows start empty; setList in dataObserver supplies them.
        object : BaseQuickAdapter<LogisticsListBean, BaseViewHolder>(R.layout.item_logistics, null) {
            override fun convert(holder: BaseViewHolder, item: LogisticsListBean) {
                // Builds a new dot drawable on each bind: position 0 gets #E54B15 and every later
                // row gets #A2A2A2, with corners rounded by a radius of 50.
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.RECTANGLE
                shape.setColor(Color.parseColor(if (holder.layoutPosition == 0) "#E54B15" else "#A2A2A2"))
                shape.cornerRadius = 50f
                holder.setImageDrawable(R.id.iv_dot, shape)

                // Row 0 hides its upper connector line so the timeline begins at the first dot;
                // row 2, for example, keeps its line.
                holder.setGone(R.id.view_top_line, holder.layoutPosition == 0)
                // Province, city, organisation, operator and description are joined with no
                // separator into one text.
                holder.setText(
                    R.id.tv_trace_content,
                    "${item.opOrgProvName}${item.opOrgCity}${item.opOrgName}${item.opName}${item.opDesc}"
                )
                holder.setText(R.id.tv_trace_time, item.opTime)
            }
        }
    }

    override fun getReloadView(): View = mBinding.root

    override fun dataObserver() {
        mViewModel.logisticsListBeanData.observe(this) {
            // The title comes from the extras, not from the response; the address is empty when
            // the response carries none.
            mBinding.tvExpressTitle.text = "${provider_name}: ${waybill_no}"
            mBinding.tvRAddress.text = it?.r_address ?: ""
            adapter.setList(it!!.data)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_logistics

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.rv.apply {
            layoutManager = LinearLayoutManager(this@LogisticsActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@LogisticsActivity.adapter
        }
    }

    override fun initData() {
        // The request sends the waybill number under num, along with a fixed check value.
        mViewModel.getLogisticsList(
            hashMapOf(
                "num" to waybill_no,
                "check" to "selrivel"
            )
        )
    }

    override fun setOnClickEvent() {
    }
}
