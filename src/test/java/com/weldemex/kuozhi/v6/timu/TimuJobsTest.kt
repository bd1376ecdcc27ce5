package com.weldemex.kuozhi.v6.timu

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPStaticUtils
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.v3.WeldemexApp
import com.weldemex.kuozhi.v3.ui.LoginNewActivity
import com.weldemex.kuozhi.v3.view.ViewClassification
import com.weldemex.kuozhi.v4.examclass.ChooseProjectActivity
import com.weldemex.kuozhi.v6.timu.changeexercise.ChangeExerciseActivity
import com.weldemex.kuozhi.v6.timu.chapterhomework.ChapterPracticeActivity
import com.weldemex.kuozhi.v6.timu.dohomehomework.AnswerReportActivity
import com.weldemex.kuozhi.v6.timu.dohomehomework.AnswerSheetActivity
import com.weldemex.kuozhi.v6.timu.dohomehomework.ExerciseDetailDoActivity
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean
import com.weldemex.kuozhi.v6.timu.realandimitate.ExerciseDetailActivity
import com.weldemex.kuozhi.v6.timu.realandimitate.RealTestActivity
import com.weldemex.kuozhi.v6.timu.recordhomework.RecordHomeWorkActivity
import com.weldemex.kuozhi.v6.timu.recordhomework.WorkHomeStateFragment
import com.weldemex.kuozhi.v6.timu.wrongcollecthomework.WrongOrCollectDetailActivity
import com.weldemex.kuozhi.v6.timu.wrongcollecthomework.WrongOrCollectHomeworkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The older question-bank screens against the backend stand-in, as user 13500000004, in the exam
 * family 建造师 (question category "10": bank categories 21 and 22). The stand-in keeps its data for
 * the whole run, so each job works on its own paper or chapter.
 */
