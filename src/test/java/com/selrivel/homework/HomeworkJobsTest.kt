/*
 * Runs the question-bank screens end to end under Robolectric as one user, following the app's own
 * flow. Each test either hosts a tab fragment or follows the activities the app starts, taps
 * views, and waits on the bindings until server data has arrived. `logIn` drives the login screen
 * that `UserContext.login` opens. `next` pops the shadow application's queue of started activities
 * until it reaches the wanted type, then launches that type. The `RecyclerView` helpers read rows
 * by adapter position, laying the list out when needed. `setUp` logs the user out before each
 * test, so tests that need an account call `logIn` first.
 */
package com.selrivel.homework

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selrivel.common.bean.Children
import com.selrivel.common.bean.FragmentType
import com.selrivel.common.bean.HomeworkListItem
import com.selrivel.common.callback.LoadingCallback
import com.selrivel.common.customizeview.ExtendView
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.selrivel.homework.bean.ChooseType
import com.selrivel.homework.bean.CollectedBean
import com.selrivel.homework.bean.ErrorExerciseBean
import com.selrivel.homework.bean.ExerciseRecord
import com.selrivel.homework.callback.HomeworkCallback
import com.selrivel.homework.dialog.HomeworkAnswerSheetDialog
import com.selrivel.homework.ui.AnswerReportActivity
import com.selrivel.homework.ui.CollectedListActivity
import com.selrivel.homework.ui.DoHomeworkActivity
import com.selrivel.homework.ui.DoHomeworkErrorActivity
import com.selrivel.homework.ui.ErrorListActivity
import com.selrivel.homework.ui.HomeWorkFragment
import com.selrivel.homework.ui.HomeworkListFragment
import com.selrivel.homework.ui.PersonalReportActivity
import com.selrivel.homework.ui.RealAndSimulationActivity
import com.selrivel.homework.ui.RecordListActivity
import com.selrivel.homework.ui.homeworkfragment.ChooseFragment
import com.selrivel.login.LoginActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.kingja.loadsir.core.LoadSir
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The question-bank jobs against the backend stand-in, as user 13800000001. The stand-in keeps its
 * data for the whole run, so each job works on its own paper or chapter.
 */
