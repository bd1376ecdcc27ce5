/*
 * Pairs any data object with an integer type, so a multi-item list adapter can pick each row's
 * layout through itemType.
 */
package com.selrivel.homework.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 作业模块的item
 */
class HomeworkInfoEntity(type:Int,data:Any):MultiItemEntity {

    /**
     * Type codes meant for type; the constructor accepts any integer without checking it against
     * these.
     */
    companion object {
        const val ZHEN_TI_KAO_SHI = 1         //真题考试
        const val MO_YI_KAO_SHI = 2         //模拟考试
        const val EXERCISE_MODE = 3           //长期练习
        const val EXERCISE_DAY_MODE = 4       //免费每日一练
        const val EXERCISE_VIP_MODE = 5       //会员每日一练
    }

    /**
     * Starts at 0 but init always replaces it with the constructor argument.
     */
    var type = 0
    var data: Any

    init {
        this.type = type
        this.data = data
    }

    /**
     * Reads the mutable type, so reassigning type later changes the reported item type.
     */
    override val itemType: Int
        get() = type
}