@RunWith(RobolectricTestRunner::class)
class TimuJobsTest {
    /**
     * The application of the current test; every lookup of a started activity goes through its
     * shadow.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
        // Runs before logIn, so the login below starts from a logged-out user context whatever an
        // earlier test left behind.
        UserContext.instance.logoutSuccess()
        // The stored choices: question category "10", bank category "22" and the type name. The
        // keys are matched by exact string, so "chooseQuestionCategroy" must keep this spelling.
        SPStaticUtils.put("chooseQuestionCategroy", "10")
        SPStaticUtils.put("bankCategory", "22")
        SPStaticUtils.put("chooseTypeName", "二级建造师")
        // logIn ends by clearing the queue of started activities, so each test sees only the
        // intents it causes.
        logIn()
    }

    @Test
    fun theGridHasAProjectChosenThenOpensEachQuestionBankScreen() {
        // With both choices removed the grid has no project, which is why the tap on cells[2]
        // below opens the chooser and not the chapter list.
        SPStaticUtils.remove("chooseQuestionCategroy")
        SPStaticUtils.remove("bankCategory")
        // The grid is hosted alone in a bare FragmentActivity and built with an empty attribute
        // set, so no main screen is involved.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val grid = ViewClassification(host, Robolectric.buildAttributeSet().build())
        host.setContentView(grid)
        // The pager's children are rows of cells; flattening row by row gives the cells in reading
        // order, so cells[2] is the third cell, "章节练习" by the later assertion.
        val cells = grid.findViewById<ViewGroup>(R.id.gridpager).let { pager ->
            (0 until pager.childCount).flatMap { row -> (pager.getChildAt(row) as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) } } }
        }
        // No project yet: the chooser opens; 建造师 chosen there leads to its question bank.
        cells[2].tap()
        // The chooser is built from the intent the tap started; nextStartedActivity also takes
        // that intent off the queue.
        val chooser = Robolectric.buildActivity(ChooseProjectActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val projects = chooser.findViewById<ViewGroup>(R.id.linkage).getChildAt(1) as RecyclerView
        waitUntil("the projects") { projects.adapter?.itemCount == 4 }
        projects.itemAt(1).findViewById<View>(R.id.iv_project_item).tap()
        // Opened with no intent at all, so its 3 chapters, and the 2 record categories below, can
        // only come from the choice stored by the tap above.
        val chapters = AppTesting.launch(ChapterPracticeActivity::class.java).get()
            .findViewById<android.widget.ExpandableListView>(R.id.chapter_practice_expendview)
        waitUntil("the chosen project's chapters") { chapters.expandableListAdapter.groupCount == 3 }
        val records = AppTesting.launch(RecordHomeWorkActivity::class.java).get()
        waitUntil("the chosen project's record categories") { records.findViewById<RecyclerView>(R.id.course_list_choose_rv).adapter?.itemCount == 2 }
        // Each cell's label is its second child; the list fixes the cells' order for the taps that
        // follow.
        assertEquals(listOf("真题考试", "模拟考试", "章节练习", "错题集", "做题记录", "试题收藏"),
            cells.map { (it as ViewGroup).getChildAt(1).let { t -> (t as TextView).text.toString() } })
        // Each tap starts one activity; the class's simple name is joined with the
        // "choose_timu_type" extra, -1 when it is absent. For example, a RealTestActivity intent
        // with extra 0 gives "RealTestActivity0". So one screen shown in two modes, such as real
        // and mock papers, shows up as two entries.
        val opened = cells.map { cell ->
            cell.tap()
            shadowOf(app).nextStartedActivity.let { it.component!!.className.substringAfterLast('.') + it.getIntExtra("choose_timu_type", -1) }
        }
        assertEquals(listOf("RealTestActivity0", "RealTestActivity1", "ChapterPracticeActivity-1", "WrongOrCollectHomeworkActivity3",
            "RecordHomeWorkActivity-1", "WrongOrCollectHomeworkActivity5"), opened)
        // Logged out, the login screen.
        WeldemexApp.app.removeToken()
        cells[2].tap()
        assertEquals(LoginNewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickARealPaperAndStartItThenSeeTheMockPapers() {
        // Extra 0 opens the past papers, as the title shows; the same activity with extra 1 below
        // lists the mock papers.
        val real = AppTesting.launch(RealTestActivity::class.java, Intent().putExtra("choose_timu_type", 0)).get()
        assertEquals("真题考试", real.text(R.id.ib_head))
        val papers = real.findViewById<RecyclerView>(R.id.real_test_recyclerview)
        // The first category has 3 papers; row 1 is then checked for its year and its count of
        // takers.
        waitUntil("the first category's past papers") { papers.adapter!!.itemCount == 3 }
        assertEquals("2022年", papers.textAt(1, R.id.real_test_year))
        assertEquals("参加人数：1034人", papers.textAt(1, R.id.real_test_do_num))
        // The drawer lists the family's categories; the other one has its own papers.
        assertEquals(2, real.findViewById<RecyclerView>(R.id.course_list_choose_rv).adapter!!.itemCount)
        // The drawer's choice applies only after its confirm button is tapped; the wait then
        // expects that category's single paper.
        real.findViewById<RecyclerView>(R.id.course_list_choose_rv).itemAt(1).tap()
        real.findViewById<View>(R.id.course_list_choose_btn).tap()
        waitUntil("the other category's papers") { papers.adapter!!.itemCount == 1 }
        papers.itemAt(0).tap()

        // next waits for the detail screen's intent and builds the screen from it, so the
        // assertions read the paper that was tapped.
        val detail = next(ExerciseDetailActivity::class.java)
        assertEquals("2023年二级建造师《建设工程施工管理》真题（节选）", detail.text(R.id.ib_head))
        assertEquals("历年真题", detail.text(R.id.exercise_detail_type))
        assertEquals("90分钟", detail.text(R.id.exercise_detail_do_time))
        detail.findViewById<View>(R.id.exercise_detail_btn).tap()
        // The start button passes everything in one ExerciseNeedBean: type "exercise_real", course
        // 201, paper 1101.
        val need = nextIntent(ExerciseDetailDoActivity::class.java).getParcelableExtra<ExerciseNeedBean>("exercise_need_bean")!!
        assertEquals(listOf("exercise_real", 201, 1101), listOf(need.exerciseType, need.courseId, need.activityId))

        val mock = AppTesting.launch(RealTestActivity::class.java, Intent().putExtra("choose_timu_type", 1)).get()
        assertEquals("模拟考试", mock.text(R.id.ib_head))
        val mockPapers = mock.findViewById<RecyclerView>(R.id.real_test_recyclerview)
        waitUntil("the mock papers") { mockPapers.adapter!!.itemCount == 2 }
        assertEquals("一级建造师《建设工程经济》模拟卷（一）", mockPapers.textAt(0, R.id.real_test_title))
    }

    @Test
    fun openAChapterSectionFromTheChapterList() {
        val chapters = AppTesting.launch(ChapterPracticeActivity::class.java).get()
        val list = chapters.findViewById<android.widget.ExpandableListView>(R.id.chapter_practice_expendview)
        // The list fills once the backend answers; group 0 is read back as the BeanFirstItemBase
        // the adapter holds.
        waitUntil("the chapters") { list.expandableListAdapter.groupCount == 3 }
        assertEquals("1Z101000 工程经济", (list.expandableListAdapter.getGroup(0) as com.weldemex.kuozhi.v6.timu.chapterhomework.BeanFirstItemBase).name)
        list.expandGroup(0)
        // An ExpandableListView counts flat positions with group headers included. With group 0
        // expanded, 0 is its header, 1 its first section and 2 its second, hence 1 + 1.
        list.performItemClick(null, 1 + 1, 0) // the group's second section
        val need = nextIntent(ExerciseDetailDoActivity::class.java).getParcelableExtra<ExerciseNeedBean>("exercise_need_bean")!!
        // chapterList carries all of the chapter's section ids as strings, while activityId is the
        // tapped section as a number.
        assertEquals(listOf("exercise_chapter", 512, listOf("511", "512")), listOf(need.exerciseType, need.activityId, need.chapterList))
    }

    @Test
    fun answerEachKindOfQuestionHandInAndFindTheWrongAnswerInTheList() {
        // Section 612 with its chapter's two sections; start waits until the screen shows 4 pages.
        val exercise = start(ExerciseNeedBean(false, "exercise_chapter").apply {
            activityId = 612
            chapterList = listOf("611", "612")
        }, pages = 4)
        val pager = exercise.findViewById<ViewPager2>(R.id.exercise_detail_viewpager)
        // option shows the page, then taps an option by zero-based index, so 1 is B and 0 is A.
        option(exercise, pager, 0, 1)            // 单选 B: right
        option(exercise, pager, 1, 0)            // 多选 A and B of A, B, D: partly right
        option(exercise, pager, 1, 1)
        option(exercise, pager, 2, 0)            // 配伍 A: right
        // The last page takes typed text instead of options, so it is shown and filled directly.
        show(pager, 3)
        page(exercise, 3).findViewById<TextView>(R.id.exercise_detail_fragment_inputanswer).text = "只有一个指令源"
        page(exercise, 3).findViewById<View>(R.id.case_btn).tap() // the last page's answer opens the sheet

        val sheet = next(AnswerSheetActivity::class.java)
        val sections = sheet.findViewById<RecyclerView>(R.id.answer_sheet_rv)
        // The sheet groups the questions by type, in the paper's order.
        assertEquals(listOf("单项选择题", "多项选择题", "配伍选择题", "材料分析题"), (0..3).map { sections.textAt(it, R.id.answer_sheet_title) })
        sheet.findViewById<View>(R.id.answer_sheet_btn).tap()
        val report = next(AnswerReportActivity::class.java)
        // The report loads from the backend, so a non-empty score marks its arrival.
        waitUntil("the report") { report.text(R.id.answer_report_score).isNotEmpty() }
        // 1 + half of 2 + 1 of 9 points: the case question's text is no answer the paper scores.
        assertEquals(listOf("3", "9", "做对 2", "做错 2"), listOf(R.id.answer_report_score, R.id.answer_report_all_score,
            R.id.answer_report_right, R.id.answer_report_error).map { report.text(it) })
        // Row 1 is the multiple-choice type: the partly right answer earned 1 of its 2 points.
        val types = report.findViewById<RecyclerView>(R.id.answer_report_recyclerview)
        assertEquals(listOf("多选题", "1", "2"), listOf(R.id.answer_report_item_type, R.id.answer_report_item_score,
            R.id.answer_report_item_all_score).map { types.textAt(1, it) })

        // Extra 3 opens the wrong questions. The partly right multiple choice is counted as wrong,
        // so its type's row reports one saved question.
        val wrong = AppTesting.launch(WrongOrCollectHomeworkActivity::class.java, Intent().putExtra("choose_timu_type", 3)).get()
        val rows = wrong.findViewById<RecyclerView>(R.id.wrong_home_work_recyclerView)
        waitUntil("the wrong questions") { rows.adapter!!.itemCount > 0 }
        // single fails if no row, or more than one row, has this type.
        val multi = (0 until rows.adapter!!.itemCount).single { rows.textAt(it, R.id.wrong_home_work_item_type) == "多项选择题" }
        assertEquals("已保存错题：1道", rows.textAt(multi, R.id.wrong_home_work_item_number))
    }

    @Test
    fun aClassGroupsExerciseLeadsBackToTheGroupChat() {
        // A route as the class group sends it: section 511, the group's id and the exercise type,
        // all in the query.
        val url = "frames://gotoExercise?activityId=511&groupId=group-7&type=exercise_chapter"
        com.rallaria.router.Router.startActivity(app, url)
        val exercise = next(ExerciseDetailDoActivity::class.java)
        // Section 511 has 4 questions; back is pressed only after they have loaded.
        waitUntil("the chapter's questions") { exercise.text(R.id.exercise_detail_all) == "/4" }
        exercise.findViewById<View>(R.id.ib_back).tap()
        // The dialog is found by its negative button; that button leaves without saving. The chat
        // intent must then carry the route's groupId and chatType 2.
        dialog(R.id.common_dialog_negative).findViewById<View>(R.id.common_dialog_negative).tap() // leave without saving
        val chat = nextIntent(com.hyphenate.easeim.section.chat.activity.ChatActivity::class.java)
        assertEquals(listOf("group-7", 2), listOf(chat.getStringExtra("conversationId"), chat.getIntExtra("chatType", 0)))
    }

    @Test
    fun whenTheTimeRunsOutThePaperIsHandedIn() {
        // Paper 2101 of course 202, with two questions; only the first is answered.
        val exercise = start(ExerciseNeedBean(false, "exercise_real").apply { courseId = 202; activityId = 2101 }, pages = 2)
        option(exercise, exercise.findViewById(R.id.exercise_detail_viewpager), 0, 1) // B, wrong (A is right)
        // Moves the main looper's clock 61 minutes ahead, enough for the paper's timer to end,
        // with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        dialog(R.id.common_dialog_message).run {
            assertEquals("当前考试时间已到，请提交试卷！", (findViewById<TextView>(R.id.common_dialog_message)).text.toString())
            findViewById<View>(R.id.common_dialog_positive).tap()
        }
        val report = next(AnswerReportActivity::class.java)
        waitUntil("the report") { report.text(R.id.answer_report_score).isNotEmpty() }
        // One wrong answer and one unanswered question give 0 right and 2 wrong.
        assertEquals(listOf("0", "做对 0", "做错 2"), listOf(R.id.answer_report_score, R.id.answer_report_right,
            R.id.answer_report_error).map { report.text(it) })
    }

    @Test
    fun saveAnExerciseAndResumeItFromTheRecords() {
        // Section 611 alone, with 3 pages; answer A on page 0 is what the resumed paper must bring
        // back.
        val exercise = start(ExerciseNeedBean(false, "exercise_chapter").apply { activityId = 611 }, pages = 3)
        option(exercise, exercise.findViewById(R.id.exercise_detail_viewpager), 0, 0)
        exercise.findViewById<View>(R.id.ib_back).tap()
        // The positive button saves; the save is confirmed in a dialog with push_content, which
        // the wait reads.
        dialog(R.id.common_dialog_positive).findViewById<View>(R.id.common_dialog_positive).tap()
        waitUntil("the save") { dialogOrNull(R.id.push_content)?.findViewById<TextView>(R.id.push_content)?.text == "当前考试记录已经保存成功！" }

        val records = AppTesting.launch(RecordHomeWorkActivity::class.java).get()
        // The first WorkHomeStateFragment holds the unfinished records, grouped by day.
        val doing = records.supportFragmentManager.fragments.filterIsInstance<WorkHomeStateFragment>().first()
        val days = doing.requireView().findViewById<RecyclerView>(R.id.work_home_rv)
        // The category's records, as the drawer's confirm asks for them.
        records.findViewById<View>(R.id.course_list_choose_btn).tap()
        waitUntil("the unfinished records") { days.adapter!!.itemCount > 0 }
        // Today's records come first, so row 0's time begins with "今日".
        assertTrue(days.textAt(0, R.id.work_home_item_time).startsWith("今日"))
        val list = days.itemAt(0).findViewById<RecyclerView>(R.id.work_home_item_rv)
        val row = (0 until list.adapter!!.itemCount).single { list.textAt(it, R.id.work_home_item2_title) == "2Z101010 施工方的项目管理" }
        assertEquals("章节练习", list.textAt(row, R.id.work_home_item2_type))
        list.itemAt(row).tap()

        val again = next(ExerciseDetailDoActivity::class.java)
        // The saved answer is back, and the paper goes on at the question after it.
        waitUntil("the next question") { again.text(R.id.exercise_detail_done) == "2" }
    }

    @Test
    fun redoAWrongQuestionRightAndItLeavesTheList() {
        // Bank category 21 replaces setUp's 22 here, so paper 1003 of course 101 and a wrong list
        // with exactly one question belong to this test alone.
        SPStaticUtils.put("bankCategory", "21")
        val exercise = start(ExerciseNeedBean(false, "exercise_real").apply { courseId = 101; activityId = 1003 }, pages = 2)
        option(exercise, exercise.findViewById(R.id.exercise_detail_viewpager), 0, 0) // A, wrong (C is right)
        // handIn goes through the answer sheet to the report, so the wrong answer is recorded
        // before the list opens.
        handIn(exercise)

        // The controller is kept, not just the activity, so the list can later receive a new
        // intent in the same instance.
        val controller = wrongList(3)
        val list = controller.get().findViewById<RecyclerView>(R.id.wrong_home_work_recyclerView)
        waitUntil("the wrong question") { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("单项选择题", "已保存错题：1道"), listOf(list.textAt(0, R.id.wrong_home_work_item_type), list.textAt(0, R.id.wrong_home_work_item_number)))
        list.itemAt(0).findViewById<View>(R.id.wrong_home_work_item_redo).tap()

        val redo = next(WrongOrCollectDetailActivity::class.java)
        // pageTag stays null until the adapter has page 0; the wait holds until that page's
        // fragment also has a view.
        waitUntil("the question") { redo.supportFragmentManager.findFragmentByTag(pageTag(redo, 0))?.view != null }
        val options = page(redo, 0).findViewById<RecyclerView>(R.id.exercise_detail_fragment_choose)
        options.itemAt(2).tap() // C: right
        assertEquals("恭喜您回答正确，请继续加油！", dialog(R.id.push_content).findViewById<TextView>(R.id.push_content).text.toString())
        // Back starts the wrong list again; delivering that intent to the open list with newIntent
        // lets the wait see its empty view.
        redo.findViewById<View>(R.id.ib_back).tap() // the right answers leave the wrong-question list
        controller.newIntent(nextIntent(WrongOrCollectHomeworkActivity::class.java))
        waitUntil("the emptied list") { controller.get().findViewById<View>(R.id.nothing).visibility == View.VISIBLE }
    }

    @Test
    fun collectAMatchingQuestionFindItInTheCollectionAndLetItGo() {
        val exercise = start(ExerciseNeedBean(false, "exercise_chapter").apply { activityId = 612 }, pages = 4)
        // Page 2 is the matching question; ib_right is tapped before collect.
        show(exercise.findViewById(R.id.exercise_detail_viewpager), 2)
        exercise.findViewById<View>(R.id.ib_right).tap()
        exercise.findViewById<View>(R.id.collect).tap()
        waitUntil("the collection") { dialogOrNull(R.id.push_content)?.findViewById<TextView>(R.id.push_content)?.text == "当前题目已经收藏成功！" }
        // A second collect of the same question gives a toast instead of the success dialog.
        exercise.findViewById<View>(R.id.collect).tap()
        waitUntil("the second try") { toast() == "当前题目已经收藏过了" }

        val controller = wrongList(5)
        val list = controller.get().findViewById<RecyclerView>(R.id.wrong_home_work_recyclerView)
        waitUntil("the collected question") { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("配伍选择题", "已收藏题目：1道"), listOf(list.textAt(0, R.id.wrong_home_work_item_type), list.textAt(0, R.id.wrong_home_work_item_number)))
        list.itemAt(0).findViewById<View>(R.id.wrong_home_work_item_show_answer).tap()
        val kept = next(WrongOrCollectDetailActivity::class.java)
        waitUntil("the question") { kept.supportFragmentManager.findFragmentByTag(pageTag(kept, 0))?.view != null }
        // Opened from the collection, the button reads "取消收藏"; tapping it empties the collection,
        // as the reloaded list then shows.
        assertEquals("取消收藏", kept.text(R.id.collect))
        kept.findViewById<View>(R.id.collect).tap()
        controller.newIntent(nextIntent(WrongOrCollectHomeworkActivity::class.java))
        waitUntil("the emptied collection") { controller.get().findViewById<View>(R.id.nothing).visibility == View.VISIBLE }
    }

    @Test
    fun reportAnErrorInAQuestion() {
        val report = AppTesting.launch(ChangeExerciseActivity::class.java, Intent().putExtra("id", 14)).get()
        report.findViewById<View>(R.id.change_exercise_commit).tap()
        // Sending with no type chosen is refused with a toast; item 1 then supplies a type.
        waitUntil("the refusal to send without a type") { toast() == "请选择一个类型提交！" }
        report.findViewById<RecyclerView>(R.id.change_exercise_rv).itemAt(1).tap()
        report.findViewById<TextView>(R.id.change_exercise_edit).text = "答案应为 B"
        report.findViewById<View>(R.id.change_exercise_commit).tap()
        waitUntil("the confirmation") { dialogOrNull(R.id.push_title)?.findViewById<TextView>(R.id.push_title)?.text == "提交成功" }
    }

    @Test
    fun recordsCountRightAnswersAndAMultipleChoiceAnswerIsASetOfOptions() {
        // accuracy(right, total, 1): 7 of 9 is 0.7777…, shown as "77.8%"; 1 of 2 gives "50%" with
        // no decimal; 0 of 5 gives "0.0%".
        assertEquals(listOf("77.8%", "50%", "0.0%"), listOf(WorkHomeStateFragment.accuracy(7.0, 9.0, 1),
            WorkHomeStateFragment.accuracy(1.0, 2.0, 1), WorkHomeStateFragment.accuracy(0.0, 5.0, 1)))
        val multi = com.weldemex.kuozhi.v6.timu.fragment.DoubleFragment()
        // The answers match regardless of order: ["C","A"] equals ["A","C"], but ["A","A"] and the
        // shorter ["A"] do not.
        assertTrue(multi.equalsList(listOf("C", "A"), listOf("A", "C")))
        assertEquals(false, multi.equalsList(listOf("A", "A"), listOf("A", "C")))
        assertEquals(false, multi.equalsList(listOf("A"), listOf("A", "C")))
    }

    // ------------------------------------------------------------ helpers

    private fun logIn() {
        val login = AppTesting.launch(LoginNewActivity::class.java).get()
        login.findViewById<TextView>(R.id.et_username).text = "13500000004"
        login.findViewById<TextView>(R.id.et_password).text = "older123"
        login.findViewById<android.widget.CheckBox>(R.id.login_bottom_checkbox).isChecked = true
        login.findViewById<View>(R.id.tv_login).tap()
        // The login request runs on a real thread, so the wait lasts until loginUser is set; the
        // queue is then cleared so the login's own intents can't match a later nextIntent.
        waitUntil("the older login") { WeldemexApp.app.loginUser != null }
        shadowOf(app).clearNextStartedActivities()
    }

    /** Opens the exercise screen as the lists do and waits for its pages. */
    private fun start(need: ExerciseNeedBean, pages: Int): ExerciseDetailDoActivity {
        // actionStart takes only the bean and starts the screen itself; next builds that screen
        // from the started intent.
        ExerciseDetailDoActivity.actionStart(need)
        val exercise = next(ExerciseDetailDoActivity::class.java)
        // The total view reads "/" plus the page count, for example "/4", once the questions have
        // loaded.
        waitUntil("the questions") { exercise.text(R.id.exercise_detail_all) == "/$pages" }
        return exercise
    }