@RunWith(RobolectricTestRunner::class)
class HomeworkJobsTest {
    /**
     * The shadow of this application holds the queue of started activity intents and the latest
     * popup window, which `next`, `logIn` and `popupList` read.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before the LoadSir registration and the logout, so each test starts from the
        // harness's fresh state and only then sets up callbacks and the logged-out user.
        AppTesting.start(app, withBackend = true)
        // The page states the app's Application registers with LoadSir.
        LoadSir.beginBuilder().addCallback(LoadingCallback()).addCallback(HomeworkCallback()).commit()
        // Every test starts logged out. `theBanksToolsNeedALoginAndAnExpiredOneLogsOut` depends on
        // this, because its first tap must be sent to the login screen.
        UserContext.instance.logoutSuccess()
    }

    @After
    fun tearDown() {
        // `LoginSucState.listeners` is a shared collection. Clearing it stops listeners added by
        // this test's screens from being called during later tests.
        LoginSucState.listeners.clear()
    }

    @Test
    fun pickAnExamCategoryAndBrowseItsQuestionBank() {
        // The home tab is hosted in a bare themed activity rather than the app's main screen.
        val home = host(HomeWorkFragment())
        // Two tabs, one for each exam category the server returns.
        waitUntil("the exam categories") { home.mBinding.mTabLayout.tabCount == 2 }
        // The first time, a guide points at the category button until its text is tapped.
        val guide = ShadowDialog.getShownDialogs().single { it.findViewById<View?>(R.id.choose_class_text) != null }
        guide.findViewById<View>(R.id.choose_class_text).tap()
        assertFalse(guide.isShowing)
        // Tapping the guide stores the `homework_guide` flag in `UserContext` data, read with a
        // default of false.
        assertEquals(true, UserContext.instance.getData("homework_guide", false))

        // The pager's first `HomeworkListFragment` is the page of the first category.
        val list = home.requireActivity().supportFragmentManager.fragments.filterIsInstance<HomeworkListFragment>().first()
        // The four module cards are real papers, mock papers, chapter practice and the ability
        // report.
        waitUntil("the modules of the first bank") { modules(list).size == 4 }
        assertEquals("一级建造师", list.mBinding.homeworkListChooseProject.text.toString())
        assertEquals(listOf("真题考试", "模拟考试", "章节练习", "能力报告"), modules(list).map { it.title })
        // The first bank's modules carry exercise id 1. After the drop-down switch they carry id
        // 2, which the wait further down checks.
        assertEquals("1", modules(list)[0].exerciseId)

        // The drop-down over the list picks the other exam of the category.
        list.mBinding.homeworkListChooseProject.tap()
        // Item 1 of the popup is the second exam of the category.
        popupList().clickItem(1)
        assertEquals("二级建造师", list.mBinding.homeworkListChooseProject.text.toString())
        // `firstOrNull` lets the wait survive the moment the list is empty while the other bank
        // reloads.
        waitUntil("the other bank's modules") { modules(list).firstOrNull()?.exerciseId == "2" }

        // The category button lists the categories; picking one turns the pager to it.
        home.mBinding.classTopChoose.tap()
        popupList().clickItem(1)
        // Item 1 of the category popup turns the pager to page index 1.
        assertEquals(1, home.mBinding.mContent.currentItem)
    }

    @Test
    fun practiseAChapter() {
        // The module cards need a logged-in user, as the last test shows for the bank's tools.
        logIn()
        val chapters = openModule(CHAPTER)
        val tree = chapters.mBinding.realAndSimulationListRecyclerView
        // Before any chapter is expanded, the tree shows three top-level rows.
        waitUntil("the chapters") { tree.adapter!!.itemCount == 3 }
        assertEquals("1Z101000 工程经济", tree.textAt(0, R.id.chapter_title_title))
        // Expanding chapter 0 inserts its sections below it, so row 1 becomes the first section.
        tree.clickItem(0) // opens the chapter
        assertEquals("1Z101010 资金时间价值的计算及应用", tree.textAt(1, R.id.chapter_content_second_title))
        tree.clickItem(1)

        val practice = next(DoHomeworkActivity::class.java)
        // The four fields are compared as one list, so a mismatch reports all of them at once.
        assertEquals(listOf("chapter", "103", "1", "511"), practice.chooseType.run { listOf(type, moduleId, exerciseId, categoryId) })
        // The label holds the total count after a slash, so `/4` means four questions.
        waitUntil("the chapter's questions") { practice.mBinding.doHomeworkValueAll.text.toString() == "/4" }
        assertEquals("1Z101010 资金时间价值的计算及应用", practice.mBinding.doHomeworkTitle.text.toString())
        // `any` is used because the pager may already have created several question pages.
        waitUntil("the first question") { pages(practice).any { it.mBinding.topicExerciseTitle.text.contains("年利率8%") } }

        // Back on the chapter list, the chapter practised last heads it.
        val again = openModule(CHAPTER)
        // The nullable lookup keeps the wait going until the head row has been added.
        waitUntil("the last chapter") { again.findViewById<TextView?>(R.id.chapter_head_content) != null }
        assertEquals("上次练习：1Z101010 资金时间价值的计算及应用",
            again.findViewById<TextView>(R.id.chapter_head_content).text.toString())
    }

    @Test
    fun openAPastPaperAndSeeTheMockPapers() {
        logIn()
        val real = openModule(REAL)
        assertEquals("真题考试", real.mBinding.headerTitle.middleText())
        val papers = real.mBinding.realAndSimulationListRecyclerView
        // `rows<Any>` only counts rows, so their type is not needed.
        waitUntil("the past papers") { rows<Any>(papers).size == 3 }
        assertEquals("2022年一级建造师《建设工程经济》真题（节选）", papers.textAt(1, R.id.real_and_simulation_title))
        assertEquals("参加人数：1034人", papers.textAt(1, R.id.real_and_simulation_number))
        assertEquals("平均成绩：58.0分", papers.textAt(1, R.id.real_and_simulation_core))
        papers.clickItem(1)

        val paper = next(DoHomeworkActivity::class.java)
        // `assessmentId` 1002 identifies the second past paper, the one tapped above.
        assertEquals(listOf("real", "101", "1002", "1"), paper.chooseType.run { listOf(type, moduleId, assessmentId, exerciseId) })
        waitUntil("the paper") { paper.mBinding.doHomeworkValueAll.text.toString() == "/4" }
        assertEquals("2022年一级建造师《建设工程经济》真题（节选）", paper.mBinding.doHomeworkTitle.text.toString())
        // A past paper runs against its time limit (90 minutes).
        val clock = paper.findViewById<cn.iwgang.countdownview.CountdownView>(R.id.do_homework_middle_time)
        // 90 minutes is 5,400,000 ms. The one-minute lower bound leaves room for the time the
        // clock has already run while the paper loaded.
        assertTrue(clock.remainTime in 89 * 60_000L..90 * 60_000L)

        val mock = openModule(SIMULATION)
        assertEquals("模拟考试", mock.mBinding.headerTitle.middleText())
        waitUntil("the mock papers") { rows<Any>(mock.mBinding.realAndSimulationListRecyclerView).size == 2 }
        assertEquals("一级建造师《建设工程经济》模拟卷（一）",
            mock.mBinding.realAndSimulationListRecyclerView.textAt(0, R.id.real_and_simulation_title))
    }

    @Test
    fun answerAPaperSubmitItAndSeeTheReport() {
        logIn()
        // Paper 1001 has six items in all.
        val paper = startPaper(ChooseType("real", "101", "1001", "1"), items = 6)
        choose(paper, itemId = "1", option = 2)   // C, right
        choose(paper, itemId = "2", option = 0)   // A, wrong (B is right)
        // Jumping with `smoothScroll` false goes straight to page index 4. `choose` then waits for
        // that page to resume.
        paper.mBinding.doHomeworkContent.setCurrentItem(4, false) // the first multiple-choice question
        // Two taps on a multiple-choice question select two options together.
        choose(paper, itemId = "3", option = 0)   // A and B of A, B, C, D: partly right
        choose(paper, itemId = "3", option = 1)
        submit(paper)

        val report = next(AnswerReportActivity::class.java)
        waitUntil("the report") { report.mBinding.answerReportTopTotalScore.text.isNotEmpty() }
        // The total is 8 points for the whole paper.
        assertEquals("8", report.mBinding.answerReportTopTotalScore.text.toString())
        // 1 point for the right single choice, half of 2 for the partly right multiple choice.
        assertEquals("2", report.mBinding.answerReportTopGetCode.text.toString())
        val sections = report.findViewById<RecyclerView>(R.id.report_answer_type_rv)
        waitUntil("the score per question type") { sections.adapter!!.itemCount == 3 } // the header, then a row per section
        // The middle column is the points gained per question type. 1 point in each row adds up to
        // the 2 shown above.
        assertEquals(listOf("单项选择题", "1分", "4分"), sections.row(1))
        assertEquals(listOf("多项选择题", "1分", "4分"), sections.row(2))

        // The analysis of the wrong answers opens on them.
        report.mBinding.answerReportBottomErrorAnalysis.tap()
        val analysis = next(DoHomeworkActivity::class.java)
        // The analysis starts on item 2, the only wrong answer.
        waitUntil("the wrong answer's analysis") { page(analysis, "2") != null }
    }

    @Test
    fun saveAnExerciseAndContinueItFromTheHistory() {
        logIn()
        // Paper 1003 has two items.
        val paper = startPaper(ChooseType("real", "101", "1003", "1"), items = 2)
        choose(paper, itemId = "1", option = 2)
        // Leaving asks whether to keep the progress.
        (paper.mBinding.headerTitle.getChildAt(0)).tap()
        confirmDialog("是否保存做题进度？")
        // Confirming the save finishes the answering screen.
        waitUntil("the save") { paper.isFinishing }

        RecordListActivity.newInstance()
        val records = next(RecordListActivity::class.java)
        val list = records.mBinding.recordListRecyclerView
        // Records from other tests stay on the server for the whole run, so the row is found by
        // paper id and the `doing` status, not by position.
        waitUntil("the history") { rows<ExerciseRecord>(list).any { it.assessmentId == "1003" && it.status == "doing" } }
        val row = rows<ExerciseRecord>(list).indexOfFirst { it.assessmentId == "1003" && it.status == "doing" }
        assertEquals("未完成", list.textAt(row, R.id.record_list_item_state))
        list.clickItem(row)

        val again = next(DoHomeworkActivity::class.java)
        assertEquals("record", again.chooseType.type)
        // The saved answer comes back as `[C]`, the third option chosen earlier.
        waitUntil("the saved answer") { page(again, "1")?.mBinding?.topicExerciseMineAnswerValue?.text?.toString() == "[C]" }
        val options = rows<com.selrivel.homework.bean.ChooseBean>(page(again, "1")!!.mBinding.topicExerciseChooseList)
        // Only option index 2 (C) is restored as selected.
        assertEquals(listOf(false, false, true, false), options.map { it.isSelected })
    }

    @Test
    fun keepAQuestionAndOpenItFromTheFavourites() {
        logIn()
        val paper = startPaper(ChooseType("simulation", "102", "2002", "1"), items = 3)
        waitUntil("the first question") { page(paper, "2") != null }
        // `image_left` is the favourite star on the answering screen.
        val star = paper.findViewById<android.widget.ImageView>(R.id.image_left)
        star.tap()
        confirmDialog("是否收藏当前题目？")
        // The star counts as kept only after its drawable has switched to the collected resource.
        waitUntil("the favourite") { shadowOf(star.drawable).createdFromResId == R.drawable.ic_do_homework_collected }
        // A favourite let go can be kept again.
        star.tap()
        confirmDialog("是否取消收藏当前题目？")
        waitUntil("the favourite let go") { shadowOf(star.drawable).createdFromResId == R.drawable.ic_do_homework_collect }
        star.tap()
        confirmDialog("是否收藏当前题目？")
        waitUntil("the favourite again") { shadowOf(star.drawable).createdFromResId == R.drawable.ic_do_homework_collected }

        CollectedListActivity.newInstance()
        val favourites = next(CollectedListActivity::class.java)
        val list = favourites.mBinding.collectedListRecyclerView
        // The favourite is listed under the paper id 2002.
        waitUntil("the favourites") { rows<CollectedBean>(list).any { it.id == "2002" } }
        val row = rows<CollectedBean>(list).indexOfFirst { it.id == "2002" }
        val entry = list.viewAt(row).findViewById<ExtendView>(R.id.collected_list_item)
        // `1道` means one question is kept from that paper.
        assertEquals("1道", entry.value)
        list.clickItem(row)

        val kept = next(DoHomeworkActivity::class.java)
        assertEquals("collect", kept.chooseType.type)
        waitUntil("the kept question") { page(kept, "2") != null }
        assertEquals("一级建造师《建设工程经济》模拟卷（二）", kept.mBinding.doHomeworkTitle.text.toString())
        // Opening from the favourites shows only the kept question, so the total is `/1`.
        assertEquals("/1", kept.mBinding.doHomeworkValueAll.text.toString())
        assertTrue(page(kept, "2")!!.mBinding.topicExerciseTitle.text.contains("资金时间价值的实质"))
    }

    @Test
    fun wrongAnswersGoToTheWrongAnswerBookAndCanBeRemoved() {
        logIn()
        // This paper belongs to the second bank (module 201, exercise 2), so its wrong answers do
        // not mix with those of the first bank.
        val paper = startPaper(ChooseType("real", "201", "1101", "2"), items = 3)
        choose(paper, itemId = "9", option = 1)  // B, wrong (A is right)
        choose(paper, itemId = "10", option = 1) // B, right; item 11 is left blank
        submit(paper)
        next(AnswerReportActivity::class.java)

        // The same argument, 22, is passed both times this book is opened.
        ErrorListActivity.newInstance("22")
        val book = next(ErrorListActivity::class.java)
        val list = book.mBinding.errorListRecyclerView
        waitUntil("the wrong-answer book") { rows<ErrorExerciseBean>(list).isNotEmpty() }
        // Only the wrongly answered question is there, not the right or the blank one.
        assertEquals("二级建造师《建设工程施工管理》 · 真题考试", rows<ErrorExerciseBean>(list)[0].title)
        // The entry's value counts one wrong question.
        assertEquals("1", list.viewAt(0).findViewById<ExtendView>(R.id.error_list_item).value)
        list.clickItem(0)

        val redo = next(DoHomeworkErrorActivity::class.java)
        waitUntil("the wrong question") { page(redo, "9") != null }
        assertEquals("/1", redo.mBinding.doHomeworkValueAll.text.toString())
        // On this screen `image_middle` removes the question, while on the answering screen the
        // same id opens the answer sheet.
        redo.findViewById<View>(R.id.image_middle).tap()
        waitUntil("the removal") { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // After the removal the count drops from `/1` to `/0`.
        assertEquals("/0", redo.mBinding.doHomeworkValueAll.text.toString())

        ErrorListActivity.newInstance("22")
        val emptied = next(ErrorListActivity::class.java)
        // The book is opened again and now shows only the empty message.
        waitUntil("the empty book") { emptied.findViewById<TextView?>(R.id.callback_text)?.text?.toString() == "暂无错题" }
    }

    @Test
    fun theAbilityReportShowsTheUsersFigures() {
        logIn()
        val list = firstBankList()
        waitUntil("the modules") { modules(list).size == 4 }
        // Card 3 is the ability report, which has no constant in the companion object.
        list.mBinding.exerciseListRecycler.clickItem(3)

        val report = next(PersonalReportActivity::class.java)
        // The name shown is the logged-in user's nickname.
        assertEquals(UserContext.instance.userInfo!!.user.nickname, report.mBinding.peopleReportName.text.toString())
        assertEquals("10天", report.mBinding.peopleReportBottomExciseDayValue.text.toString())
        assertEquals("26分钟", report.mBinding.peopleReportBottomExerciseTimeValueMinute.text.toString())
        val figures = report.mBinding.peopleReportRecyclerview
        assertEquals("正确率", figures.textAt(2, R.id.people_report_item_content))
        // Row 2 of the figures is the accuracy rate.
        assertEquals("25.2%", figures.textAt(2, R.id.people_report_item_number))
    }

    @Test
    fun theBanksToolsNeedALoginAndAnExpiredOneLogsOut() {
        // No login here: `setUp` left the user logged out.
        val list = firstBankList()
        list.mBinding.exerciseListErrorBook.tap()
        // The error book without a login starts the login screen by its action name.
        assertEquals("android.intent.action.LoginActivity", shadowOf(app).nextStartedActivity.action)
        // The server no longer knows the token: its 401 logs the app out.
        logIn()
        // Saving a copy with a different token keeps the rest of the user data. Only the next
        // request's credentials change, so the server answers with a 401.
        UserContext.instance.saveUserInfo(UserContext.instance.userInfo!!.copy(token = "0123456789abcdef0123456789abcdef"))
        RecordListActivity.newInstance()
        next(RecordListActivity::class.java)
        // The 401 clears the login, so `isLogin` turns false.
        waitUntil("the logout") { !UserContext.instance.isLogin }
    }

    // ------------------------------------------------------------ helpers

    /** Logs 13800000001 in on the login screen, as the app's login check opens it. */
    private fun logIn() {
        // `UserContext.login` starts the login screen when no one is logged in. This call must
        // come before the started intent is read on the next line.
        UserContext.instance.login(app)
        // The login screen is launched with the very intent the app started, so any extras it
        // carries still apply.
        val login = AppTesting.launch(LoginActivity::class.java, shadowOf(app).nextStartedActivity).get()
        login.mBinding.loginInputName.setText("13800000001")
        login.mBinding.loginInputPassword.setText("test1234")
        // The checkbox is checked before the login button is tapped.
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        // The login screen finishing is the sign that login went through.
        waitUntil("login") { login.isFinishing }
    }

