/*
 * Wraps one row of the sign-in list: itemType selects TITLE or CONTENT, and data holds either a
 * date value or a RecordBean.
 */
package com.selrivel.mineinfo.ui

import com.chad.library.adapter.base.entity.MultiItemEntity

class SignInRecordEntity(itemType: Int,data: Any):MultiItemEntity {
    companion object{
        const val TITLE = 1
        const val CONTENT = 2
    }

    override val itemType:Int
    private var data:Any
    init {
        this.itemType = itemType
        this.data = data
    }

    fun getData(): Any {
        return data
    }

    fun setData(data: Any){
        this.data=data
    }
}
