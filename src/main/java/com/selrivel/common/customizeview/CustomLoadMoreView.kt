/*
 * Supplies BaseLoadMoreView with the footer layout and the child view for each load-more state;
 * the base class decides which of them is visible.
 */
package com.selrivel.common.customizeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrivel.common.R

/**
 * The list footer for load-more: loading, failed, no more data, or done.
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    /**
     * attachToRoot is false, so the parent only supplies layout params and the list adds the
     * footer itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.custom_view_load_more, parent, false)

    /**
     * Each of these ids must exist in custom_view_load_more, because every view is looked up
     * inside that footer.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
