/*
 * Binds each AddressInfoBean to one row of the given layout for the address list.
 */
package com.selrivel.mineinfo.ui.fragment

import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.AddressInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressAdapter(layoutId: Int) :
    BaseQuickAdapter<AddressInfoBean, BaseViewHolder>(layoutId) {

    /**
     * Name and phone are joined with a hyphen, so name N and phone 555 give N-555. Region and
     * detail address are joined with no separator.
     */
    override fun convert(holder: BaseViewHolder, item: AddressInfoBean) {
        holder.setText(R.id.address_item_name, "${item.name}-${item.telephone}")
        holder.setText(R.id.address_item_address, "${item.region}${item.addressInfo}")
    }
}
