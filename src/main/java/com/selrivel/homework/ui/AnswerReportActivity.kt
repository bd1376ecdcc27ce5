/*
 * Shows the score report for a finished homework exercise and opens the review or redo screens
 * from it. initData asks HomeworkViewModel to load the exercise for the intent's answer_record_id.
 * dataObserver receives it, stores it in doHomeworkExercise and numbers the item reports. It then
 * builds one YourAnswerDetail per item by matching saved responses to questions, groups these into
 * headed MySection rows for AnswerSheetFragment and fills the score fields. The click handlers and
 * the sheet callback all change the same reportType object and then open DoHomeworkActivity; for
 * "record" reports they usually serialize the details and paper to SPStaticUtils and pass a new
 * ChooseType instead.
 */
package com.selrivel.homework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.HeaderViewLayout
import com.selrivel.common.ext.getType
import com.selrivel.common.ext.singleClick
import com.selrivel.homework.R
import com.selrivel.homework.bean.ChooseType
import com.selrivel.homework.bean.DataAnswerSheet
import com.selrivel.homework.bean.DoHomeworkExerciseBean
import com.selrivel.homework.bean.Item
import com.selrivel.homework.bean.MySection
import com.selrivel.homework.bean.QuestionBean
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.databinding.ActivityAnswerReportBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils

