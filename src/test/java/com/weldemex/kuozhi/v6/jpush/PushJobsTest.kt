/*
 * Sends Meizu push broadcasts to the app, then reads the notifications it posts; it also feeds
 * JPush tag results to TagAliasOperatorHelper. push builds an "arrived" message for the app's own
 * package with a title, fixed content and an extra JSON carrying an actionId. It then runs the
 * main looper so the receiver finishes before anything is read. notifications re-reads the
 * NotificationManager shadow on every access, so each read shows the state after the latest push.
 * The second test checks which listener callback each tag result reaches, by its sequence number
 * and error code.
 */
package com.weldemex.kuozhi.v6.jpush

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.selrivel.newbankao.StartPageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes through the Meizu channel (its service stood in for by a broadcast) and JPush's results. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    /**
     * The Robolectric application; broadcasts and the notification service both go through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored list, so every use sees the notifications currently posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun push(title: String) {
        // setPackage limits delivery to the app's own receivers; the extra's n_extras carries the
        // actionId that the opening intent is checked for.
        app.sendBroadcast(Intent(MzPushMessageReceiver.ACTION_MESSAGE).setPackage(app.packageName)
            .putExtra("type", "arrived").putExtra("title", title).putExtra("content", "您的重修申请已通过")
            .putExtra("extra", """{"msg_id":7,"rom_type":3,"n_extras":{"actionId":"12"}}"""))
        // Broadcasts are delivered on the main looper, so idling lets the receiver post its
        // notification before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPushedNotificationReachesTheAppUnlessPushIsStopped() {
        push("审核结果")
        // single() fails on zero or on more than one notification, so exactly one was posted.
        val shown = notifications.single()
        assertEquals("审核结果", shown.extras.getString("android.title"))
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(StartPageActivity::class.java.name, open.component?.className)
        // The actionId is cut out of the JMessageExtra string between `actionId":"` and the next
        // quote; for the pushed `"actionId":"12"` that gives "12".
        assertEquals("12", open.getStringExtra("JMessageExtra")!!.substringAfter("actionId\":\"").substringBefore('"'))

        // The same message again replaces its notification, unless pushes are stopped.
        val titles = { notifications.map { it.extras.getString("android.title") } }
        // While push is stopped, the second message leaves the first notification in place. After
        // resumePush, the third replaces it, so only one title remains.
        JPushInterface.stopPush(app)
        push("第二条")
        assertEquals(listOf("审核结果"), titles())
        JPushInterface.resumePush(app)
        push("第三条")
        assertEquals(listOf("第三条"), titles())
    }

    @Test
    fun tagResultsGoToTheCallbackOfTheirSequenceAndFailuresToTheErrorOne() {
        // Records which callbacks run, in order.
        val heard = mutableListOf<String>()
        val helper = TagAliasOperatorHelper.getInstance()
        helper.setOnPushMessageReceiver(object : TagAliasOperatorHelper.OnPushMessageReceiverListener {
            override fun onTagOperatorAddResult(context: Context, message: JPushMessage) { heard += "add" }
            override fun onTagOperatorGetAllTagsResult(context: Context, message: JPushMessage) { heard += "all" }
            override fun onTagOperatorDeleteResult(context: Context, message: JPushMessage) { heard += "delete" }
            override fun onTagOperatorResultERROR(context: Context, message: JPushMessage) { heard += "error" }
            override fun onCheckTagOperatorResult(context: Context, message: JPushMessage) { heard += "check" }
        })
        // Sequences 0 to 3 arrive without error, then sequence 1 with error 6002. The expected
        // list requires 0, 1 and 2 to reach add, all and delete, sequence 3 to reach no callback,
        // and the failure to reach the error callback rather than sequence 1's.
        for ((sequence, error) in listOf(0 to 0, 1 to 0, 2 to 0, 3 to 0, 1 to 6002)) {
            helper.onTagOperatorResult(app, JPushMessage(sequence, error))
        }
        assertEquals(listOf("add", "all", "delete", "error"), heard)
    }
}