    /** Hosts a tab fragment as MainActivity would, in a plain FragmentActivity with the app's theme. */
    private fun <T : Fragment> host(fragment: T): T {
        // Each call builds a new activity, so every hosted fragment gets a screen of its own.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before `setup` runs `onCreate`, so views inflated there already use the
        // app's styles.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // `commitNow` adds the fragment right away rather than on a later pass of the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppTesting.waitUntil("the fragment's view") { fragment.view != null }
        return fragment
    }

    /** The module list of the first exam of the first category, as the category's page shows it. */
    private fun firstBankList(): HomeworkListFragment = host(HomeworkListFragment.newInstance(FragmentType(1, arrayListOf(
        Children(id = "11", name = "一级建造师", bankCategory = "21")))) as HomeworkListFragment)

    /** Opens a module of the first bank from its card, as the bank's list does. */
    private fun openModule(position: Int): RealAndSimulationActivity {
        val list = firstBankList()
        waitUntil("the modules") { modules(list).size == 4 }
        // The position is one of `REAL`, `SIMULATION` or `CHAPTER`, or 3 for the report.
        list.mBinding.exerciseListRecycler.clickItem(position)
        return next(RealAndSimulationActivity::class.java)
    }

    /** Starts the answering screen as the paper list does and waits for the paper's items. */
    private fun startPaper(type: ChooseType, items: Int): DoHomeworkActivity {
        // `newInstance` only starts the activity, and `next` takes it from the queue.
        DoHomeworkActivity.newInstance(type)
        val paper = next(DoHomeworkActivity::class.java)
        // The wait ends only when the total matches `items`, so a paper of the wrong size fails
        // here.
        waitUntil("the paper") { paper.mBinding.doHomeworkValueAll.text.toString() == "/$items" }
        return paper
    }

