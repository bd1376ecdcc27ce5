/*
 * Drives the class-group chat screens end to end under Robolectric, the way a user would. Each
 * test logs in, either through the login screen or the chat client directly, opens ChatActivity
 * for group g1001 and taps through forms, lists and dialogs, then checks what the screens or the
 * local conversation hold. Taps record a started intent on the application shadow. opened and
 * openedController pop that intent, assert that it names the expected activity and build that
 * activity, so each tap that starts a screen must be followed by exactly one such call, in order.
 * laidOut gives lists a fixed size so their rows exist to be read. setUp leaves every test logged
 * out with the sensitive-word map cleared.
 */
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
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeim.exercise.ChooseSendExerciseActivity
import com.hyphenate.easeim.exercise.SendExerciseActivity
import com.hyphenate.easeim.exercise.WorkListActivity
import com.hyphenate.easeim.notice.SendNoticeActivity
import com.hyphenate.easeim.until.SensitiveWordEngine
import androidx.viewpager.widget.ViewPager
import com.weldemex.kuozhi.v6.group.GroupExerciseActivity
import com.hyphenate.easeim.bean.GroupExerciseBean
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter
import com.hyphenate.easeim.view.PushDialog
import com.hyphenate.easeim.section.chat.activity.ChatActivity
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.login.LoginActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.v6.group.GroupNotificationActivity
import com.weldemex.kuozhi.v6.group.NoticeDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The class-group chat and its group screens against the backend stand-in and the chat SDK
 * stand-in: group g1001 is taught by user 1 (13800000001), whose chat session the app's login starts.
 */
