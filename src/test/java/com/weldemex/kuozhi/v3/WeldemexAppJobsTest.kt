/*
 * Checks that the older WeldemexApp application object follows the newer UserContext login both
 * ways. After a login through LoginActivity, WeldemexApp.app holds the same user plus a token that
 * the older V6Api accepts, and a logout on either side clears the other. logIn asks UserContext to
 * log in and launches the screen that call started. learnDay makes one RxJava call through
 * HttpUtils with the current token and waits until a callback sets done. The last test checks that
 * the old home-screen name given to CoreEngine starts the app's MainActivity.
 */
package com.weldemex.kuozhi.v3

import android.app.Application
import com.google.gson.JsonObject
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.login.LoginActivity
import com.selrivel.newbankao.main.MainActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.launch
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.clean.api.V6Api
import com.weldemex.kuozhi.clean.http.HttpUtils
import com.weldemex.kuozhi.clean.http.SubscriberProcessor
import com.weldemex.kuozhi.v3.core.CoreEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** The older screens' application object inside the running app, and their calls to the backend. */
@RunWith(RobolectricTestRunner::class)
class WeldemexAppJobsTest {
    /**
     * The Robolectric application, whose shadow records the activities each test starts.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every test starts with the backend running and no user logged in.
        AppTesting.start(app, withBackend = true)
        UserContext.instance.logoutSuccess()
    }

    @Test
    fun anOlderCallActsForTheAppsLoginUntilLogout() {
        logIn("13500000021", "pass2121")
        // Both login records must name the same user, which shows the newer login was copied into
        // the older object.
        assertEquals(UserContext.instance.userInfo!!.user.nickname, WeldemexApp.app.loginUser.nickname)
        // This user finished the 1840-second lesson 1102 only: 0.5 hours.
        assertEquals("0.5", learnDay()!!.get("learntime").asString)

        // After logoutSuccess, the token and user are null. learnDay's call then goes out with a
        // null token and ends in onError, so learnDay returns null.
        UserContext.instance.logoutSuccess()
        assertNull(WeldemexApp.app.token)
        assertNull(WeldemexApp.app.loginUser)
        assertNull(learnDay())
    }

    @Test
    fun anOlderScreensLogoutLogsTheAppOut() {
        logIn("13800000001", "test1234")
        // Clearing the token in the older object is enough for UserContext to report that nobody
        // is logged in.
        WeldemexApp.app.removeToken()
        assertFalse(UserContext.instance.isLogin)
    }

    @Test
    fun theOldHomeScreenNameOpensTheAppsMainScreen() {
        // The old screen name "DefaultPageActivity", with null extras, is resolved by CoreEngine
        // to an activity start; the test reads which class that start names.
        CoreEngine.create(app).runNormalPlugin("DefaultPageActivity", app, null)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private fun logIn(phone: String, password: String) {
        // UserContext.login does not log in by itself; it starts the login screen, whose intent
        // the next line launches.
        UserContext.instance.login(app)
        val login = launch(LoginActivity::class.java, shadowOf(app).nextStartedActivity).get()
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        // The screen finishes only once the server has accepted the credentials.
        waitUntil("login") { login.isFinishing }
    }

    /** The user's study figures as the older "mine" page asks for them; null when refused. */
    private fun learnDay(): JsonObject? {
        // These locals are written by the subscriber's callbacks on the main thread and read by
        // waitUntil. answer stays null when onError runs.
        var answer: JsonObject? = null
        var done = false
        // The token header is added before createApi, so the built API sends it; when logged out
        // the token is null.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
            .createApi(V6Api::class.java)
            .getLearnDay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberProcessor<JsonObject>() {
                override fun onNext(figures: JsonObject) {
                    answer = figures
                    done = true
                }

                override fun onError(errorMsg: String) {
                    done = true
                }
            })
        // Returns only after onNext or onError has run; either way answer then holds the result or
        // null.
        waitUntil("the answer") { done }
        return answer
    }
}