class AnswerReportActivity : LifecycleActivity<HomeworkViewModel, ActivityAnswerReportBinding>(),
    AnswerSheetFragment.OnSheetListListener, HeaderViewLayout.OnBackListener {

    // 试卷
    private lateinit var doHomeworkExercise: DoHomeworkExerciseBean
    private val chapterRightView: View by lazy {
        LayoutInflater.from(this@AnswerReportActivity)
            .inflate(R.layout.chapter_right_view, null)
    }
    private val answerReportTypeFragment: ReportAnswerTypeFragment by lazy {
        ReportAnswerTypeFragment()
    }
    private val answerReportSheetFragment: AnswerSheetFragment by lazy {
        AnswerSheetFragment.newInstance("report")
    }
    /**
     * Read from the intent once and then shared: every handler below changes this same instance,
     * so a value set by one click is still there for the next. The non-null assertion throws if
     * the "report_type" extra is missing; newInstance always puts it.
     */
    private val reportType: ChooseType by lazy {
        intent.getParcelableExtra<ChooseType>("report_type")!!
    }
    /**
     * Nullable; when it is absent, initData requests nothing.
     */
    private val answer_record_id: String? by lazy {
        intent.getStringExtra("answer_record_id")
    }

    // 答题详情
    private var yourAnswerDetailList: MutableList<YourAnswerDetail> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_answer_report

    override fun getReloadView(): View = mBinding.answerReportContent

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    override fun initData() {
        // Without an answer_record_id no load is started here, so nothing reaches the observer
        // from this call.
        answer_record_id?.let {
            mViewModel.goContinueExercise(it)
        }
    }

    override fun setOnClickEvent() {
        chapterRightView.setOnClickListener {
        }
        //错题解析
        mBinding.answerReportBottomErrorAnalysis.singleClick {
            reportType.report_type = REPORT_ERROR_ANALYSIS
            // reportType is shared, and onSheetListChoosePosition may have stored a position on
            // it; the -1 keeps that earlier sheet selection out of this launch.
            reportType.exercise_answer_position = -1
            // For records, a fresh ChooseType with isReport = true is launched instead of
            // reportType. The answer details and paper are written under the same keys as in
            // onSheetListChoosePosition.
            if (reportType.type == "record") {
                // Serializing needs the loaded paper, and reading the lateinit field before the
                // first emission throws UninitializedPropertyAccessException, so clicks are
                // ignored until data arrives.
                if (this@AnswerReportActivity::doHomeworkExercise.isInitialized.not()) return@singleClick
                //保存答题详情
                SPStaticUtils.put("exercise_answer_json", GsonUtils.toJson(yourAnswerDetailList))
                //保存试卷信息
                SPStaticUtils.put("exercise_json", GsonUtils.toJson(doHomeworkExercise))
                //记录
                DoHomeworkActivity.newInstance(
                    ChooseType(reportType.type,
                        reportType.moduleId, reportType.assessmentId,
                        report_type = reportType.report_type, isReport = true
                    )
                )
            } else {
                DoHomeworkActivity.newInstance(reportType)
            }
        }
        //全部解析
        mBinding.answerReportBottomAllAnalysis.singleClick {
            reportType.report_type = REPORT_ALL_ERROR
            // Same position reset as in the error-analysis handler.
            reportType.exercise_answer_position = -1
            if (reportType.type == "record") {
                if (this@AnswerReportActivity::doHomeworkExercise.isInitialized.not()) return@singleClick
                //保存答题详情
                SPStaticUtils.put("exercise_answer_json", GsonUtils.toJson(yourAnswerDetailList))
                //保存试卷信息
                SPStaticUtils.put("exercise_json", GsonUtils.toJson(doHomeworkExercise))
                //记录
                DoHomeworkActivity.newInstance(
                    ChooseType(reportType.type,
                        reportType.moduleId, reportType.assessmentId,
                        report_type = reportType.report_type, isReport = true
                    )
                )
            } else {
                DoHomeworkActivity.newInstance(reportType)
            }
        }
        //重做
        mBinding.answerReportBottomRedo.singleClick {
            // finish() only marks this screen to close; the changes and the launch below still run
            // in this handler.
            finish()
            reportType.report_type = REPORT_RE_DO
            // Unlike the analysis handlers, the record branch here writes nothing to SPStaticUtils
            // and does not need the loaded paper; it passes on the answer_record_id held in
            // reportType. The exercise_answer_position is not reset here.
            if (reportType.type == "record") {
                //记录
                DoHomeworkActivity.newInstance(
                    ChooseType(reportType.type,
                        reportType.moduleId, reportType.assessmentId,
                        report_type = reportType.report_type, answer_record_id = reportType.answer_record_id,
                        isReport = true
                    )
                )
            } else {
                DoHomeworkActivity.newInstance(reportType)
            }
        }
    }

    override fun dataObserver() {
        mViewModel.doHomeworkExerciseListData.observe(this) {
            // Stored first because getQuestionList, called further down, reads it, and the
            // analysis handlers check it before serializing.
            doHomeworkExercise = it
            if (reportType.type == "chapter") {
            }
            // Back handling is attached only once data has arrived.
            mBinding.headerTitle.setOnBackListener(this)
            answerReportTypeFragment.setReportType(it.answer_report.section_reports)
            supportFragmentManager.beginTransaction()
                .replace(R.id.answer_report_type, answerReportTypeFragment).commit()
            //给每一道小题编号
            var questionIndex = 0
            // Numbers run on across sections, starting at 1: sections with 2 and 3 item reports
            // get 1–2 and 3–5.
            it.answer_report.section_reports.forEach { sectionReport ->
                sectionReport.item_reports.forEach { itemReport ->
                    itemReport.question_number = ++questionIndex
                }
            }
            // Same 1-based running count, but over assessment items. Each item gives one
            // YourAnswerDetail, with the parse shown unless report_type is REPORT_RE_DO.
            var index = 0
            it.assessment.sections.forEach { section ->
                section.items.forEach { item ->
                    val yourAnswerDetail = YourAnswerDetail(
                        DataAnswerSheet(
                            item.type,
                            getQuestionList(item),
                            ++index
                        ), isShowParse = reportType.report_type != REPORT_RE_DO,
                        exerciseId = it.assessment.id,
                        favorite_id = this@AnswerReportActivity.getFavoriteIds(item)
                    )
                    // 构建答题详情数据
                    yourAnswerDetailList.add(yourAnswerDetail)
                }
            }
            // A header row comes before the first detail and wherever answerMode differs from the
            // previous detail's. Modes A, A, B, A give header A, d1, d2, header B, d3, header A,
            // d4, so a mode can get more than one header.
            val myList = mutableListOf<MySection>()
            yourAnswerDetailList.forEachIndexed { index, yourAnswerDetail ->
                if (index == 0) {
                    myList.add(MySection(true, getType(yourAnswerDetail.dataAnswerSheet.answerMode)))
                    myList.add(MySection(false, yourAnswerDetail))
                } else {
                    if (yourAnswerDetailList[index - 1].dataAnswerSheet.answerMode != yourAnswerDetail.dataAnswerSheet.answerMode) {
                        myList.add(MySection(true, getType(yourAnswerDetail.dataAnswerSheet.answerMode)))
                    }
                    myList.add(MySection(false, yourAnswerDetail))
                }
            }
            answerReportSheetFragment.setReportSheetData(myList)
            supportFragmentManager.beginTransaction()
                .replace(R.id.answer_report_sheet, answerReportSheetFragment).commit()
            // The listener is registered only here, after doHomeworkExercise is set, which is what
            // onSheetListChoosePosition's unchecked serialization depends on.
            answerReportSheetFragment.setOnSheetListListener(this)
            // The three report score fields are shown as they arrive, with no formatting.
            mBinding.answerReportTopTotalScore.text = it.answer_report.total_score
            mBinding.answerReportTopGetCode.text = it.answer_report.score
            mBinding.answerReportTopObjectScore.text = it.answer_report.objective_score
        }
    }

    /**
     * Called by the sheet fragment. Both JSON blobs are written before any launch, and report_type
     * is forced to REPORT_ALL_ERROR. The stored position is the received one minus one, so 4
     * becomes 3. For records it goes into a new ChooseType; otherwise it is written into the
     * shared reportType, which is why the analysis handlers reset it.
     */
    override fun onSheetListChoosePosition(position: Int) {
        //保存答题详情
        SPStaticUtils.put("exercise_answer_json", GsonUtils.toJson(yourAnswerDetailList))
        //保存试卷信息
        SPStaticUtils.put("exercise_json", GsonUtils.toJson(doHomeworkExercise))
        //记录
        reportType.report_type = REPORT_ALL_ERROR
        if (reportType.type == "record") {
            DoHomeworkActivity.newInstance(
                ChooseType(reportType.type,
                    reportType.moduleId, reportType.assessmentId,
                    report_type = reportType.report_type, exercise_answer_position = position - 1,
                    isReport = true
                )
            )
        } else {
            // 试卷定位参数
            reportType.exercise_answer_position = position - 1
            DoHomeworkActivity.newInstance(reportType)
        }
    }

    /**
     * Record reports also open RecordListActivity after closing; other types only close.
     */
    override fun onBackListener() {
        if (reportType.type == "record") {
            finish()
            RecordListActivity.newInstance()
        } else {
            finish()
        }
    }

    companion object {

        // 错误解析
        const val REPORT_ERROR_ANALYSIS = 1

        // 全题解析
        const val REPORT_ALL_ERROR = 2

        // 重做模式
        const val REPORT_RE_DO = 3

        /**
         * The bundle keys must match the ones read by the lazy reportType and answer_record_id
         * properties.
         */
        fun newInstance(answer_record_id: String, chooseType: ChooseType) {
            val bundle: Bundle = Bundle().apply {
                putString("answer_record_id", answer_record_id)
                putParcelable("report_type", chooseType)
            }
            ActivityUtils.startActivity(bundle, AnswerReportActivity::class.java)
        }
    }

    /**
     * Builds QuestionBeans for the item's questions and pairs each with the saved response when
     * there is one. A null question list gives an empty result. Without a loaded paper, or with no
     * section responses, each question gets an empty response list. Otherwise every section, item
     * and question response is scanned for a question_id equal to the question id converted with
     * toInt. A question with no matching response gets no entry, so the result can be shorter than
     * item.questions.
     */
    private fun getQuestionList(item: Item): List<QuestionBean> {
        val questionList = mutableListOf<QuestionBean>()
        if (item.questions == null) {
            return questionList
        }
        // The one-question branch applies the same rules as the loop below to the only question.
        if (item.questions.size == 1) {
            item.questions[0].run {
                if (this@AnswerReportActivity::doHomeworkExercise.isInitialized.not()) {
                    questionList.add(
                        QuestionBean(
                            id,
                            mutableListOf(),
                            answer,
                            analysis
                        )
                    )
                    // return@run leaves only the run block, so the response lookup below is
                    // skipped.
                    return@run
                }
                if (doHomeworkExercise.assessment_response.section_responses.isEmpty()) {
                    questionList.add(
                        QuestionBean(
                            id,
                            mutableListOf(),
                            answer,
                            analysis
                        )
                    )
                } else {
                    doHomeworkExercise.assessment_response.section_responses.forEach { sectionResponse ->
                        sectionResponse.item_responses.forEach { itemResponse ->
                            itemResponse.question_responses.forEach { questionResponse ->
                                if (questionResponse.question_id == id.toInt()) {
                                    questionList.add(
                                        QuestionBean(
                                            id,
                                            questionResponse.response.toMutableList(),
                                            answer,
                                            analysis
                                        )
                                    )
                                    // This label returns only from the innermost
                                    // question_responses lambda, so scanning goes on through the
                                    // rest of the responses and each match adds its own bean.
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            }
        } else {
            item.questions.forEach { question ->
                if (this::doHomeworkExercise.isInitialized.not()) {
                    questionList.add(
                        QuestionBean(
                            question.id,
                            mutableListOf(),
                            question.answer,
                            question.analysis
                        )
                    )
                    // Works like continue: the code moves on to the next question.
                    return@forEach
                }
                if (doHomeworkExercise.assessment_response.section_responses.isEmpty()) {
                    questionList.add(
                        QuestionBean(
                            question.id,
                            mutableListOf(),
                            question.answer,
                            question.analysis
                        )
                    )
                } else {
                    doHomeworkExercise.assessment_response.section_responses.forEach { sectionResponse ->
                        sectionResponse.item_responses.forEach { itemResponse ->
                            itemResponse.question_responses.forEach { questionResponse ->
                                if (questionResponse.question_id == question.id.toInt()) {
                                    questionList.add(
                                        QuestionBean(
                                            question.id,
                                            questionResponse.response.toMutableList(),
                                            question.answer,
                                            question.analysis
                                        )
                                    )
                                    // As in the one-question branch, only the innermost lambda is
                                    // left, so every match adds a bean.
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            }
        }
        return questionList
    }

    /**
     * Collects each question's favorite_id in order; null questions give an empty list, and the
     * one-question branch gives the same one-element list the loop would.
     */
    private fun getFavoriteIds(item: Item): MutableList<String> {
        val favoriteIds = mutableListOf<String>()
        if (item.questions == null) {
            return favoriteIds
        }
        if (item.questions.size == 1) {
            favoriteIds.add(item.questions[0].favorite_id)
        } else {
            item.questions.forEach { question ->
                favoriteIds.add(question.favorite_id)
            }
        }
        return favoriteIds
    }
}
