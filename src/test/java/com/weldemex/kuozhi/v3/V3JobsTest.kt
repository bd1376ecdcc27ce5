/*
 * Drives the older login, register, terms-dialog and web screens under Robolectric, each test
 * starting from a logged-out UserContext with the app's backend running. Tests set view text by
 * id, tap with AppTesting's tap and block with waitUntil, because server answers arrive off the
 * main thread and only show up later on it. After a login the test looks past the screen at
 * WeldemexApp.app's user and token and the chat client's current user. Registration reads the
 * captcha offset and the SMS code that BackendServer recorded. logIn fills the login form; webView
 * searches a view tree for the page's WebView.
 */
package com.weldemex.kuozhi.v3

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.v3.ui.LoginDialogFragment
import com.weldemex.kuozhi.v3.ui.LoginNewActivity
import com.weldemex.kuozhi.v3.ui.RegisterNewActivity
import com.weldemex.kuozhi.v3.ui.fragment.captcha.CaptchaDialogFragment
import com.weldemex.kuozhi.v6.show.H5DetailActivity
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The older login, register, agreement and web screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class V3JobsTest {
    /**
     * The Robolectric application; AppTesting.start and the shadows that record started activities
     * and result codes all work on this one object.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each starts with the backend up and nobody logged in;
        // assertions such as loginUser being null after a refused login rely on that logout.
        AppTesting.start(app, withBackend = true)
        UserContext.instance.logoutSuccess()
    }

    @Test
    fun logInOnTheOlderLoginScreenWithATokenThatTheAppsPathsTake() {
        val login = AppTesting.launch(LoginNewActivity::class.java).get()
        // The login button starts disabled on an empty form; logIn fills the fields before tapping
        // it.
        assertFalse(login.findViewById<View>(R.id.tv_login).isEnabled)
        logIn(login, "13500000004", "older123")
        // The screen finishes only after the server has accepted the login, so this wait also
        // covers the network round trip.
        waitUntil("the login") { login.isFinishing }
        assertEquals(LoginNewActivity.OK, shadowOf(login).resultCode)
        // The id is the one the backend holds for that phone number, and it shows the older app
        // object was filled in by the same login.
        assertEquals(4, WeldemexApp.app.loginUser.id)
        // The chat client's current user is the login user's id as a string, so the same login
        // also opened a chat session.
        assertEquals("4", com.hyphenate.chat.EMClient.getInstance().currentUser) // its chat session too
        // The app's own question bank takes the token as its own login's.
        val answer = OkHttpClient().newCall(Request.Builder().url("https://learning.example/api/continue_answer")
            .header("token", WeldemexApp.app.token).build()).execute().body!!.string()
        // The whole body is passed as the assertion message, so a failed check prints the server's
        // full answer.
        assertTrue(answer, answer.contains("\"code\":2001"))
    }

    @Test
    fun aWrongPasswordShowsTheServersAnswer() {
        val login = AppTesting.launch(LoginNewActivity::class.java).get()
        logIn(login, "13500000004", "wrong-pass")
        // This toast text comes from the server, so the wait ends only once the refusal has
        // actually arrived.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // After a refusal the screen stays open and WeldemexApp.app has no login user.
        assertFalse(login.isFinishing)
        assertEquals(null, WeldemexApp.app.loginUser)
    }

    @Test
    fun registerWithTheSliderPuzzleAndAnSmsCodeThenLogIn() {
        val register = AppTesting.launch(RegisterNewActivity::class.java).get()
        register.findViewById<TextView>(R.id.register_new_phone).text = "13600000077"
        // Tapping get-code first shows the captcha dialog under the tag "captchaDialogFragment";
        // the cast fails if no fragment, or a different type, holds that tag.
        register.findViewById<View>(R.id.register_new_getcode).tap()
        val captcha = register.supportFragmentManager.findFragmentByTag("captchaDialogFragment") as CaptchaDialogFragment
        val piece = captcha.requireView().findViewById<ImageView>(R.id.tv_quota)
        // The puzzle image loads asynchronously, and the piece's drawable stays null until it
        // does.
        waitUntil("the puzzle") { piece.drawable != null }
        // The piece is slid to where the gap is: the offset in dp is the answer.
        (piece.layoutParams as FrameLayout.LayoutParams).leftMargin =
            Math.round(backend.BackendServer.lastCaptchaOffset()!! * register.resources.displayMetrics.density)
        // The margin set above is in pixels: the recorded dp offset times the screen density, so
        // an offset of 40 at density 2.0 gives a margin of 80. Ending the drag through
        // onStopTrackingTouch is what submits the piece's position.
        val slider = captcha.requireView().findViewById<SeekBar>(R.id.sb_quota)
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        // A passed puzzle both removes the dialog and makes the backend send a code, so the test
        // waits for both.
        waitUntil("the SMS code") { !captcha.isAdded && backend.BackendServer.lastSmsCode("13600000077") != null }
        // Once a code has been sent, the get-code button stays disabled.
        assertFalse(register.findViewById<View>(R.id.register_new_getcode).isEnabled)

        register.findViewById<TextView>(R.id.register_new_code).text = backend.BackendServer.lastSmsCode("13600000077")
        register.findViewById<TextView>(R.id.register_new_paw).text = "older-77"
        register.findViewById<android.widget.CheckBox>(R.id.register_bottom_checkbox).isChecked = true
        register.findViewById<View>(R.id.register_new_btn).tap()
        waitUntil("the login screen after registering") {
            // Each poll moves the main looper 500 ms ahead so that delayed posts run. peek leaves
            // the intent queued so the next line can still take it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).peekNextStartedActivity()?.component?.className == LoginNewActivity::class.java.name
        }
        val intent = shadowOf(app).nextStartedActivity
        // The bitwise test is nonzero only when the register screen set FLAG_ACTIVITY_CLEAR_TOP on
        // the intent for the login screen.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The login screen is launched with the exact intent the register screen sent, so it
        // receives any extras that were put on it.
        val login = AppTesting.launch(LoginNewActivity::class.java, intent).get()
        logIn(login, "13600000077", "older-77")
        waitUntil("the new user's login") { login.isFinishing }
    }

    @Test
    fun agreeToTheTermsAfterReadingThemInTheWebView() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, so the dialog's views inflate against AppTheme's
        // attributes inside an otherwise bare FragmentActivity.
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        // Only onAgreeClick sets this flag; onCancelClick does nothing, so a cancel would leave it
        // false.
        var agreed = false
        val dialog = LoginDialogFragment.newInstance()
        dialog.setOnClick(object : LoginDialogFragment.OnclickListenerLogin {
            override fun onCancelClick() {}
            override fun onAgreeClick() { agreed = true }
        })
        dialog.show(host.supportFragmentManager, "terms")
        // Running the main looper carries out the pending show transaction, so requireView below
        // finds the dialog's view.
        shadowOf(Looper.getMainLooper()).idle()

        val content = dialog.requireView().findViewById<TextView>(R.id.content)
        // The terms text is a Spanned. Its clickable spans are the agreement links, and the first
        // one opens the user agreement in the web screen.
        val terms = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        terms[0].onClick(content)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("http://www.school.example/agreements/userAgreement/", intent.getStringExtra("h5_url"))
        val page = AppTesting.launch(H5DetailActivity::class.java, intent).get()
        // The page creates its WebView inside webContainer, so webView has to search for it; the
        // !! fails if no WebView was added.
        assertEquals("http://www.school.example/agreements/userAgreement/", shadowOf(webView(page.findViewById<View>(R.id.webContainer))!!).lastLoadedUrl)

        dialog.requireView().findViewById<View>(R.id.login_dialog_agree).tap()
        assertTrue(agreed)
        // Agreeing writes is_agree to the "config" preferences; the default false means a missing
        // key counts as not agreed.
        assertTrue(app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("is_agree", false))
        // Tapping agree also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    /**
     * Depth-first search that returns the first WebView, visiting children in index order; returns
     * null when the tree has none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Sets both fields, ticks the agreement box and taps login, then returns at once; callers wait
     * for the outcome themselves.
     */
    private fun logIn(login: LoginNewActivity, phone: String, password: String) {
        login.findViewById<TextView>(R.id.et_username).text = phone
        login.findViewById<TextView>(R.id.et_password).text = password
        login.findViewById<android.widget.CheckBox>(R.id.login_bottom_checkbox).isChecked = true
        login.findViewById<View>(R.id.tv_login).tap()
    }
}
