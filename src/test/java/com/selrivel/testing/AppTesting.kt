package com.selrivel.testing

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.selrivel.common.until.Preference
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the tests share: the app's start-up steps, the backend stand-in, and waiting on the main looper. */
object AppTesting {
    /**
     * Each test gets a new Application: this points the app's static helpers at it (blankj's Utils
     * would keep the previous one; its own start-up provider is in a library manifest that the build
     * doesn't merge) and starts the backend stand-in where a test needs it.
     */
    fun start(app: Application, withBackend: Boolean = false) {
        Preference.setContext(app)
        MMKV.initialize(app)
        Utils.init(app)
        if (withBackend) backend.BackendServer.ensureStarted()
    }

    /**
     * Pins the backend stand-in's clock to today at that time in China's time (live lessons then
     * have the status of that hour), or lets it run again for null. A system property, so the
     * server started in another sandbox sees it.
     */
    fun backendClockAt(time: java.time.LocalTime?) {
        val china = java.time.ZoneId.of("Asia/Shanghai")
        if (time == null) System.clearProperty("backend.clock")
        else System.setProperty("backend.clock", java.time.LocalDate.now(china).atTime(time).atZone(china).toEpochSecond().toString())
    }

    /** Runs the main looper (its clock too) until the condition holds; requests run on real threads meanwhile. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Starts the activity that the intent names (as the system would) and shows it. */
    fun <T : Activity> launch(type: Class<T>, intent: android.content.Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** The app's main screen, on the bottom tab at that position as a user taps it, and that tab's page. */
    inline fun <reified F : androidx.fragment.app.Fragment> mainTab(position: Int): F {
        val main = Robolectric.buildActivity(com.selrivel.newbankao.main.MainActivity::class.java).setup().get()
        main.mBinding.mNavigationBar.selectTab(position)
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    fun View.tap() {
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
