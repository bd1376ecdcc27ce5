package com.hyphenate.easeim

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.easeim.notice.SendNoticeActivity
import com.hyphenate.easeim.view.PushDialog
import com.hyphenate.easeim.section.chat.activity.ChatActivity
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.login.LoginActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.v6.group.GroupNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The class-group chat and its group screens against the backend stand-in and the chat SDK
 * stand-in: group g1001 is taught by user 1 (13800000001), whose chat session the older login starts.
 */
@RunWith(RobolectricTestRunner::class)
class ChatGroupJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
        UserContext.instance.logoutSuccess()
        EMClient.getInstance().groupManager().createGroup("g1001", "一建精讲一班", "1", listOf(), listOf("2", "3"))
    }

    @Test
    fun aNoticeSentToTheGroupIsListedInItsNotices() {
        logIn("13800000001", "test1234", "1")
        val chat = AppTesting.launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
            .putExtra("conversationId", "g1001").putExtra("chatType", 2)).get()
        chat.findViewById<View>(R.id.chat_send_notice).tap()
        val form = opened(SendNoticeActivity::class.java)
        assertEquals("一建精讲一班", form.findViewById<TextView>(R.id.send_notice_range).text.toString())
        form.findViewById<EditText>(R.id.send_notice_name_input).setText("周考安排")
        form.findViewById<EditText>(R.id.send_notice_content_input).setText("周五晚上八点周考")
        form.findViewById<Button>(R.id.send_notice_btn).tap()
        waitUntil("the notice to be sent") { ShadowDialog.getLatestDialog() is PushDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.push_close).tap()
        assertTrue(form.isFinishing)

        val notices = AppTesting.launch(GroupNotificationActivity::class.java, Intent(app, GroupNotificationActivity::class.java)
            .setData(Uri.parse("frames://gotogroupnotification?groupId=g1001"))).get()
        val list = notices.findViewById<RecyclerView>(com.weldemex.kuozhi.R.id.group_notification_rv)
        waitUntil("the group's notices") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("周考安排", list.getChildAt(0).findViewById<TextView>(com.weldemex.kuozhi.R.id.group_notification_title).text.toString())
    }

    private fun logIn(phone: String, password: String, chatUser: String) {
        val login = AppTesting.launch(LoginActivity::class.java).get()
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        waitUntil("login as $phone") { login.isFinishing }
        shadowOf(app).clearNextStartedActivities()
        EMClient.getInstance().login(chatUser, password, object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String?) {}
            override fun onProgress(progress: Int, status: String?) {}
        })
    }

    /** Starts the activity the next started intent names, as the system would. */
    private fun <T : Activity> opened(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
