/*
 * Checks shared pieces of the common module one at a time: the web screen, login state and its
 * listeners, the logged-out login redirect, how a network result picks its callback, the confirm
 * dialog and the event bus. setUp hands the application to the preference, MMKV and utility layers
 * before any test. tearDown empties the static listener list of LoginSucState, so a listener added
 * in one test cannot hear another test's logins. Tests that post to the main thread drain its
 * looper with idle before reading the result.
 */
package com.selrivel.common

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.selrivel.common.http.NetResult
import com.selrivel.common.ext.showDialog
import com.selrivel.common.http.judge
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.until.Preference
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.common.usermanger.login.state.LoginStateListener
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // What the app's Application does before any screen runs.
        Preference.setContext(app)
        // MMKV must be initialised before any MMKV instance is opened.
        MMKV.initialize(app)
        Utils.init(app)
    }

    @After
    fun tearDown() {
        // The listener list is static; without clearing it, a listener from one test would keep
        // collecting events in later tests.
        LoginSucState.listeners.clear()
    }

    @Test
    fun webActivityShowsTheTitleAndLoadsTheUrl() {
        // newInstance starts the activity itself, so the intent is read back from the application
        // shadow and built here.
        WebActivity.newInstance("<用户协议>", "https://learning.example/policy?type=bkUserPolicy")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The angle brackets around the given title do not appear in the toolbar.
        assertEquals("用户协议", toolbar.title)
        // The WebView sits somewhere below mContent, so findWebView searches that subtree.
        val web = findWebView(activity.findViewById(R.id.mContent))
        assertEquals("https://learning.example/policy?type=bkUserPolicy", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun loginAndLogoutReachTheListenersAndTheStoredState() {
        val heard = mutableListOf<String>()
        LoginSucState.addListener(object : LoginStateListener {
            override fun loginSuccess() { heard += "in" }
            override fun loginOutSuccess() { heard += "out" }
        })
        // Each call updates isLogin and notifies the registered listener.
        UserContext.instance.loginSuccess()
        assertTrue(UserContext.instance.isLogin)
        UserContext.instance.logoutSuccess()
        assertFalse(UserContext.instance.isLogin)
        // One event per call, in call order.
        assertEquals(listOf("in", "out"), heard)
    }

    @Test
    fun loggedOutLoginOpensTheLoginScreenByItsAction() {
        // Logging out first makes login(app) take its logged-out branch and start the login
        // screen.
        UserContext.instance.logoutSuccess()
        UserContext.instance.login(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        // The login screen is started by an implicit action, not by class name, so the action
        // string is checked.
        assertEquals("android.intent.action.LoginActivity", intent.action)
    }

    @Test
    fun resultCodesPickTheirCallback() {
        // Logged in first, so the 401 case below can be seen to log out.
        UserContext.instance.loginSuccess()
        var seen = ""
        runBlocking {
            // Code 2001 is treated as success here, so onSuccess runs.
            NetResult(code = 2001, msg = "", data = 1).judge(onSuccess = { seen = "success" })
            assertEquals("success", seen)
            // Code 500 runs onFailed with the result as its receiver, so msg is the result's own
            // message.
            NetResult<Int>(code = 500, msg = "bad").judge(onFailed = { seen = msg })
        }
        assertEquals("bad", seen)
        // 401 logs out on the main thread, as a request's coroutine does.
        val job = CoroutineScope(Dispatchers.IO).launch {
            NetResult<Int>(code = 401, msg = "").judge(onFailed = { seen = "failed" })
        }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserContext.instance.isLogin)
        // seen is still bad: a 401 logs out but does not call onFailed.
        assertEquals("bad", seen)
    }

    @Test
    fun commonDialogRunsTheChosenAction() {
        // A bare AppCompatActivity hosts the dialog; the app theme is set on it before the dialog
        // is inflated.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var chosen = ""
        // The first lambda is the confirm action and the second the cancel action; tapping commit
        // must run only the first.
        activity.showDialog("删除这条记录？", { chosen = "yes" }, { chosen = "no" })
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("删除这条记录？", dialog.findViewById<TextView>(R.id.common_dialog_content).text.toString())
        dialog.findViewById<TextView>(R.id.common_dialog_commit).performClick()
        assertEquals("yes", chosen)
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun liveDataBusDeliversAPostedEvent() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        var got: Boolean? = null
        // The activity is resumed, so an observer it owns is active and gets values as soon as
        // they are dispatched.
        LiveDataBus.get().with("change_address", Boolean::class.java).observe(activity) { got = it }
        // postValue dispatches through the main looper, so idle delivers it; the untyped with uses
        // the same key as the typed observer.
        LiveDataBus.get().with("change_address").postValue(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, got)
    }

    /**
     * Depth-first search: a child subtree with no WebView throws, runCatching moves on to the next
     * sibling, and the return inside it leaves the whole function on the first hit.
     */
    private fun findWebView(view: android.view.View): WebView {
        if (view is WebView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { return findWebView(view.getChildAt(i)) }
            }
        }
        throw AssertionError("no WebView")
    }
}
