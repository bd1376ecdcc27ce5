/*
 * Drives the learning screens end to end under Robolectric against the backend that AppTesting
 * starts. Each test logs in through the real login screen, then launches every next activity from
 * the intent the previous tap started, and waits on bound row texts or on the study status the
 * server reports. setUp fixes the default time zone and the backend clock, starts the app with its
 * backend, and installs the LoadSir page states plus the download, database and live SDK globals.
 * It then forces a logged-out user. Every controller launched is collected in screens, and
 * tearDown destroys each one before it restores the listeners, the time zone and the clock.
 */
package com.selrivel.learn

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.alivcplayerexpand.DocDownloadBean
import com.aliyun.player.alivcplayerexpand.Global
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.bokecc.dwlivedemo.DWApplication
import com.bokecc.dwlivedemo.activity.LivePlayActivity
import com.kingja.loadsir.core.LoadSir
import com.selrivel.common.callback.LoadingCallback
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.selrivel.course.AliyunPlayerSkinActivity
import com.selrivel.course.ClassProjectFragment
import com.selrivel.course.ClassProjectListFragment
import com.selrivel.course.ClassroomProjectDetailActivity
import com.selrivel.course.PdfFragment
import com.selrivel.course.apiTokenService
import com.selrivel.learn.callback.LearnProjectCallback
import com.selrivel.learn.ui.activity.AliyunPlayerDownloadListActivity
import com.selrivel.learn.ui.activity.ClassroomCacheActivity
import com.selrivel.learn.ui.activity.CourseAndHandoutCacheActivity
import com.selrivel.learn.ui.activity.HandoutCacheDetailActivity
import com.selrivel.learn.ui.activity.LearnAnswerActivity
import com.selrivel.learn.ui.activity.LearnAskAnswerActivity
import com.selrivel.learn.ui.activity.LearnAskAnswerDetailActivity
import com.selrivel.learn.ui.activity.LivingCourseActivity
import com.selrivel.learn.ui.activity.MineCourseActivity
import com.selrivel.learn.ui.activity.OpenAndExperienceCourseActivity
import com.selrivel.learn.ui.activity.OpenAndExperienceCourseDetailActivity
import com.selrivel.learn.ui.activity.PdfActivity
import com.selrivel.learn.ui.fragment.LearningProjectFragment
import com.selrivel.login.LoginActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalTime
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LearnJobsTest {
    /**
     * The Robolectric application that every helper uses; its shadow records the started intents
     * and the granted permissions.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every controller that launch or hostTab creates is kept here, so that tearDown can take each
     * one through pause, stop and destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * JUnit builds a new instance for each test, so this captures the zone in effect before setUp
     * changes it, and tearDown puts it back.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The live timetable is in China's time, as on the phones the app is made for.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        // Today's first live lesson (19:00 to 20:30) is on.
        AppTesting.backendClockAt(LocalTime.of(19, 30))
        // The clock is fixed before the backend starts; a test that needs another time calls
        // backendClockAt again before its first request, as the learning-tab test does with 17:00.
        AppTesting.start(app, withBackend = true)
        // The page states and SDK globals are installed before any screen is created, because
        // those screens read them when they start.
        startLearnSdks()
        // Each test begins logged out, so logIn always goes through the login screen.
        UserContext.instance.logoutSuccess()
        // Stores true under both guide keys in UserContext before any course or learning screen
        // reads them.
        UserContext.instance.saveData("course_guide", true)
        UserContext.instance.saveData("learn_guide", true)
        // Granted up front so that storage permission checks in the cache and download screens
        // pass without a request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        // Each screen that a test launched is shut down in launch order.
        screens.forEach { it.pause().stop().destroy() }
        // Screens register with LoginSucState while they are alive; clearing the list keeps one
        // test's screens from reacting to the next test's login.
        LoginSucState.listeners.clear()
        TimeZone.setDefault(zone)
        // Removes the fixed backend time set in setUp.
        AppTesting.backendClockAt(null)
    }

    /** What the app's Application (newbankao, not in the build yet) sets up for these screens. */
    private fun startLearnSdks() {
        // commit makes these callbacks LoadSir's default, so it must run before any learning or
        // course page registers its loading, empty or project states.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(LearnProjectCallback())
            .addCallback(com.selrivel.course.ask.CourseProjectCallback())
            .addCallback(com.selrivel.course.ClassProjectCallback())
            .commit()
        // The cache screens read these global lists; fresh lists keep a previous test's entries
        // out, and openTheOfflineCache adds its own entries to them.
        Global.mDownloadMediaLists = ArrayList()
        Global.mDownloadDocLists = ArrayList()
        // Creates the download database for this application before the download manager below is
        // used.
        DatabaseManager.getInstance().createDataBase(app)
        // Downloads go under filesDir/download/, the same folder the cached video's savePath uses
        // in openTheOfflineCache.
        AliyunDownloadManager.getInstance(app).downloadDir = app.filesDir.absolutePath + "/download/"
        // Initialises the live SDK's application singleton with the test application.
        DWApplication.getInstance().init(app)
    }

    // ------------------------------------------------------------ jobs

    @Test
    fun openTheOfflineCache() {
        logIn()
        // A finished video download (status Complete, progress 100) for classroom 1 and course 11,
        // added straight to the list the cache screens read.
        val video = AliyunDownloadMediaInfo().apply {
            vid = "8a3f6c0e2b7d4e91a5c3d2b1e0f9a871"; title = "1.1 利息的计算"; userId = "1"; taskId = "1101"
            classroomId = "1"; classroomTitle = "2024一建经济精讲班"; courseId = "11"; courseTitle = "第一章 资金时间价值的计算及应用"
            savePath = app.filesDir.absolutePath + "/download/1101.mp4"; size = 52_428_800; progress = 100
            status = AliyunDownloadMediaInfo.Status.Complete
        }
        Global.mDownloadMediaLists.add(video)
        // A small file holding only the PDF header and end marker, so the handout entry points at
        // a real document.
        val handout = java.io.File(app.filesDir, "第一章课后练习答案.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        // The handout shares the video's classroom and course, so both appear under course 11 of
        // the same classroom.
        Global.mDownloadDocLists.add(DocDownloadBean().apply {
            classroomId = "1"; classroomTitle = "2024一建经济精讲班"; courseId = "11"; courseTitle = "第一章 资金时间价值的计算及应用"
            userId = "1"; taskId = "1104"; setmTitle(handout.name); setmSavePath(handout.absolutePath); setmProgress(100)
        })

        // The cache screen is launched with a null intent; each later screen takes the intent the
        // previous tap started, through launch's default argument.
        val cache = launch(ClassroomCacheActivity::class.java, null)
        cache.mBinding.courseCacheRl.tap()
        val courses = launch(CourseAndHandoutCacheActivity::class.java)
        val courseRows = courses.mBinding.courseAndHandoutCacheRv
        // The course row counts its cached videos: the single video above gives 已缓存1课.
        waitUntil("the cached course") { rowText(courseRows, 0, R.id.course_classroom_number) == "已缓存1课" }
        courseRows.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val videos = launch(AliyunPlayerDownloadListActivity::class.java)
        val videoRows = videos.mBinding.alivcCacheVideoRecyclerView
        waitUntil("the cached video") { rowText(videoRows, 0, R.id.classroom_cache_item_state) == "已下载" }
        assertEquals("1.1 利息的计算", rowText(videoRows, 0, R.id.classroom_cache_item_title))
        // Tapping a video plays it in the list screen's own player view, whose local source must
        // be the savePath set above.
        videoRows.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val player = videos.findViewById<AliyunVodPlayerView>(R.id.alivc_player_view)
        assertEquals(video.savePath, player.localSource.uri)

        // apply first runs three seconds of main-looper time and still returns the view, so the
        // courseware tap happens after that idle.
        cache.mBinding.coursewareCacheRl.apply { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) }.tap()
        val handouts = launch(CourseAndHandoutCacheActivity::class.java)
        val handoutRows = handouts.mBinding.courseAndHandoutCacheRv
        // Handout rows are matched by course title, since this check does not depend on a count.
        waitUntil("the cached handout course") { rowText(handoutRows, 0, R.id.course_classroom_content) == "第一章 资金时间价值的计算及应用" }
        handoutRows.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val detail = launch(HandoutCacheDetailActivity::class.java)
        waitUntil("the handout") { (detail.mBinding.courseAndHandoutRv.adapter?.itemCount ?: 0) > 0 }
        detail.mBinding.courseAndHandoutRv.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val pdf = launch(PdfActivity::class.java)
        // The PDF screen shows the document through a PdfFragment in its paf_content container.
        waitUntil("the document") { pdf.supportFragmentManager.findFragmentById(R.id.paf_content) is PdfFragment }

        // Editing shows the bar under the list, which makes room for it.
        detail.mBinding.headerTitle.getRightView().tap()
        // The bar is the parent of the select-all view.
        val bar = detail.findViewById<View>(R.id.course_and_handout_all).parent as View
        assertEquals(View.VISIBLE, bar.visibility)
        // The list's bottom margin must equal the bar's height, so that no row stays hidden under
        // the bar.
        assertEquals(bar.layoutParams.height, (detail.mBinding.courseAndHandoutRv.layoutParams as android.widget.LinearLayout.LayoutParams).bottomMargin)
    }

    @Test
    fun theLearningTabShowsTodaysLiveAndJoinsIt() {
        // 17:00 is two hours before the 19:00 lesson and replaces setUp's 19:30; it is set before
        // logIn, so every request in this test sees it.
        AppTesting.backendClockAt(LocalTime.of(17, 0))
        logIn()
        // The course tab loads first because it stores the category list that the learning tab
        // reads.
        openCourseTab()
        val host = hostTab(LearningProjectFragment())
        // hostTab adds the fragment under the tag "tab", which is how it is fetched back with its
        // concrete type.
        val tab = host.supportFragmentManager.findFragmentByTag("tab") as LearningProjectFragment
        waitUntil("today's live") { tab.mBinding.learnProjectLiveTitle.text.toString() == "第一章直播答疑" }
        // Two hours before it starts; the room opens already.
        assertEquals("未开始", tab.mBinding.learnProjectLiveJoin.text.toString())
        assertEquals("资金时间价值公开课", tab.mBinding.learnProjectOpenClassTitle.text.toString())
        // The join button still opens the room even though it reads 未开始.
        tab.mBinding.learnProjectLiveJoin.tap()
        // Only the started intent is checked; LivePlayActivity itself is never launched.
        waitUntil("the live room") { startedActivity() == LivePlayActivity::class.java.name }
        // Entering the room reports task 1105 of classroom 1 as finished, which the server's
        // directory list then shows.
        waitUntil("the progress report") { studyStatus(1, "1105") == "finish" }
    }

    @Test
    fun theLiveScheduleListsTheDayAndEntersALive() {
        logIn()
        // newInstance starts the schedule screen, and launch below takes the intent it started.
        LivingCourseActivity.newInstance()
        val living = launch(LivingCourseActivity::class.java)
        val rows = living.mBinding.livingCourseRecycler
        waitUntil("today's lessons") { rowText(rows, 0, R.id.live_course_title) == "第一章直播答疑" }
        // At 19:30 the 19:00 to 20:30 lesson is running, so its state reads 进行中.
        assertEquals("进行中", rowText(rows, 0, R.id.live_course_state))
        assertEquals("19:00", rowText(rows, 0, R.id.live_course_start))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.live_course_btn).tap()
        waitUntil("the live room") { startedActivity() == LivePlayActivity::class.java.name }
        waitUntil("the progress report") { studyStatus(1, "1105") == "finish" }
    }

    @Test
    fun joinATrialCourseAndWatchItsVideo() {
        logIn()
        // EXPERIENCE_COURSE selects the trial list; openCourseList opens the course tab first so
        // that the category list is stored.
        val list = openCourseList("EXPERIENCE_COURSE")
        waitUntil("the trial courses") { rowText(list, 0, R.id.open_and_experience_item_title) == "一建经济入门体验课" }
        assertEquals("364人已报名", rowText(list, 0, R.id.open_and_experience_item_number))
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val detail = launch(OpenAndExperienceCourseDetailActivity::class.java)
        // The join bar is a ViewStub binding, so its inner binding exists only after inflation.
        waitUntil("the join bar") { detail.mBinding.courseDetailBottom.isInflated }
        val bar = detail.mBinding.courseDetailBottom.binding as com.selrivel.learn.databinding.CourseDetailBottomBinding
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        bar.classBottomBug.tap()
        // A successful join hides the bar.
        waitUntil("the join") { bar.root.visibility == View.GONE }
        val rows = detail.mBinding.courseDetailRv
        waitUntil("the tasks") { rowText(rows, 0, R.id.course_detail_item_content) == "体验1 资金的时间价值" }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        waitUntil("the player") { startedActivity() == AliyunPlayerSkinActivity::class.java.name }
        // Launched from the intent the task row started, so the player gets that task's video id
        // and the course's two tasks.
        val player = launch(AliyunPlayerSkinActivity::class.java)
        assertEquals("e09fc26e8bd36ef7abc9d8b7e6f5a4d7", player.mBinding.videoView.authInfo.vid)
        assertEquals(2, player.mBinding.taskRecycler.adapter!!.itemCount)
    }

    @Test
    fun openCoursesListTheCategorysLiveLessons() {
        logIn()
        val list = openCourseList("OPEN_COURSE")
        // The check reads the adapter's data list and waits for exactly two open courses.
        waitUntil("the open courses") { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.size == 2 }
        assertEquals("资金时间价值公开课", rowText(list, 0, R.id.open_and_experience_item_title))
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val detail = launch(OpenAndExperienceCourseDetailActivity::class.java)
        val rows = detail.mBinding.courseDetailRv
        waitUntil("the lesson") { rowText(rows, 0, R.id.open_detail_item_content) == "复利与等值计算（直播）" }
    }

    @Test
    fun myCoursesShowProgressAndOpenTheClassroom() {
        logIn()
        MineCourseActivity.newInstance()
        val mine = launch(MineCourseActivity::class.java)
        val rows = mine.mBinding.mineCourseRecyclerview
        // The seeded user has two classrooms.
        waitUntil("my classrooms") { (rows.adapter?.itemCount ?: 0) == 2 }
        assertEquals("2024一建经济精讲班", rowText(rows, 0, R.id.mine_project_list_item_title))
        assertEquals("2024-01-02 09:00:00 至 2025-06-30 12:00:00", rowText(rows, 0, R.id.mine_project_list_item_date))
        // The expected percentage is recomputed from the server's directory for classroom 1:
        // finished tasks times 100, divided by all tasks in integer arithmetic. For example, 3
        // finished of 7 gives 300 / 7 = 42.
        val tasks = runBlocking { apiTokenService.getCourseDirectoryList(1) }.data!!.flatMap { it.tasks.orEmpty() }
        val percent = tasks.count { it.studyStatus == "finish" } * 100 / tasks.size
        // A nonzero value is required so that the text check below can tell real progress from an
        // empty bar.
        assertTrue(percent > 0)
        assertEquals("$percent%", rowText(rows, 0, R.id.mine_project_list_item_progress_value))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // The row only starts the classroom detail; the intent is resolved through the package
        // manager and must carry classroomId 1.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ClassroomProjectDetailActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        assertEquals(1, intent.getIntExtra("classroomId", -1))
    }

    @Test
    fun askAndAnswerInTheLearningQuestions() {
        logIn()
        LearnAnswerActivity.newInstance()
        val answers = launch(LearnAnswerActivity::class.java)
        val list = answers.mBinding.courseAnswerList
        waitUntil("my questions") { rowText(list, 0, R.id.learn_ask_answer_item_title) == "经济和实务哪一科先学比较好？" }
        // The header's right view opens the ask screen.
        answers.mBinding.headerTitle.getRightView().tap()
        val ask = launch(LearnAskAnswerActivity::class.java)
        // The project list must arrive before a project is picked by its index.
        waitUntil("the projects") { ask.mViewModel.chooseProjectData.value != null }
        // Index 1 picks the second project, 消防工程师.
        ask.onClick(1)
        assertEquals("消防工程师", ask.mBinding.chooseProject.text.toString())
        ask.mBinding.pushAnswerQuestionInputcontent.setText("消防的案例题怎么复习？")
        ask.mBinding.pushAnswerQuestionBtn.tap()
        // The ask screen finishes once the server has accepted the question.
        waitUntil("the question sent") { ask.isFinishing }
        // The answers list is still alive; it refreshes and shows the new question at the top.
        waitUntil("the refreshed list") { rowText(list, 0, R.id.learn_ask_answer_item_title) == "消防的案例题怎么复习？" }
        assertEquals("消防工程师", rowText(list, 0, R.id.learn_ask_answer_item_project))

        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val detail = launch(LearnAskAnswerDetailActivity::class.java)
        waitUntil("the question") { (detail.mBinding.learnAskAnswerRv.adapter?.itemCount ?: 0) > 0 }
        detail.mBinding.bottomCommitLayout.classDetailBottomCommitInput.setText("先把法条体系过一遍。")
        detail.mBinding.bottomCommitLayout.classDetailBottomCommitBtn.tap()
        // the header row is the question; the answer follows it
        waitUntil("the answer listed") { rowText(detail.mBinding.learnAskAnswerRv, 1, R.id.ask_answer_item_content) == "先把法条体系过一遍。" }
    }

    // ------------------------------------------------------------ rules and branches

    @Test
    fun loggedOutTheLearningTabShowsPlaceholdersAndLoginOpensTheCards() {
        // Even without a login, the course tab loads and stores the categories.
        openCourseTab()
        val host = hostTab(LearningProjectFragment())
        val tab = host.supportFragmentManager.findFragmentByTag("tab") as LearningProjectFragment
        assertEquals(View.VISIBLE, tab.mBinding.learnProjectLiveNone.visibility)
        assertEquals(View.VISIBLE, tab.mBinding.learnProjectOpenClassNone.visibility)
        // "my courses" asks for a login first
        tab.mBinding.learnProjectMineClass.performClick()
        assertEquals(LoginActivity::class.java.name,
            app.packageManager.resolveActivity(shadowOf(app).peekNextStartedActivity(), 0)?.activityInfo?.name)
        // The tab fragment stays alive, so it reacts to the login by loading today's live and
        // hiding its placeholder.
        logIn()
        waitUntil("today's live after login") { tab.mBinding.learnProjectLiveTitle.text.toString() == "第一章直播答疑" }
        assertEquals(View.GONE, tab.mBinding.learnProjectLiveNone.visibility)
    }

    // ------------------------------------------------------------ helpers

    private fun logIn() {
        // On a logged-out context this starts the login screen, and launch below takes that
        // intent.
        UserContext.instance.login(app)
        val login = launch(LoginActivity::class.java)
        login.mBinding.loginInputName.setText("13800000001")
        login.mBinding.loginInputPassword.setText("test1234")
        // Ticks the agreement box before submitting, as a user would.
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        // The login screen finishes when the login succeeds.
        waitUntil("login") { login.isFinishing }
    }

    /**
     * By default the activity is built from the next queued started intent, which this call also
     * removes from the queue; pass null for a screen that nothing started. Each controller is
     * recorded for tearDown.
     */
    private fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent? = shadowOf(app).nextStartedActivity): T =
        AppTesting.launch(type, intent).also { screens += it }.get()

    /** The tab fragments live in newbankao's MainActivity, not in the build yet; a plain activity hosts them. */
    private fun hostTab(fragment: Fragment): FragmentActivity {
        // setup takes the plain activity to resumed, so the fragment is attached to a running
        // host.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screens += controller
        // commitNow attaches the fragment synchronously, so it can be found by tag right away.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "tab").commitNow()
        return controller.get()
    }

    /** The course tab, which the main screen shows first: it keeps the categories the learning screens read. */
    private fun openCourseTab() {
        val host = hostTab(ClassProjectFragment())
        // Both conditions must hold: the list fragment is resumed and the stored
        // course_project_list string is non-empty, because the learning screens read that string.
        waitUntil("the course categories") {
            host.supportFragmentManager.fragments.any { it is ClassProjectListFragment && it.isResumed } &&
                (UserContext.instance.getData("course_project_list", "") as String).isNotEmpty()
        }
    }

    private fun openCourseList(type: String): RecyclerView {
        openCourseTab()
        // Passes the list type and the category string the course tab stored; launch then takes
        // the intent this call started.
        OpenAndExperienceCourseActivity.newInstance(type, UserContext.instance.getData("course_project_list", "") as String)
        return launch(OpenAndExperienceCourseActivity::class.java).mBinding.openCourseRecyclerview
    }

    /**
     * Returns null while the row is not bound or has no such TextView, so waitUntil keeps polling
     * instead of failing.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    /**
     * Peeks without removing the intent, so a later launch can still take it.
     */
    private fun startedActivity(): String? = shadowOf(app).peekNextStartedActivity()?.component?.className

    /** The logged-in user's study status of a task of a classroom, as the server lists it. */
    private fun studyStatus(classroomId: Int, taskId: String): String =
        runBlocking { apiTokenService.getCourseDirectoryList(classroomId) }.data!!
            .flatMap { it.tasks.orEmpty() }.first { it.id == taskId }.studyStatus
}