@RunWith(RobolectricTestRunner::class)
class ChatGroupJobsTest {
    /**
     * The Robolectric application; its shadow records every startActivity call, which the tests
     * read back through nextStartedActivity or peekNextStartedActivity.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Starts the shared test setup with the backend enabled, before any screen of the test is
        // built.
        AppTesting.start(app, withBackend = true)
        // Logging out here means each test begins logged out, whatever the previous test left
        // behind.
        UserContext.instance.logoutSuccess()
        // Clearing the cached map lets the mute test wait for it to become non-null again, which
        // shows the words were loaded for this chat.
        SensitiveWordEngine.sensitiveWordMap = null
    }

    @Test
    fun aNoticeSentToTheGroupIsListedInItsNotices() {
        // Logs in as the group's teacher, who can reach the send-notice and send-exercise entries
        // tapped below.
        logIn("13800000001", "test1234")
        chat("g1001").findViewById<View>(R.id.chat_send_notice).tap()
        // The tap started SendNoticeActivity; opened consumes that intent, so no other start may
        // come between the tap and this call.
        val form = opened(SendNoticeActivity::class.java)
        assertEquals("一建精讲一班", form.findViewById<TextView>(R.id.send_notice_range).text.toString())
        form.findViewById<EditText>(R.id.send_notice_name_input).setText("周考安排")
        form.findViewById<EditText>(R.id.send_notice_content_input).setText("周五晚上八点周考 & 讲评")
        form.findViewById<Button>(R.id.send_notice_btn).tap()
        // Sending completes after the tap returns, so the test polls until the latest dialog is
        // the PushDialog rather than checking at once.
        waitUntil("the notice to be sent") { ShadowDialog.getLatestDialog() is PushDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.push_close).tap()
        // Closing the success dialog is what finishes the form.
        assertTrue(form.isFinishing)

        // The notices screen reads its group from the groupId query parameter of the URI it is
        // started with.
        val notices = AppTesting.launch(GroupNotificationActivity::class.java, Intent(app, GroupNotificationActivity::class.java)
            .setData(Uri.parse("frames://gotogroupnotification?groupId=g1001"))).get()
        val list = notices.findViewById<RecyclerView>(com.weldemex.kuozhi.R.id.group_notification_rv)
        // Notices load after the screen starts; waiting for a non-empty adapter keeps the test
        // from reading an empty list.
        waitUntil("the group's notices") { (list.adapter?.itemCount ?: 0) > 0 }
        // laidOut is needed because an unmeasured RecyclerView has no child views; the notice just
        // sent is expected as the first row.
        assertEquals("周考安排", laidOut(list).getChildAt(0).findViewById<TextView>(com.weldemex.kuozhi.R.id.group_notification_title).text.toString())

        // Its row in the chat opens the notice whole.
        val rows = laidOut(chat("g1001").findViewById(R.id.chat_message_list))
        // chat() builds a fresh chat screen; the last child of its laid-out list is the newest
        // message, the notice posted above.
        rows.getChildAt(rows.childCount - 1).findViewById<View>(R.id.bubble).tap()
        // The detail may be started after the tap returns; peek waits for the intent without
        // consuming it, leaving it for opened.
        waitUntil("the notice detail") { shadowOf(app).peekNextStartedActivity() != null }
        val detail = opened(NoticeDetailActivity::class.java)
        // The detail shows the full content, ampersand included, exactly as typed in the form.
        assertEquals("周五晚上八点周考 & 讲评", detail.findViewById<TextView>(com.weldemex.kuozhi.R.id.group_notification_detail_content).text.toString())
    }

    @Test
    fun anExercisePickedFromTheClassPapersIsSentToTheGroup() {
        logIn("13800000001", "test1234")
        val chat = chat("g1001")
        chat.findViewById<View>(R.id.chat_send_exercise).tap()
        // The controller is kept, not only the activity, because the picked paper reaches this
        // same form later through newIntent.
        val formController = openedController(SendExerciseActivity::class.java)
        val form = formController.get()
        form.findViewById<View>(R.id.send_exercise_choose).tap()
        val kinds = opened(ChooseSendExerciseActivity::class.java)
        val kindList = kinds.findViewById<RecyclerView>(R.id.choose_send_exercise_rv)
        // Three exercise kinds are expected; the first row is the one that leads to
        // WorkListActivity.
        waitUntil("the kinds of exercise") { (kindList.adapter?.itemCount ?: 0) == 3 }
        laidOut(kindList).getChildAt(0).performClick()
        val papers = opened(WorkListActivity::class.java)
        val paperList = papers.findViewById<RecyclerView>(R.id.work_list_recycler)
        // Two papers are expected; row 1, the second, is picked, and its id comes back as 502
        // below.
        waitUntil("the class's chapter papers") { (paperList.adapter?.itemCount ?: 0) == 2 }
        laidOut(paperList).getChildAt(1).performClick()
        // Confirming starts SendExerciseActivity again with the picked paper's id in its extras.
        papers.findViewById<View>(R.id.work_list_btn).tap()
        // SendExerciseActivity is singleTask: the open form gets the chosen paper.
        val back = shadowOf(app).nextStartedActivity
        // The recorded intent is read instead of building a second form, and it must carry the
        // picked paper's id.
        assertEquals("502", back.getStringExtra("send_exercise_activity_id"))
        // Delivering the intent to the existing controller mirrors singleTask: the open form, not
        // a new instance, receives the paper in onNewIntent.
        formController.newIntent(back)
        form.findViewById<EditText>(R.id.send_exercise_name_input).setText("第二章练习")
        form.findViewById<EditText>(R.id.send_exercise_content_input).setText("周日前完成")
        form.findViewById<View>(R.id.send_exercise_btn).tap()
        waitUntil("the exercise to be sent") { ShadowDialog.getLatestDialog() is PushDialog }
        // Closing the success dialog ends the send flow, as in the notice test.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.push_close).tap()

        // Back in the chat, it is a message of the group; the group's exercise list has it first.
        val chatAgain = chat("g1001")
        // A new chat screen reloads the conversation; its last row is the exercise message just
        // sent.
        val rows = laidOut(chatAgain.findViewById(R.id.chat_message_list))
        val row = rows.getChildAt(rows.childCount - 1)
        assertEquals("第二章练习", row.findViewById<TextView>(R.id.tv_chatcontent).text.toString())
        // The sender label marks the group owner, as user 1 teaches the group.
        assertEquals("群主", row.findViewById<TextView>(R.id.group_owner_type).text.toString())
        val exercises = AppTesting.launch(GroupExerciseActivity::class.java, Intent(app, GroupExerciseActivity::class.java)
            .setData(Uri.parse("frames://gotogourpexercise?groupId=g1001"))).get()
        // Moves the pager to page 1 before the page fragments' lists are collected.
        exercises.findViewById<ViewPager>(com.weldemex.kuozhi.R.id.viewpager).currentItem = 1
        val lists = exercises.supportFragmentManager.fragments.map { it.requireView().findViewById<RecyclerView>(com.weldemex.kuozhi.R.id.group_exercise_rv) }
        // The unchecked cast assumes every page's adapter holds GroupExerciseBean.Data rows.
        val all = lists.map { it.adapter as EaseBaseRecyclerViewAdapter<GroupExerciseBean.Data> }
        // Every page's list must have data, not only the one shown, before the first titles are
        // compared.
        waitUntil("the group's exercises") { all.all { !it.data.isNullOrEmpty() } }
        // 未完成 (not done by user 1) and 全部 both start with it.
        assertEquals(listOf("第二章练习", "第二章练习"), all.map { it.data[0].title })
    }

    @Test
    fun aMutedMemberCantWriteAndSensitiveWordsAreNotSent() {
        // Logs the chat client in directly as user 3, bypassing the app login; the callback
        // ignores the result, and the test waits on the screen instead.
        EMClient.getInstance().login("3", "", callback)
        val chat = chat("g1001")
        // The input is disabled only after the member's mute state is checked, so the test polls
        // for it.
        waitUntil("the mute check") { !chat.findViewById<EditText>(R.id.chat_input).isEnabled }
        // A plain member also sees no teacher menu.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.chat_teacher_menu).visibility)

        // Switches the chat client to user 2 and opens a new chat screen for the same group.
        EMClient.getInstance().login("2", "", callback)
        val member = chat("g1001")
        // The map was cleared in setUp; sending before it is non-null again would not exercise the
        // filter at all.
        waitUntil("the sensitive words") { SensitiveWordEngine.sensitiveWordMap != null }
        // Counts the messages of the local conversation, 0 when none exists yet; an unchanged
        // count after a send means nothing was sent.
        val sent = { EMClient.getInstance().chatManager().getConversation("g1001")?.allMsgCount ?: 0 }
        val before = sent()
        member.findViewById<EditText>(R.id.chat_input).setText("有人包过吗")
        member.findViewById<View>(R.id.chat_send).tap()
        // The first text is expected to be caught by the filter, so the count stays the same.
        assertEquals(before, sent())
        member.findViewById<EditText>(R.id.chat_input).setText("老师好")
        member.findViewById<View>(R.id.chat_send).tap()
        // An ordinary greeting passes the filter and becomes the conversation's last message.
        assertEquals("老师好", (EMClient.getInstance().chatManager().getConversation("g1001").lastMessage.body as EMTextMessageBody).message)
    }

    @Test
    fun theMineTabsClassGroupsFollowTheAppsLoginAndOpenAGroupsChat() {
        logIn("13800000001", "test1234")
        // Opens the main screen's tab 3 as MineProjectFragment and taps its group-message entry
        // through the fragment's binding.
        AppTesting.mainTab<com.selrivel.mineinfo.ui.fragment.MineProjectFragment>(3).mBinding.mineProjectGroupMessage.tap()
        val groups = laidOut(opened(com.hyphenate.easeim.exchange.FragmentPageImActivity::class.java).findViewById(R.id.conversation_list))
        // Both groups of user 1 are listed, in this order, by their conversation names.
        assertEquals(listOf("一建精讲一班", "二建法规一班"),
            (0 until groups.childCount).map { groups.getChildAt(it).findViewById<TextView>(R.id.conversation_name).text.toString() })
        groups.getChildAt(0).performClick()
        // Tapping the first group starts the chat with that group's id as conversationId.
        assertEquals("g1001", opened(ChatActivity::class.java).intent.getStringExtra("conversationId"))
        // The app's logout ends the chat session.
        UserContext.instance.logoutSuccess()
        // After the app's logout the chat client has no current user, so both sessions end
        // together.
        assertEquals(null, EMClient.getInstance().currentUser)
    }

    @Test
    fun aNoticeDetailUrlFillsItsScreen() {
        // Every field travels as a percent-encoded query parameter; created_time is 172800000 ms,
        // 48 hours after the epoch.
        val detail = AppTesting.launch(NoticeDetailActivity::class.java, Intent(app, NoticeDetailActivity::class.java)
            .setData(Uri.parse("frames://gotonoticedetail?title=%E5%BC%80%E7%8F%AD&content=%E4%B8%83%E7%82%B9%E5%BC%80%E8%AF%BE&created_time=172800000&mediumAvatar=a.png&created_user_name=%E5%BC%A0%E8%80%81%E5%B8%88"))).get()
        val text = { id: Int -> detail.findViewById<TextView>(id).text.toString() }
        assertEquals("开班", text(com.weldemex.kuozhi.R.id.group_notification_detail_title))
        assertEquals("七点开课", text(com.weldemex.kuozhi.R.id.group_notification_detail_content))
        // 172800000 ms is 1970-01-03 in UTC, and the device time zone can shift the local day, so
        // only the 1970-01-0 prefix and the name format are pinned.
        assertTrue(text(com.weldemex.kuozhi.R.id.group_notification_detail_time).startsWith("张老师  发布于  1970-01-0"))
    }

    /**
     * Each call builds and resumes a new ChatActivity; earlier ones stay alive, so tests read the
     * screen the call returns.
     */
    private fun chat(group: String): ChatActivity = AppTesting.launch(ChatActivity::class.java,
        Intent(app, ChatActivity::class.java).putExtra("conversationId", group).putExtra("chatType", 2)).get()

