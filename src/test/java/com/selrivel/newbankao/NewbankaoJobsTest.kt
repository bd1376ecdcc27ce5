/*
 * Robolectric tests that drive the app's launch path and its main screen, with the backend started
 * before each test. The first test resolves the launcher activity and accepts the privacy dialog.
 * It then launches the guide from the intent the start page fired, checks its dots against their
 * backdrop, and fakes an over-drag on the last page to reach MainActivity. The second test builds
 * MainActivity in stages so a tab switch lands before the course data arrives, then checks the tab
 * layout and the two-press back exit.
 */
package com.selrivel.newbankao

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.R as BnbR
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewbankaoJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
    }

    @Test
    fun acceptThePrivacyNoticeSwipeThroughTheGuideAndEnterTheApp() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if zero or several activities answer the launcher intent.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        assertEquals(StartPageActivity::class.java.name, entry)
        val start = AppTesting.launch(StartPageActivity::class.java, launcher).get()
        waitUntil("the privacy notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.selrivel.common.R.id.protocol_agree).tap()
        waitUntil("the guide") { start.isFinishing }
        // The default is false, so this only passes if agreeing stored true under that key.
        assertEquals(true, UserContext.instance.getData("is_show_protocol", false))

        // nextStartedActivity takes the intent the start page started off the application's queue,
        // so the guide gets that same intent.
        val guide = AppTesting.launch(GuidePageActivity::class.java, shadowOf(app).nextStartedActivity).get()
        val pager = guide.mBinding.viewpager2
        assertEquals(3, pager.adapter!!.itemCount)
        // Each dot shows on the first page: the selected one too.
        waitUntil("the first page") { (pager.getChildAt(0) as ViewGroup).childCount > 0 }
        val screen = drawn(guide.window.decorView)
        for (dot in (0 until guide.mBinding.viewpager2Bottom.childCount).map { guide.mBinding.viewpager2Bottom.getChildAt(it) }) {
            val at = IntArray(2).also { dot.getLocationInWindow(it) }
            val x = at[0] + dot.width / 2
            // Samples the dot's horizontal centre one dot height above its top and at its vertical
            // middle; e.g. a 20px dot at y=500 compares rows 480 and 510.
            assertTrue(apart(screen.getPixel(x, at[1] - dot.height), screen.getPixel(x, at[1] + dot.height / 2)))
        }
        // Jumps straight to the last page (index 2) without animation.
        pager.setCurrentItem(2, false)
        // Swiping on past the last page opens the app.
        dragAtTheEnd(pager)
        waitUntil("the main screen") { guide.isFinishing }
        assertEquals(true, UserContext.instance.getData("is_first", false))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * The view must already be laid out: a zero width or height makes createBitmap throw.
     */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** Whether two colours are told apart at a glance: their channels differ by more than 150 in sum. */
    private fun apart(a: Int, b: Int) = listOf(16, 8, 0).sumOf { Math.abs((a shr it and 0xFF) - (b shr it and 0xFF)) } > 150

    /** The rows of a view in which it draws anything. */
    private fun drawnRows(view: View): List<Int> = drawn(view).let { b ->
        (0 until b.height).filter { y -> (0 until b.width).any { x -> b.getPixel(x, y) ushr 24 != 0 } }
    }

    /**
     * What a finger dragging on past the last page makes ViewPager2 report: dragging starts and the
     * page doesn't move. (Robolectric's touch events don't reach ViewPager2's drag handling.)
     */
    private fun dragAtTheEnd(pager: ViewPager2) {
        // Reads the pager's private callback that forwards page events to every callback
        // registered on it, so the guide's own listener receives the faked events.
        val field = ViewPager2::class.java.getDeclaredField("mExternalPageChangeCallbacks").apply { isAccessible = true }
        val callbacks = field.get(pager) as ViewPager2.OnPageChangeCallback
        callbacks.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_DRAGGING)
        // Reports the current page at offset 0, meaning the drag did not move it.
        callbacks.onPageScrolled(pager.currentItem, 0f, 0)
    }

    @Test
    fun theTabsSwitchBetweenTheModulesAndBackTwiceLeaves() {
        // Only create and start run here, so the tab can be switched before the activity resumes.
        val screen = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val main = screen.get()
        val fragments = main.supportFragmentManager
        val course = fragments.fragments.single { it is ClassProjectFragment } as ClassProjectFragment
        assertFalse(course.isHidden)
        // The user switches before the course tab's answers are in: its page stays hidden when they come.
        val bar: BottomNavigationBar = main.mBinding.mNavigationBar
        bar.selectTab(0)
        screen.postCreate(null).resume().visible()
        waitUntil("the question bank tab") { fragments.fragments.any { it is HomeWorkFragment && it.isVisible } }
        waitUntil("the course tab's answers") { course.mViewModel.courseTabData.value != null && course.mViewModel.bannerListData.value != null }
        // Runs the pending main-looper tasks so the observers of the new data have acted before
        // visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, course.requireView().visibility)

        // Each tab's icon ends above its label.
        for (tab in bar.findViewById<ViewGroup>(BnbR.id.bottom_navigation_bar_item_container).children) {
            val icon = tab.findViewById<View>(BnbR.id.fixed_bottom_navigation_icon_container)
            val label = tab.findViewById<View>(BnbR.id.fixed_bottom_navigation_title)
            // With the label hidden, the last row with any opaque pixel is the icon's bottom.
            label.visibility = View.INVISIBLE
            val iconBottom = drawnRows(tab).last()
            label.visibility = View.VISIBLE
            // With the icon hidden, the first drawn row is the label's top; the icon must end
            // strictly above it.
            icon.visibility = View.INVISIBLE
            assertTrue(iconBottom < drawnRows(tab).first())
            icon.visibility = View.VISIBLE
        }

        // The first back press must leave the activity running and only the second finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
