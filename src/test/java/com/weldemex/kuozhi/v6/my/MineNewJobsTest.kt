package com.weldemex.kuozhi.v6.my

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.login.LoginActivity
import com.selrivel.mineinfo.ui.HostActivity
import com.selrivel.mineinfo.ui.fragment.MineProjectFragment
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseActivity
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseDetailActivity
import com.weldemex.kuozhi.v6.my.mycoupon.ExchangeCouponActivity
import com.weldemex.kuozhi.v6.my.mycoupon.MyCouponFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The older version's profile tab (MineNewFragment) and the pages it opens, against the backend
 * stand-in; and the app's mine tab, whose coupon and question-feedback entries show the older
 * screens.
 */
@RunWith(RobolectricTestRunner::class)
class MineNewJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
        UserContext.instance.logoutSuccess()
    }

    // ------------------------------------------------------------ jobs

    @Test
    fun theMineTabsCouponsListEachStateAndExchangeACode() {
        logIn("13600000031", "pass3131")
        val coupons = couponScreen()
        val unused = couponPage(coupons, 0, R.id.my_coupon_noused_rv)
        waitUntil("the unused coupons") { allTexts(unused).contains("二建无忧班立减券") }
        assertTrue(allTexts(unused).containsAll(listOf("￥200", "消防精品班九折券", "9")))
        assertEquals(listOf("新学员立减券"), allTexts(couponPage(coupons, 1, R.id.my_coupon_used_rv)).filter { it.endsWith("券") })
        assertEquals(listOf("春季班立减券"), allTexts(couponPage(coupons, 2, R.id.my_coupon_expire_rv)).filter { it.endsWith("券") })

        coupons.requireView().findViewById<View>(com.weldemex.selrivel.R.id.ib_right).tap()
        val exchange = opened(ExchangeCouponActivity::class.java)
        exchange.findViewById<TextView>(R.id.exchange_coupon_code).text = "kz2024summer"
        exchange.findViewById<View>(R.id.exchange_coupon_btn).tap()
        waitUntil("the exchange") { exchange.isFinishing && toast() == "兑换成功，快去使用吧！" }
        val again = couponPage(couponScreen(), 0, R.id.my_coupon_noused_rv)
        waitUntil("the new coupon among the unused") { allTexts(again).contains("暑期班立减券") }
    }

    @Test
    fun theMineTabsQuestionFeedbackOpensTheOlderListAndItsReplies() {
        logIn("13600000031", "pass3131")
        mineTab().mBinding.mineProjectError.tap()
        val host = opened(HostActivity::class.java)
        assertTrue(host.isFinishing)
        val list = opened(ErrorExerciseActivity::class.java)
        assertEquals("错题反馈", list.findViewById<TextView>(com.weldemex.selrivel.R.id.ib_head).text.toString())
        val rows = list.findViewById<RecyclerView>(R.id.error_exercise_rv)
        waitUntil("the feedback") { rows.adapter!!.itemCount == 2 }
        assertEquals(listOf("消防给水系统中，属于稳压设施的有（）。", "2024-06-12 08:40:55", "待回复"), texts(row(rows, 0)))
        assertEquals("已回复", texts(row(rows, 1))[2])

        row(rows, 1).tap()
        val detail = opened(ErrorExerciseDetailActivity::class.java)
        waitUntil("the reply") { detail.findViewById<View>(R.id.error_exercise_detail_answer).visibility == View.VISIBLE }
        assertEquals("您的反馈：答案给的是B，解析却说C正确。", textOf(detail, R.id.error_exercise_detail_question_replay))
        assertEquals("您好，经核实正确答案为C，题库已更正，感谢反馈！", textOf(detail, R.id.error_exercise_detail_answer_replay))
        val options = detail.findViewById<ViewGroup>(R.id.error_exercise_detail_question_choose)
        assertEquals(4, options.childCount)
        // The answer's option is the highlighted one.
        assertEquals(0xFF3296E1.toInt(), (options.getChildAt(2) as TextView).currentTextColor)
        assertEquals(0xFF666666.toInt(), (options.getChildAt(1) as TextView).currentTextColor)
    }

    // ------------------------------------------------------------ helpers

    private fun logIn(phone: String, password: String) {
        val login = AppTesting.launch(LoginActivity::class.java).get()
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        waitUntil("login as $phone") { login.isFinishing }
        shadowOf(app).clearNextStartedActivities()
    }

    /** The app's 我的 tab, in a plain FragmentActivity standing for its MainActivity. */
    private fun mineTab(): MineProjectFragment = hosted(MineProjectFragment())

    private fun <F : Fragment> hosted(fragment: F): F {
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Starts the activity the next started intent names, once it is that one. */
    private fun <T : Activity> opened(type: Class<T>): T {
        waitUntil("${type.simpleName} to open") { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        return AppTesting.launch(type, shadowOf(app).nextStartedActivity).get()
    }

    /** The coupon screen that the mine tab's coupon entry shows. */
    private fun couponScreen(): MyCouponFragment {
        mineTab().mBinding.mineProjectCoupon.tap()
        val host = opened(HostActivity::class.java)
        return host.supportFragmentManager.findFragmentById(com.selrivel.mineinfo.R.id.host_container) as MyCouponFragment
    }

    private fun couponPage(coupons: MyCouponFragment, position: Int, list: Int): RecyclerView {
        coupons.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.my_coupon_vp).currentItem = position
        idle()
        return coupons.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.my_coupon_vp)
            .findViewById<RecyclerView>(list).also { page -> waitUntil("page $position") { page.adapter!!.itemCount > 0 } }
    }

    /** The latest toast's text (the older screens' toasts show it in their own view). */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun textOf(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of the TextViews under a view, in layout order. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { texts(row(list, it)) }
}
