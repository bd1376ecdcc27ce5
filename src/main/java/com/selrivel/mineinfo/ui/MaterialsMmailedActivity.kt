/*
 * Lists mailed materials for the signed-in user and links each entry to its tracking screen.
 * initData sends the user's verified mobile number to getMaterialsMailedList, and dataObserver
 * pushes materialsMailedListData into the adapter. Tapping the waybill title or the copy icon
 * copies the waybill number. Tapping the row background opens LogisticsActivity for supported
 * providers and shows a toast for the others.
 */
package com.selrivel.mineinfo.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.MaterialsMailedBean
import com.selrivel.mineinfo.databinding.LayoutMaterialsmMailedBinding
import com.selrivel.mineinfo.viewmodel.MaterialsMmailedViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MaterialsMmailedActivity :
    LifecycleActivity<MaterialsMmailedViewModel, LayoutMaterialsmMailedBinding>() {
    companion object {
        fun newInstance() {
            ActivityUtils.startActivity(Bundle(), MaterialsMmailedActivity::class.java)
        }
    }

    /**
     * Each row shows "provider name: waybill number", the content text and the creation time.
     */
    private val adapter by lazy {
        object :
            BaseQuickAdapter<MaterialsMailedBean.Data, BaseViewHolder>(R.layout.item_materialsm_mailed) {
            override fun convert(holder: BaseViewHolder, item: MaterialsMailedBean.Data) {
                holder.setText(R.id.tv_express_title, "${item.provider_name}: ${item.waybill_no}")
                holder.setText(R.id.tv_main_title, item.content)
                holder.setText(R.id.tv_time, item.created_at)
            }
        }
    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.layout_materialsm_mailed

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.rv.apply {
            layoutManager = LinearLayoutManager(this@MaterialsMmailedActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@MaterialsMmailedActivity.adapter
        }
        // BaseQuickAdapter reports clicks only for child views whose ids are registered here, so
        // any new clickable view in the row must be added to this list too.
        adapter.addChildClickViewIds(
            R.id.view_bg,
            R.id.tv_express_title,
            R.id.iv_copy
        )
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.tv_express_title, R.id.iv_copy -> {
                    ClipboardUtils.copyText(item.waybill_no)
                    // The toast reads "copied successfully".
                    toast("复制成功")
                }
                R.id.view_bg -> {
                    // Only providers 1 to 4 have logistics tracking
                    if (item.provider in 1..4) {
                        // For example, provider 3 opens tracking with this row's waybill number
                        // and provider name, while provider 0 or 5 falls through to the toast
                        // below.
                        LogisticsActivity.newInstance(item.waybill_no, item.provider_name)
                    } else {
                        // The toast reads "no logistics information yet".
                        toast("暂无物流信息")
                    }
                }
            }
        }
    }

    override fun initData() {
        // With no logged-in user, no request is made and the list stays empty.
        UserContext.instance.userInfo?.let {
            val verifiedMobile = it.user.verifiedMobile
            mViewModel.getMaterialsMailedList(hashMapOf("check" to "selrivel", "phone" to verifiedMobile))
        }
    }

    override fun setOnClickEvent() {
    }

    override fun dataObserver() {
        mViewModel.materialsMailedListData.observe(this) {
            // Each emission replaces the whole list.
            adapter.setList(it)
        }
    }
}
