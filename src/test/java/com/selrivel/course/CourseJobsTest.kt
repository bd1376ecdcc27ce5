/*
 * Runs the course screens end to end: the course list, classroom detail, its directory of chapters
 * and tasks, video, document and live lessons, offline downloads and questions. setUp starts the
 * test harness with the backend, configures the loading pages, download managers and live library
 * the screens use, logs out and grants storage permissions. tearDown destroys every screen and
 * resets listeners and the backend clock. A call or tap records an intent; launch pops it, builds
 * the activity and adds its controller to screens. Helpers read the directory through the node
 * adapter's flat data and poll with waitUntil wherever loading finishes after a call returns.
 */
package com.selrivel.course

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.alivcplayerexpand.Global
import com.selrivel.common.dialog.CommonDialog
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.ask.LearnAnswerActivity
import com.selrivel.course.ask.LearnAskAnswerActivity
import com.selrivel.course.ask.LearnAskAnswerDetailActivity
import com.selrivel.course.bean.CoursePlayInfoBean
import com.selrivel.course.bean.Task
import com.selrivel.course.node.VideoContentNode
import com.selrivel.course.node.VideoTitleNode
import com.selrivel.login.LoginActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager
import com.bokecc.dwlivedemo.DWApplication
import com.kingja.loadsir.core.LoadSir
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import com.selrivel.common.callback.LoadingCallback
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.selrivel.course.ask.CourseProjectCallback
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Controllers of every activity a test built; tearDown takes each through pause, stop and
     * destroy so no screen keeps running into the next test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
        startCourseSdks()
        UserContext.instance.logoutSuccess()
        // The app answers a logout by opening the login screen; the tests start from a clean slate.
        shadowOf(app).clearNextStartedActivities()
        // Saved before any course screen opens, so screens that read course_guide find it already
        // set.
        UserContext.instance.saveData("course_guide", true)
        // Granted up front, so screens that check storage permissions find them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy follow the lifecycle's order, so each screen's cleanup runs
        // before the next test.
        screens.forEach { it.pause().stop().destroy() }
        LoginSucState.listeners.clear()
        // null resets the backend clock that the live-lesson test moves.
        AppTesting.backendClockAt(null)
    }

    /** What the app's Application (newbankao, not in the build yet) sets up for these screens. */
    private fun startCourseSdks() {
        // LoadSir's builder is global; a screen can only show a loading or empty page that is
        // registered here.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(CourseProjectCallback())
            .addCallback(ClassProjectCallback())
            .commit()
        // The download lists are static; they start empty here, and download tests read them to
        // see what was queued.
        Global.mDownloadMediaLists = ArrayList()
        Global.mDownloadDocLists = ArrayList()
        DatabaseManager.getInstance().createDataBase(app)
        // Downloads are saved under the app's files directory.
        AliyunDownloadManager.getInstance(app).downloadDir = app.filesDir.absolutePath + "/download/"
        DWApplication.getInstance().init(app)
        FileDownloader.setup(app)
        // FileDownloader binds its download service; here it runs in this process
        val downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, FileDownloadService.SeparateProcessService::class.java), downloads.onBind(Intent()))
    }

    /**
     * With one argument, the intent is the next recorded start, popped when launch is called;
     * every built screen joins screens for tearDown.
     */
    private fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent? = shadowOf(app).nextStartedActivity): T =
        AppTesting.launch(type, intent).also { screens += it }.get()

    // ------------------------------------------------------------ jobs

    @Test
    fun browseTheCourseListOfACategory() {
        // The tab fragment is hosted in a plain FragmentActivity with nobody logged in, so this is
        // the guest view.
        val host = hostTab(ClassProjectFragment())
        val list = waitForList(host)
        val titles = rowTitles(list)
        // The first page holds ten courses.
        assertEquals(10, titles.size)
        assertEquals("2024一建经济精讲班", titles[0])
        // Every title shares the prefix of the category shown by default.
        assertTrue(titles.all { it.startsWith("2024一建经济") })
        assertEquals("¥980.00", rowText(list, 0, R.id.class_project_list_item_price))
        assertEquals("428人已购买", rowText(list, 0, R.id.class_project_list_item_people_num))
        // The date row joins start and end dates with 至.
        assertEquals("2024.01.02 至 2025.06.30", rowText(list, 0, R.id.class_project_list_item_date))
    }

    @Test
    fun courseDetailShowsTheSyllabusToAMember() {
        logIn("13800000001", "test1234")
        // openDetail returns only after the tabs exist and the detail has loaded.
        val detail = openDetail(1)
        // a member sees the directory only: the introduction tab is dropped
        assertEquals(1, detail.mBinding.mTabLayout.tabCount)
        assertEquals("目录", tabTitle(detail, 0))
        val directory = directoryOf(detail)
        assertEquals(listOf("第一章 资金时间价值的计算及应用", "第二章 技术方案经济效果评价"), chapterTitles(directory))
        val tasks = tasksOf(directory, 0).map { it.title }
        // Chapter 0's tasks include both a video and its handout.
        assertTrue("1.1 利息的计算" in tasks && "第一章讲义" in tasks)
    }

    @Test
    fun watchACourseVideo() {
        logIn("13800000001", "test1234")
        val detail = openDetail(1)
        val directory = directoryOf(detail)
        tapTask(directory, "1.2 资金等值计算及应用")
        // the first video asks for the learning agreement
        val dialog = waitForDialog()
        // It shows at its layout's width, with room for the message.
        val shown = dialog.findViewById<View>(com.selrivel.common.R.id.common_dialog_cl)
        // common_dialog_cl is expected at 300 dp converted with the screen's density and truncated
        // to Int; at density 1 that is 300 px.
        assertEquals((300 * app.resources.displayMetrics.density).toInt(), shown.width)
        // A positive width of the message view shows that it got room inside the dialog.
        assertTrue(dialog.findViewById<View>(com.selrivel.common.R.id.common_dialog_content).width > 0)
        // Agreeing signs on the server; the test then asks the server directly until it counts a
        // signature.
        dialog.findViewById<View>(com.selrivel.common.R.id.common_dialog_commit).tap()
        waitUntil("the signed agreement") { runBlocking { apiTokenService.getAgreementSign() }.data!!.count > 0 }
        // With the agreement signed, the same tap now starts the player instead of the dialog.
        tapTask(directory, "1.2 资金等值计算及应用")
        waitUntil("the player") { startedActivity() == AliyunPlayerSkinActivity::class.java.name }
        val intent = shadowOf(app).nextStartedActivity
        // The player receives the task's id and its video id through the intent.
        assertEquals("1102", intent.getStringExtra("mCurrentTaskId"))
        assertEquals("9b4a7d1f3c8e4fa2b6d4e3c2f1a0b982", intent.getStringExtra("mCurrentVideoId"))
        val player = launch(AliyunPlayerSkinActivity::class.java, intent)
        assertEquals("9b4a7d1f3c8e4fa2b6d4e3c2f1a0b982", player.mBinding.videoView.authInfo.vid)
        // The player uses the playAuth from the intent unchanged.
        assertEquals(intent.getStringExtra("mPlayAuth"), player.mBinding.videoView.authInfo.playAuth)
        // Opening the player reports progress; the server's directory then lists task 1102 as
        // finish.
        waitUntil("the progress report") { studyStatus("1102") == "finish" }
        // another video of the directory below the player replaces the one shown
        val below = player.supportFragmentManager.findFragmentById(R.id.task_container) as ClassroomDirectoryFragment
        waitUntil("the player's directory") { (below.mBinding.courseDirectoryRv.adapter?.itemCount ?: 0) > 0 }
        tapTask(below, "1.1 利息的计算")
        // The open player's auth info switches to the other video's id.
        waitUntil("the other video") { player.mBinding.videoView.authInfo.vid == "8a3f6c0e2b7d4e91a5c3d2b1e0f9a871" }
    }

    @Test
    fun readALessonDocument() {
        logIn("13800000001", "test1234")
        val directory = directoryOf(openDetail(1))
        tapTask(directory, "第一章讲义")
        waitUntil("the lesson screen") { startedActivity() == LessonActivity::class.java.name }
        val lesson = launch(LessonActivity::class.java, shadowOf(app).nextStartedActivity)
        // The lesson screen picks its content fragment after loading; a PDF task ends up with
        // PdfFragment.
        waitUntil("the document") { lesson.supportFragmentManager.findFragmentById(R.id.lesson_content) is PdfFragment }
        waitUntil("the progress report") { studyStatus("1103") == "finish" }
    }

    @Test
    fun joinALiveLessonAndWatchAReplay() {
        // during the live lesson of today (19:00 to 20:30)
        AppTesting.backendClockAt(java.time.LocalTime.of(19, 30))
        logIn("13800000001", "test1234")
        val directory = directoryOf(openDetail(1))
        tapTask(directory, "第一章直播答疑")
        waitUntil("the live room") { startedActivity() == com.bokecc.dwlivedemo.activity.LivePlayActivity::class.java.name }
        // Pops the live room's intent, so the later checks see only the replay's start.
        shadowOf(app).nextStartedActivity
        waitUntil("the progress report") { studyStatus("1105") == "finish" }
        tapTask(directory, "利息计算专题直播（回放）")
        waitUntil("the replay") { startedActivity() == com.bokecc.dwlivedemo.activity.ReplayPlayActivity::class.java.name }
        val replay = shadowOf(app).nextStartedActivity
        // The replay is given its record id and course id as strings.
        assertEquals("R110600", replay.getStringExtra("recordId"))
        assertEquals("11", replay.getStringExtra("courseId"))
        // Watching the replay counts the lesson as learnt.
        launch(com.bokecc.dwlivedemo.activity.ReplayPlayActivity::class.java, replay)
        waitUntil("the replay's progress report") { studyStatus("1106") == "finish" }
    }

    @Test
    fun downloadVideosForOfflineUse() {
        logIn("13800000001", "test1234")
        val directory = directoryOf(openDetail(1))
        // The static queue is emptied so the sizes below count only this test's downloads.
        Global.mDownloadMediaLists.clear()
        // Chapter 0's download button opens the dialog on its video page.
        val dialog = openDownloadDialog(directory, 0)
        val videos = dialog.videoFragment!!
        // The sheet gives its list room: every video of the chapter shows.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rows = videos.mBinding.cacheCourseRv
        assertEquals(rows.adapter!!.itemCount, rows.childCount)
        assertTrue(rows.getChildAt(rows.childCount - 1).bottom <= rows.height)
        // Setting chooseTag marks the video as picked, as ticking its row would.
        videos.chooseItemList.first { it.title == "1.1 利息的计算" }.chooseTag = true
        bottomBar(dialog).cacheCourseBottomChooseDown.tap()
        waitUntil("the queued download") { Global.mDownloadMediaLists.any { it.taskId == "1101" } }
        // Only the one picked video is queued.
        assertEquals(1, Global.mDownloadMediaLists.size)
        assertEquals("1.1 利息的计算", Global.mDownloadMediaLists[0].title)

        // the first dialog closes once its videos are queued; the title's button takes one tap per 2 s
        waitUntil("the first dialog closed") { directory.childFragmentManager.findFragmentByTag("ClassroomCacheDownloadDialog") == null }
        // Three seconds of looper time is past the two-second tap limit, so the next tap on the
        // chapter button opens a new dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val handoutDialog = openDownloadDialog(directory, 0)
        // Page 1 of the dialog's pager is the handout page, switched without animation.
        handoutDialog.binding.mContent.setCurrentItem(1, false)
        waitUntil("the handout tab") { handoutDialog.handoutFragment?.isResumed == true }
        handoutDialog.handoutFragment!!.chooseItemList.first { it.title == "第一章课后练习答案" }.chooseTag = true
        bottomBar(handoutDialog).cacheCourseBottomChooseDown.tap()
        waitUntil("the queued handout") { Global.mDownloadDocLists.any { it.taskId == "1104" } }
        // The saved file's name is the handout's title with .pdf.
        val saved = java.io.File(Global.mDownloadDocLists.first().getmSavePath())
        assertEquals("第一章课后练习答案.pdf", saved.name)
        // The file counts as written once it exists and begins with the PDF header %PDF.
        waitUntil("the handout on disk") { saved.exists() && saved.readBytes().decodeToString().startsWith("%PDF") }
    }

    @Test
    fun theDownloadDialogStillDownloadsAfterTheScreenIsRecreated() {
        logIn("13800000001", "test1234")
        // The dialog is opened before the recreate, and the queue is cleared after it, so only a
        // download from the restored dialog counts.
        openDownloadDialog(directoryOf(openDetail(1)), 0)
        Global.mDownloadMediaLists.clear()
        // The system recreates the screen, as on a rotation, and the dialog with it.
        val directory = directoryOf(screens.last().recreate().get() as ClassroomProjectDetailActivity)
        var dialog: ClassroomCacheDownloadDialog? = null
        // The dialog is looked up again on each poll, because the one restored after recreation is
        // a new instance.
        waitUntil("the recreated dialog") {
            dialog = directory.childFragmentManager.findFragmentByTag("ClassroomCacheDownloadDialog") as ClassroomCacheDownloadDialog?
            dialog?.videoFragment?.isResumed == true
        }
        dialog!!.videoFragment!!.chooseItemList.first { it.title == "1.1 利息的计算" }.chooseTag = true
        // The restored dialog still queues the picked video.
        bottomBar(dialog!!).cacheCourseBottomChooseDown.tap()
        waitUntil("the queued download") { Global.mDownloadMediaLists.any { it.taskId == "1101" } }
    }

    @Test
    fun askAndAnswerInTheCourseQuestions() {
        logIn("13800000001", "test1234")
        // newInstance records the start for course 11; launch pops it.
        LearnAnswerActivity.newInstance("11")
        val answers = launch(LearnAnswerActivity::class.java, shadowOf(app).nextStartedActivity)
        val list = answers.mBinding.courseAnswerList
        waitUntil("my questions") { (list.adapter?.itemCount ?: 0) > 0 }
        // The header's right view opens the ask screen.
        answers.mBinding.headerTitle.getRightView().tap()
        val ask = launch(LearnAskAnswerActivity::class.java, shadowOf(app).nextStartedActivity)
        ask.mBinding.pushAnswerQuestionInputcontent.setText("静态投资回收期和动态投资回收期哪个更短？")
        ask.mBinding.pushAnswerQuestionBtn.tap()
        // The ask screen finishes once the question is sent.
        waitUntil("the question sent") { ask.isFinishing }
        // The list reloads with the new question as its first row.
        waitUntil("the refreshed list") { rowText(list, 0, R.id.learn_ask_answer_item_title) == "静态投资回收期和动态投资回收期哪个更短？" }

        // Tapping the first row, now the new question, opens its detail.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = launch(LearnAskAnswerDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("静态投资回收期和动态投资回收期哪个更短？", detail.mBinding.tvContent.text.toString())
        detail.mBinding.bottomCommitLayout!!.classDetailBottomCommitInput.setText("动态的更长，因为考虑了资金时间价值。")
        detail.mBinding.bottomCommitLayout!!.classDetailBottomCommitBtn.tap()
        // An answer sent from the bottom bar appears as the only row.
        waitUntil("the answer listed") { (detail.mBinding.learnAskAnswerRv.adapter?.itemCount ?: 0) == 1 }
        assertEquals("动态的更长，因为考虑了资金时间价值。", rowText(detail.mBinding.learnAskAnswerRv, 0, R.id.ask_answer_item_content))
    }

    // ------------------------------------------------------------ rules and branches

    @Test
    fun theListPagesOnAndACategoryWithoutCoursesShowsTheEmptyPage() {
        val host = hostTab(ClassProjectFragment())
        val list = waitForList(host)
        // Triggers the adapter's load-more module directly, as scrolling to the end would.
        val adapter = list.adapter as ClassProjectAdapter
        adapter.loadMoreModule.loadMoreToLoading()
        // Ten rows on page one plus two on page two gives 12.
        waitUntil("the second page") { adapter.data.size == 12 }
        // The second page is appended after the first, so its last course ends the list.
        assertEquals("2024一建经济全程VIP班", adapter.data.last().title)

        // a category without a question bank shows the empty page and asks the server nothing
        val page = host.supportFragmentManager.fragments.first { it is ClassProjectListFragment && it.isResumed } as ClassProjectListFragment
        // Choosing category 2 leads to the empty page.
        page.onClick(2)
        waitUntil("the empty page") {
            // The empty page is a LoadSir callback whose callback_text reads 暂无课程.
            page.loadService.loadLayout.findViewById<TextView>(R.id.callback_text)?.text?.toString() == "暂无课程"
        }
    }

    @Test
    fun accessDecidesTabsBottomBarAndWhetherTheScreenStays() {
        // logged out: introduction and directory, the buy bar with the price and the shown count
        val guest = openDetail(13)
        assertEquals(2, guest.mBinding.mTabLayout.tabCount)
        val bottom = guest.mBinding.classDetailBottom.binding as com.selrivel.course.databinding.ClassDetailBottomBinding
        assertEquals("¥1280.00", bottom.classBottomMoney.text.toString())
        assertEquals("396人已购买", bottom.classBottomPeopleNum.text.toString())
        assertEquals(View.VISIBLE, bottom.root.visibility)
        val intro = guest.supportFragmentManager.fragments.first { it is ClassroomIntroductionFragment } as ClassroomIntroductionFragment
        assertEquals("2024二建法规精讲班", intro.mBinding.courseIntroductionTitle.text.toString())
        // The introduction shows the original price, 1880, beside the 1280 shown in the buy bar.
        assertEquals("¥1880.00", intro.mBinding.courseIntroductionOldPrice.text.toString())

        // an unpublished classroom closes with the server's message
        val draft = openDetail(14, waitForTabs = false)
        waitUntil("the refusal") { draft.isFinishing }
        // The server's refusal message is shown as a toast.
        assertEquals("班级尚未发布", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loggingInFromTheBuyBarRefreshesTheDetailForTheMember() {
        // Opened while logged out, so both tabs are there.
        val detail = openDetail(1)
        assertEquals(2, detail.mBinding.mTabLayout.tabCount)
        val bottom = detail.mBinding.classDetailBottom.binding as com.selrivel.course.databinding.ClassDetailBottomBinding
        // A guest's buy tap starts the login screen.
        bottom.classBottomBug.tap()
        val login = launch(LoginActivity::class.java)
        login.mBinding.loginInputName.setText("13800000001")
        login.mBinding.loginInputPassword.setText("test1234")
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        // After login the detail loads again, and its access code now says the user is a member.
        waitUntil("the member's detail") { detail.courseDetailBean?.access?.code == "member.member_exist" }
        waitUntil("the directory alone") { detail.mBinding.mTabLayout.tabCount == 1 }
        assertEquals("目录", tabTitle(detail, 0))
        // A member sees no buy bar.
        assertEquals(View.GONE, bottom.root.visibility)
    }

    @Test
    fun aNonMemberBuysAClassroomFoundOnTheMainScreen() {
        logIn("13800000001", "test1234")
        // Tab 1 of the main screen is the course list; its activity's fragment manager holds the
        // list pages.
        val list = waitForList(AppTesting.mainTab<ClassProjectFragment>(1).requireActivity())
        assertEquals("2024一建经济真题解析班", rowTitles(list)[1])
        // Scrolling to row 1 and idling binds its view holder before it is tapped.
        list.scrollToPosition(1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        val detail = launch(ClassroomProjectDetailActivity::class.java)
        val bottom = detail.mBinding.classDetailBottom.binding as com.selrivel.course.databinding.ClassDetailBottomBinding
        // The buy bar is tapped only after the detail has loaded and the bar is on screen.
        waitUntil("the buy bar") { detail.courseDetailBean != null && bottom.root.isShown }
        bottom.classBottomBug.tap()
        // A non-member's buy tap starts the order confirmation screen.
        val confirm = launch(com.weldemex.kuozhi.clean.module.order.confirm.ConfirmClassOrderActivity::class.java)
        waitUntil("the classroom's order") {
            confirm.findViewById<TextView>(com.weldemex.kuozhi.R.id.confirm_order_title).text.toString() == "2024一建经济真题解析班"
        }
    }

    @Test
    fun aNonMemberCannotOpenLessonsAndIsOfferedACall() {
        // the user is a member of classroom 1 only
        logIn("13800000001", "test1234")
        // tab = 1 selects the directory, which comes after the introduction when both tabs are
        // shown.
        val directory = directoryOf(openDetail(2, tab = 1))
        tapTask(directory, "2023年真题逐题精讲（上）")
        // No screen is started; a dialog shows instead.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    fun aLiveLessonWithoutARecordingOnlySaysItEnded() {
        logIn("13800000001", "test1234")
        val directory = directoryOf(openDetail(1))
        tapTask(directory, "第二章直播（已结束）")
        // The task only shows a toast and starts nothing.
        assertEquals("直播结束", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    // ------------------------------------------------------------ helpers

    /** The tab fragments live in newbankao's MainActivity, not in the build yet; a plain activity hosts them. */
    private fun hostTab(fragment: Fragment): FragmentActivity {
        // The host joins screens so tearDown destroys it.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screens += controller
        val host = controller.get()
        // commitNow adds the fragment at once, so it exists before the test looks for its pages.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "tab").commitNow()
        return host
    }

    /**
     * The list is captured inside the poll, because the resumed page may not exist yet at the
     * first check.
     */
    private fun waitForList(host: FragmentActivity): RecyclerView {
        var list: RecyclerView? = null
        waitUntil("the first page of classrooms") {
            // the tab's pager keeps its pages in the activity's fragment manager
            val page = host.supportFragmentManager.fragments
                .firstOrNull { it is ClassProjectListFragment && it.isResumed } as ClassProjectListFragment?
            list = page?.mBinding?.classProjectListRecyclerview
            (list?.adapter?.itemCount ?: 0) > 0
        }
        return list!!
    }

    private fun rowTitles(list: RecyclerView): List<String> =
        (list.adapter as ClassProjectAdapter).data.map { it.title }

    private fun logIn(phone: String, password: String) {
        // login(app) while logged out starts the login screen; launch pops that intent.
        UserContext.instance.login(app)
        val login = launch(LoginActivity::class.java)
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        // A finishing login screen marks the login as done.
        waitUntil("login") { login.isFinishing }
    }

    /** Opens a classroom as the list does, and waits for its tabs (for the directory, [tab]). */
    private fun openDetail(classroomId: Int, waitForTabs: Boolean = true, tab: Int = 0): ClassroomProjectDetailActivity {
        // newInstance starts the detail the way a list row does; launch pops that start.
        ClassroomProjectDetailActivity.newInstance(classroomId.toString())
        val detail = launch(ClassroomProjectDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        if (waitForTabs) {
            // Tabs and detail data both arrive after the request; only then is the pager moved to
            // tab.
            waitUntil("the tabs") { detail.mBinding.mTabLayout.tabCount > 0 && detail.courseDetailBean != null }
            detail.mBinding.mContent.setCurrentItem(tab, false)
        }
        return detail
    }

    private fun directoryOf(detail: ClassroomProjectDetailActivity): ClassroomDirectoryFragment {
        var directory: ClassroomDirectoryFragment? = null
        waitUntil("the syllabus") {
            // The fragment is looked up again on each poll until its adapter has rows.
            directory = detail.supportFragmentManager.fragments.firstOrNull { it is ClassroomDirectoryFragment } as ClassroomDirectoryFragment?
            (directory?.mBinding?.courseDirectoryRv?.adapter?.itemCount ?: 0) > 0
        }
        return directory!!
    }

    private fun chapterTitles(directory: ClassroomDirectoryFragment): List<String> =
        nodes(directory).filterIsInstance<VideoTitleNode>().map { it.title }

    /**
     * chapter indexes the title nodes only, so 0 is the first chapter however many task rows are
     * expanded.
     */
    private fun tasksOf(directory: ClassroomDirectoryFragment, chapter: Int): List<Task> =
        nodes(directory).filterIsInstance<VideoTitleNode>()[chapter].childNode.map { (it as VideoContentNode).task }

    @Suppress("UNCHECKED_CAST")
    private fun nodes(directory: ClassroomDirectoryFragment) =
        (directory.mBinding.courseDirectoryRv.adapter as com.chad.library.adapter.base.BaseNodeAdapter).data

    /** Opens the task's chapter if needed and taps the task's row. */
    private fun tapTask(directory: ClassroomDirectoryFragment, title: String) {
        val rv = directory.mBinding.courseDirectoryRv
        val adapter = rv.adapter as com.chad.library.adapter.base.BaseNodeAdapter
        // Looks for the task among the rows now in data; -1 means its chapter is collapsed.
        var index = adapter.data.indexOfFirst { it is VideoContentNode && it.task.title == title }
        if (index < 0) {
            val chapter = adapter.data.indexOfFirst { node ->
                node is VideoTitleNode && node.childNode.any { (it as VideoContentNode).task.title == title }
            }
            // Tapping the chapter title expands it and inserts its tasks into data, so the index
            // is looked up again.
            rv.findViewHolderForAdapterPosition(chapter)!!.itemView.tap()
            index = adapter.data.indexOfFirst { it is VideoContentNode && it.task.title == title }
        }
        // Scrolls to the row and waits until it is bound, since only a bound row has a view
        // holder.
        rv.scrollToPosition(index)
        waitUntil("the row of $title") { rv.findViewHolderForAdapterPosition(index) != null }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.tap()
    }

    private fun waitForDialog(): CommonDialog {
        var dialog: CommonDialog? = null
        waitUntil("a dialog") {
            // Takes the latest CommonDialog that is still showing, skipping dismissed ones.
            dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>().lastOrNull { it.isShowing }
            dialog != null
        }
        return dialog!!
    }

    private fun openDownloadDialog(directory: ClassroomDirectoryFragment, chapter: Int): ClassroomCacheDownloadDialog {
        val rv = directory.mBinding.courseDirectoryRv
        val adapter = rv.adapter as com.chad.library.adapter.base.BaseNodeAdapter
        // Adapter position of the chapter-th title node; for data [title, task, task, title],
        // chapter 1 gives index 3.
        val index = adapter.data.indices.filter { adapter.data[it] is VideoTitleNode }[chapter]
        rv.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.video_title_down).tap()
        var dialog: ClassroomCacheDownloadDialog? = null
        waitUntil("the download dialog") {
            // The dialog sits under this tag in the directory's child fragment manager and is
            // ready once its video page is resumed.
            dialog = directory.childFragmentManager.findFragmentByTag("ClassroomCacheDownloadDialog") as ClassroomCacheDownloadDialog?
            dialog?.videoFragment?.isResumed == true
        }
        return dialog!!
    }

    private fun bottomBar(dialog: ClassroomCacheDownloadDialog) =
        dialog.binding.cacheCourseListBottom.binding as com.selrivel.course.databinding.CacheCourseListBottomBinding

    /**
     * Null while the row is unbound, which lets waitUntil poll on the result.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    private fun tabTitle(detail: ClassroomProjectDetailActivity, index: Int): String =
        detail.mBinding.mTabLayout.getTabAt(index)!!.customView!!.findViewById<TextView>(com.selrivel.common.R.id.tv_name).text.toString()

    /**
     * Peeks without popping, so a later nextStartedActivity call still gets the intent.
     */
    private fun startedActivity(): String? = shadowOf(app).peekNextStartedActivity()?.component?.className

    /** The logged-in user's study status of a task of classroom 1, as the server lists it. */
    private fun studyStatus(taskId: String): String =
        runBlocking { apiTokenService.getCourseDirectoryList(1) }.data!!
            .flatMap { it.tasks.orEmpty() }.first { it.id == taskId }.studyStatus
}