    private fun laidOut(list: RecyclerView): RecyclerView {
        // Measures and lays out the list at 1080 by 4000 pixels, so it binds rows for everything
        // that fits; an unattached RecyclerView otherwise has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Chat-client login callback; the tests ignore its outcome and wait on the screens instead.
     */
    private val callback = object : EMCallBack {
        override fun onSuccess() {}
        override fun onError(code: Int, error: String?) {}
        override fun onProgress(progress: Int, status: String?) {}
    }

    /**
     * Logs in through the login screen: fills phone and password, ticks the agreement checkbox,
     * taps login and waits for the screen to finish.
     */
    private fun logIn(phone: String, password: String) {
        val login = AppTesting.launch(LoginActivity::class.java).get()
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        waitUntil("login as $phone") { login.isFinishing }
        // Drops whatever the login screen started on success, so the next opened call sees only
        // the intent of the next tap.
        shadowOf(app).clearNextStartedActivities()
    }

    /** Starts the activity the next started intent names, as the system would. */
    private fun <T : Activity> opened(type: Class<T>): T = openedController(type).get()

    /**
     * Pops the oldest recorded start, fails if it names a different activity, and builds that
     * activity with setup, which runs it through create, start and resume.
     */
    private fun <T : Activity> openedController(type: Class<T>): ActivityController<T> {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }
}
