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
        return getMBinding().root
    }
    override fun getLayoutId() = R.layout.activity_apply_invoice

    override fun initView() {
        super.initView()
        setHeadLayout()
        (getMBinding() as ActivityApplyInvoiceBinding).headerTitle.setMiddleText("提交申请")
        setLayout()
    }

    override fun initData() { }

    override fun dataObserver() {
        (getMViewModel() as MineViewModel).postPayOrderInvoiceData.observe(this){
            toast("提交成功")
            finish()
        }
    }

    override fun setOnClickEvent() {
        (getMBinding() as ActivityApplyInvoiceBinding).rg.setOnCheckedChangeListener{_, checkedId ->
            if(checkedId == R.id.rb_qy) isFirm = true
            else if(checkedId == R.id.rb_gr) isFirm = false
            setLayout()
        }

        (getMBinding() as ActivityApplyInvoiceBinding).tvTiJiao.setOnClickListener {
            if(TextUtils.isEmpty((getMBinding() as ActivityApplyInvoiceBinding).etFaPiao.text.toString())) {
                toast("请填写发票抬头")
                return@setOnClickListener
            }

            if(isFirm && TextUtils.isEmpty((getMBinding() as ActivityApplyInvoiceBinding).etShuiHao.text.toString())){
                toast("请填写纳税人识别号")
                return@setOnClickListener
            }

            if(TextUtils.isEmpty((getMBinding() as ActivityApplyInvoiceBinding).etYouXiang.text.toString())){
                toast("请填写电子邮箱")
                return@setOnClickListener
            }

            val map = LinkedHashMap<String, String?>()
            map["orderId"] = orderId.toString()
            map["name"] = (getMBinding() as ActivityApplyInvoiceBinding).etFaPiao.text.toString()
            map["email"] = (getMBinding() as ActivityApplyInvoiceBinding).etYouXiang.text.toString()
            if(isFirm){
                map["num"] = (getMBinding() as ActivityApplyInvoiceBinding).etShuiHao.text.toString()
                map["bank"] = (getMBinding() as ActivityApplyInvoiceBinding).etKaiHu.text.toString()
                map["account"] = (getMBinding() as ActivityApplyInvoiceBinding).etYinHang.text.toString()
                map["address"] = (getMBinding() as ActivityApplyInvoiceBinding).etDiZhi.text.toString()
                map["mobile"] = (getMBinding() as ActivityApplyInvoiceBinding).etDianHua.text.toString()
            }
            (getMViewModel() as MineViewModel).postPayOrderInvoice(map)
        }
    }

    private fun setLayout(){
        if(isFirm){
            (getMBinding() as ActivityApplyInvoiceBinding).llShuiHao.visibility = View.VISIBLE
            (getMBinding() as ActivityApplyInvoiceBinding).llKaiHu.visibility = View.VISIBLE
            (getMBinding() as ActivityApplyInvoiceBinding).llYinHang.visibility = View.VISIBLE
            (getMBinding() as ActivityApplyInvoiceBinding).llDiZhi.visibility = View.VISIBLE
            (getMBinding() as ActivityApplyInvoiceBinding).llDianHua.visibility = View.VISIBLE
        } else{
            (getMBinding() as ActivityApplyInvoiceBinding).llShuiHao.visibility = View.GONE
            (getMBinding() as ActivityApplyInvoiceBinding).llKaiHu.visibility = View.GONE
            (getMBinding() as ActivityApplyInvoiceBinding).llYinHang.visibility = View.GONE
            (getMBinding() as ActivityApplyInvoiceBinding).llDiZhi.visibility = View.GONE
            (getMBinding() as ActivityApplyInvoiceBinding).llDianHua.visibility = View.GONE
        }
    }


}
