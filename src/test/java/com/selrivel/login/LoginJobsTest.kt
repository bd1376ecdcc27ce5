/*
 * Checks login, registration, password reset and logout through the real screens against the
 * AppTesting backend. Each test starts logged out. openLoginScreen reaches the login screen the
 * way the app does, by asking UserContext to log in. logIn only fills in and submits the form, and
 * leaves each test to wait for the result it expects. requestSmsCode solves the slider captcha
 * with the puzzle offset the backend reports and returns the code the backend recorded for that
 * number.
 */
package com.selrivel.login

import android.app.Application
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * The Robolectric application; its shadow queues the started intents that the tests resolve
     * and launch.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
        // Clears any login left by an earlier test, so the login check opens the login screen.
        UserContext.instance.logoutSuccess()
    }

    @Test
    fun logInWithPhoneAndPassword() {
        val login = openLoginScreen()
        logIn(login, "13800000001", "test1234")
        waitUntil("login") { login.isFinishing }
        assertTrue(UserContext.instance.isLogin)
        // The logged-in user must be the account that was typed, as stored in UserContext.
        assertEquals("13800000001", UserContext.instance.userInfo!!.user.verifiedMobile)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = openLoginScreen()
        logIn(login, "13800000001", "wrong-pass")
        // A refused login shows the server's message as a toast and leaves the screen open.
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertFalse(UserContext.instance.isLogin)
        assertFalse(login.isFinishing)
    }

    @Test
    fun registerThenLogIn() {
        // The register screen is launched directly, with no started intent.
        val register = AppTesting.launch(RegisterActivity::class.java).get()
        val code = requestSmsCode(register, register.mBinding.registerInputName, register.mBinding.registerSendCode,
            register.mBinding.loginBottomCheckbox, "13600000009")
        register.mBinding.registerCodeName.setText(code)
        register.mBinding.registerInputPassword.setText("new-pass-1")
        register.mBinding.registerBtn.tap()
        // Registering does not log in; it starts the login screen, whose intent is then taken off
        // the queue.
        waitUntil("the login screen after registering") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name
        }
        val login = AppTesting.launch(LoginActivity::class.java, shadowOf(app).nextStartedActivity).get()
        logIn(login, "13600000009", "new-pass-1")
        waitUntil("login") { login.isFinishing }
        assertEquals("13600000009", UserContext.instance.userInfo!!.user.verifiedMobile)
    }

    @Test
    fun resetAForgottenPassword() {
        val forget = AppTesting.launch(ForgetPasswordActivity::class.java).get()
        val code = requestSmsCode(forget, forget.mBinding.forgetInputName, forget.mBinding.forgetSendCode,
            forget.mBinding.loginBottomCheckbox, "13900000002")
        forget.mBinding.forgetCodeName.setText(code)
        forget.mBinding.forgetInputPassword.setText("changed-99")
        forget.mBinding.forgetBtn.tap()
        // Either the screen finishing or any new screen starting counts as the reset being done.
        waitUntil("the reset") { forget.isFinishing || shadowOf(app).peekNextStartedActivity() != null }

        val old = openLoginScreen()
        logIn(old, "13900000002", "abc12345")
        waitUntil("refusal of the old password") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // The refused screen stays open, so a fresh login screen is launched for the new password.
        val login = AppTesting.launch(LoginActivity::class.java).get()
        logIn(login, "13900000002", "changed-99")
        waitUntil("login with the new password") { login.isFinishing }
    }

    @Test
    fun logOutClearsTheLoginAndShowsTheLoginScreen() {
        val login = openLoginScreen()
        logIn(login, "13800000001", "test1234")
        waitUntil("login") { login.isFinishing }
        // The app's Application answers a logout by calling loginOut.
        UserContext.instance.logoutSuccess()
        UserContext.instance.loginOut(app)
        // After both calls no user is stored, and the login screen's intent is queued.
        assertFalse(UserContext.instance.isLogin)
        assertNull(UserContext.instance.userInfo)
        assertEquals(LoginActivity::class.java.name, resolve(shadowOf(app).nextStartedActivity))
    }

    /** Nobody is logged in, so the login check opens the login screen by its intent action. */
    private fun openLoginScreen(): LoginActivity {
        UserContext.instance.login(app)
        // Takes the intent off the queue, so it is not left over for later checks.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, resolve(intent))
        return AppTesting.launch(LoginActivity::class.java, intent).get()
    }

    private fun resolve(intent: android.content.Intent): String? =
        app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    private fun logIn(login: LoginActivity, phone: String, password: String) {
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        // Ticks the agreement box before submitting.
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
    }

    /** Solves the slider captcha as a person would and returns the SMS code the server sent. */
    private fun requestSmsCode(
        activity: FragmentActivity, phone: android.widget.EditText, send: SendCode,
        agree: android.widget.CheckBox, mobile: String
    ): String {
        phone.setText(mobile)
        agree.isChecked = true
        send.tap()
        // The send tap shows the captcha as a dialog fragment under this tag.
        val captcha = activity.supportFragmentManager.findFragmentByTag("captchaDialogFragment") as CaptchaDialogFragment
        val binding = captcha.mBinding
        // The slider is placed only once the puzzle piece's image has arrived from the backend.
        waitUntil("the puzzle") { binding.tvQuota.drawable != null }
        val seekBar: SeekBar = binding.sbQuota
        // The piece travels the seek bar's width minus its own width.
        val travelPx = seekBar.measuredWidth - binding.tvQuota.measuredWidth
        // The backend's offset is multiplied by the screen density, which converts it from dp to
        // pixels.
        val offsetPx = backend.BackendServer.lastCaptchaOffset()!! * activity.resources.displayMetrics.density
        // Progress is the offset's share of the travel, scaled to max. For example, offset 40 at
        // density 1.5 is 60 px; with 640 − 40 = 600 px of travel and max 100, that gives round(60
        // / 600 × 100) = 10.
        seekBar.progress = Math.round(offsetPx / travelPx * seekBar.max)
        // Setting progress fires no release, so the stop-tracking callback is called directly, as
        // lifting a finger would.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        // The dialog closes after a correct answer, and the backend then holds a code for this
        // number.
        waitUntil("the SMS code") { !captcha.isAdded && backend.BackendServer.lastSmsCode(mobile) != null }
        return backend.BackendServer.lastSmsCode(mobile)!!
    }
}
