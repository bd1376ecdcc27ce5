/*
 * Binds each NoticeNewsBean to a list row, putting its title in tvTitle and its createdTime in
 * tvTime; LoadMoreModule gives the adapter the load-more footer that the fragment configures.
 */
package com.selrivel.mineinfo.ui.fragment

import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.NoticeNewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NoticeNewsAdapter(layoutResId: Int) : BaseQuickAdapter<NoticeNewsBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NoticeNewsBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvTime, item.createdTime)
    }
}
