/*
 * Binds a list of strings as labels where one row position is shown as selected, with its own text
 * color and background. selectPosition changes that position and rebinds every row.
 */
package com.selrivel.common.adapter

import android.graphics.Color
import com.selrivel.common.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClassTopChooseAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.class_top_choose_item,
    null
) {

    /**
     * Starts at 0, so the first item is highlighted until selectPosition is called.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        // Example: after selectPosition(2), row 2 takes the highlight color and
        // class_top_choose_item_bg, and every other row takes #666666 and
        // class_top_choose_item_bg2.
        if (selectedPosition == holder.layoutPosition) {
            holder.setTextColor(R.id.class_top_choose_item_name, Color.parseColor("#408FFC"))
                .setText(R.id.class_top_choose_item_name, item)
                .setBackgroundResource(
                    R.id.class_top_choose_item_name,
                    R.drawable.class_top_choose_item_bg
                )
        } else {
            holder.setTextColor(R.id.class_top_choose_item_name, Color.parseColor("#666666"))
                .setText(R.id.class_top_choose_item_name, item)
                .setBackgroundResource(
                    R.id.class_top_choose_item_name,
                    R.drawable.class_top_choose_item_bg2
                )
        }
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        // A full refresh is used so the previously selected row is rebound in its plain style too.
        notifyDataSetChanged()
    }
}