    /** Taps an option (0 = A) of the page showing that item, turning the pager to it first. */
    private fun choose(paper: FragmentActivity, itemId: String, option: Int) {
        // The page must have a view and be resumed, or a tap on its options could land before it
        // is shown.
        waitUntil("item $itemId") { page(paper, itemId)?.isResumed == true }
        page(paper, itemId)!!.mBinding.topicExerciseChooseList.clickItem(option)
    }

    /** Hands the paper in from the answer sheet. */
    private fun submit(paper: DoHomeworkActivity) {
        // `image_middle` opens the answer sheet as a dialog fragment.
        paper.findViewById<View>(R.id.image_middle).tap()
        // `single` fails if the sheet is missing or was opened twice.
        val sheet = paper.supportFragmentManager.fragments.filterIsInstance<HomeworkAnswerSheetDialog>().single()
        waitUntil("the answer sheet") { sheet.isResumed }
        // The sheet's button hands the paper in, and the report screen starts after that.
        sheet.binding.answerSheetBtn.tap()
    }

    private fun confirmDialog(message: String) {
        // The message is checked before confirming, so an unexpected dialog fails the test instead
        // of being accepted.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(message, dialog.findViewById<TextView>(com.selrivel.common.R.id.common_dialog_content).text.toString())
        dialog.findViewById<View>(com.selrivel.common.R.id.common_dialog_commit).tap()
    }

