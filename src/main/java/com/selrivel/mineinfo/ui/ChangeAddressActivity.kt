/*
 * Edits an existing shipping address or adds a new one, depending on the addressType extra that
 * newInstance puts in the bundle. Only the values CHANGE_ADDRESS and ADD_ADDRESS are handled; any
 * other value makes newInstance start nothing and leaves initData and submit without effect. In
 * change mode, initData pre-fills four fields from the passed AddressInfoBean. The region field is
 * filled through onAddressPicked from a wheel picker that reads city.json. Submit validates all
 * four fields, builds one map and sends it to changeMineAddress or addMineAddress. When
 * changeMineAddressData emits, the activity posts true on the "change_address" LiveDataBus channel
 * and finishes.
 */
package com.selrivel.mineinfo.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.support.LiveDataBus
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.AddressInfoBean
import com.selrivel.mineinfo.databinding.ActivityChangeAddressBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser

class ChangeAddressActivity : LifecycleActivity<MineViewModel,
        ActivityChangeAddressBinding>(), OnAddressPickedListener{

    /**
     * This is a non-null cast of the parcelable extra; being lazy, it is evaluated only on first
     * read, which happens only in the CHANGE_ADDRESS branch of initData.
     */
    private val addressInfoBean: AddressInfoBean by lazy { intent.getParcelableExtra<AddressInfoBean>("addressInfoBean") as AddressInfoBean }
    private val addressType: String ? by lazy { intent.getStringExtra("addressType") }

    companion object{
        /**
         * Builds the launch bundle for the chosen mode; the bean goes into the bundle only for
         * CHANGE_ADDRESS, and an unknown addressType starts no activity.
         */
        fun newInstance(addressType: String ,addressInfoBean: AddressInfoBean ?= null){
            when(addressType){
                "CHANGE_ADDRESS" ->{
                    val bundle = Bundle()
                    bundle.putString("addressType", addressType)
                    bundle.putParcelable("addressInfoBean", addressInfoBean)
                    ActivityUtils.startActivity(bundle, ChangeAddressActivity::class.java)
                }
                "ADD_ADDRESS" ->{
                    val bundle = Bundle()
                    bundle.putString("addressType", addressType)
                    ActivityUtils.startActivity(bundle, ChangeAddressActivity::class.java)
                }
            }

        }
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId() = R.layout.activity_change_address

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    override fun initData() {
        when(addressType){
            "CHANGE_ADDRESS" ->{
                mBinding.headerTitle.setMiddleText("修改地址")
                mBinding.changeAddressName.setEditText(addressInfoBean.name)
                mBinding.changeAddressPhone.setEditText(addressInfoBean.telephone)
                mBinding.changeAddressLocation.setEditText(addressInfoBean.region)
                mBinding.changeAddressStreet.setEditText(addressInfoBean.addressInfo)
            }
            "ADD_ADDRESS" ->{
                mBinding.headerTitle.setMiddleText("添加地址")
            }
        }
    }

    override fun setOnClickEvent() {
        //地址选择器
        mBinding.changeAddressLocation.setOnClickListener {
            val picker = AddressPicker(this)
            // The parser maps city.json's keys: each province has code, name and a "city" array,
            // and each city has code, name and an "area" array of counties.
            picker.setAddressMode("city.json", 0, AddressJsonParser.Builder()
                .provinceCodeField("code")
                .provinceNameField("name")
                .provinceChildField("city")
                .cityCodeField("code")
                .cityNameField("name")
                .cityChildField("area")
                .countyCodeField("code")
                .countyNameField("name")
                .build())
            picker.setDefaultValue("江苏省", "南京市", "鼓楼区")
            picker.setOnAddressPickedListener(this)
            // While the wheels move, the title shows the three currently selected items joined, so
            // the full region is visible before confirming.
            picker.wheelLayout.setOnLinkageSelectedListener { index1, index2, index3 ->
                picker.titleView.setTextColor(Color.parseColor("#408FFC"))
                picker.titleView.text = String.format("%s%s%s",picker.firstWheelView.formatItem(index1),
                    picker.secondWheelView.formatItem(index2), picker.thirdWheelView.formatItem(index3))
            }
            picker.show()
        }

        //提交
        mBinding.changeAddressCommit.setOnClickListener {
            // The checks run in field order and stop at the first empty field, so each tap shows
            // at most one toast.
            if(mBinding.changeAddressName.getText().length == 0){
                toast("请输入收货人姓名！")
                return@setOnClickListener
            }
            if(mBinding.changeAddressPhone.getText().length == 0){
                toast("请输入收货人电话！")
                return@setOnClickListener
            }
            if(mBinding.changeAddressLocation.getText().length == 0){
                toast("请输入收货人所在地区！")
                return@setOnClickListener
            }
            if(mBinding.changeAddressStreet.getText().length == 0){
                toast("请输入收货人详细地址！")
                return@setOnClickListener
            }

            val map = LinkedHashMap<String, String>()
            map["name"] = mBinding.changeAddressName.getText()
            map["telephone"] = mBinding.changeAddressPhone.getText()
            map["region"] = mBinding.changeAddressLocation.getText()
            map["addressInfo"] = mBinding.changeAddressStreet.getText()

            // With an unknown addressType nothing is sent, even though validation has already
            // passed.
            when(addressType){
                "CHANGE_ADDRESS" -> mViewModel.changeMineAddress(map)
                "ADD_ADDRESS" -> mViewModel.addMineAddress(map)
            }



        }
    }

    override fun dataObserver() {
        mViewModel.changeMineAddressData.observe(this) {
            LiveDataBus.get().with("change_address").postValue(true)
            finish()
        }
    }

    //地址选择器回调
    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // Null entities add empty text; the province uses provideText while city and county use
        // name, and the three parts are joined without separators.
        mBinding.changeAddressLocation.setEditText("${province?.provideText() ?: ""}${city?.name ?: ""}${county?.name ?: ""}")
    }
}
