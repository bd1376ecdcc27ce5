package com.weldemex.kuozhi.v6.timu

import android.app.Activity
import android.app.Application
import android.view.View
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
import com.weldemex.kuozhi.v6.timu.dohomehomework.AnswerReportActivity
import com.weldemex.kuozhi.v6.timu.dohomehomework.AnswerSheetActivity
import com.weldemex.kuozhi.v6.timu.dohomehomework.ExerciseDetailDoActivity
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older question-bank screens against the backend stand-in, as user 13500000004, on the exam
 * family of 建造师 (question category "10": bank categories 21 and 22).
 */
@RunWith(RobolectricTestRunner::class)
class TimuJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
        UserContext.instance.logoutSuccess()
        SPStaticUtils.put("chooseQuestionCategroy", "10")
        SPStaticUtils.put("bankCategory", "22")
        SPStaticUtils.put("chooseTypeName", "二级建造师")
    }

    @Test
    fun answerAChapterOfEachQuestionKindAndHandItIn() {
        logIn()
        ExerciseDetailDoActivity.actionStart(ExerciseNeedBean(false, "exercise_chapter").apply {
            activityId = 612
            chapterList = listOf("611", "612")
        })
        val exercise = next(ExerciseDetailDoActivity::class.java)
        waitUntil("the chapter's questions") { exercise.findViewById<TextView>(R.id.exercise_detail_all).text.toString() == "/4" }
        val pager = exercise.findViewById<ViewPager2>(R.id.exercise_detail_viewpager)
        option(exercise, pager, 0, 1)            // 单选 B: right
        option(exercise, pager, 1, 0)            // 多选 A and B of A, B, D: partly right
        option(exercise, pager, 1, 1)
        option(exercise, pager, 2, 0)            // 配伍 A: right
        pager.setCurrentItem(3, false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        page(exercise, 3).findViewById<TextView>(R.id.exercise_detail_fragment_inputanswer).text = "只有一个指令源"
        page(exercise, 3).findViewById<View>(R.id.case_btn).tap()

        val sheet = next(AnswerSheetActivity::class.java)
        sheet.findViewById<View>(R.id.answer_sheet_btn).tap()
        val report = next(AnswerReportActivity::class.java)
        waitUntil("the report") { report.findViewById<TextView>(R.id.answer_report_score).text.isNotEmpty() }
        assertEquals("3", report.findViewById<TextView>(R.id.answer_report_score).text.toString())
    }

    private fun option(activity: FragmentActivity, pager: ViewPager2, page: Int, option: Int) {
        pager.setCurrentItem(page, false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = page(activity, page).findViewById<RecyclerView>(R.id.exercise_detail_fragment_choose)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(option)!!.itemView.tap()
    }

    private fun page(activity: FragmentActivity, index: Int): View =
        activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()

    private fun logIn() {
        val login = AppTesting.launch(LoginNewActivity::class.java).get()
        login.findViewById<TextView>(R.id.et_username).text = "13500000004"
        login.findViewById<TextView>(R.id.et_password).text = "older123"
        login.findViewById<android.widget.CheckBox>(R.id.login_bottom_checkbox).isChecked = true
        login.findViewById<View>(R.id.tv_login).tap()
        waitUntil("the older login") { WeldemexApp.app.loginUser != null }
    }

    private fun <T : Activity> next(type: Class<T>): T {
        waitUntil("${type.simpleName} to start") {
            while (true) {
                val intent = shadowOf(app).peekNextStartedActivity() ?: return@waitUntil false
                if (intent.component?.className == type.name) return@waitUntil true
                shadowOf(app).nextStartedActivity
            }
            @Suppress("UNREACHABLE_CODE") false
        }
        return AppTesting.launch(type, shadowOf(app).nextStartedActivity).get()
    }
}
