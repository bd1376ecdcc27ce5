/*
 * Binds each Answer to a recycled list row, showing the poster's avatar, name, update time,
 * HTML-rendered content and a strip of attached images. Rows are inflated from the layout id given
 * to the constructor. Implementing LoadMoreModule lets the base adapter offer load-more paging.
 * Tapping an attached image opens an XPopup viewer that shows only that image.
 */
package com.selrivel.learn.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.toHtml
import com.selrivel.learn.R
import com.selrivel.learn.bean.Answer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

class AskAnswerAdapter : BaseQuickAdapter<Answer, BaseViewHolder>, LoadMoreModule {
    /**
     * The layout passed in must contain every view id that convert looks up.
     */
    constructor(layout: Int) : super(layout)

    override fun convert(holder: BaseViewHolder, item: Answer) {
        // With no images, the image list is cleared and made GONE, so it takes up no space.
        if (item.file != null && !item.file.isNullOrEmpty()) {
            val images = holder.getView<LinearLayout>(R.id.ask_answer_item_image_list)
            // Recycled holders still carry the images of their previous item
            images.removeAllViews()
            // Each file entry gets a fresh ImageView, and the entry itself is the image source
            // handed to loadImage.
            item.file.forEach {
                val imageView = ImageView(images.context)
                imageView.loadImage(imageView.context, it)
                // Inside this lambda, `it` is still the outer file entry because the click
                // parameter is named `_`. The viewer gets a one-item list starting at position 0,
                // with no source view.
                imageView.setOnClickListener { _ ->
                    XPopup.Builder(imageView.context)
                        .asImageViewer(null, 0, listOf(it), { popupView, position -> }, SmartGlideImageLoader()).show()
                }
                images.addView(imageView)
            }
            images.visibility = View.VISIBLE
        } else {
            holder.getView<LinearLayout>(R.id.ask_answer_item_image_list).removeAllViews()
            holder.getView<LinearLayout>(R.id.ask_answer_item_image_list).visibility = View.GONE
        }
        // The default avatar drawable is used both as the placeholder and as the error image.
        holder.getView<ImageView>(R.id.ask_answer_item_img).loadImage(context, item.smallAvatar, R.drawable.ic_mine_deflaut_avatar, R.drawable.ic_mine_deflaut_avatar, 52, 52)
        holder.setText(R.id.ask_answer_item_name, item.userName)
        // updatedTime is treated as seconds. For example, 90 becomes 90000 milliseconds before it
        // is formatted.
        holder.setText(R.id.ask_answer_item_time, TimeUtils.millis2String(item.updatedTime.toLong() * 1000))
        holder.getView<TextView>(R.id.ask_answer_item_content).toHtml(context, item.content)
    }
}
