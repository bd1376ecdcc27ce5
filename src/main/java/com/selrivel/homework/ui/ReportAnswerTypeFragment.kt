/*
 * Shows a score table per question section: a column-title row and a grey 1dp divider as headers,
 * then one row per SectionReport with its name, score in blue and total score, each followed by 分.
 * setReportType only stores the list, and initData copies it into the adapter, so the list must be
 * set before initData runs to appear.
 */
package com.selrivel.homework.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.dp
import com.selrivel.homework.R
import com.selrivel.homework.bean.SectionReport
import com.selrivel.homework.databinding.FragmentReportAnswerTypeBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportAnswerTypeFragment
    :LifecycleFragment<HomeworkViewModel,FragmentReportAnswerTypeBinding>() {

    private  var  sectionReportList: List<SectionReport>? = null

    private val reportAnswerTypeAdapter by lazy {
        object : BaseQuickAdapter<SectionReport, BaseViewHolder>(R.layout.report_answer_type_item) {
            override fun convert(holder: BaseViewHolder, item: SectionReport) {
                holder.setText(R.id.report_answer_type_item1, item.section_name)
                holder.setText(R.id.report_answer_type_item2, item.score.toString() + "分")
                holder.setTextColor(R.id.report_answer_type_item2, Color.parseColor("#408FFC"))
                holder.setText(R.id.report_answer_type_item3, item.total_score.toString() + "分")
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_report_answer_type

    override fun getReloadView()=mBinding.root

    override fun initView() {
        super.initView()

        initHeadView()

        mBinding.reportAnswerTypeRv.run {
            layoutManager=LinearLayoutManager(requireContext())
            adapter=reportAnswerTypeAdapter
        }
    }

    // Adds a column title row followed by a 1dp divider line as list headers
    private fun initHeadView() {
        // Reuses the data row layout so the titles line up with the data columns. With a null
        // parent, the inflated view has no layout params yet.
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.report_answer_type_item,null)
        headerView.findViewById<TextView>(R.id.report_answer_type_item1).text="题型"
        headerView.findViewById<TextView>(R.id.report_answer_type_item2).text="得分"
        headerView.findViewById<TextView>(R.id.report_answer_type_item3).text="总分"
        val line = View(requireContext())

        reportAnswerTypeAdapter.addHeaderView(headerView)
        // This cast only works after addHeaderView. Adding the view to the header container is
        // what gives it LinearLayout params. Reading them before that line would return null.
        val linearLayoutParams = headerView.layoutParams as LinearLayout.LayoutParams
        linearLayoutParams.height = 30.dp
        headerView.layoutParams=linearLayoutParams
        // Full width and 1dp high, drawn as a thin line under the title row.
        val viewParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp)
        line.setBackgroundColor(Color.parseColor("#D7D7D7"))
        line.layoutParams=viewParams
        reportAnswerTypeAdapter.addHeaderView(line)
    }


    override fun setOnClickEvent() {

    }

    override fun dataObserver() {

    }

    override fun initData() {
        // If setReportType was never called, null is passed here.
        reportAnswerTypeAdapter.setList(sectionReportList)
    }

    // Does not refresh the adapter. A call after initData changes nothing on screen until initData
    // runs again.
    fun setReportType(sectionReports: List<SectionReport>){
        sectionReportList = sectionReports
    }
}
