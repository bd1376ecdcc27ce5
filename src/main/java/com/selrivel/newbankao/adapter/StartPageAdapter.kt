/*
 * Shows a list of drawable resource ids as images, one per item. addDatesIntoViewpager2 supplies
 * the list, and each bound item is decoded, downscaled and put into the ImageView of
 * start_page_item.
 */
package com.selrivel.newbankao.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.selrivel.newbankao.R
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils

class StartPageAdapter(context: Context) : RecyclerView.Adapter<StartPageAdapter.VH>() {
    private var mContext:Context
    private var mData: List<Int> = listOf()
    init {
        mContext = context
    }


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(mContext).inflate(R.layout.start_page_item, parent, false))
    }


    /**
     * The bitmap is decoded again on every bind, then sample-size scaled to fit 375×667 dp. At
     * density 3 that is about 1125×2001 px. Passing true recycles the full-size original after it
     * is compressed.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val bitmap = ImageUtils.getBitmap(mData[position])
        val compressedBitmap = ImageUtils.compressBySampleSize(bitmap, SizeUtils.dp2px(375f) , SizeUtils.dp2px(667f) , true)
        holder.image.setImageBitmap(compressedBitmap)
    }



    override fun getItemCount(): Int {
        return mData.size
    }



    /**
     * Replaces the whole list and rebinds every item. An empty list leaves the pager with no
     * items.
     */
    fun addDatesIntoViewpager2(mData: List<Int>) {
        this.mData = mData
        notifyDataSetChanged()
    }
}
