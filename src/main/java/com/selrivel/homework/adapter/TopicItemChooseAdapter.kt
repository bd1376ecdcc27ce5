/*
 * Binds a question's answer options, each built from either a radio or a checkbox, showing its
 * label and its HTML text. chooseItemType sets the selection rule and whether results are shown,
 * setTrueAnswer supplies the correct labels, and chooseItem changes selection and then rebinds
 * every row. In answering mode only the text colors follow the selection. In result mode convert
 * compares each option's val with the true answers and marks it right or wrong. chooseItemType
 * must run before chooseItem, or clicks are ignored, and setTrueAnswer must run before result rows
 * get any styling.
 */
package com.selrivel.homework.adapter

import android.graphics.Color
import android.widget.TextView
import com.selrivel.common.ext.toHtml
import com.selrivel.homework.R
import com.selrivel.homework.bean.ChooseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Des : 试题选项adapter
 */
class TopicItemChooseAdapter : BaseQuickAdapter<ChooseBean, BaseViewHolder>(
    R.layout.topic_choose_item
) {
    /**
     * When false, convert only colors options by selection. When true, it marks options against
     * trueAnswerList.
     */
    private var showParse: Boolean = false
    /**
     * This holds SINGLE or DOUBLE once chooseItemType has run. chooseItem checks isInitialized
     * because reading it earlier would throw.
     */
    private lateinit var type: String

    companion object {
        const val SINGLE = "single"
        const val DOUBLE = "double"
    }

    /**
     * This stays null until setTrueAnswer is called. While it is null, result mode changes no
     * colors, backgrounds or image visibility.
     */
    private var trueAnswerList: List<String>? = null

    override fun convert(holder: BaseViewHolder, item: ChooseBean) {
        // If both radio and checkbox are set, radio wins. If neither is set, the label and title
        // are not updated.
        if (item.choose.radio != null) {
            holder.setText(R.id.topic_choose_item_type, item.choose.radio!!.`val`)
            // The third argument tells toHtml whether the option text contains an "<img" tag.
            holder.getView<TextView>(R.id.topic_choose_item_title).toHtml(
                context, item.choose.radio!!.text,item.choose.radio!!.text.contains("<img")
            )
        } else if (item.choose.checkbox != null) {
            holder.setText(R.id.topic_choose_item_type, item.choose.checkbox!!.`val`)
            holder.getView<TextView>(R.id.topic_choose_item_title).toHtml(
                context, item.choose.checkbox!!.text,item.choose.checkbox!!.text.contains("<img")
            )
        }

        if (showParse) {
            if (item.isSelected) {
                if (trueAnswerList != null) {
                    // Both the radio and checkbox val are checked. The one that is absent yields
                    // null, which a List<String> of labels does not contain.
                    if (trueAnswerList!!.contains(item.choose.radio?.`val`)
                        || trueAnswerList!!.contains(item.choose.checkbox?.`val`)
                    ) {
                        // A selected correct option gets the right-answer background and icon, and
                        // the icon replaces the letter label.
                        holder.setBackgroundColor(
                            R.id.topic_choose_item, Color.parseColor("#DDEBFF")
                        )
                        holder.setVisible(R.id.topic_choose_item_image, true)
                        holder.setGone(R.id.topic_choose_item_type, true)
                        holder.setBackgroundResource(
                            R.id.topic_choose_item_image, R.drawable.ic_choose_right
                        )
                        holder.setTextColor(R.id.topic_choose_item_title, Color.parseColor("#408FFC"))
                    } else {
                        // A selected option that is not in trueAnswerList gets the error
                        // background, the error icon and the error text color.
                        holder.setBackgroundColor(
                            R.id.topic_choose_item, Color.parseColor("#FED0D0")
                        )
                        holder.setVisible(R.id.topic_choose_item_image, true)
                        holder.setGone(R.id.topic_choose_item_type, true)
                        holder.setBackgroundResource(
                            R.id.topic_choose_item_image, R.drawable.ic_choose_error
                        )
                        holder.setTextColor(R.id.topic_choose_item_title, Color.parseColor("#F04844"))
                    }
                }
            } else {
                // An unselected option that is correct is still marked right, so the correct
                // answer shows even when the user missed it.
                if (trueAnswerList != null) {
                    if (trueAnswerList!!.contains(item.choose.radio?.`val`)
                        || trueAnswerList!!.contains(item.choose.checkbox?.`val`)
                    ) {
                        holder.setBackgroundColor(
                            R.id.topic_choose_item, Color.parseColor("#DDEBFF")
                        )
                        holder.setVisible(R.id.topic_choose_item_image, true)
                        holder.setGone(R.id.topic_choose_item_type, true)
                        holder.setBackgroundResource(
                            R.id.topic_choose_item_image, R.drawable.ic_choose_right
                        )
                        holder.setTextColor(
                            R.id.topic_choose_item_title, Color.parseColor("#408FFC")
                        )
                    } else {
                        // Every view this state touches is reset, because a recycled holder may
                        // still show the icon or colors from an earlier binding.
                        holder.setBackgroundColor(R.id.topic_choose_item, Color.TRANSPARENT)
                        holder.setVisible(R.id.topic_choose_item_type, true)
                        holder.setGone(R.id.topic_choose_item_image, true)
                        holder.setTextColor(
                            R.id.topic_choose_item_type, Color.parseColor("#333333")
                        )
                        holder.setTextColor(
                            R.id.topic_choose_item_title, Color.parseColor("#333333")
                        )
                    }
                }

            }
        } else {
            // Answering mode sets only the text colors. Backgrounds and icon visibility are left
            // as they are.
            if (item.isSelected) {
                holder.setTextColor(R.id.topic_choose_item_type, Color.parseColor("#408FFC"))
                holder.setTextColor(R.id.topic_choose_item_title, Color.parseColor("#408FFC"))
            } else {
                holder.setTextColor(R.id.topic_choose_item_type, Color.parseColor("#333333"))
                holder.setTextColor(R.id.topic_choose_item_title, Color.parseColor("#333333"))
            }
        }
    }

    /**
     * 选择选项
     */
    fun chooseItem(position: Int) {
        if (!::type.isInitialized) return
        if (type == SINGLE) {
            // Single choice selects exactly one option. Clicking position 2 of four options leaves
            // only index 2 selected, and clicking it again keeps it selected.
            data.forEachIndexed { index, chooseBean ->
                chooseBean.isSelected = index == position
            }
            notifyDataSetChanged()
        } else if (type == DOUBLE) {
            // Multiple choice toggles the clicked option. A position outside data throws
            // IndexOutOfBoundsException.
            data[position].isSelected = !data[position].isSelected
            notifyDataSetChanged()
        }
    }

    /**
     * 设置选项类型
     * @param showParse 是否展示选项是否正确  true：展示   false：不展示
     */
    fun chooseItemType(chooseType: String, showParse: Boolean) {
        // Neither field triggers a rebind here, so rows already on screen keep their old styling
        // until the next notify.
        this.type = chooseType
        this.showParse = showParse
    }

    /**
     * 设置正确答案
     */
    fun setTrueAnswer(trueAnswerList: List<String>) {
        // The list is stored without rebinding. Labels are matched against each option's val.
        this.trueAnswerList = trueAnswerList
    }
}