    private fun handIn(exercise: ExerciseDetailDoActivity) {
        exercise.findViewById<View>(R.id.exercise_detail_answer_sheet).tap()
        next(AnswerSheetActivity::class.java).findViewById<View>(R.id.answer_sheet_btn).tap()
        val report = next(AnswerReportActivity::class.java)
        waitUntil("the report") { report.text(R.id.answer_report_score).isNotEmpty() }
    }

    private fun wrongList(type: Int): ActivityController<WrongOrCollectHomeworkActivity> =
        AppTesting.launch(WrongOrCollectHomeworkActivity::class.java, Intent().putExtra("choose_timu_type", type))

    private fun show(pager: ViewPager2, index: Int) {
        // No smooth scroll, and the idle after it lets the page's fragment be created before
        // anything looks it up.
        pager.setCurrentItem(index, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun option(activity: FragmentActivity, pager: ViewPager2, page: Int, option: Int) {
        show(pager, page)
        page(activity, page).findViewById<RecyclerView>(R.id.exercise_detail_fragment_choose).itemAt(option).tap()
    }

    /**
     * Fails on !! when the page's fragment doesn't exist yet; callers show the page first.
     */
    private fun page(activity: FragmentActivity, index: Int): View =
        activity.supportFragmentManager.findFragmentByTag(pageTag(activity, index))!!.requireView()

    /** A ViewPager2 tags each page's fragment with "f" and the page's item id; null while the page isn't there. */
    private fun pageTag(activity: FragmentActivity, index: Int): String? =
        activity.findViewById<ViewPager2>(R.id.exercise_detail_viewpager).adapter
            ?.takeIf { it.itemCount > index }?.let { "f" + it.getItemId(index) }

    /** The text of the latest toast; blankj's toasts carry it in a view of their own. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /**
     * The newest dialog that is still showing and has the view; dialogs from earlier steps that
     * are still listed are skipped.
     */
    private fun dialogOrNull(id: Int): android.app.Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View?>(id) != null }

    private fun dialog(id: Int): android.app.Dialog = dialogOrNull(id)!!

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * A RecyclerView has view holders only after layout. A fixed 1080 by 4000 layout binds the
     * rows these lists use; a position outside that area has no holder, and !! fails.
     */
    private fun RecyclerView.itemAt(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.textAt(position: Int, id: Int): String = itemAt(position).findViewById<TextView>(id).text.toString()

    /**
     * The queue also holds other screens' intents. The loop drops each non-matching intent and
     * stops at the first match, leaving it for the final nextStartedActivity to take. An empty
     * queue returns false, so the looper runs on until the 20-second limit.
     */
    private fun nextIntent(type: Class<out Activity>): Intent {
        waitUntil("${type.simpleName} to start") {
            while (true) {
                val intent = shadowOf(app).peekNextStartedActivity() ?: return@waitUntil false
                if (intent.component?.className == type.name) return@waitUntil true
                shadowOf(app).nextStartedActivity
            }
            // The loop leaves only through its returns, so this false is never reached; it gives
            // the lambda a Boolean as its last expression.
            @Suppress("UNREACHABLE_CODE") false
        }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Waits for the intent that names the type, then builds and shows that activity from it.
     */
    private fun <T : Activity> next(type: Class<T>): T = AppTesting.launch(type, nextIntent(type)).get()
}
