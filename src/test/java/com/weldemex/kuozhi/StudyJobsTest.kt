/*
 * Robolectric tests that drive the older study, exam-choice, rebuild-application,
 * question-and-answer and payment screens against the backend server that AppTesting.start
 * launches. A test that needs a user logs in through the real login screen first. It then opens
 * each screen with the private launch helper, which by default takes the intent the previous tap
 * started, so a test follows a user's taps from one screen to the next. Requests finish on real
 * threads, so checks go through waitUntil, which runs the main looper until rows, titles or toasts
 * show the expected data. Every launched controller is collected in screens and torn down after
 * the test, along with the login listeners and any pinned backend clock.
 */
package com.weldemex.kuozhi

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.weldemex.kuozhi.clean.api.OrderApi
import com.weldemex.kuozhi.clean.http.HttpUtils
import com.weldemex.kuozhi.clean.module.moreclass.MoreClassActivity
import com.weldemex.kuozhi.clean.module.order.payments.ChangePasswordFragment
import com.weldemex.kuozhi.clean.module.order.payments.FindBackPasswordFragment
import com.weldemex.kuozhi.clean.module.order.payments.PayNoPasswordFragment
import com.weldemex.kuozhi.clean.module.order.payments.ResetPasswordFragment
import com.weldemex.kuozhi.clean.module.order.wechatpay.WeChatPayActivity
import com.weldemex.kuozhi.clean.utils.biz.ShareWechatDialog
import com.weldemex.kuozhi.v4.examclass.ChooseProjectActivity
import com.weldemex.kuozhi.v4.examclass.ExamClassActivity
import com.weldemex.kuozhi.v5.openlive.OpenLiveMoreActivity
import com.aliyun.player.alivcplayerexpand.Global
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.blankj.utilcode.util.SPStaticUtils
import com.bokecc.dwlivedemo.activity.LivePlayActivity
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.selrivel.learn.ui.activity.AliyunPlayerDownloadListActivity
import com.selrivel.login.LoginActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.clean.module.course.CourseProjectActivity
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmClassOrderActivity
import com.weldemex.kuozhi.clean.module.order.payments.PayPasswordFragment
import com.weldemex.kuozhi.v3.WeldemexApp
import com.weldemex.kuozhi.v3.ui.LoginNewActivity
import com.weldemex.kuozhi.v6.rebuild.RebuildCourseActivity
import com.weldemex.kuozhi.v6.rebuild.RebuildCourseDetailActivity
import com.weldemex.kuozhi.v6.rebuild.ReviewSituationActivity
import com.weldemex.kuozhi.v6.study.MyStudyNewFragment
import com.weldemex.kuozhi.v6.study.AlreadyboughtCourse.AlreadyBoughtCourseActivity
import com.weldemex.kuozhi.v6.study.cachecourse.CacheCourseActivity
import com.weldemex.kuozhi.v6.study.courseanswer.AnswerQuestionDetailActivity
import com.weldemex.kuozhi.v6.study.courseanswer.CourseAnswerActivity
import com.weldemex.kuozhi.v6.study.courseanswer.PushAnswerQuestionActivity
import com.weldemex.kuozhi.v6.study.experienceClassV2.CatalogueFragment
import com.weldemex.kuozhi.v6.study.experienceClassV2.CourseProjectV2Activity
import com.weldemex.kuozhi.v6.study.experienceClassV2.ExperienceClassV2Activity
import com.weldemex.kuozhi.v6.study.experienceClassV2.ExperienceDetailActivity
import com.weldemex.kuozhi.v6.study.experienceClassV2.IntroductionFragment
import com.weldemex.kuozhi.v6.study.experienceClassV2.LivingClassFragment
import com.weldemex.kuozhi.v6.study.experienceclass.ExperienceClassActivity
import com.weldemex.kuozhi.v6.study.experienceclass.ExperienceClassDetailActivity
import com.weldemex.kuozhi.v6.study.experienceclass.ExperienceClassFragment
import com.weldemex.kuozhi.v6.study.learningreport.LearningReportActivity
import com.weldemex.kuozhi.v6.study.myLive.LiveccNewActivity
import com.weldemex.kuozhi.v6.study.showImg.ShowBigImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older version's study screens (v6.study, v6.rebuild) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    /**
     * The pay password that payDialog sets for a user who has none and that the payment tests type
     * in. The find-back test resets it to this same value, so later tests can still pay with it.
     */
    private companion object {
        const val PAY_PASSWORD = "975310"
    }

    /**
     * The application Robolectric builds for this test; setUp points the app's static helpers at
     * it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Controllers from launch, kept so that tearDown can take every screen a test opened through
     * pause, stop and destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Starts the backend server that the screens' requests go to; every test here needs it.
        AppTesting.start(app, withBackend = true)
        // Every test starts logged out. Logging out opens the app's own login screen, which
        // loggedOutTheStudyTabOpensTheOlderLoginInstead clears before it checks what a tap starts.
        UserContext.instance.logoutSuccess()
        // The object store's client checks the host with HttpsURLConnection's default verifier, which
        // on a phone checks the certificate and on the JVM refuses every host: verify as the phone does.
        javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier)
    }

    /**
     * Runs after every test, including one that failed, so the next test starts with no screens,
     * listeners or fixed clock left over.
     */
    @After
    fun tearDown() {
        // Goes through the lifecycle in its normal order; destroying a screen without pausing and
        // stopping it first would skip the callbacks that screen relies on.
        screens.forEach { it.pause().stop().destroy() }
        // The login listeners are reached through the class rather than through a screen, so they
        // would otherwise build up across tests.
        LoginSucState.listeners.clear()
        // Clears the clock that myLiveCalendarMarksTheDaysAndEntersLiveAndReplay pins, so later
        // tests see the server's running time.
        AppTesting.backendClockAt(null)
    }

    // ------------------------------------------------------------ jobs

    @Test
    fun theStudyTabsEntriesOpenTheirScreens() {
        // The entries check for a user; without one they open the login screen, as the next test
        // shows.
        logIn()
        // studyTab hosts the fragment in a plain FragmentActivity, so only the fragment's own
        // click handling is tested.
        val tab = studyTab().requireView()
        // Each entry view id maps to the activity it must start. nextStartedActivity removes the
        // intent it returns from the queue, so each pass sees only its own tap's intent.
        mapOf(R.id.my_study_new_myclass to AlreadyBoughtCourseActivity::class.java, R.id.my_study_new_mylive to LiveccNewActivity::class.java,
            R.id.my_study_new_experience_class to ExperienceClassV2Activity::class.java, R.id.my_study_new_cache_course to CacheCourseActivity::class.java,
            R.id.my_study_new_answer_questions to CourseAnswerActivity::class.java).forEach { (entry, screen) ->
            tab.findViewById<View>(entry).tap()
            // The tap starts the screen but does not create it, so only the intent's class name is
            // compared.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    /**
     * No logIn here: the logout in setUp leaves no user.
     */
    @Test
    fun loggedOutTheStudyTabOpensTheOlderLoginInstead() {
        // The fragment is hosted before the queue is cleared, so anything it starts on creation is
        // cleared too.
        val tab = studyTab()
        // The clear also drops the login screen queued by the logout in setUp.
        shadowOf(app).clearNextStartedActivities() // the app's own login, which the logout in setUp opens
        tab.requireView().findViewById<View>(R.id.my_study_new_myclass).tap()
        // The tap must start the older login screen and not the one the app's main screen uses.
        assertEquals(LoginNewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // A second read returning null shows that the tap started exactly one screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The login opens with the down_to_up enter animation, which the hosting activity records
        // as its pending transition.
        assertEquals(R.anim.down_to_up, shadowOf(tab.requireActivity()).pendingTransitionEnterAnimationResourceId)
    }

    /**
     * Reaches a rebuild application through a bought class's progress button and goes from the
     * refused review to the change form.
     */
    @Test
    fun boughtClassesOpenTheClassroomAndTheRebuildApplication() {
        logIn()
        // A null intent builds the screen from its class, as opening it directly would, instead of
        // taking a queued intent.
        val bought = launch(AlreadyBoughtCourseActivity::class.java, null)
        val rows = bought.find<RecyclerView>(R.id.already_bug_course_rv)
        // rowText returns null until the adapter holds that many rows, so the wait keeps polling
        // until the server's list arrives.
        waitUntil("the bought classes") { rowText(rows, 0, R.id.card_title) == "2024一建经济精讲班" }
        assertEquals("2024二建法规精讲班", rowText(rows, 1, R.id.card_title))
        // The date cell joins the class's start and end dates, each written as year-month-day.
        assertEquals("2024-01-02至2025-06-30", rowText(rows, 0, R.id.card_date))
        // The classroom screen belongs to another module, so the test checks it by class name and
        // by the classroomId extra of 1 for the first bought class.
        rows.row(0).findViewById<View>(R.id.card_layout).tap()
        val classroom = shadowOf(app).nextStartedActivity
        assertEquals("com.selrivel.course.ClassroomProjectDetailActivity", classroom.component?.className)
        assertEquals(1, classroom.getIntExtra("classroomId", -1))
        // The second class's progress button starts the review screen, which the next launch takes
        // from the started-activity queue.
        rows.row(1).findViewById<View>(R.id.card_progress_query).tap()
        val review = launch(ReviewSituationActivity::class.java)
        // The header reads "审核失败" once the server reports the application as refused; ib_head
        // comes from another module's resources.
        waitUntil("the refused application") { text(review, com.weldemex.selrivel.R.id.ib_head) == "审核失败" }
        // On a refused review the button opens the rebuild form in change_grades mode, so the
        // scores already given can be changed.
        review.find<View>(R.id.review_situation_btn).tap()
        val change = shadowOf(app).nextStartedActivity
        assertEquals(RebuildCourseActivity::class.java.name, change.component?.className)
        assertEquals("change_grades", change.getStringExtra("grades_type"))
    }


    /**
     * The cache screen reads the global download list, so the test fills it with one finished
     * download and needs no network for the list.
     */
    @Test
    fun cachedCoursesOpenTheirVideos() {
        logIn()
        // The list is a static field of Global, so this entry stays in place for later tests in
        // the same process.
        Global.mDownloadMediaLists = arrayListOf(AliyunDownloadMediaInfo().apply {
            vid = "8a3f6c0e2b7d4e91a5c3d2b1e0f9a871"; userId = "1"; taskId = "1101"; classroomId = "1"; classroomTitle = "2024一建经济精讲班"
            // A size of 1_048_576 bytes shows as 1.05 MB: 1048576 / 1000000 = 1.048576, rounded to
            // two places, so the cell counts decimal megabytes.
            courseId = "11"; courseTitle = "第一章 资金时间价值的计算及应用"; size = 1_048_576; progress = 100
            status = AliyunDownloadMediaInfo.Status.Complete
        })
        // The row shows the course title, and the count cell shows the finished lessons and their
        // total size.
        val cache = launch(CacheCourseActivity::class.java, null)
        val rows = cache.find<RecyclerView>(R.id.video_cache_rv)
        assertEquals("第一章 资金时间价值的计算及应用", rowText(rows, 0, R.id.video_cache_item_title))
        assertEquals("已缓存1课 1.05 MB", rowText(rows, 0, R.id.video_cache_item_num))
        // Tapping the course opens the player's download list for that course, identified by the
        // courseTitle extra.
        rows.row(0).tap()
        val videos = shadowOf(app).nextStartedActivity
        assertEquals(AliyunPlayerDownloadListActivity::class.java.name, videos.component?.className)
        assertEquals("第一章 资金时间价值的计算及应用", videos.getStringExtra("courseTitle"))
    }

    /**
     * Follows a question from the list to the ask form, back to the list, and into its thread for
     * a reply.
     */
    @Test
    fun askAQuestionAndReplyInIt() {
        logIn()
        // The answer screen reads the chosen exam type from these preferences, which the
        // exam-choice screens normally write.
        SPStaticUtils.put("chooseTypeId", "1")
        SPStaticUtils.put("chooseTypeName", "建造师")
        val answers = launch(CourseAnswerActivity::class.java, null)
        val mine = answers.find<RecyclerView>(R.id.my_answer_question_rv)
        // The user's existing question must be on the list before the ask button is used.
        waitUntil("my questions") { rowText(mine, 0, R.id.my_question_item_title) == "等额支付现值公式怎么记" }
        // The ib_right button on the list opens the ask form, which the next launch picks up.
        answers.find<View>(com.weldemex.selrivel.R.id.ib_right).tap()
        val ask = launch(PushAnswerQuestionActivity::class.java)
        ask.find<EditText>(R.id.push_answer_question_inputtitle).setText("名义利率怎么换算")
        ask.find<EditText>(R.id.push_answer_question_inputcontent).setText("季度计息时有效年利率是多少？")
        // On the ask form the same ib_right button sends the title and content.
        ask.find<View>(com.weldemex.selrivel.R.id.ib_right).tap()
        // The form finishes only after the server accepts the question, so finishing shows that
        // the question was saved.
        waitUntil("the question sent") { ask.isFinishing }

        // A new list screen reloads from the server; the new question must come first, ahead of
        // the older one.
        val again = launch(CourseAnswerActivity::class.java, null)
        val list = again.find<RecyclerView>(R.id.my_answer_question_rv)
        waitUntil("the new question first") { rowText(list, 0, R.id.my_question_item_title) == "名义利率怎么换算" }
        // Tapping the row starts the detail screen, which the next launch takes from the queue.
        list.row(0).tap()
        val detail = launch(AnswerQuestionDetailActivity::class.java)
        val posts = detail.find<RecyclerView>(R.id.answer_question_detail_rv)
        waitUntil("the question's post") { rowText(posts, 0, R.id.answer_question_detail_item_content) == "季度计息时有效年利率是多少？" }
        val input = detail.find<EditText>(R.id.answer_question_detail_input)
        input.setText("是按复利算吗？")
        // The keyboard's send action, not a button, sends the reply from the detail input.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // Row 0 is the question's own post, so the reply shows up as row 1.
        waitUntil("the reply") { rowText(posts, 1, R.id.answer_question_detail_item_content) == "是按复利算吗？" }
    }

    /**
     * The common questions use only the exam type id, with no type name set.
     */
    @Test
    fun commonQuestionsShowTheirAnswers() {
        logIn()
        SPStaticUtils.put("chooseTypeId", "1")
        val answers = launch(CourseAnswerActivity::class.java, null)
        val common = answers.find<RecyclerView>(R.id.answer_question_rv)
        // Common questions come in their own list, answer_question_rv, apart from the user's own
        // questions.
        waitUntil("the common questions") { rowText(common, 0, R.id.answer_question_item_title) == "一建考试报名条件是什么？" }
        common.row(0).tap()
        val detail = launch(AnswerQuestionDetailActivity::class.java)
        val rows = detail.find<RecyclerView>(R.id.answer_question_detail_rv)
        // Row 0 is the question, and row 1 holds the first answer with the teacher's name.
        waitUntil("the answers") { rowText(rows, 1, R.id.answer_question_detail_item_name) == "李晓梅" }
        // A common question opened from this list hides the reply bar; aReplyWithoutTextIsRefused
        // opens one with need_to_answer and gets the input.
        assertEquals(View.GONE, detail.find<View>(R.id.answer_question_detail_ll).visibility)
    }

    /**
     * Loads the recorded and live experience classes, narrows them to one project through the
     * drawer, and opens a recorded course.
     */
    @Test
    fun experienceClassesByKindAndProjectOpenTheCourse() {
        logIn()
        // The screen reads the course category from this preference key, spelled as the app stores
        // it.
        SPStaticUtils.put("chooseCourseCategroy", "1")
        val screen = launch(ExperienceClassV2Activity::class.java, null)
        val recorded = screen.find<RecyclerView>(R.id.recording_class_rv)
        val live = screen.find<RecyclerView>(R.id.living_item_rv)
        // Both lists load separately, so the wait requires the second recorded row and the first
        // live row together.
        waitUntil("both kinds") { rowText(recorded, 1, R.id.recording_class_item_title) == "二建法规入门体验课" && rowText(live, 0, R.id.living_class_item_title) == "一建经济直播体验课" }
        // the drawer lists the exam type's projects; one of them narrows the lists to it
        screen.find<View>(com.weldemex.selrivel.R.id.ib_right).tap()
        // The drawer lists "全部" at position 0, then the exam type's projects.
        val projects = screen.find<RecyclerView>(R.id.course_list_choose_rv)
        waitUntil("the projects") { rowText(projects, 2, R.id.choose_name) == "二级建造师" }
        assertEquals("全部", rowText(projects, 0, R.id.choose_name))
        // Selecting row 2 marks the project, and the drawer's button applies it to both lists.
        projects.row(2).tap()
        screen.find<View>(R.id.course_list_choose_btn).tap()
        // The itemCount check makes sure the filter removed the other recorded class instead of
        // just moving it.
        waitUntil("the project's classes") { recorded.adapter!!.itemCount == 1 && rowText(recorded, 0, R.id.recording_class_item_title) == "二建法规入门体验课" }
        // The live list lives in its own fragment; its empty view, noting, shows when the project
        // has no live class.
        val liveTab = screen.supportFragmentManager.fragments.filterIsInstance<LivingClassFragment>().single()
        waitUntil("no live class in it") { liveTab.requireView().findViewById<View>(R.id.noting).visibility == View.VISIBLE }

        // Tapping the recorded class starts its course screen, whose introduction fragment loads
        // the teacher on its own.
        recorded.row(0).tap()
        val course = launch(CourseProjectV2Activity::class.java)
        waitUntil("the course") { text(course, R.id.course_project_title) == "二建法规入门体验课" }
        val intro = course.supportFragmentManager.fragments.filterIsInstance<IntroductionFragment>().single()
        waitUntil("the teacher") { intro.view?.findViewById<TextView>(R.id.introduction_name)?.text?.toString() == "李晓梅" }
    }

    @Test
    fun experienceDetailShowsIntroductionAndCatalogue() {
        logIn()
        // The screen takes its ids, title and student count from these extras.
        val detail = launch(ExperienceDetailActivity::class.java, Intent(app, ExperienceDetailActivity::class.java)
            .putExtra("teacher_id", "21").putExtra("courseSet_id", "63").putExtra("courseSet_title", "一建经济直播体验课")
            .putExtra("student_num", "41").putExtra("id", "63"))
        // The count comes from the intent, not the network, so it is read without waiting.
        assertEquals("41人已学", text(detail, R.id.living_class_study_num))
        val intro = detail.supportFragmentManager.fragments.filterIsInstance<IntroductionFragment>().single()
        waitUntil("the teacher") { intro.view?.findViewById<TextView>(R.id.introduction_name)?.text?.toString() == "王建华" }
        // Moving the pager to page 1 and idling creates the catalogue fragment, which does not
        // exist before.
        detail.find<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val catalogue = detail.supportFragmentManager.fragments.filterIsInstance<CatalogueFragment>().single()
        val rows = catalogue.requireView().findViewById<RecyclerView>(R.id.catalogue_rv)
        waitUntil("the catalogue") { rowText(rows, 1, R.id.catalogue_item_name) == "直播2 等值换算" }
        // A finished lesson offers its replay ("观看回放") and a coming one offers to study ("去学习"),
        // depending on the lesson's time as the server gives it.
        assertEquals("观看回放", rowText(rows, 0, R.id.catalogue_item_tip))
        assertEquals("去学习", rowText(rows, 1, R.id.catalogue_item_tip))
    }

    /**
     * Shows the older experience class screen: one pager page per project under the chosen exam
     * type.
     */
    @Test
    fun experienceClassesPerProjectShowProgressAndOpenTheCourse() {
        logIn()
        SPStaticUtils.put("chooseTypeId", "1")
        val screen = launch(ExperienceClassActivity::class.java, null)
        val pager = screen.find<androidx.viewpager.widget.ViewPager>(R.id.experience_viewpage)
        // The server lists three projects for exam type 1, so the pager gets three pages.
        waitUntil("a page per project") { pager.adapter?.count == 3 }
        // The pager may create neighbouring pages too, so several fragments of this type can
        // exist; the test reads the first in the manager's list.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<ExperienceClassFragment>().first()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.experience_class_rv)
        waitUntil("the project's classes") { rowText(rows, 0, R.id.experience_class_item_title) == "一建经济入门体验课" }
        // The count cell reads learned lessons over total lessons; only the total of 2 is fixed.
        assertTrue(rowText(rows, 0, R.id.experience_class_item_num)!!.endsWith("/2"))
        rows.row(0).tap()
        // This older screen opens CourseProjectActivity rather than the V2 course screen.
        val course = launch(CourseProjectActivity::class.java)
        waitUntil("the course") { text(course, R.id.course_project_title) == "一建经济入门体验课" }
    }

    @Test
    fun experienceClassDetailListsItsLessons() {
        logIn()
        val detail = launch(ExperienceClassDetailActivity::class.java,
            Intent(app, ExperienceClassDetailActivity::class.java).putExtra("experience_class_item_id", "61"))
        val rows = detail.find<RecyclerView>(R.id.experience_class_detail_rv)
        waitUntil("the lessons") { rowText(rows, 1, R.id.experience_class_detail_item_title) == "体验讲义" }
        // A video lesson shows its length in minutes.
        assertEquals("15分钟", rowText(rows, 0, R.id.experience_class_detail_item_time))
        // The handout in row 1 has no length, so its time view is hidden instead of left blank.
        assertEquals(View.GONE, rows.row(1).findViewById<View>(R.id.experience_class_detail_item_time).visibility)
    }

    @Test
    fun theLearningReportGoesBack() {
        // Needs no user; the back button finishes the screen without a request.
        val report = launch(LearningReportActivity::class.java, null)
        report.find<View>(com.weldemex.selrivel.R.id.ib_back).tap()
        assertTrue(report.isFinishing)
    }

    /**
     * Opens a live lesson and a replay from the user's live calendar, with the server clock fixed
     * so one lesson is live.
     */
    @Test
    @Config(qualifiers = "h900dp")
    fun myLiveCalendarMarksTheDaysAndEntersLiveAndReplay() {
        // With the server clock at 19:30 China time on today's date, the lesson scheduled around
        // that hour is reported as live.
        AppTesting.backendClockAt(java.time.LocalTime.of(19, 30))
        logIn()
        // Reports a Wi-Fi connection so entering the live room does not first ask about mobile
        // data, unlike offWifiALiveAsksFirstAndCancelOpensNothing.
        onNetwork()
        val screen = launch(LiveccNewActivity::class.java, null)
        val rows = screen.find<RecyclerView>(R.id.recyclerView)
        // Rows are found by title, not by position, because the titles are read once and searched
        // for each lesson.
        waitUntil("the lessons") { (rows.adapter?.itemCount ?: 0) == 4 }
        val titles = (0 until 4).map { rowText(rows, it, R.id.study_live_item_title) }
        val live = titles.indexOf("第一章直播答疑")
        assertEquals("直播中", rowText(rows, live, R.id.study_live_item_state))
        rows.row(live).findViewById<View>(R.id.study_live_item).tap()
        // peek leaves the intent in the queue until the live room is seen, and the next line then
        // takes it out so the replay check starts from an empty queue.
        waitUntil("the live room") { shadowOf(app).peekNextStartedActivity()?.component?.className == LivePlayActivity::class.java.name }
        shadowOf(app).nextStartedActivity
        val replay = titles.indexOf("利息计算专题直播（回放）")
        assertEquals("已结束", rowText(rows, replay, R.id.study_live_item_state))
        // The looper clock moves on a second between the two taps on the list.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        rows.row(replay).findViewById<View>(R.id.study_live_item).tap()
        waitUntil("the replay") { shadowOf(app).peekNextStartedActivity()?.component?.className == ReplayPlayActivity::class.java.name }
        // The replay is started with the record id that the server gave for that lesson.
        assertEquals("R110600", shadowOf(app).nextStartedActivity.getStringExtra("recordId"))
    }

    @Test
    fun theBigImageViewerCountsItsPages() {
        // Three image URLs, opened at index 1.
        val viewer = launch(ShowBigImageActivity::class.java, Intent(app, ShowBigImageActivity::class.java)
            .putStringArrayListExtra("image_url_list", arrayListOf("https://learning.example/files/upload/a.png", "https://learning.example/files/upload/b.png", "https://learning.example/files/upload/c.png"))
            .putExtra("image_url_position", 1))
        // The counter shows the index plus one over the list size: index 1 of 3 shows "2/3".
        assertEquals("2/3", text(viewer, R.id.show_big_position))
        // Changing pages updates the counter: index 2 shows "3/3".
        viewer.find<androidx.viewpager.widget.ViewPager>(R.id.show_big_viewpage).currentItem = 2
        assertEquals("3/3", text(viewer, R.id.show_big_position))
    }

    /**
     * Fills a rebuild application with a province, a subject, scores and an album photo, submits
     * it, and sees it waiting for review.
     */
    @Test
    fun applyForARebuildWithScoresAndATranscript() {
        logIn()
        // The upload button opens the album only with storage and camera permissions granted.
        grantPhotoPermissions()
        // Category 101 has no application yet, so the header offers to submit one.
        val review = launch(ReviewSituationActivity::class.java, Intent(app, ReviewSituationActivity::class.java).putExtra("category_Id", "101"))
        waitUntil("no application yet") { text(review, com.weldemex.selrivel.R.id.ib_head) == "提交审核" }
        review.find<View>(R.id.review_situation_btn).tap()
        val form = launch(RebuildCourseActivity::class.java)
        val rows = form.find<RecyclerView>(R.id.rebuild_recyclerview)
        // The form is ready once the subject rows and the province prompt have both loaded.
        waitUntil("the subjects") { rowText(rows, 2, R.id.rebuild_course_item_course) == "请选择实务" && text(form, R.id.rebuild_choose_location) == "请选择省份" }
        form.find<View>(R.id.rebuild_choose_location).tap()
        // pick turns the wheel of the dialog the tap opened; position 2 in the province list is
        // "广东省".
        pick(2)
        assertEquals("广东省", text(form, R.id.rebuild_choose_location))
        // The subject cell in row 2 opens its own wheel, and position 1 picks "市政工程实务".
        rows.row(2).findViewById<View>(R.id.rebuild_course_item_course).tap()
        pick(1)
        assertEquals("市政工程实务", rowText(rows, 2, R.id.rebuild_course_item_course))
        // One score per subject row, typed in rows 0 to 2.
        listOf("58", "61", "70").forEachIndexed { i, score -> rows.row(i).findViewById<EditText>(R.id.rebuild_course_item_dt).setText(score) }

        // The album is started for a result, so the test answers it by hand instead of showing a
        // picker.
        form.find<View>(R.id.rebuild_upload_file).tap()
        val album = shadowOf(form).nextStartedActivityForResult
        val transcript = java.io.File(app.cacheDir, "transcript.png")
        // A real 60 by 40 PNG in the cache directory gives the upload an actual file to send.
        transcript.outputStream().use { android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The Photo carries the file's own name, uri, path, time and size, so the form sees a
        // consistent album entry.
        val photo = Photo(transcript.name, android.net.Uri.fromFile(transcript), transcript.path, transcript.lastModified(), 60, 40, transcript.length(), "image/png")
        // The result goes back under the album library's RESULT_PHOTOS key, which is where the
        // form looks for the chosen photos.
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, arrayListOf(photo)))
        // The form shows the picked transcript as a preview once it has a photo.
        assertEquals(View.VISIBLE, form.find<View>(R.id.rebuild_upload_file_img).visibility)

        // Submitting uploads the photo to the object store, using the host verifier set in setUp,
        // and then sends the application.
        form.find<View>(R.id.rebuild_btn).tap()
        waitUntil("the upload and review") { form.isFinishing }
        // The finished form starts the review screen again, now waiting for review ("等待审核").
        val waiting = launch(ReviewSituationActivity::class.java)
        waitUntil("the review") { text(waiting, com.weldemex.selrivel.R.id.ib_head) == "等待审核" }
    }

    @Test
    fun aPassedApplicationLeadsToAnUnpaidOrder() {
        logIn()
        // Category 201 already has a passed application, so the button leads to the class to buy.
        val review = launch(ReviewSituationActivity::class.java, Intent(app, ReviewSituationActivity::class.java).putExtra("category_Id", "201"))
        waitUntil("the passed application") { text(review, com.weldemex.selrivel.R.id.ib_head) == "审核通过" }
        review.find<View>(R.id.review_situation_btn).tap()
        val detail = launch(RebuildCourseDetailActivity::class.java)
        // The detail screen reads the title from what the review screen hands it, so no wait is
        // needed.
        assertEquals("2024一消技术实务通关班", text(detail, R.id.rebuild_course_detail_title))
        detail.find<View>(R.id.rebuild_course_detail_btn).tap()
        val confirm = launch(ConfirmClassOrderActivity::class.java)
        // The price shows yuan together with study coins at ten coins per yuan: 1080.00 × 10 =
        // 10800.
        waitUntil("the order") { text(confirm, R.id.confirm_order_price) == "￥1080.00（10800学币）" }
        // payDialog first sets a pay password if this user has none, then returns the pay dialog.
        val pay = payDialog(confirm)
        pay.field(R.id.et_input_pw).setText(PAY_PASSWORD)
        pay.requireView().findViewById<View>(R.id.et_input_btn).tap()
        // The right password creates the order on the server, but the order stays in the unpaid
        // list, so paying it is left to a later step.
        waitUntil("the order, unpaid") { unpaidOrders().any { it.get("title").asString == "2024一消技术实务通关班" } }
        // nothing was paid: no "joined" message and the screen stays
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(confirm.isFinishing)
        assertNotEquals("加入成功", toast())
    }

    /**
     * Walks the exam type list, picks one and checks the three preferences the other screens read.
     */
    @Test
    fun chooseAnotherExamType() {
        // The FIRST_CHOOSE extra is present, as the app passes it when the user chooses for the
        // first time.
        val screen = launch(ExamClassActivity::class.java, Intent(app, ExamClassActivity::class.java).putExtra(ExamClassActivity.FIRST_CHOOSE, ""))
        val rows = screen.find<RecyclerView>(R.id.recyclerView)
        // The list mixes headers and items: row 0 is the "热门项目" header, and rows 1 and 4 are exam
        // types.
        waitUntil("the exam types") { rowText(rows, 4, R.id.item) == "消防工程师" }
        assertEquals("热门项目", rowText(rows, 0, R.id.title))
        assertEquals("建造师", rowText(rows, 1, R.id.item))
        rows.row(4).findViewById<View>(R.id.item).tap()
        // The confirm button stores the choice and closes the screen in the same tap.
        screen.find<View>(R.id.choose_exam_btn).tap()
        assertTrue(screen.isFinishing)
        assertEquals("消防工程师", SPStaticUtils.getString("chooseTypeName"))
        assertEquals("2", SPStaticUtils.getString("chooseTypeId"))
        // Besides the type's id and name, the choice also stores the question bank category that
        // belongs to it.
        assertEquals("20", SPStaticUtils.getString("bankCategory"))
    }

    @Test
    fun chooseAProjectFromTheGroupedList() {
        val screen = launch(ChooseProjectActivity::class.java, Intent(app, ChooseProjectActivity::class.java).putExtra(ChooseProjectActivity.FIRST_CHOOSE, ""))
        // The linkage view holds a primary list and, as child 1, the list of projects that the
        // test reads.
        val linkage = screen.find<android.view.ViewGroup>(R.id.linkage)
        // Four rows in the project list: a group header followed by the projects.
        waitUntil("the projects") { (linkage.getChildAt(1) as RecyclerView).adapter?.itemCount == 4 }
        val items = linkage.getChildAt(1) as RecyclerView
        // Row 0 is the group header "工程类", and the projects follow it.
        assertEquals("工程类", rowText(items, 0, R.id.secondary_header))
        assertEquals("消防工程师", rowText(items, 2, R.id.iv_project_name))
        // Tapping a project stores it and closes the screen straight away, with no confirm button.
        items.row(2).findViewById<View>(R.id.iv_project_item).tap()
        assertTrue(screen.isFinishing)
        assertEquals("2", SPStaticUtils.getString("chooseTypeId"))
        assertEquals("消防工程师", SPStaticUtils.getString("chooseTypeName"))
    }

    @Test
    fun openLivesListTheExamTypesLivesAndReplay() {
        logIn()
        // The open lives are listed for the exam type stored under chooseTypeId.
        SPStaticUtils.put("chooseTypeId", "1")
        val screen = launch(OpenLiveMoreActivity::class.java, null)
        val rows = screen.find<RecyclerView>(R.id.open_live_rv)
        // Row 1 is a past open live, marked "回放", which opens its replay.
        waitUntil("the open lives") { rowText(rows, 1, R.id.txt_name_find_live) == "一建经济备考规划公开课" }
        assertEquals("资金时间价值公开课", rowText(rows, 0, R.id.txt_name_find_live))
        assertEquals("回放", rowText(rows, 1, R.id.txt_pace_find_live))
        // performClick leaves the looper alone; the wait that follows runs it while the replay
        // login is requested.
        rows.row(1).performClick()
        waitUntil("the replay") { shadowOf(app).peekNextStartedActivity()?.component?.className == ReplayPlayActivity::class.java.name }
        // The replay library's shared instance keeps the record id it logged in with, which shows
        // which replay was opened.
        assertEquals("R720100", DWLiveReplay.getInstance().loginInfo.recordId)
    }

    @Test
    fun moreClassesListTheExamTypesClassrooms() {
        // Needs no user: the classroom list loads for the stored exam type while logged out.
        SPStaticUtils.put("chooseTypeId", "1")
        SPStaticUtils.put("chooseTypeName", "建造师")
        val screen = launch(MoreClassActivity::class.java, null)
        val rows = screen.find<RecyclerView>(R.id.more_class_recyclerview)
        // The first page holds ten classrooms; more come from paging, which this test does not
        // reach.
        waitUntil("the first page") { rows.adapter?.itemCount == 10 }
        assertEquals("2024一建经济精讲班", rowText(rows, 0, R.id.card_title))
        // The price cell uses "¥" and two decimals, and card_num shows the student count.
        assertEquals("¥980.00", rowText(rows, 0, R.id.card_price))
        assertEquals("428", rowText(rows, 0, R.id.card_num))
        // The tap starts the classroom screen with the classroomId extra of 1, as a bought class
        // does.
        rows.row(0).tap()
        val classroom = shadowOf(app).nextStartedActivity
        assertEquals("com.selrivel.course.ClassroomProjectDetailActivity", classroom.component?.className)
        assertEquals(1, classroom.getIntExtra("classroomId", -1))
    }

    /**
     * Changes the pay password, then recovers it by SMS and sets it back to PAY_PASSWORD so later
     * tests still pay with it.
     */
    @Test
    fun changeThePayPasswordAndFindItBackBySms() {
        logIn()
        // Classroom 3 is not bought by this user, so the confirm screen shows the pay button.
        val confirm = launch(ConfirmClassOrderActivity::class.java, Intent(app, ConfirmClassOrderActivity::class.java).putExtra("targetId", 3))
        waitUntil("the order") { text(confirm, R.id.confirm_order_title) == "2024一建经济冲刺押题班" }
        // The pay dialog's change link replaces it with the change dialog.
        payDialog(confirm).requireView().findViewById<View>(R.id.et_input_change_pw).tap()
        val change = dialog<ChangePasswordFragment>(confirm)
        // The first field takes the current pay password, and the other two take the new one
        // twice.
        change.field(R.id.change_password_login).setText(PAY_PASSWORD)
        change.field(R.id.change_password_pay).setText("135790")
        change.field(R.id.change_password_pay_again).setText("135790")
        change.requireView().findViewById<View>(R.id.change_password_confirm).tap()
        waitUntil("the change") { toast() == "支付密码修改完成！" }

        // After the change the pay dialog comes back; its forget link opens the SMS find-back
        // dialog.
        dialog<PayPasswordFragment>(confirm).requireView().findViewById<View>(R.id.et_input_forget_pw).tap()
        val findBack = dialog<FindBackPasswordFragment>(confirm)
        findBack.field(R.id.find_back_phone).setText("13800000001")
        findBack.requireView().findViewById<View>(R.id.find_back_get_code).tap()
        // The server records the code it sends, and lastSmsCode reads it back for this phone.
        waitUntil("the sms") { toast() == "获取验证码成功！" }
        findBack.field(R.id.find_back_code).setText(backend.BackendServer.lastSmsCode("13800000001"))
        findBack.requireView().findViewById<View>(R.id.find_back_btn).tap()
        // The reset dialog appears only after the server accepts the code, so the test waits for
        // it before typing.
        waitUntil("the check") { confirm.supportFragmentManager.fragments.any { it is ResetPasswordFragment } }
        val reset = dialog<ResetPasswordFragment>(confirm)
        // The reset asks for the login password, and the pay password goes back to PAY_PASSWORD.
        reset.field(R.id.reset_password_login).setText("test1234")
        reset.field(R.id.reset_password_pay).setText(PAY_PASSWORD)
        reset.field(R.id.reset_password_pay_again).setText(PAY_PASSWORD)
        reset.requireView().findViewById<View>(R.id.reset_password_confirm).tap()
        waitUntil("the reset") { toast() == "支付密码重置成功！" }
        // A successful reset brings back the pay dialog.
        assertTrue(confirm.supportFragmentManager.fragments.any { it is PayPasswordFragment })
    }

    /**
     * Creates a WeChat order through the app's own API, checks that returning from WeChat unpaid
     * starts nothing, then pays it again from the older order list.
     */
    @Test
    fun weChatPayAsksWhetherThePayWentThroughAndItHasNot() {
        logIn()
        // Uses the logged-in token, and toBlocking().first() waits for the RxJava call to answer
        // before the test goes on.
        val order = HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(OrderApi::class.java)
            .createOrder(mapOf("targetType" to "classroom", "targetId" to "4", "payment" to "wechat")).toBlocking().first()
        val sn = order.get("sn").asString
        // Uses AppTesting.launch directly because the test needs the controller to pause and
        // resume, and adds it to screens by hand for tearDown.
        val controller = AppTesting.launch(WeChatPayActivity::class.java, Intent(app, WeChatPayActivity::class.java)
            .putExtra("urlData", "https://learning.example/pay/$sn").putExtra("targetId", 4).putExtra("targetType", "classroom").putExtra("sn", sn))
        screens += controller
        // Pausing and resuming acts as a return from the WeChat app, which makes the screen ask
        // the server whether the order was paid.
        controller.pause().resume()
        waitUntil("the answer") { controller.get().isFinishing }
        // An order the server reports as unpaid starts no result screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The older unpaid list shows the order to its classroom's end and pays it by its trade.
        val orders = launch(com.weldemex.kuozhi.v6.my.myorder.MyOrderActivity::class.java, Intent())
        // Page 1 of the order screen holds the unpaid orders; idling creates that page's list.
        val pager = orders.find<androidx.viewpager.widget.ViewPager>(R.id.my_order_vp).apply { currentItem = 1 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val unpaid = pager.findViewById<RecyclerView>(R.id.bug_no_over_rv)
        waitUntil("the unpaid orders") { rowText(unpaid, 0, R.id.no_pay_num) == "订单编号：$sn" }
        // The expiry cell ends with the classroom's end date.
        assertTrue(rowText(unpaid, 0, R.id.no_pay_expiry_date)!!.endsWith(" 至 2025-06-30"))
        unpaid.row(0).findViewById<View>(R.id.no_pay_pay).tap()
        waitUntil("the payment page") { shadowOf(app).peekNextStartedActivity() != null }
        // Paying again uses the URL the server returns for the order's trade, not the one the test
        // first opened.
        assertEquals("http://school.example/pay/wechat?sn=$sn", shadowOf(app).nextStartedActivity.getStringExtra("urlData"))
    }

    @Test
    fun theShareDialogHandsTheChoiceOn() {
        // A plain FragmentActivity is enough to show the dialog, which only needs a host.
        val host = launch(FragmentActivity::class.java, null)
        val chosen = mutableListOf<String>()
        val dialog = ShareWechatDialog(host)
        // The listener records which of the two share choices called it, and in what order.
        dialog.setOnBottomClickListener(object : ShareWechatDialog.OnBottomClickListener {
            override fun onShareFriendClickListener(shareBottomDialog: ShareWechatDialog) { chosen += "link" }
            override fun onShareCommentClickListener(shareBottomDialog: ShareWechatDialog) { chosen += "picture" }
        })
        dialog.show()
        dialog.findViewById<View>(R.id.dialog_share_wx_url).tap()
        dialog.findViewById<View>(R.id.dialog_share_wx_image).tap()
        assertEquals(listOf("link", "picture"), chosen)
        // Cancel closes the dialog without calling either choice.
        dialog.findViewById<View>(R.id.dialog_share_wx_cancel).tap()
        assertFalse(dialog.isShowing)
    }

    // ------------------------------------------------------------ rules and error paths

    @Test
    fun formsRefuseWhatIsMissingBeforeSendingIt() {
        // Each form checks its own inputs and refuses before any request is made.
        logIn()
        val ask = launch(PushAnswerQuestionActivity::class.java, null)
        ask.find<EditText>(R.id.push_answer_question_inputcontent).setText("内容")
        ask.find<View>(com.weldemex.selrivel.R.id.ib_right).tap()
        // A missing title is refused with a toast, and the form stays open.
        assertEquals("请输入标题", toast())
        assertFalse(ask.isFinishing)

        val exam = launch(ExamClassActivity::class.java, Intent(app, ExamClassActivity::class.java).putExtra(ExamClassActivity.FIRST_CHOOSE, ""))
        // The list must be loaded first; otherwise the refusal could come from an empty screen
        // rather than from a missing choice.
        waitUntil("the exam types") { (exam.find<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        exam.find<View>(R.id.choose_exam_btn).tap()
        waitUntil("the refusal") { toast() == "请选择您需要考试的项目！" }
        assertFalse(exam.isFinishing)

        // In add_grades mode for category 102, the province comes first, so the submit button
        // complains about it before anything else.
        val form = launch(RebuildCourseActivity::class.java, Intent(app, RebuildCourseActivity::class.java)
            .putExtra("grades_type", "add_grades").putExtra("category_Id", "102"))
        waitUntil("the provinces") { text(form, R.id.rebuild_choose_location) == "请选择省份" }
        form.find<View>(R.id.rebuild_btn).tap()
        assertEquals("请选择您报考的省！", toast())
    }

    @Test
    fun aWrongPayPasswordMakesNoOrder() {
        logIn()
        // Classroom 5 serves both this test and the pay password test that follows, because
        // neither of them finishes an order for it.
        val confirm = launch(ConfirmClassOrderActivity::class.java, Intent(app, ConfirmClassOrderActivity::class.java).putExtra("targetId", 5))
        waitUntil("the order") { text(confirm, R.id.confirm_order_title) == "2024一建经济考点速记班" }
        val pay = payDialog(confirm)
        // A wrong pay password is sent to the server, which refuses it with HTTP 400, and the app
        // shows that message as a toast.
        pay.field(R.id.et_input_pw).setText("000000")
        pay.requireView().findViewById<View>(R.id.et_input_btn).tap()
        waitUntil("the refusal") { toast()?.contains("HTTP 400") == true }
        // Nothing is created on the server when the password is refused.
        assertTrue(unpaidOrders().none { it.get("title").asString == "2024一建经济考点速记班" })
    }

    @Test
    fun aPayPasswordIsSetOnlyWithTheLoginPasswordAndTheSameRepeat() {
        // Logs in as a second user so that setting a pay password here does not touch the user the
        // other tests pay with.
        logIn("13500000021", "pass2121") // a user no other test gives a pay password
        val confirm = launch(ConfirmClassOrderActivity::class.java, Intent(app, ConfirmClassOrderActivity::class.java).putExtra("targetId", 5))
        // Shows the set-password dialog directly, as the pay button would for a user without a pay
        // password.
        PayNoPasswordFragment.newInstance().show(confirm.supportFragmentManager, "pay_dialog")
        val set = dialog<PayNoPasswordFragment>(confirm)
        // A wrong login password is refused with a toast.
        set.field(R.id.pay_no_password_login).setText("wrong-pass")
        set.field(R.id.pay_no_password_pay).setText(PAY_PASSWORD)
        set.field(R.id.pay_no_password_pay_again).setText(PAY_PASSWORD)
        set.requireView().findViewById<View>(R.id.pay_no_password_confirm).tap()
        waitUntil("the refusal") { toast() == "登录密码错误" }
        set.field(R.id.pay_no_password_login).setText("pass2121")
        // With the right login password, two pay passwords that differ are refused too.
        set.field(R.id.pay_no_password_pay_again).setText("246811")
        set.requireView().findViewById<View>(R.id.pay_no_password_confirm).tap()
        waitUntil("the mistyped repeat refused") { toast() == "两次输入的支付密码不一致" }
        // The same repeat is accepted, and the password is then set.
        set.field(R.id.pay_no_password_pay_again).setText(PAY_PASSWORD)
        set.requireView().findViewById<View>(R.id.pay_no_password_confirm).tap()
        waitUntil("the pay password set") { toast() == "支付密码设置完成！" }
    }

    @Test
    fun aReviewOpenedFromAPushReadsTheCategoryFromIt() {
        logIn()
        // The push carries the application's category as actionId in n_extras.
        val payload = """{"msg_id":1,"rom_type":0,"n_title":"","n_content":"","_j_data_":"","n_extras":{"actionId":"102","actionType":"","actionURL":"","argId":"","argStr":"","cateId":"","schemeType":""}}"""
        // The push names the screen its click opens.
        app.sendBroadcast(Intent(com.meizu.cloud.pushsdk.MzPushMessageReceiver.ACTION_MESSAGE).setPackage(app.packageName)
            .putExtra("type", "clicked").putExtra("title", "审核结果").putExtra("extra", payload)
            .putExtra("uri_activity", ReviewSituationActivity::class.java.name))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The receiver starts the named screen with the push's extras, and the test launches from
        // that intent.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(ReviewSituationActivity::class.java.name, open.component?.className)
        val review = launch(ReviewSituationActivity::class.java, open)
        waitUntil("the refused application") { text(review, com.weldemex.selrivel.R.id.ib_head) == "审核失败" }
        // A refused review ends its text with the reason the server gives.
        assertTrue(text(review, R.id.review_situation_text).endsWith("成绩单照片不清晰"))
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun offWifiALiveAsksFirstAndCancelOpensNothing() {
        logIn()
        // Only a cellular network is reported, so entering a live lesson asks first.
        onNetwork(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
        val screen = launch(LiveccNewActivity::class.java, null)
        val rows = screen.find<RecyclerView>(R.id.recyclerView)
        waitUntil("the lessons") { (rows.adapter?.itemCount ?: 0) == 4 }
        // The live lesson is looked up by its title, because the row order is not fixed.
        val live = (0 until 4).first { rowText(rows, it, R.id.study_live_item_title) == "第一章直播答疑" }
        rows.row(live).findViewById<View>(R.id.study_live_item).tap()
        waitUntil("the question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Cancelling the question leaves the user on the list without starting the live room.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.popup_cancel).tap()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aReplyWithoutTextIsRefused() {
        logIn()
        // need_to_answer true shows the reply input on the detail screen.
        val detail = launch(AnswerQuestionDetailActivity::class.java, Intent(app, AnswerQuestionDetailActivity::class.java)
            .putExtra("answer_question_id", "1").putExtra("need_to_answer", true))
        val posts = detail.find<RecyclerView>(R.id.answer_question_detail_rv)
        waitUntil("the thread") { (posts.adapter?.itemCount ?: 0) >= 2 }
        // The thread's length before the attempt, which the empty send must leave unchanged.
        val count = posts.adapter!!.itemCount
        detail.find<EditText>(R.id.answer_question_detail_input).onEditorAction(EditorInfo.IME_ACTION_SEND)
        // An empty input is refused with a toast, and no post is added.
        waitUntil("the refusal") { toast() == "请输入您的问题" }
        assertEquals(count, posts.adapter!!.itemCount)
    }

    // ------------------------------------------------------------ helpers

    private fun logIn(mobile: String = "13800000001", password: String = "test1234") {
        // Starts the login flow, whose screen is then taken from the started-activity queue.
        UserContext.instance.login(app)
        val login = launch(LoginActivity::class.java)
        login.mBinding.loginInputName.setText(mobile)
        login.mBinding.loginInputPassword.setText(password)
        // The agreement checkbox must be checked, or the login button does not log in.
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        // Finishing alone does not show that a token exists, so the wait checks both.
        waitUntil("login") { login.isFinishing && WeldemexApp.app.token != null }
        // Empties the started-activity queue so each test's next read sees only what it started
        // itself.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The latest toast's text: the older screens' (blankj's) toasts put it in their own view. */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { view ->
        fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        // Finds the first text, depth first, in the toast's own view, for toasts that carry no
        // plain text.
        texts(view).firstOrNull()
    }

    /**
     * Wi-Fi unless a transport is given; the capabilities are set on the active network, which is
     * where the screens look.
     */
    private fun onNetwork(transport: Int = android.net.NetworkCapabilities.TRANSPORT_WIFI) {
        val manager = app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Storage and camera, which the rebuild form's upload needs.
     */
    private fun grantPhotoPermissions() =
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)

    /** Turns the picker dialog's wheel to {@code position} and confirms. */
    private fun pick(position: Int) {
        // The latest dialog is the picker that the tap before this call opened.
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView as android.view.ViewGroup
        // Collects the whole view tree, because the wheel and the confirm button sit at different
        // depths.
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // The first NumberPicker in the tree is the wheel this dialog turns.
        views(root).filterIsInstance<android.widget.NumberPicker>().first().value = position
        // Confirms by the button text "确定"; single fails if there is none or more than one.
        views(root).filterIsInstance<TextView>().single { it.text == "确定" }.tap()
    }

    /**
     * Opens the pay dialog of the order screen, setting the user's pay password first when the user
     * has none (as the screen asks).
     */
    private fun payDialog(confirm: ConfirmClassOrderActivity): PayPasswordFragment {
        // With no pay password set, the pay button shows the set-password dialog instead of the
        // pay dialog.
        confirm.find<View>(R.id.confirm_order_pay).tap()
        confirm.supportFragmentManager.fragments.filterIsInstance<PayNoPasswordFragment>().firstOrNull()?.let { set ->
            set.field(R.id.pay_no_password_login).setText("test1234")
            set.field(R.id.pay_no_password_pay).setText(PAY_PASSWORD)
            set.field(R.id.pay_no_password_pay_again).setText(PAY_PASSWORD)
            set.requireView().findViewById<View>(R.id.pay_no_password_confirm).tap()
            // Waits for the server to store the password and for the pay dialog to replace the set
            // dialog.
            waitUntil("the pay password set") { confirm.supportFragmentManager.fragments.any { it is PayPasswordFragment } }
        }
        return dialog(confirm)
    }

    /** The dialog fragment of that type that the screen shows. */
    private inline fun <reified T : androidx.fragment.app.Fragment> dialog(screen: FragmentActivity): T {
        // Idling commits pending fragment transactions, so a dialog just shown is already in the
        // list.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // last() takes the most recently added dialog of that type when the manager holds more
        // than one.
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Fails with an exception when the fragment has no view yet.
     */
    private fun androidx.fragment.app.Fragment.field(id: Int): EditText = requireView().findViewById(id)

    /** The user's orders waiting for payment, as the app's order list asks the backend for them. */
    private fun unpaidOrders(): List<com.google.gson.JsonObject> {
        // Calls the backend directly with the user's token, for up to 50 orders in the paying
        // state.
        val request = okhttp3.Request.Builder().url("https://learning.example/api/me/orders?status=paying&limit=50")
            .header("token", WeldemexApp.app.token).build()
        // The body is read inside use, which closes the response afterwards; it fails if there is
        // no body.
        val body = okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // The orders are the objects in the top-level "data" array.
        return com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
    }

    /** The older study tab, in a plain FragmentActivity standing for the tab host. */
    private fun studyTab(): MyStudyNewFragment = MyStudyNewFragment().also {
        // commitNow adds the fragment at once, so its view exists when studyTab returns.
        launch(FragmentActivity::class.java, null).supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * The default intent is the one most recently started, taken at call time, so launch(X) opens
     * the screen that the last tap started; a null intent builds the screen from its class.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = shadowOf(app).nextStartedActivity): T =
        AppTesting.launch(type, intent).also { screens += it }.get()

    private fun RecyclerView.row(position: Int): View {
        // Scrolling to the row and idling makes the list create and bind it, without which there
        // is no view holder to find.
        scrollToPosition(position)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Fails with an exception when no holder exists for that position.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns null when the adapter has fewer rows than position + 1, so waits keep polling while
     * the list loads instead of failing.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int): String? =
        if (position < (list.adapter?.itemCount ?: 0)) list.row(position).findViewById<TextView>(id)?.text?.toString() else null

    /**
     * Fails with an exception if the view is missing or is not a TextView.
     */
    private fun text(screen: Activity, id: Int): String = screen.find<TextView>(id).text.toString()

    /** findViewById through Activity (the older screens extend their base activity as a raw type). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> Activity.find(id: Int): T = findViewById<View>(id) as T
}
