/*
 * Shows a five-column answer-sheet grid in either exercise or report mode, chosen by the "type"
 * argument given to newInstance. The host pushes sectioned data in through setSheetData or
 * setReportSheetData. For exercises, the host also updates the answered and current markers with
 * changeState and setCurrentPosition. Tapping a non-header report cell forwards its sort value to
 * the OnSheetListListener.
 */
package com.selrivel.homework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.until.EvenItemDecoration
import com.selrivel.homework.R
import com.selrivel.homework.adapter.BottomSheetAdapter
import com.selrivel.homework.adapter.ReportSheetAdapter
import com.selrivel.homework.bean.MySection
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.databinding.AnswerSheetFragmentBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel

class AnswerSheetFragment : LifecycleFragment<HomeworkViewModel, AnswerSheetFragmentBinding>() {
    interface OnSheetListListener {
        fun onSheetListChoosePosition(position: Int)
    }

    companion object {
        fun newInstance(type: String) =
            AnswerSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }

    /**
     * Null when the fragment has no arguments; any value other than "exercise" or "report" leaves
     * the grid with no adapter.
     */
    private val type: String? by lazy {
        if (arguments != null) {
            requireArguments().getString("type")
        } else {
            null
        }
    }

    fun setOnSheetListListener(onSheetListListener: OnSheetListListener): AnswerSheetFragment {
        this.onSheetListListener = onSheetListListener
        return this
    }

    /**
     * setOnSheetListListener must be called before a report cell is tapped, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onSheetListListener: OnSheetListListener

    val bottomSheetAdapter by lazy {
        BottomSheetAdapter(
            R.layout.bottom_sheet_item,
            R.layout.bottom_sheet_item_head
        )
    }
    private val reportSheetAdapter by lazy {
        ReportSheetAdapter(
            R.layout.bottom_sheet_item,
            R.layout.bottom_sheet_item_head
        )
    }

    override fun dataObserver() {
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.answer_sheet_fragment
    }

    override fun initData() {

    }

    override fun initView() {
        super.initView()
        mBinding.bottomSheetList.layoutManager = GridLayoutManager(context, 5)
        // The decoration gets the same span count of 5 as the grid.
        mBinding.bottomSheetList.addItemDecoration(EvenItemDecoration(0, 5))
        when (type) {
            "exercise" -> {
                mBinding.bottomSheetList.scrollToPosition(0)
                mBinding.bottomSheetList.adapter = bottomSheetAdapter
            }

            "report" -> {
                mBinding.bottomSheetList.adapter = reportSheetAdapter
                val headView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.report_sheet_head_view, null)
                reportSheetAdapter.addHeaderView(headView)
            }
        }
    }

    override fun setOnClickEvent() {
        // Only the report adapter gets a click listener, so tapping exercise cells never reaches
        // onSheetListChoosePosition here.
        reportSheetAdapter.setOnItemClickListener { adapter, view, position ->
            val sectionList = adapter.data
            val section = sectionList[position] as MySection
            if (!section.isHeader) {
                val detail = section.`object` as YourAnswerDetail
                // A negative sort is dropped, so sort -1 gives no callback, while 0 or 3 is
                // forwarded unchanged.
                if (detail.dataAnswerSheet.sort < 0) {
                    return@setOnItemClickListener
                }
                onSheetListListener.onSheetListChoosePosition(detail.dataAnswerSheet.sort)
            }
        }
    }

    fun setSheetData(sectionData: List<MySection>) {
        bottomSheetAdapter.setList(sectionData)
    }

    fun setReportSheetData(sectionData: List<MySection>) {
        reportSheetAdapter.setList(sectionData)
    }

    /**
     * position counts non-header items only, so with data [header, A, B, header, C], position 2
     * picks C. The cell is marked chosen if any of its questions has a non-empty response, and
     * cleared otherwise.
     */
    fun changeState(position: Int) {
        val itemSections = bottomSheetAdapter.data.filter {
            !it.isHeader
        }
        val section = itemSections[position]
        val detail = section.`object` as YourAnswerDetail
        val questionList = detail.dataAnswerSheet.questionList
        val answered = questionList.any {
            it.response.isNotEmpty()
        }
        detail.isChoose = answered
        // The filtered index differs from the adapter index, so the section is found again by
        // identity to notify the right row.
        bottomSheetAdapter.notifyItemChanged(bottomSheetAdapter.data.indexOfFirst { it === section })
    }

    /**
     * Sets current on the non-header item at index currentItem only and clears it on all the
     * others, so an out-of-range index clears every item.
     */
    fun setCurrentPosition(currentItem: Int) {
        val itemSections = bottomSheetAdapter.data.filter {
            !it.isHeader
        }
        itemSections.forEachIndexed { index, mySection ->
            val detail = mySection.`object` as YourAnswerDetail
            detail.isCurrent = index == currentItem
        }
        // All rows are rebound because the item that was current before may be anywhere in the
        // list.
        bottomSheetAdapter.notifyItemRangeChanged(0, bottomSheetAdapter.itemCount)
    }

    fun getSheetData(): List<MySection> {
        return bottomSheetAdapter.data
    }


}
