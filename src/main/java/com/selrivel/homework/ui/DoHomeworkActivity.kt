/*
 * Shows an exercise paper one item per page and keeps a parallel list of answer entries, one per
 * page, that the pager adapter, the answer-sheet dialog, the favourite icon and the submit code
 * all index by the current page position. The ChooseType extra selects one of five modes:
 * simulation, real, chapter, record or collect. In each mode the screen either reviews a finished
 * paper or answers it live. Review data comes as JSON carried in the ChooseType or held in
 * SharedPreferences. Live data is fetched through HomeworkViewModel, and its LiveData result comes
 * back in dataObserver, which feeds adapterDoHomeworkExercise. On submit or on saving progress,
 * getCommitAnswerJson rebuilds the nested section, item and question responses from the answer
 * list. initView must run before setOnClickEvent, because only initView assigns the header icons
 * that the click setup uses.
 */
package com.selrivel.homework.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import cn.iwgang.countdownview.CountdownView
import com.alibaba.fastjson.JSONObject
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.HeaderViewLayout
import com.selrivel.common.ext.*
import com.selrivel.common.support.LiveDataBus
import com.selrivel.homework.R
import com.selrivel.homework.adapter.ExerciseInfoListAdapter
import com.selrivel.homework.bean.CollectedBean
import com.selrivel.homework.bean.CommitAnswerSheet
import com.selrivel.homework.bean.ChooseType
import com.selrivel.homework.bean.DataAnswerSheet
import com.selrivel.homework.bean.DoHomeworkExerciseBean
import com.selrivel.homework.bean.Item
import com.selrivel.homework.bean.ItemResponse
import com.selrivel.homework.bean.QuestionBean
import com.selrivel.homework.bean.QuestionResponse
import com.selrivel.homework.bean.Section
import com.selrivel.homework.bean.SectionResponse
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.databinding.ActivityDoHomeworkBinding
import com.selrivel.homework.dialog.HomeworkAnswerSheetDialog
import com.selrivel.homework.dialog.TopRightPopup
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * Acts as the listener for three callbacks: the font-size popup (onClick), the answer-sheet dialog
 * (submit and jump-to-question), and the header back button (onBackListener).
 */
