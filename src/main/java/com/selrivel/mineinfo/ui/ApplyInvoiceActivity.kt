package com.selrivel.mineinfo.ui

import android.text.TextUtils
import android.view.View
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivityApplyInvoiceBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel

class ApplyInvoiceActivity : LifecycleActivity<MineViewModel, ActivityApplyInvoiceBinding>(){
    private val orderId: String? by lazy { intent.getStringExtra("orderId") }

    private var isFirm = true

    override fun getReloadView(): View {
        return mBinding.root
    }
    override fun getLayoutId() = R.layout.activity_apply_invoice

    override fun initView() {
        super.initView()
        setHeadLayout()
        (mBinding as ActivityApplyInvoiceBinding).headerTitle.setMiddleText("提交申请")
        setLayout()
    }

    override fun initData() { }

    override fun dataObserver() {
        (mViewModel as MineViewModel).postPayOrderInvoiceData.observe(this){
            toast("提交成功")
            finish()
        }
    }

    override fun setOnClickEvent() {
        (mBinding as ActivityApplyInvoiceBinding).rg.setOnCheckedChangeListener{_, checkedId ->
            if(checkedId == R.id.rb_qy) isFirm = true
            else if(checkedId == R.id.rb_gr) isFirm = false
            setLayout()
        }

        (mBinding as ActivityApplyInvoiceBinding).tvTiJiao.setOnClickListener {
            if(TextUtils.isEmpty((mBinding as ActivityApplyInvoiceBinding).etFaPiao.text.toString())) {
                toast("请填写发票抬头")
                return@setOnClickListener
            }

            if(isFirm && TextUtils.isEmpty((mBinding as ActivityApplyInvoiceBinding).etShuiHao.text.toString())){
                toast("请填写纳税人识别号")
                return@setOnClickListener
            }

            if(TextUtils.isEmpty((mBinding as ActivityApplyInvoiceBinding).etYouXiang.text.toString())){
                toast("请填写电子邮箱")
                return@setOnClickListener
            }

            val map = LinkedHashMap<String, String>()
            map["orderId"] = orderId.toString()
            map["name"] = (mBinding as ActivityApplyInvoiceBinding).etFaPiao.text.toString()
            map["email"] = (mBinding as ActivityApplyInvoiceBinding).etYouXiang.text.toString()
            if(isFirm){
                map["num"] = (mBinding as ActivityApplyInvoiceBinding).etShuiHao.text.toString()
                map["bank"] = (mBinding as ActivityApplyInvoiceBinding).etKaiHu.text.toString()
                map["account"] = (mBinding as ActivityApplyInvoiceBinding).etYinHang.text.toString()
                map["address"] = (mBinding as ActivityApplyInvoiceBinding).etDiZhi.text.toString()
                map["mobile"] = (mBinding as ActivityApplyInvoiceBinding).etDianHua.text.toString()
            }
            (mViewModel as MineViewModel).postPayOrderInvoice(map)
        }
    }

    private fun setLayout(){
        if(isFirm){
            (mBinding as ActivityApplyInvoiceBinding).llShuiHao.visibility = View.VISIBLE
            (mBinding as ActivityApplyInvoiceBinding).llKaiHu.visibility = View.VISIBLE
            (mBinding as ActivityApplyInvoiceBinding).llYinHang.visibility = View.VISIBLE
            (mBinding as ActivityApplyInvoiceBinding).llDiZhi.visibility = View.VISIBLE
            (mBinding as ActivityApplyInvoiceBinding).llDianHua.visibility = View.VISIBLE
        } else{
            (mBinding as ActivityApplyInvoiceBinding).llShuiHao.visibility = View.GONE
            (mBinding as ActivityApplyInvoiceBinding).llKaiHu.visibility = View.GONE
            (mBinding as ActivityApplyInvoiceBinding).llYinHang.visibility = View.GONE
            (mBinding as ActivityApplyInvoiceBinding).llDiZhi.visibility = View.GONE
            (mBinding as ActivityApplyInvoiceBinding).llDianHua.visibility = View.GONE
        }
    }


}
