package com.selrivel.newbankao

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.ClassProjectFragment
import com.selrivel.homework.ui.HomeWorkFragment
import com.selrivel.newbankao.main.MainActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewbankaoJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
    }

    @Test
    fun acceptThePrivacyNoticeSwipeThroughTheGuideAndEnterTheApp() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        assertEquals(StartPageActivity::class.java.name, entry)
        val start = AppTesting.launch(StartPageActivity::class.java, launcher).get()
        waitUntil("the privacy notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.selrivel.common.R.id.protocol_agree).tap()
        waitUntil("the guide") { start.isFinishing }
        assertEquals(true, UserContext.instance.getData("is_show_protocol", false))

        val guide = AppTesting.launch(GuidePageActivity::class.java, shadowOf(app).nextStartedActivity).get()
        val pager = guide.mBinding.viewpager2
        assertEquals(3, pager.adapter!!.itemCount)
        pager.setCurrentItem(2, false)
        // Swiping on past the last page opens the app.
        dragAtTheEnd(pager)
        waitUntil("the main screen") { guide.isFinishing }
        assertEquals(true, UserContext.instance.getData("is_first", false))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * What a finger dragging on past the last page makes ViewPager2 report: dragging starts and the
     * page doesn't move. (Robolectric's touch events don't reach ViewPager2's drag handling.)
     */
    private fun dragAtTheEnd(pager: ViewPager2) {
        val field = ViewPager2::class.java.getDeclaredField("mExternalPageChangeCallbacks").apply { isAccessible = true }
        val callbacks = field.get(pager) as ViewPager2.OnPageChangeCallback
        callbacks.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_DRAGGING)
        callbacks.onPageScrolled(pager.currentItem, 0f, 0)
    }

    @Test
    fun theTabsSwitchBetweenTheModulesAndBackTwiceLeaves() {
        val main = AppTesting.launch(MainActivity::class.java).get()
        val fragments = main.supportFragmentManager
        waitUntil("the course tab") { fragments.fragments.any { it is ClassProjectFragment && it.isVisible } }
        val bar: BottomNavigationBar = main.mBinding.mNavigationBar
        bar.selectTab(0)
        waitUntil("the question bank tab") { fragments.fragments.any { it is HomeWorkFragment && it.isVisible } }
        assertFalse(fragments.fragments.first { it is ClassProjectFragment }.isVisible)

        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
