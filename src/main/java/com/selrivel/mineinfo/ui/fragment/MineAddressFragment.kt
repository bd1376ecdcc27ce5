/*
 * Lists the user's delivery addresses vertically and sends add and edit actions to
 * ChangeAddressActivity. initData asks MineViewModel for the addresses. dataObserver pushes each
 * list it emits into AddressAdapter, and re-fetches whenever something is posted on the
 * change_address bus key. A row's change button opens the editor with CHANGE_ADDRESS and that
 * row's bean. The empty state offers an add button that uses ADD_ADDRESS.
 */
package com.selrivel.mineinfo.ui.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.loadImage
import com.selrivel.common.support.LiveDataBus
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.AddressInfoBean
import com.selrivel.mineinfo.callback.MineAddressCallback
import com.selrivel.mineinfo.databinding.MineAddressLayoutBinding
import com.selrivel.mineinfo.ui.ChangeAddressActivity
import com.selrivel.mineinfo.viewmodel.MineViewModel

/**
 * 收货地址列表页面
 */
class MineAddressFragment : LifecycleFragment<MineViewModel, MineAddressLayoutBinding>() {

    /**
     * Lazy, so initView and setOnClickEvent get the same instance whichever reaches it first.
     */
    private val addressAdapter by lazy { AddressAdapter(R.layout.address_item) }

    override fun getLayoutId(): Int = R.layout.mine_address_layout

    override fun initView() {
        super.initView()
        mBinding.headerTitle.setMiddleText("收货地址")
        mBinding.addressRv.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
        mBinding.addressRv.adapter = addressAdapter
    }

    override fun initData() {
        mViewModel.getMineAddressInfo()
    }

    override fun setOnClickEvent() {
        addressAdapter.apply {
            addChildClickViewIds(R.id.address_item_change)
            // Only views registered through addChildClickViewIds reach this listener. The position
            // indexes the adapter's current data, which each new fetch replaces.
            setOnItemChildClickListener { adapter, view, position ->
                val addressBean = adapter.data[position] as AddressInfoBean
                when (view.id) {
                    R.id.address_item_change -> {
                        ChangeAddressActivity.newInstance(CHANGE_ADDRESS, addressBean)
                    }
                }
            }
        }
    }

    override fun getReloadView(): View = mBinding.addressRv

    override fun dataObserver() {
        mViewModel.apply {
            // setList swaps in the whole emitted list rather than appending to the rows already
            // shown.
            mineAddressInfoBeanData.observe(this@MineAddressFragment) { addressAdapter.setList(it) }
        }
        // The Boolean payload is ignored, and any post on this key starts a fresh fetch.
        LiveDataBus.get().with("change_address", Boolean::class.java)
            .observe(this) { mViewModel.getMineAddressInfo() }
    }

    override fun showEmpty() {
        loadService.showCallback(MineAddressCallback::class.java)
        loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv).loadImage(requireContext(), R.drawable.error_list_empty)
        loadService.loadLayout.findViewById<TextView>(R.id.callback_text).text = "暂无收货地址"
        // The button text and click action are set through setCallBack, which hands over the
        // callback's view. Tapping it opens the editor in ADD_ADDRESS mode with no bean.
        loadService.setCallBack(MineAddressCallback::class.java) { _: Context, view: View ->
            val emptyText = view.findViewById<TextView>(R.id.callback_btn)
            emptyText.text = "+添加收货地址"
            emptyText.setOnClickListener { ChangeAddressActivity.newInstance(ADD_ADDRESS) }
        }
    }

    companion object {
        const val ADD_ADDRESS = "ADD_ADDRESS"
        const val CHANGE_ADDRESS = "CHANGE_ADDRESS"
    }
}