    /**
     * Only the fragments of this activity's manager are searched.
     */
    private fun pages(activity: FragmentActivity): List<ChooseFragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<ChooseFragment>()

    /**
     * Pages are matched by the id of the Item under `questionItem`. Pages whose view is gone are
     * skipped.
     */
    private fun page(activity: FragmentActivity, itemId: String): ChooseFragment? = pages(activity).firstOrNull {
        it.arguments?.getParcelable<com.selrivel.homework.bean.Item>("questionItem")?.id == itemId && it.view != null
    }

    /** The next activity the app started that is of this type (others started before it are skipped), shown. */
    private fun <T : Activity> next(type: Class<T>): T {
        // The loop peeks at the head of the queue. It returns false when the queue is empty and
        // true when the head matches; any other intent is popped and the loop goes on.
        waitUntil("${type.simpleName} to start") {
            while (true) {
                val intent = shadowOf(app).peekNextStartedActivity() ?: return@waitUntil false
                if (intent.component?.className == type.name) return@waitUntil true
                // Intents popped here are lost, so activities started before the wanted one can no
                // longer be read with `next`.
                shadowOf(app).nextStartedActivity
            }
            @Suppress("UNREACHABLE_CODE") false
        }
        // The matching intent is still at the head, so it is popped here and launched.
        return AppTesting.launch(type, shadowOf(app).nextStartedActivity).get()
    }

