/*
 * Collects invoice details for the order passed in the "orderId" extra and submits them through
 * MineViewModel.postPayOrderInvoice. A radio group switches isFirm between a company and a
 * personal invoice, and setLayout shows or hides the five company-only rows to match. initView
 * calls setLayout once, so the screen opens in the state that isFirm's default selects. On submit,
 * the listener checks the required fields, builds an ordered map and hands it to the view model.
 * When postPayOrderInvoiceData emits, the screen shows a toast and closes.
 */
package com.selrivel.mineinfo.ui

import android.text.TextUtils
import android.view.View
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivityApplyInvoiceBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel

class ApplyInvoiceActivity : LifecycleActivity<MineViewModel, ActivityApplyInvoiceBinding>(){
    /**
     * Read lazily from the launching intent, which first happens on submit; it is null if the
     * extra is absent.
     */
    private val orderId: String? by lazy { intent.getStringExtra("orderId") }

    /**
     * True selects the company form and false the personal one; it starts true, so the company
     * rows show until the radio group reports rb_gr.
     */
    private var isFirm = true

    override fun getReloadView(): View {
        return mBinding.root
    }
    override fun getLayoutId() = R.layout.activity_apply_invoice

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.headerTitle.setMiddleText("提交申请")
        setLayout()
    }

    override fun initData() { }

    override fun dataObserver() {
        mViewModel.postPayOrderInvoiceData.observe(this){
            toast("提交成功")
            finish()
        }
    }

    override fun setOnClickEvent() {
        mBinding.rg.setOnCheckedChangeListener{_, checkedId ->
            if(checkedId == R.id.rb_qy) isFirm = true
            else if(checkedId == R.id.rb_gr) isFirm = false
            setLayout()
        }

        mBinding.tvTiJiao.setOnClickListener {
            if(TextUtils.isEmpty(mBinding.etFaPiao.text.toString())) {
                toast("请填写发票抬头")
                return@setOnClickListener
            }

            // The taxpayer number is required only for a company invoice; bank, account, address
            // and phone are sent without any check.
            if(isFirm && TextUtils.isEmpty(mBinding.etShuiHao.text.toString())){
                toast("请填写纳税人识别号")
                return@setOnClickListener
            }

            if(TextUtils.isEmpty(mBinding.etYouXiang.text.toString())){
                toast("请填写电子邮箱")
                return@setOnClickListener
            }

            val map = LinkedHashMap<String, String>()
            map["orderId"] = orderId.toString()
            map["name"] = mBinding.etFaPiao.text.toString()
            map["email"] = mBinding.etYouXiang.text.toString()
            // Company keys are added only when isFirm is set, so a personal request carries just
            // orderId, name and email.
            if(isFirm){
                map["num"] = mBinding.etShuiHao.text.toString()
                map["bank"] = mBinding.etKaiHu.text.toString()
                map["account"] = mBinding.etYinHang.text.toString()
                map["address"] = mBinding.etDiZhi.text.toString()
                map["mobile"] = mBinding.etDianHua.text.toString()
            }
            mViewModel.postPayOrderInvoice(map)
        }
    }

    private fun setLayout(){
        if(isFirm){
            mBinding.llShuiHao.visibility = View.VISIBLE
            mBinding.llKaiHu.visibility = View.VISIBLE
            mBinding.llYinHang.visibility = View.VISIBLE
            mBinding.llDiZhi.visibility = View.VISIBLE
            mBinding.llDianHua.visibility = View.VISIBLE
        } else{
            mBinding.llShuiHao.visibility = View.GONE
            mBinding.llKaiHu.visibility = View.GONE
            mBinding.llYinHang.visibility = View.GONE
            mBinding.llDiZhi.visibility = View.GONE
            mBinding.llDianHua.visibility = View.GONE
        }
    }


}