class DoHomeworkActivity : LifecycleActivity<HomeworkViewModel, ActivityDoHomeworkBinding>(),
    TopRightPopup.OnClickListener, HomeworkAnswerSheetDialog.OnBottomSheetDialogListener,
    HeaderViewLayout.OnBackListener {
    override fun getReloadView(): View = mBinding.root
    /**
     * Only the simulation and real modes set this, in initView. When it stays null, no timer
     * starts and getUsedTime reports 0.
     */
    private var homeworkClock: CountdownView? = null
    /**
     * Each mode branch in initView assigns this. Reading it before initView, or with a type that
     * matches no branch, throws UninitializedPropertyAccessException.
     */
    private lateinit var imageLeft: ImageView
    private lateinit var imageMiddle: ImageView
    private lateinit var imageRight: ImageView
    /**
     * Holds the full time limit in milliseconds at the moment the clock starts, for example
     * 5,400,000 for a 90-minute limit. getUsedTime measures elapsed time against this baseline. It
     * stays 0 when there is no limit.
     */
    private var currentRemainingTime: Long = 0

    //获取外部传递值
    val chooseType by lazy {
        // The !! throws at first access if the extra is missing. Because the value is lazy, that
        // first access happens in initView.
        intent.getParcelableExtra<ChooseType>("choose_type")!!
    }
    /**
     * Holds one entry per displayed page, with the same order as the item list given to the
     * adapter, so a page position is also an index here. initData and adapterDoHomeworkExercise
     * replace the whole list, and they pass the current list to the dialog and the adapter
     * afterwards.
     */
    internal var yourAnswerDetailList = mutableListOf<YourAnswerDetail>()
    /**
     * Stays null until the paper is parsed or fetched. The favourite and back handlers test this
     * first, and getQuestionList uses it to prefill saved responses.
     */
    internal var doHomeworkExercise: DoHomeworkExerciseBean? = null
    /**
     * Only the collect mode sets this.
     */
    internal var collectedBean: CollectedBean? = null
    /**
     * Inflated without a parent and attached later with setRightView. Every mode in initView uses
     * it.
     */
    private val headRightView by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.do_homework_right_view, null)
    }

    /**
     * Hosts the countdown view. The simulation, real and chapter modes attach it.
     */
    private val headMiddleView by lazy {
        LayoutInflater.from(this).inflate(R.layout.do_homework_middle_view, null)
    }

    private val exerciseInfoListAdapter by lazy { ExerciseInfoListAdapter(this@DoHomeworkActivity) }
    /**
     * Built on first use with the current mode and this activity as the listener. The same
     * instance is reused each time the sheet button is tapped.
     */
    private val homeworkAnswerSheetDialog by lazy {
        HomeworkAnswerSheetDialog()
            .setFromType(chooseType.type).setOnBottomSheetDialogListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_do_homework
    }

    /**
     * Sets up the header for the mode and then wires the pager. Only simulation and real look up
     * the clock. Chapter attaches the middle view but takes no clock from it. Record attaches no
     * middle view. Collect hides the answer-sheet icon.
     */
    override fun initView() {
        super.initView()
        setHeadLayout()
        // Clears any font size stored earlier. onPageSelected only reapplies a size when this key
        // exists, and the popup then falls back to its default of 12.
        if (SPStaticUtils.contains("font_size")) {
            SPStaticUtils.remove("font_size")
        }
        when (chooseType.type) {
            SIMULATION -> {
                mBinding.headerTitle.setRightView(headRightView)
                imageLeft = headRightView.findViewById(R.id.image_left)
                imageMiddle = headRightView.findViewById(R.id.image_middle)
                imageRight = headRightView.findViewById(R.id.image_right)
                imageLeft.setImageResource(R.drawable.ic_do_homework_collect)
                imageMiddle.setImageResource(R.drawable.ic_do_homework_sheet)
                imageRight.setImageResource(R.drawable.ic_do_homework_more)
                mBinding.headerTitle.setMiddleView(headMiddleView)
                homeworkClock = headMiddleView.findViewById(R.id.do_homework_middle_time)
            }
            RECORD -> {
                mBinding.headerTitle.setRightView(headRightView)
                imageLeft = headRightView.findViewById(R.id.image_left)
                imageMiddle = headRightView.findViewById(R.id.image_middle)
                imageRight = headRightView.findViewById(R.id.image_right)
                imageMiddle.setImageResource(R.drawable.ic_do_homework_sheet)
                imageLeft.setImageResource(R.drawable.ic_do_homework_collect)
                imageRight.setImageResource(R.drawable.ic_do_homework_more)
            }
            REAL -> {
                mBinding.headerTitle.setRightView(headRightView)
                imageLeft = headRightView.findViewById(R.id.image_left)
                imageMiddle = headRightView.findViewById(R.id.image_middle)
                imageRight = headRightView.findViewById(R.id.image_right)
                imageLeft.setImageResource(R.drawable.ic_do_homework_collect)
                imageMiddle.setImageResource(R.drawable.ic_do_homework_sheet)
                imageRight.setImageResource(R.drawable.ic_do_homework_more)
                mBinding.headerTitle.setMiddleView(headMiddleView)
                homeworkClock = headMiddleView.findViewById(R.id.do_homework_middle_time)
            }
            CHAPTER -> {
                mBinding.headerTitle.setRightView(headRightView)
                imageLeft = headRightView.findViewById(R.id.image_left)
                imageMiddle = headRightView.findViewById(R.id.image_middle)
                imageRight = headRightView.findViewById(R.id.image_right)
                imageLeft.setImageResource(R.drawable.ic_do_homework_collect)
                imageMiddle.setImageResource(R.drawable.ic_do_homework_sheet)
                imageRight.setImageResource(R.drawable.ic_do_homework_more)
                mBinding.headerTitle.setMiddleView(headMiddleView)
            }
            COLLECT -> {
                mBinding.headerTitle.setRightView(headRightView)
                imageLeft = headRightView.findViewById(R.id.image_left)
                imageMiddle = headRightView.findViewById(R.id.image_middle)
                imageMiddle.visibility = View.GONE
                imageRight = headRightView.findViewById(R.id.image_right)
                imageLeft.setImageResource(R.drawable.ic_do_homework_collect)
                imageRight.setImageResource(R.drawable.ic_do_homework_more)
            }
        }
        // Builds the content view once, with its shadow removed and a RecyclerView with the shared
        // adapter added, before any data arrives. initData and the observers fill the adapter
        // later.
        mBinding.doHomeworkContent.removeShadow()
            .addRecyclerView()
            .setAdapter(exerciseInfoListAdapter)
        // The callback object is created when the activity is constructed, so it already exists
        // here even though it is declared lower in the class.
        mBinding.doHomeworkContent.registerOnPageChangeCallback(registerOnPageChange)
    }

    /**
     * Dispatches on mode and report type. A review of errors filters out correctly answered items.
     * A review of the whole paper shows everything. A redo asks the view model to fetch, and
     * rendering then waits for dataObserver. Collect mode builds its pages straight from the
     * collected JSON.
     */
    override fun initData() {
        when (chooseType.type) {
            SIMULATION -> { // 模拟考试
                when (chooseType.report_type) {
                    // Review of errors. The paper JSON and the answer JSON must both be present in
                    // the ChooseType. Both parsers run without an emptiness check here.
                    AnswerReportActivity.REPORT_ERROR_ANALYSIS -> {//查看报告
                        val exerciseBean = GsonUtils.fromJson(
                            chooseType.exercise_json,
                            DoHomeworkExerciseBean::class.java
                        )
                        doHomeworkExercise = exerciseBean
                        mBinding.doHomeworkTitle.toHtml(this, exerciseBean.assessment.name)
                        // fastjson parses the answer array. The result is copied into a mutable
                        // list so that the filter below can replace it.
                        yourAnswerDetailList = JSONObject.parseArray(
                            chooseType.exercise_answer_json,
                            YourAnswerDetail::class.java
                        ).toMutableList()
                        //去掉已答对的题目，只保留答错的
                        for (sections in exerciseBean.assessment.sections) {
                            for (item in sections.items) {
                                for (yourAnswerDetailBean in yourAnswerDetailList) {
                                    // An item counts as correct only when its first question's id
                                    // matches and every question in the item has a matching
                                    // response. The item and the answer entry
                                    // are both flagged, so the two filters below drop them
                                    // together.
                                    if (yourAnswerDetailBean.dataAnswerSheet.questionList[0].question_id == item.questions[0].id
                                        && item.questions.all { question -> yourAnswerDetailBean.dataAnswerSheet.questionList.any { it.question_id == question.id && it.response == question.answer } }
                                    ) {
                                        item.tag = true
                                        yourAnswerDetailBean.isTrue = true
                                    }
                                }
                            }
                        }
                        // Drops the answer entries flagged in the loop above. For example, with
                        // items A, B and C where only B was fully correct, the answers for A and C
                        // remain and their order is kept.
                        yourAnswerDetailList =
                            yourAnswerDetailList.filter { !it.isTrue }.toMutableList()
                        // Every section is kept, even when all of its items were removed. Only the
                        // items inside each section are filtered, so item order stays aligned with
                        // the filtered answer list for page indexing.
                        val keptSections = mutableListOf<Section>()
                        for (section in exerciseBean.assessment.sections) {
                            section.items = section.items.filter { !it.tag }
                            keptSections.add(section)
                        }
                        exerciseBean.assessment.sections = keptSections
                        // Here yourAnswerDetailList already holds the filtered answers. The
                        // error-analysis branch of adapterDoHomeworkExercise renumbers them from
                        // 1.
                        adapterDoHomeworkExercise(exerciseBean)
                    }
                    // Review of the whole paper. An empty paper JSON leaves the screen without
                    // content. The answers are parsed later inside adapterDoHomeworkExercise.
                    AnswerReportActivity.REPORT_ALL_ERROR -> {//查看试卷
                        if (chooseType.exercise_json.isNotEmpty()) {
                            val exerciseBean = GsonUtils.fromJson(
                                chooseType.exercise_json,
                                DoHomeworkExerciseBean::class.java
                            )
                            doHomeworkExercise = exerciseBean
                            mBinding.doHomeworkTitle.toHtml(this, doHomeworkExercise!!.assessment.name)
                            adapterDoHomeworkExercise(doHomeworkExercise!!)
                        }
                    }
                    // Live simulation. The fetched paper arrives through
                    // doHomeworkExerciseListData in dataObserver, which then calls
                    // adapterDoHomeworkExercise.
                    AnswerReportActivity.REPORT_RE_DO -> {//开始考试
                        mViewModel.getSimulationExerciseList(
                            chooseType.exerciseId,
                            chooseType.moduleId,
                            chooseType.assessmentId
                        )
                    }
                }
            }
            // Follows the same steps as the simulation branch. Only the fetch call used for a redo
            // differs.
            REAL -> {
                when (chooseType.report_type) {
                    AnswerReportActivity.REPORT_ERROR_ANALYSIS -> {//查看报告
                        val exerciseBean = GsonUtils.fromJson(
                            chooseType.exercise_json,
                            DoHomeworkExerciseBean::class.java
                        )
                        doHomeworkExercise = exerciseBean
                        mBinding.doHomeworkTitle.toHtml(this, exerciseBean.assessment.name)

                        yourAnswerDetailList = JSONObject.parseArray(
                            chooseType.exercise_answer_json,
                            YourAnswerDetail::class.java
                        ).toMutableList()
                        //去掉已答对的题目，只保留答错的
                        for (sections in exerciseBean.assessment.sections) {
                            for (item in sections.items) {
                                for (yourAnswerDetailBean in yourAnswerDetailList) {
                                    if (yourAnswerDetailBean.dataAnswerSheet.questionList[0].question_id == item.questions[0].id
                                        && item.questions.all { question -> yourAnswerDetailBean.dataAnswerSheet.questionList.any { it.question_id == question.id && it.response == question.answer } }
                                    ) {
                                        item.tag = true
                                        yourAnswerDetailBean.isTrue = true
                                    }
                                }
                            }
                        }
                        yourAnswerDetailList =
                            yourAnswerDetailList.filter { !it.isTrue }.toMutableList()
                        val keptSections = mutableListOf<Section>()
                        for (section in exerciseBean.assessment.sections) {
                            section.items = section.items.filter { !it.tag }
                            keptSections.add(section)
                        }
                        exerciseBean.assessment.sections = keptSections
                        adapterDoHomeworkExercise(exerciseBean)
                    }
                    AnswerReportActivity.REPORT_ALL_ERROR -> {//查看试卷
                        if (chooseType.exercise_json.isNotEmpty()) {
                            val exerciseBean = GsonUtils.fromJson(
                                chooseType.exercise_json,
                                DoHomeworkExerciseBean::class.java
                            )
                            doHomeworkExercise = exerciseBean
                            mBinding.doHomeworkTitle.toHtml(this, doHomeworkExercise!!.assessment.name)
                            adapterDoHomeworkExercise(doHomeworkExercise!!)
                        }
                    }
                    AnswerReportActivity.REPORT_RE_DO -> {//开始考试
                        mViewModel.getRealExerciseList(
                            chooseType.exerciseId,
                            chooseType.moduleId,
                            chooseType.assessmentId
                        )
                    }
                }
            }
            // Follows the same steps as the simulation branch. A redo fetches by categoryId
            // instead of assessmentId.
            CHAPTER -> {//章节练习
                when (chooseType.report_type) {
                    AnswerReportActivity.REPORT_ERROR_ANALYSIS -> {//查看报告
                        val exerciseBean = GsonUtils.fromJson(
                            chooseType.exercise_json,
                            DoHomeworkExerciseBean::class.java
                        )
                        doHomeworkExercise = exerciseBean
                        mBinding.doHomeworkTitle.toHtml(this, exerciseBean.assessment.name)

                        yourAnswerDetailList = JSONObject.parseArray(
                            chooseType.exercise_answer_json,
                            YourAnswerDetail::class.java
                        ).toMutableList()
                        //去掉已答对的题目，只保留答错的
                        for (sections in exerciseBean.assessment.sections) {
                            for (item in sections.items) {
                                for (yourAnswerDetailBean in yourAnswerDetailList) {
                                    if (yourAnswerDetailBean.dataAnswerSheet.questionList[0].question_id == item.questions[0].id
                                        && item.questions.all { question -> yourAnswerDetailBean.dataAnswerSheet.questionList.any { it.question_id == question.id && it.response == question.answer } }
                                    ) {
                                        item.tag = true
                                        yourAnswerDetailBean.isTrue = true
                                    }
                                }
                            }
                        }
                        yourAnswerDetailList =
                            yourAnswerDetailList.filter { !it.isTrue }.toMutableList()
                        val keptSections = mutableListOf<Section>()
                        for (section in exerciseBean.assessment.sections) {
                            section.items = section.items.filter { !it.tag }
                            keptSections.add(section)
                        }
                        exerciseBean.assessment.sections = keptSections
                        adapterDoHomeworkExercise(exerciseBean)
                    }
                    AnswerReportActivity.REPORT_ALL_ERROR -> {//查看试卷
                        if (chooseType.exercise_json.isNotEmpty()) {
                            val exerciseBean = GsonUtils.fromJson(
                                chooseType.exercise_json,
                                DoHomeworkExerciseBean::class.java
                            )
                            doHomeworkExercise = exerciseBean
                            mBinding.doHomeworkTitle.toHtml(this, doHomeworkExercise!!.assessment.name)
                            adapterDoHomeworkExercise(doHomeworkExercise!!)
                        }
                    }
                    AnswerReportActivity.REPORT_RE_DO -> {//开始考试
                        mViewModel.getChapterExerciseList(
                            chooseType.exerciseId,
                            chooseType.moduleId,
                            chooseType.categoryId
                        )
                    }
                }
            }
            // A record that is not a report resumes the saved attempt by its record id. For
            // reports, the paper and answer JSON are read from SharedPreferences rather than from
            // the ChooseType.
            RECORD -> { // 继续考试
                when {
                    !chooseType.isReport -> {
                        // The resumed paper comes back through dataObserver. Because isReport is
                        // false there, it goes directly to adapterDoHomeworkExercise.
                        mViewModel.goContinueExercise(chooseType.answer_record_id)
                    }
                    else -> {
                        when (chooseType.report_type) {
                            AnswerReportActivity.REPORT_ERROR_ANALYSIS -> {//查看报告
                                // Both values are read into the ChooseType and then overwritten
                                // with empty strings, so that opening a report later does not
                                // reuse this payload. Any following parse sees only the copies
                                // held in the ChooseType.
                                chooseType.exercise_json =
                                    SPStaticUtils.getString("exercise_json")
                                chooseType.exercise_answer_json =
                                    SPStaticUtils.getString("exercise_answer_json")
                                SPStaticUtils.put("exercise_json", "")
                                SPStaticUtils.put("exercise_answer_json", "")
                                val exerciseBean = GsonUtils.fromJson(
                                    chooseType.exercise_json,
                                    DoHomeworkExerciseBean::class.java
                                )
                                doHomeworkExercise = exerciseBean
                                mBinding.doHomeworkTitle.toHtml(this, exerciseBean.assessment.name)

                                yourAnswerDetailList = JSONObject.parseArray(
                                    chooseType.exercise_answer_json,
                                    YourAnswerDetail::class.java
                                ).toMutableList()
                                //去掉已答对的题目，只保留答错的
                                for (sections in exerciseBean.assessment.sections) {
                                    for (item in sections.items) {
                                        for (yourAnswerDetailBean in yourAnswerDetailList) {
                                            if (yourAnswerDetailBean.dataAnswerSheet.questionList[0].question_id == item.questions[0].id
                                                && item.questions.all { question -> yourAnswerDetailBean.dataAnswerSheet.questionList.any { it.question_id == question.id && it.response == question.answer } }
                                            ) {
                                                item.tag = true
                                                yourAnswerDetailBean.isTrue = true
                                            }
                                        }
                                    }
                                }

                                yourAnswerDetailList =
                                    yourAnswerDetailList.filter { !it.isTrue }.toMutableList()
                                val keptSections = mutableListOf<Section>()
                                for (section in exerciseBean.assessment.sections) {
                                    section.items = section.items.filter { !it.tag }
                                    keptSections.add(section)
                                }
                                exerciseBean.assessment.sections = keptSections

                                adapterDoHomeworkExercise(exerciseBean)
                            }
                            AnswerReportActivity.REPORT_ALL_ERROR -> {//查看试卷
                                chooseType.exercise_json =
                                    SPStaticUtils.getString("exercise_json")
                                chooseType.exercise_answer_json =
                                    SPStaticUtils.getString("exercise_answer_json")
                                SPStaticUtils.put("exercise_json", "")
                                SPStaticUtils.put("exercise_answer_json", "")
                                // This check covers the case where the stored values were already
                                // cleared by an earlier open.
                                if (chooseType.exercise_json.isNotEmpty()) {
                                    val exerciseBean = GsonUtils.fromJson(
                                        chooseType.exercise_json,
                                        DoHomeworkExerciseBean::class.java
                                    )
                                    doHomeworkExercise = exerciseBean
                                    mBinding.doHomeworkTitle.toHtml(this, doHomeworkExercise!!.assessment.name)
                                    adapterDoHomeworkExercise(doHomeworkExercise!!)
                                }
                            }
                            // Even from a report, a redo resumes the saved attempt. dataObserver
                            // then sees isReport as true and handles the result through its
                            // finished-record path.
                            AnswerReportActivity.REPORT_RE_DO -> {//开始考试 --- 继续考试
                                mViewModel.goContinueExercise(chooseType.answer_record_id)
                            }
                        }
                    }
                }
            }
            // Collect mode builds its pages from a CollectedBean rather than an assessment. Its
            // total comes from the bean's count, and sort numbers run 1, 2, 3 in item order.
            COLLECT -> { //收藏
                val exerciseBean =
                    GsonUtils.fromJson(
                        chooseType.collectedBeanJson,
                        CollectedBean::class.java
                    )
                collectedBean = exerciseBean
                mBinding.doHomeworkTitle.toHtml(this, exerciseBean.name)
                // Shows the total as "/N". onPageSelected fills in the current page number beside
                // it.
                mBinding.doHomeworkValueAll.text = String.format("/${exerciseBean.count}")
                val questionLists: MutableList<Item> = mutableListOf()
                var count = 0
                for (sections in exerciseBean.items) {
                    questionLists.add(sections)
                    // An item without questions stops the loop and opens a dialog that finishes
                    // the activity from either button. The items gathered before it are still
                    // handed to the dialog and the adapter below.
                    if (sections.questions != null) {
                        // doHomeworkExercise is null in this mode, so getQuestionList gives each
                        // question an empty response. Parse details are shown whenever report_type
                        // is not 0.
                        yourAnswerDetailList.add(
                            YourAnswerDetail(
                                DataAnswerSheet(
                                    sections.type, getQuestionList(
                                        sections
                                    ), ++count
                                ),
                                favorite_id = getFavoriteIds(sections),
                                isShowParse = chooseType.report_type != 0,
                                exerciseId = exerciseBean.id
                            )
                        )
                    } else {//当前试卷损坏，无法打开
                        showDialog("当前试卷损坏，无法打开！", { finish() }, { finish() })
                        break
                    }
                }
                homeworkAnswerSheetDialog.setSheetData(yourAnswerDetailList)
                exerciseInfoListAdapter.questionBeanLists(questionLists, yourAnswerDetailList)
            }
        }
    }

    /**
     * Builds the page list and the matching answer list from the sections of a paper, then hands
     * both to the dialog and the adapter. Only a redo creates fresh answer entries and may start
     * the timer. The review modes reuse or reparse the answers that already exist.
     */
    private fun adapterDoHomeworkExercise(doHomeworkExercise: DoHomeworkExerciseBean) {
        if (chooseType.report_type == AnswerReportActivity.REPORT_RE_DO) {
            mBinding.doHomeworkValueAll.text =
                String.format("/${doHomeworkExercise.assessment.item_count}")
            if (homeworkClock != null) { //当考试时长存在就显示计时器，不存在不显示
                // limited_time is taken as minutes. For example, 30 becomes 30 * 60 * 1000 =
                // 1,800,000 ms, which is used both as the baseline and as the countdown start. A
                // value of 0 or less leaves the clock stopped.
                if (doHomeworkExercise.answer_scene.limited_time.toInt() > 0) {
                    currentRemainingTime = doHomeworkExercise.answer_scene.limited_time.toInt() * 60 * 1000L
                    homeworkClock?.start(doHomeworkExercise.answer_scene.limited_time.toInt() * 60 * 1000L)

                }
            }
        }
        val questionLists: MutableList<Item> = mutableListOf()
        var count = 0
        // Walks every item of every section in order. Each item becomes one adapter page, in the
        // same order as the answer list, which keeps a page position usable as an index into that
        // list.
        for (sections in doHomeworkExercise.assessment.sections) {
            for (item in sections.items) {
                questionLists.add(item)
                when (chooseType.report_type) {
                    AnswerReportActivity.REPORT_ERROR_ANALYSIS -> {
                        // This runs once per item, but each pass sets the same values. The entries
                        // are numbered 1 to N in list order, and N is shown as the total.
                        yourAnswerDetailList.forEachIndexed { index, yourAnswerDetail ->
                            yourAnswerDetail.isShowParse = chooseType.report_type != AnswerReportActivity.REPORT_RE_DO
                            yourAnswerDetail.dataAnswerSheet.sort = index + 1
                        }
                        mBinding.doHomeworkValueAll.text =
                            String.format("/${yourAnswerDetailList.size}")
                    }
                    AnswerReportActivity.REPORT_ALL_ERROR -> {
                        // The answer JSON is parsed again for every item, and every pass produces
                        // the same list, so the last one is what the dialog and the adapter
                        // receive. The total shown is that list's size.
                        yourAnswerDetailList = JSONObject.parseArray(
                            chooseType.exercise_answer_json,
                            YourAnswerDetail::class.java
                        ).toMutableList()
                        yourAnswerDetailList.forEach { yourAnswerDetail ->
                            yourAnswerDetail.isShowParse = chooseType.report_type != AnswerReportActivity.REPORT_RE_DO
                        }
                        mBinding.doHomeworkValueAll.text =
                            String.format("/${yourAnswerDetailList.size}")
                    }
                    AnswerReportActivity.REPORT_RE_DO -> {
                        // Appends one entry per item, numbered with ++count starting at 1. Parse
                        // details are hidden, because report_type equals REPORT_RE_DO on this
                        // path.
                        yourAnswerDetailList.add(
                            YourAnswerDetail(
                                DataAnswerSheet(
                                    item.type, getQuestionList(
                                        item
                                    ), ++count
                                ),
                                isShowParse = chooseType.report_type != AnswerReportActivity.REPORT_RE_DO,
                                exerciseId = doHomeworkExercise.assessment.id,
                                favorite_id = getFavoriteIds(item)
                            )
                        )
                    }
                }
            }
        }
        homeworkAnswerSheetDialog.setSheetData(yourAnswerDetailList)
        exerciseInfoListAdapter.questionBeanLists(questionLists, yourAnswerDetailList)

        //解决跳转情况
        if (chooseType.exercise_answer_position != -1) {
            goToExercisePosition(chooseType.exercise_answer_position, true)
        }
    }

    /**
     * Builds one QuestionBean per question, holding its answer and analysis. Without a paper, or
     * with no saved section responses, the response list is left empty. Otherwise the response is
     * copied from every saved question response whose question_id equals question.id.toInt(). For
     * example, with questions 11 and 12 and a saved response only for 11, the result holds just
     * the bean for 11. The single-question and multi-question branches follow the same rule.
     */
    private fun getQuestionList(item: Item): MutableList<QuestionBean> {
        val questionList = mutableListOf<QuestionBean>()
        if (item.questions == null) return questionList
        if (item.questions.size == 1) {
            val question = item.questions[0]
            if (doHomeworkExercise == null) {
                questionList.add(QuestionBean(question.id, mutableListOf(), question.answer, question.analysis))
            } else {
                if (doHomeworkExercise!!.assessment_response.section_responses.isEmpty()) {
                    questionList.add(QuestionBean(question.id, mutableListOf(), question.answer, question.analysis))
                } else {
                    doHomeworkExercise!!.assessment_response.section_responses.forEach {
                        it.item_responses.forEach { itemResponse ->
                            itemResponse.question_responses.forEach { questionResponse ->
                                if (questionResponse.question_id == question.id.toInt()) {
                                    questionList.add(
                                        QuestionBean(question.id, questionResponse.response.toMutableList(), question.answer, question.analysis)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // For items with several questions, each question is matched separately against all
            // saved responses, so the beans appear in the item's question order.
            for (question in item.questions) {
                if (doHomeworkExercise == null) {
                    questionList.add(
                        QuestionBean(
                            question.id,
                            mutableListOf(),
                            question.answer,
                            question.analysis
                        )
                    )
                } else {
                    if (doHomeworkExercise!!.assessment_response.section_responses.isEmpty()) {
                        questionList.add(QuestionBean(question.id, mutableListOf(), question.answer, question.analysis))
                    } else {
                        doHomeworkExercise!!.assessment_response.section_responses.forEach {
                            it.item_responses.forEach { itemResponse ->
                                itemResponse.question_responses.forEach { questionResponse ->
                                    if (questionResponse.question_id == question.id.toInt()) {
                                        questionList.add(
                                            QuestionBean(question.id, questionResponse.response.toMutableList(), question.answer, question.analysis)
                                        )
                                    }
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
     * Wires the header controls for each mode. In every mode, the favourite icon reads favorite_id
     * from the answer entry of the current page. A single entry of "0" means not yet favourited.
     * Items with several questions have several ids, and this icon does not act on them.
     */
    override fun setOnClickEvent() {
        when (chooseType.type) {
            SIMULATION -> {
                mBinding.headerTitle.setOnBackListener(this)
                // When the countdown reaches zero, the user is asked whether to submit. The two
                // callbacks passed here are built from this activity.
                homeworkClock?.setOnCountdownEndListener {
                    showDialog(
                        "当前考试已结束！\n 是否提交试卷！", simulationEndSubmit(this), simulationEndExit(this)
                    )
                }
                imageLeft.setOnClickListener {
                    // Taps that arrive before the paper has loaded are ignored, because
                    // yourAnswerDetailList may still be empty and indexing it would fail.
                    if (doHomeworkExercise == null)
                        return@setOnClickListener
                    //favoriteId如果只有一个值，说明是是普通题目，多个说明需要一个一个处理
                    val favoriteId =
                        yourAnswerDetailList[mBinding.doHomeworkContent.getCurrentItem()].favorite_id
                    if (favoriteId.size == 1) {
                        if (favoriteId[0] == "0")
                            showDialog("是否收藏当前题目？", simulationAddFavorite(this))
                        else
                            showDialog(
                                "是否取消收藏当前题目？",
                                simulationRemoveFavorite(this, favoriteId)
                            )
                    }
                }
                imageMiddle.setOnClickListener {
                    // The dialog is told the current page before it opens. The isAdded check
                    // avoids showing a DialogFragment that is already attached, which the fragment
                    // manager would reject.
                    homeworkAnswerSheetDialog.setCurrentPosition(mBinding.doHomeworkContent.getCurrentItem())
                    if (!homeworkAnswerSheetDialog.isAdded)
                        homeworkAnswerSheetDialog.show(supportFragmentManager, null)
                }
            }
            RECORD -> {
                mBinding.headerTitle.setOnBackListener(this)
                imageLeft.setOnClickListener {
                    if (doHomeworkExercise == null)
                        return@setOnClickListener
                    val favoriteId =
                        yourAnswerDetailList[mBinding.doHomeworkContent.getCurrentItem()].favorite_id
                    if (favoriteId.size == 1) {
                        if (favoriteId[0] == "0")
                            showDialog("是否收藏当前题目？", recordAddFavorite(this))
                        else
                            showDialog("是否取消收藏当前题目？", recordRemoveFavorite(this, favoriteId))
                    }
                }
                imageMiddle.setOnClickListener {
                    homeworkAnswerSheetDialog.setCurrentPosition(mBinding.doHomeworkContent.getCurrentItem())
                    if (!homeworkAnswerSheetDialog.isAdded)
                        homeworkAnswerSheetDialog.show(supportFragmentManager, null)
                }
            }
            REAL -> {
                mBinding.headerTitle.setOnBackListener(this)
                homeworkClock?.setOnCountdownEndListener {
                    showDialog(
                        "当前考试已结束！\n 是否提交试卷！", realEndSubmit(this), realEndExit(this)
                    )
                }
                imageLeft.setOnClickListener {
                    if (doHomeworkExercise == null)
                        return@setOnClickListener
                    val favoriteId =
                        yourAnswerDetailList[mBinding.doHomeworkContent.getCurrentItem()].favorite_id
                    if (favoriteId.size == 1) {
                        if (favoriteId[0] == "0")
                            showDialog("是否收藏当前题目？", realAddFavorite(this))
                        else
                            showDialog("是否取消收藏当前题目？", realRemoveFavorite(this, favoriteId))
                    }
                }
                imageMiddle.setOnClickListener {
                    homeworkAnswerSheetDialog.setCurrentPosition(mBinding.doHomeworkContent.getCurrentItem())
                    if (!homeworkAnswerSheetDialog.isAdded)
                        homeworkAnswerSheetDialog.show(supportFragmentManager, null)
                }
            }
            CHAPTER -> {
                mBinding.headerTitle.setOnBackListener(this)
                imageLeft.setOnClickListener {
                    if (doHomeworkExercise == null)
                        return@setOnClickListener
                    val favoriteId =
                        yourAnswerDetailList[mBinding.doHomeworkContent.getCurrentItem()].favorite_id
                    if (favoriteId.size == 1) {
                        if (favoriteId[0] == "0")
                            showDialog("是否收藏当前题目？", chapterAddFavorite(this))
                        else
                            showDialog(
                                "是否取消收藏当前题目？",
                                chapterRemoveFavorite(this, favoriteId)
                            )
                    }
                }
                imageMiddle.setOnClickListener {
                    homeworkAnswerSheetDialog.setCurrentPosition(mBinding.doHomeworkContent.getCurrentItem())
                    if (!homeworkAnswerSheetDialog.isAdded)
                        homeworkAnswerSheetDialog.show(supportFragmentManager, null)
                }
            }
            COLLECT -> {
                mBinding.headerTitle.setOnBackListener(this)
                imageLeft.setOnClickListener {
                    // Collect mode does not check doHomeworkExercise, because its pages come from
                    // collectedBean. The whole answer entry is passed on, not just its ids.
                    val yourAnswerDetail =
                        yourAnswerDetailList[mBinding.doHomeworkContent.getCurrentItem()]
                    //favoriteId如果只有一个值，说明是是普通题目，多个说明需要一个一个处理
                    if (yourAnswerDetail.favorite_id.size == 1) {
                        if (yourAnswerDetail.favorite_id[0] == "0")
                            showDialog("是否收藏当前题目？", collectAddFavorite(this, yourAnswerDetail))
                        else
                            showDialog(
                                "是否取消收藏当前题目？",
                                collectRemoveFavorite(this, yourAnswerDetail)
                            )
                    }
                }
            }
        }
        // Every initView branch assigns imageRight. The check only matters for a type that matches
        // no branch.
        if (::imageRight.isInitialized) {
            imageRight.setOnClickListener {
                val topRightPopup =
                    TopRightPopup.create()
                        .setContext(this@DoHomeworkActivity)
                        .setWidth(SizeUtils.dp2px(100f))
                        .setHeight(SizeUtils.dp2px(50f))
                        .setFocusAndOutsideEnable(true)
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.4f)
                        .setOnClickListener(this@DoHomeworkActivity)
                        .apply()

                // The popup is tagged with the current font size, defaulting to 12. This matches
                // the values 12, 14 and 16 that onClick accepts.
                if (SPStaticUtils.contains("font_size"))
                    topRightPopup.setTag(SPStaticUtils.getInt("font_size"))
                else
                    topRightPopup.setTag(12)

                topRightPopup.showAsDropDown(imageRight, 0, 0)
            }
        }
    }

    /**
     * Subscribes to bus events from the pages and to the LiveData results of the view model. Each
     * result handler reads the answer entry of the current page, so it assumes the user has not
     * moved to another page since the request was sent.
     */
    override fun dataObserver() {
        //答题试图页码选中发生改变时，改变当前RecyclerView的位置
        LiveDataBus.get().with("NEXT_EXERCISE", Int::class.java).observe(this) {
            // Only the upper bound is checked. A position equal to itemCount or above is ignored,
            // and the jump is animated.
            if (it <= (exerciseInfoListAdapter.itemCount - 1))
                goToExercisePosition(it, false)
        }
        //填充题 和题目 数量发生变化，通知底部弹出试图进行修改内容
        LiveDataBus.get().with("CHOOSE_SELECTED", Int::class.java).observe(this) { sheetPosition ->
            if (sheetPosition <= exerciseInfoListAdapter.itemCount)
                homeworkAnswerSheetDialog.changeState(sheetPosition - 1)
        }
        // Stores the fetched paper and its JSON in the ChooseType, so that a later report can
        // reuse it. In report mode a finished record triggers a fresh fetch by record type, and
        // clearing isReport lets the next emission render. An unfinished record in report mode
        // renders nothing.
        mViewModel.doHomeworkExerciseListData.observe(this) {
            doHomeworkExercise = it
            chooseType.exercise_json = GsonUtils.toJson(it)
            mBinding.doHomeworkTitle.toHtml(this, it.assessment.name)
            if (chooseType.isReport) {
                if (it.exercise_record.status == "finished") {
                    // A record of type "testPaper" is fetched as a simulation paper by
                    // assessmentId. Any other type is fetched as a chapter paper by
                    // itemCategoryId.
                    if (it.exercise_record.type == "testPaper")
                        mViewModel.getSimulationExerciseList(
                            it.exercise_record.exerciseId,
                            it.exercise_record.moduleId,
                            it.exercise_record.assessmentId
                        )
                    else {
                        mViewModel.getChapterExerciseList(
                            it.exercise_record.exerciseId,
                            it.exercise_record.moduleId,
                            it.exercise_record.itemCategoryId
                        )
                    }
                    chooseType.isReport = false
                }
            } else {
                adapterDoHomeworkExercise(it)
            }
        }
        // it.id is the new favourite id. An item that is not a material item holds exactly one id,
        // so the id list is replaced and the icon turns filled. A material item adds the id once,
        // skipping duplicates, and leaves the icon alone.
        mViewModel.collectionOneExerciseStateData.observe(this) {
            val yourAnswerDetail = yourAnswerDetailList[mBinding.doHomeworkContent.getCurrentItem()]
            if (yourAnswerDetail.dataAnswerSheet.answerMode != "material") {
                yourAnswerDetail.favorite_id.clear()
                yourAnswerDetail.favorite_id.add(it.id)
                imageLeft.setImageResource(R.drawable.ic_do_homework_collected)
            } else {
                if (!yourAnswerDetail.favorite_id.contains(it.id)) {
                    yourAnswerDetail.favorite_id.add(it.id)
                }
            }
            showSmartToast(R.drawable.ic_collect_icon, "收藏成功")
        }
        // Here the emitted value is the removed id itself. A single-id item resets to the "0"
        // sentinel that onPageSelected and the click handlers test for. A material item just
        // removes that id if it is present.
        mViewModel.cancelCollectionOneExerciseStateData.observe(this) {
            val yourAnswerDetail = yourAnswerDetailList[mBinding.doHomeworkContent.getCurrentItem()]
            if (yourAnswerDetail.dataAnswerSheet.answerMode != "material") {
                yourAnswerDetail.favorite_id.clear()
                yourAnswerDetail.favorite_id.add("0")
                imageLeft.setImageResource(R.drawable.ic_do_homework_collect)
            } else {
                if (yourAnswerDetail.favorite_id.contains(it)) {
                    yourAnswerDetail.favorite_id.remove(it)
                }
            }
            showSmartToast(R.drawable.ic_collect_icon, "已取消收藏")
        }
        // it.id identifies the submitted attempt. The ChooseType passed on already holds the
        // answer JSON that onCommitYourAnswerSheet stored, and the JSON of the paper.
        mViewModel.commitYourAnswerData.observe(this) {
            runOnUiThread {
                AnswerReportActivity.newInstance(it.id, chooseType)
                finish()
            }
        }
        // After progress is saved, record mode opens the record list and does not call finish
        // here. Every other mode simply closes.
        mViewModel.saveCurrentAnswerSheet.observe(this) {
            if (chooseType.type == RECORD) {
                RecordListActivity.newInstance()
            } else {
                finish()
            }
        }
    }

    /**
     * @Description: 获取favoriteId
     */
    private fun getFavoriteIds(item: Item): MutableList<String> {
        val favoriteIds = mutableListOf<String>()
        if (item.questions == null) return favoriteIds
        if (item.questions.size == 1) {
            favoriteIds.add(item.questions[0].favorite_id)
        } else {
            item.questions.forEach {
                favoriteIds.add(it.favorite_id)
            }
        }
        return favoriteIds
    }

    /**
     * Jumps without animation when isFast is true, as used for restored positions and answer-sheet
     * picks. Otherwise it calls setCurrentItem2 with 600.
     */
    private fun goToExercisePosition(position: Int, isFast: Boolean) {
        if (isFast)
            mBinding.doHomeworkContent.setCurrentItem(position, false)
        else
            mBinding.doHomeworkContent.setCurrentItem2(position, 600)

    }

    /**
     * Only 12, 14 and 16 are forwarded as the new font size. Any other popup value is ignored.
     */
    override fun onClick(type: Int) {
        when (type) {
            12 -> {
                LiveDataBus.get().with("CHANGE_FRONT_SIZE")
                    .postValue(12)
            }
            14 -> {
                LiveDataBus.get().with("CHANGE_FRONT_SIZE")
                    .postValue(14)
            }
            16 -> {
                LiveDataBus.get().with("CHANGE_FRONT_SIZE")
                    .postValue(16)
            }
        }
    }

    /**
     * The answer list is written into the ChooseType before the emptiness check, so the report
     * screen opened after submission can show these answers. An empty JSON, meaning no paper yet,
     * sends nothing.
     */
    override fun onCommitYourAnswerSheet(fromType: String) {
        val json = getCommitAnswerJson()
        chooseType.exercise_answer_json = GsonUtils.toJson(yourAnswerDetailList)
        if (json.isEmpty()) return
        mViewModel.commitYourAnswer(json)
    }

    /**
     * 获取提交答案的内容json
     */
    internal fun getCommitAnswerJson(): String {
        if (doHomeworkExercise == null) return ""
        val questionBeanLists = mutableListOf<QuestionBean>()
        for (yourAnswerDetail in yourAnswerDetailList) {
            for (questionBean in yourAnswerDetail.dataAnswerSheet.questionList) {
                questionBeanLists.add(questionBean)
            }
        }
        val sectionResponseLists: MutableList<SectionResponse> = mutableListOf()
        doHomeworkExercise!!.assessment.sections.forEach { section ->
            val itemResponseLists: MutableList<ItemResponse> = mutableListOf()
            section.items.forEach { item ->
                val questionResponseLists: MutableList<QuestionResponse> = mutableListOf()
                item.questions.forEach { question ->
                    questionResponseLists.add(
                        QuestionResponse(
                            mutableListOf(),
                            false,
                            question.id,
                            questionBeanLists.filter { it.question_id == question.id }[0].response
                        )
                    )
                }
                itemResponseLists.add(
                    ItemResponse(question_responses = questionResponseLists, item_id = item.id)
                )
            }
            sectionResponseLists.add(
                SectionResponse(
                    section_id = section.id,
                    item_responses = itemResponseLists
                )
            )
        }
        return GsonUtils.toJson(
            CommitAnswerSheet(
                doHomeworkExercise!!.assessment.id,
                doHomeworkExercise!!.answer_record.id,
                sectionResponseLists,
                getUsedTime(),
                1
            )
        )
    }

    /***
     * 获取答题用时
     */
    private fun getUsedTime(): Int {
        if (homeworkClock == null)
            return 0
        val endTime =
            currentRemainingTime - (homeworkClock!!.hour * 60 * 60 + homeworkClock!!.minute * 60 + homeworkClock!!.second) * 1000L
        if (endTime <= 0) return 0
        return (endTime / 1000).toInt()
    }

    /**
     * Called when a question is picked on the answer sheet. The jump skips animation.
     */
    override fun onChooseYourExercise(position: Int) {
        goToExercisePosition(position, true)
    }

    /**
     * Only a live attempt asks whether to save. Confirming builds the answer JSON and saves it,
     * and the saveCurrentAnswerSheet observer then leaves the screen. Declining finishes. The
     * dialog cannot be dismissed any other way. With no paper loaded yet, the screen closes at
     * once. Review modes always finish.
     */
    override fun onBackListener() {
        if (chooseType.report_type == AnswerReportActivity.REPORT_RE_DO) {
            when (chooseType.type) {
                SIMULATION -> {
                    if (doHomeworkExercise == null) {
                        finish()
                        return
                    }
                    showDialog("是否保存做题进度？", {
                        val json = getCommitAnswerJson()
                        if (json.isEmpty()) return@showDialog
                        mViewModel.saveCurrentAnswerSheet(json)
                    }, { finish() }, isCancel = false)
                }
                RECORD -> {
                    if (doHomeworkExercise == null) {
                        finish()
                        return
                    }
                    showDialog("是否保存做题进度？", {
                        val json = getCommitAnswerJson()
                        if (json.isEmpty()) return@showDialog
                        mViewModel.saveCurrentAnswerSheet(json)
                    }, { finish() }, isCancel = false)
                }
                REAL -> {
                    if (doHomeworkExercise == null) {
                        finish()
                        return
                    }
                    showDialog("是否保存做题进度？", {
                        val json = getCommitAnswerJson()
                        if (json.isEmpty()) return@showDialog
                        mViewModel.saveCurrentAnswerSheet(json)
                    }, { finish() }, isCancel = false)
                }
                CHAPTER -> {
                    if (doHomeworkExercise == null) {
                        finish()
                        return
                    }
                    showDialog("是否保存做题进度？", {
                        val json = getCommitAnswerJson()
                        if (json.isEmpty()) return@showDialog
                        mViewModel.saveCurrentAnswerSheet(json)
                    }, { finish() }, isCancel = false)
                }
                // Collect mode under a redo opens the collected list instead of asking to save.
                COLLECT -> {
                    CollectedListActivity.newInstance()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * 返回键处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                false
                // 拦截返回键操作
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 滚动监听
     */
    private val registerOnPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            //每次滑动的时候，做一次更新字体缓存数据依保持背景和 原先设置的数据同步
            if (SPStaticUtils.contains("font_size")) {
                LiveDataBus.get().with("CHANGE_FRONT_SIZE")
                    .postValue(SPStaticUtils.getInt("font_size"))
            }
            mBinding.doHomeworkValueCurrent.text = String.format("${position + 1}")
            val yourAnswerDetail = yourAnswerDetailList[position]
            // Material items carry several favourite ids, so the icon is hidden for them. Other
            // items show a filled or outline icon depending on whether their single id is the "0"
            // sentinel.
            if (yourAnswerDetail.dataAnswerSheet.answerMode != "material") {
                imageLeft.visibility = View.VISIBLE
                if (yourAnswerDetail.favorite_id[0] != "0") {
                    imageLeft.setImageResource(R.drawable.ic_do_homework_collected)
                } else {
                    imageLeft.setImageResource(R.drawable.ic_do_homework_collect)
                }
            } else {
                imageLeft.visibility = View.GONE
            }
        }
    }

    /**
     * These values are matched against chooseType.type in every mode switch of this activity.
     */
    companion object {
        const val SIMULATION = "simulation"   //模拟考试
        const val REAL = "real"               //真题考试
        const val CHAPTER = "chapter"         //章节练习
        const val RECORD = "record"           //继续考试
        const val COLLECT = "collect"          //题目收藏
        const val ERROR = "error"             //错题

        /**
         * Puts the ChooseType under the same key that the chooseType property reads, then starts
         * this activity through ActivityUtils, which needs no caller Context.
         */
        fun newInstance(chooseType: ChooseType) {
            Bundle().apply {
                putParcelable("choose_type", chooseType)
            }.also {
                ActivityUtils.startActivity(it, DoHomeworkActivity::class.java)
            }
        }
    }
}