    private fun modules(list: HomeworkListFragment): List<HomeworkListItem> =
        rows(list.mBinding.exerciseListRecycler)

    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(list: RecyclerView): List<T> = (list.adapter as BaseQuickAdapter<T, *>).data

    private fun popupList(): RecyclerView {
        // `assertNotNull` fails the test when no popup was shown.
        val popup = shadowOf(app).latestPopupWindow
        assertNotNull(popup)
        return popup.contentView.findViewById(com.selrivel.common.R.id.top_choose_recycler)
    }

    /**
     * The header's second child is a group whose first child is the title text.
     */
    private fun com.selrivel.common.customizeview.HeaderViewLayout.middleText(): String =
        ((getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString()

    /** The item view at an adapter position, laying the list out first if it has not been. */
    private fun RecyclerView.viewAt(position: Int): View {
        // Lists never laid out have no view holders. Measuring 1080 wide and at most 4000 tall,
        // then laying out at that size, creates holders for as many rows as fit.
        if (findViewHolderForAdapterPosition(position) == null) {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        // A row beyond the laid-out height still has no holder, and `!!` throws for it.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The tap goes to the whole item view, as a finger on the row would.
     */
    private fun RecyclerView.clickItem(position: Int) = viewAt(position).tap()

    private fun RecyclerView.textAt(position: Int, id: Int): String =
        viewAt(position).findViewById<TextView>(id).text.toString()

    /**
     * The three columns of a report row are read in order from left to right.
     */
    private fun RecyclerView.row(position: Int): List<String> = listOf(R.id.report_answer_type_item1,
        R.id.report_answer_type_item2, R.id.report_answer_type_item3).map { textAt(position, it) }

    /**
     * These positions match the module order checked in
     * `pickAnExamCategoryAndBrowseItsQuestionBank`: 0 real, 1 mock, 2 chapter.
     */
    companion object {
        // Card positions in a bank's module list.
        const val REAL = 0
        const val SIMULATION = 1
        const val CHAPTER = 2
    }
}
