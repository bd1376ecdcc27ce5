/*
 * Drives the profile tab's service screens end to end under Robolectric against a local backend,
 * after signing in through the real login screen. Each test launches a screen with a bare Intent,
 * works its views with tap and setText, and follows the app's own navigation by reading the next
 * started intent from the shadow application and launching that activity itself. Results that
 * arrive asynchronously are awaited with waitUntil polls on adapter counts, view visibility or the
 * latest toast. Shared helpers find list rows by their text, read both kinds of toast, set rating
 * bars, pick drop-down entries and decode the QR bitmap.
 */
package com.weldemex.kuozhi.v6.my

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.selrivel.course.ClassroomProjectDetailActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.login.LoginActivity
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.v6.my.myteacher.AppraiseTeacherActivity
import com.weldemex.kuozhi.v6.my.myteacher.MyTeacherActivity
import com.weldemex.kuozhi.v6.my.problemfeedback.ChooseProblemActivity
import com.weldemex.kuozhi.v6.my.problemfeedback.ProblemFeedBackActivity
import com.weldemex.kuozhi.v6.my.problemfeedback.ProblemFeedBackDetailActivity
import com.weldemex.kuozhi.v6.my.protocol.ProtocolListActivity
import com.weldemex.kuozhi.v6.my.qrcode.QrCodeActivity
import com.weldemex.kuozhi.v6.my.qrcode.QrCodeListActivity
import com.weldemex.kuozhi.v6.my.serviceComplaint.ComplaintDetailActivity
import com.weldemex.kuozhi.v6.my.serviceComplaint.PushServiceComplaintActivity
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintActivity
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.BalanceWithdrawActivity
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.BingWeChatActivity
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.IncomeDetailActivity
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.IncomingRecordFragment
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.ShareAndGetMoneyActivity
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.ShareGetMoneyAdapter
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.ShareImageActivity
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.WithdrawRecordFragment
import com.weldemex.kuozhi.v6.show.H5DetailActivity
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
import org.robolectric.shadows.ShadowToast
import per.wsj.library.AndRatingBar

/**
 * The older profile tab's service screens against the backend stand-in: head teacher, problem
 * feedback, protocols, QR code and check-ins, complaints, share and get money. Each is opened as MineNewFragment's
 * handlers open it: an Intent naming it, no extras.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceCentreJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each test starts from a freshly started app with the backend
        // attached.
        AppTesting.start(app, withBackend = true)
        // Drops any session, so each test starts signed out and signs in as the account it needs.
        UserContext.instance.logoutSuccess()
        // The object store's client checks the host with HttpsURLConnection's default verifier, which
        // on a phone checks the certificate and on the JVM refuses every host: verify as the phone does.
        javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier)
    }

    // ------------------------------------------------------------ jobs

    @Test
    fun theHeadTeacherIsShownCalledAndAppraised() {
        // This account has a head teacher, and that teacher has a phone number and a WeChat QR
        // image.
        logIn("13800000001", "test1234")
        val teacher = fromMineTab(MyTeacherActivity::class.java)
        waitUntil("the teacher") { teacher.findViewById<View>(R.id.my_teacher_all).visibility == View.VISIBLE }
        assertEquals("刘晓雯", teacher.text(R.id.my_teacher_name))
        waitUntil("the teacher's WeChat QR") { teacher.findViewById<android.widget.ImageView>(R.id.my_teacher_wx).drawable != null }

        // The call permission is granted before the tap, so the test exercises the dialog-and-dial
        // path.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        teacher.findViewById<View>(R.id.my_teacher_cll_phone).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(com.selrivel.common.R.id.btn_call_phone).tap()
        // nextStartedActivity consumes the dial intent, so a later opened() call sees only intents
        // started after it.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13951234567", dial.dataString)

        // The title bar's right button is the way into the appraisal screen here.
        teacher.findViewById<View>(R.id.ib_right).tap()
        val appraise = opened(AppraiseTeacherActivity::class.java)
        assertEquals("刘晓雯", appraise.text(R.id.appraise_teacher_item_name))
        // All three values are non-zero, so rate() sets each bar once.
        rate(appraise, 5f, 4f, 5f)
        appraise.findViewById<EditText>(R.id.appraise_teacher_item_ratingbar_input).setText("答疑很及时")
        appraise.findViewById<View>(R.id.ib_right).tap()
        // The screen finishes only after the server accepts the appraisal, so finishing marks
        // success.
        waitUntil("the appraisal sent") { appraise.isFinishing }
        assertEquals("评价成功", toast())
    }

    @Test
    fun aProblemReportSentIsListedWithItsThread() {
        logIn("13800000001", "test1234")
        val feedback = fromMineTab(ProblemFeedBackActivity::class.java)
        val list = feedback.findViewById<RecyclerView>(R.id.problem_feed_back_rv)
        // The account already has a report on the server, so the list is never empty here.
        waitUntil("the earlier report") { list.adapter!!.itemCount > 0 }

        feedback.findViewById<View>(R.id.ib_right).tap()
        // This choice opens a new, empty thread of that problem type.
        opened(ChooseProblemActivity::class.java).findViewById<View>(R.id.choose_problem_jw).tap()
        val thread = opened(ProblemFeedBackDetailActivity::class.java)
        // The nanoTime suffix makes the text unique across runs against the same backend, so
        // rowWith finds this report and no earlier one.
        val message = "第二章讲义缺了第12页 " + System.nanoTime()
        send(thread, message)
        val messages = thread.findViewById<RecyclerView>(R.id.problem_feed_back_detail_rv)
        // A new thread holds only the message just sent.
        waitUntil("the report in its thread") { messages.adapter!!.itemCount == 1 }

        // Back on the list, the new report is listed under its type, with one message.
        val relisted = fromMineTab(ProblemFeedBackActivity::class.java).findViewById<RecyclerView>(R.id.problem_feed_back_rv)
        // rowWith waits on each row itself, so this poll runs a nested wait for every position on
        // each try.
        waitUntil("the report listed") { relisted.adapter!!.itemCount > 0 && rowWith(relisted, message) != null }
        val row = rowWith(relisted, message)!!
        assertEquals("教务类", row.text(R.id.problem_feed_back_item_type))
        // The number column counts the thread's messages, and one has been sent so far.
        assertEquals("1", row.text(R.id.problem_feed_back_item_number))

        // Clicking the row reopens the thread with its id, so the follow-up is added to the same
        // thread and does not start another.
        row.performClick()
        val reopened = opened(ProblemFeedBackDetailActivity::class.java)
        val again = reopened.findViewById<RecyclerView>(R.id.problem_feed_back_detail_rv)
        waitUntil("the thread") { again.adapter!!.itemCount == 1 }
        send(reopened, "补充：是2024版讲义")
        waitUntil("the follow-up in the same thread") { again.adapter!!.itemCount == 2 }
    }

    @Test
    fun theProtocolsOfPaidOrdersAreListedSignedOrNot() {
        logIn("13800000001", "test1234")
        val protocols = fromMineTab(ProtocolListActivity::class.java)
        val list = protocols.findViewById<RecyclerView>(R.id.xie_yi_rv)
        // The account has three paid orders, and each one has a protocol row.
        waitUntil("the protocols") { list.adapter!!.itemCount == 3 }
        // The latest paid order (the face-to-face class) has no signed agreement yet.
        val unsigned = rowWith(list, "面授班")!!
        assertEquals("签署协议", unsigned.text(R.id.xie_yi_item_btn))
        // An unsigned protocol has no signing date, so its date line is hidden.
        assertEquals(View.GONE, unsigned.findViewById<View>(R.id.xie_yi_item_date_ll).visibility)
        assertEquals("查看协议", rowWith(list, "精品班")!!.text(R.id.xie_yi_item_btn))

        // Clicking an unsigned row opens the signing web page for that order number in
        // H5DetailActivity.
        unsigned.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(H5DetailActivity::class.java.name, page.component!!.className)
        assertEquals("https://edu-portal.example/agreement/sign?sn=2024042014150005", page.getStringExtra("h5_url"))
    }

    @Test
    fun theQrCodeCarriesThePhoneAndTheCheckInsAreListed() {
        logIn("13800000001", "test1234")
        val qr = fromMineTab(QrCodeActivity::class.java)
        // The QR code must encode the signed-in phone number, which decode reads back from the
        // drawn bitmap.
        assertEquals("13800000001", decode(qr.findViewById<View>(R.id.qr_image) as ImageView))
        assertEquals(UserContext.instance.userInfo!!.user.nickname, qr.text(R.id.qr_name))

        qr.findViewById<View>(R.id.ib_right).tap()
        val records = opened(QrCodeListActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.qr_code_list_rv)
        // The account has five check-in records.
        waitUntil("the check-ins") { list.adapter!!.itemCount == 5 }
        val latest = rowWith(list, "建设工程项目管理面授班（下午）")!!
        // The date and the time of a check-in are shown in two separate fields.
        assertEquals("2024-06-02", latest.text(R.id.qr_code_item_date))
        assertEquals("13:56:20", latest.text(R.id.qr_code_item_time))
    }

    @Test
    fun aComplaintSentWithAPhotoIsListedWithItsDetail() {
        // A second account is used because this one has no complaints, so the list starts on its
        // empty message.
        logIn("13500000011", "pass1234")
        val complaints = fromMineTab(ServiceComplaintActivity::class.java)
        waitUntil("the empty list") { complaints.text(R.id.nothing_tv) == "您还没有提交投诉哦！" }

        complaints.findViewById<View>(R.id.ib_right).tap()
        val form = opened(PushServiceComplaintActivity::class.java)
        // With nothing chosen, submitting is refused first for the missing campus.
        form.findViewById<View>(R.id.bt_push_complaint).tap()
        assertEquals("请选择校区！", toast())
        // The campus list loads from the server, so choose() is retried until the drop-down has
        // entries and the pick takes.
        waitUntil("the campuses") { choose(form, R.id.change_list_school, "南京江宁校区") }
        choose(form, R.id.change_list_type, "教学质量")
        form.findViewById<EditText>(R.id.input_person_contact).setText("课程顾问 孙老师")
        form.findViewById<EditText>(R.id.input_content).setText("直播课多次推迟，没有提前通知。")
        form.findViewById<EditText>(R.id.input_your_name).setText("周同学")
        form.findViewById<EditText>(R.id.input_your_contact).setText("13500000011")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Slot 0 of the image grid is the add-photo slot, which opens the photo picker.
        form.findViewById<RecyclerView>(R.id.push_images_more).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.iv_item_nine_photo_photo).tap()
        // A real 80×60 PNG is written to the cache, so the upload has a file to send.
        val photo = java.io.File(app.cacheDir, "complaint.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The picker's intent is taken from the started activities and answered with the picker's
        // own result format, as if the user had chosen that file.
        shadowOf(form).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK,
            cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity.IntentBuilder(app).selectedPhotos(arrayListOf(photo.path)).build())
        form.findViewById<View>(R.id.bt_push_complaint).tap()
        // Submitting asks for confirmation first, and the positive button sends the complaint.
        ShadowDialog.getLatestDialog().findViewById<View>(com.hyphenate.easeim.R.id.push_positive).tap()
        // The dialog's success image appears only once the send finishes; the safe call covers a
        // latest dialog that does not have that view.
        waitUntil("the complaint sent") { ShadowDialog.getLatestDialog().findViewById<View>(com.hyphenate.easeim.R.id.push_image)?.visibility == View.VISIBLE }
        ShadowDialog.getLatestDialog().findViewById<View>(com.hyphenate.easeim.R.id.push_close).tap()
        // Closing the success dialog finishes the form.
        assertTrue(form.isFinishing)

        // The list that opened the form hears of it and lists the complaint, not yet answered.
        val list = complaints.findViewById<RecyclerView>(R.id.service_complaint_rv)
        waitUntil("the complaint listed") { list.adapter!!.itemCount == 1 }
        val row = rowWith(list, "直播课多次推迟，没有提前通知。")!!
        // A new complaint has no reply yet, so it is shown as pending.
        assertEquals("待处理", row.text(R.id.service_item_state))
        row.performClick()
        val detail = opened(ComplaintDetailActivity::class.java)
        waitUntil("the detail") { detail.text(R.id.complaint_detail_content) == "直播课多次推迟，没有提前通知。" }
        // The evaluation text stays hidden until there is an evaluation.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.complaint_detail_evaluation_content).visibility)
        // The photo is the object store's, which serves it at that address.
        val images = detail.findViewById<RecyclerView>(R.id.complaint_detail_rv)
        waitUntil("the photo") { images.adapter!!.itemCount == 1 }
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.complaint_detail_image).tap()
        // Tapping the photo starts a viewer with a one-element list of image addresses.
        val url = shadowOf(app).nextStartedActivity.getStringArrayListExtra("image_url_list")!!.single()
        assertEquals("https://example-bucket.oss-cn-beijing.aliyuncs.com/retake/complaint.png", url)
        // Fetching the address confirms that the upload stored bytes there; both requests use the
        // host verifier set in setUp.
        val served = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        assertEquals(200, served.responseCode)
        assertTrue(served.inputStream.use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun anAnsweredComplaintIsEvaluatedOnce() {
        logIn("13800000001", "test1234")
        // Complaint 1 belongs to this account and already has a reply, so it can be evaluated.
        val detail = complaintDetail("1")
        waitUntil("the reply") { detail.findViewById<View>(R.id.complaint_detail_evaluation).visibility == View.VISIBLE }
        assertTrue(detail.text(R.id.complaint_detail_replay_tv).startsWith("您好，教材已于5月7日寄出"))
        detail.findViewById<View>(R.id.complaint_detail_evaluation).tap()
        // The bottom menu's entries are direct TextView children of this container, and the test
        // picks one by its text.
        val menus = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.bottom_dialog_menus)
        (0 until menus.childCount).map { menus.getChildAt(it) as TextView }.first { it.text == "已解决问题，非常满意" }.tap()
        // The detail screen finishes once the server accepts the evaluation.
        waitUntil("the evaluation sent") { detail.isFinishing }

        val again = complaintDetail("1")
        waitUntil("the evaluation shown") { again.findViewById<View>(R.id.complaint_detail_evaluation_tv).visibility == View.VISIBLE }
        assertEquals("您的评价：已解决问题，非常满意", again.text(R.id.complaint_detail_evaluation_tv))
        // After one evaluation the evaluate button is hidden, so a second evaluation cannot be
        // sent from this screen.
        assertEquals(View.GONE, again.findViewById<View>(R.id.complaint_detail_evaluation).visibility)
    }

    @Test
    fun coursesToShareAreListedPageByPageUnderTheBalance() {
        logIn("13800000001", "test1234")
        // The screen is reached through the newer profile tab (main tab 3), as a user would reach
        // it.
        AppTesting.mainTab<com.selrivel.mineinfo.ui.fragment.MineProjectFragment>(3).mBinding.mineProjectReceiveMoney.tap()
        val share = opened(ShareAndGetMoneyActivity::class.java)
        waitUntil("the balance") { share.text(R.id.share_and_get_money) == "120.00元" }
        val courses = share.findViewById<RecyclerView>(R.id.share_and_get_money_recycler).adapter as ShareGetMoneyAdapter
        // Pages hold ten courses: 10 after the first load and 12 after the second, so the second
        // page holds two and is the last.
        waitUntil("the first page") { courses.data.size == 10 }
        (share.findViewById<ViewGroup>(R.id.swipeLayout).getChildAt(0) as com.scwang.smart.refresh.layout.SmartRefreshLayout).autoLoadMore()
        waitUntil("the second page") { courses.data.size == 12 }
        assertEquals("50.00", courses.data[0].profit)

        share.findViewById<View>(R.id.share_and_get_activity).tap()
        // The activity dialog lists eight entries.
        assertEquals(8, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_recycler).adapter!!.itemCount)
        // The dialog is dismissed so that later toast and dialog lookups do not run into it.
        ShadowDialog.getLatestDialog().dismiss()

        // Sharing goes through WeChat, which is not on this device.
        val list = share.findViewById<RecyclerView>(R.id.share_and_get_money_recycler)
        val row = rowWith(list, courses.data[0].title)!!
        row.findViewById<View>(R.id.share_and_get_money_item_share_btn).tap()
        // The share button checks for the app before sharing, so on this device it only shows a
        // toast.
        assertEquals("请检查您是否安装微信！", toast())
        row.performClick()
        val course = shadowOf(app).nextStartedActivity
        assertEquals(ClassroomProjectDetailActivity::class.java.name, course.component!!.className)
        // The course id is sent as an Int extra, converted from the string in the list data.
        assertEquals(courses.data[0].classroomId.toInt(), course.getIntExtra("classroomId", -1))

        // The poster page, as the share dialog's second choice opens it.
        val poster = AppTesting.launch(ShareImageActivity::class.java, Intent(app, ShareImageActivity::class.java)
            .putExtra("shareCourseData", courses.data[0])).get()
        // The click is repeated on every poll because the poster may not be ready on the first
        // click; the expected toast differs from the list button's.
        waitUntil("the poster") {
            poster.findViewById<View>(R.id.share_image_friend).performClick()
            toast() == "请检查是否安装微信！"
        }
    }

    @Test
    fun aWithdrawalNeedsABoundWechatAndIsRefusedWithoutMoney() {
        logIn("13800000001", "test1234")
        val income = fromMineTab(IncomeDetailActivity::class.java)
        waitUntil("the balance") { income.text(R.id.share_and_get_money) == "120.00元" }
        // records() returns null until the income tab's fragment and its view exist, so the poll
        // keeps going until then.
        waitUntil("the incomes") { records(income, IncomingRecordFragment::class.java)?.data?.size == 3 }
        // Selecting the second tab creates the withdrawal fragment, which loads one record.
        income.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil("the withdrawals") { records(income, WithdrawRecordFragment::class.java)?.data?.size == 1 }

        // The account has no bound payee yet, so withdrawing first opens the binding screen and
        // passes the balance on.
        income.findViewById<View>(R.id.income_detail_withdraw).tap()
        val bind = opened(BingWeChatActivity::class.java)
        assertEquals("120.00", bind.intent.getStringExtra("withdraw_money"))
        bind.findViewById<EditText>(R.id.bing_wechat_phone).setText("13800000001")
        bind.findViewById<View>(R.id.bing_wechat_btn_code).tap()
        // The server records the SMS code it sent, so the test can read the right code back.
        waitUntil("the sms code") { backend.BackendServer.lastSmsCode("13800000001") != null }
        val code = backend.BackendServer.lastSmsCode("13800000001")!!
        bind.findViewById<EditText>(R.id.bing_wechat_number).setText("zhang_wx")
        bind.findViewById<EditText>(R.id.bing_wechat_name).setText("张建国")
        // A code that must be wrong is chosen: 654321 when the real code is 123456, and 123456
        // otherwise.
        bind.findViewById<EditText>(R.id.bing_wechat_verification_code).setText(if (code == "123456") "654321" else "123456")
        bind.findViewById<View>(R.id.bing_wechat_btn).tap()
        waitUntil("the wrong code refused") { toast() == "验证码错误" }
        bind.findViewById<EditText>(R.id.bing_wechat_verification_code).setText(code)
        bind.findViewById<View>(R.id.bing_wechat_btn).tap()
        // Once the binding is accepted, the withdrawal screen opens next.
        waitUntil("the binding") { toast() == "微信号码提交成功！" }

        val withdraw = opened(BalanceWithdrawActivity::class.java)
        val amount = withdraw.findViewById<EditText>(R.id.balance_withdraw_money)
        amount.setText(".") // a decimal point typed first is not yet an amount
        // 200 is more than the 120.00 balance, so the inline error is shown before anything is
        // sent.
        amount.setText("200")
        assertEquals(View.VISIBLE, withdraw.findViewById<View>(R.id.balance_withdraw_money_error).visibility)
        // 50 is within the balance, so it is sent, and the server refuses it because the
        // platform's own payout account is short.
        amount.setText("50")
        withdraw.findViewById<View>(R.id.balance_withdraw_btn).tap()
        waitUntil("the refusal") { toast() == "提现失败：平台付款账户余额不足，请稍后再试" }
        // A refused withdrawal leaves the screen open.
        assertFalse(withdraw.isFinishing)
    }

    // ------------------------------------------------------------ rules and error paths

    @Test
    fun anAppraisalNeedsAllThreeRatingsAndATeacher() {
        logIn("13800000001", "test1234")
        // Launched with the extras the teacher screen would pass; teacher id 7 is sent with the
        // appraisal.
        val appraise = AppTesting.launch(AppraiseTeacherActivity::class.java, Intent(app, AppraiseTeacherActivity::class.java)
            .putExtra("teacher_info_name", "刘晓雯").putExtra("teacher_info_imag", "x").putExtra("teacher_info_id", "7")).get()
        // A star set back to none is caught on the phone; a star never given, by the server.
        rate(appraise, 0f, 4f, 5f)
        appraise.findViewById<View>(R.id.ib_right).tap()
        // This refusal happens on the phone, so the toast is there at once without waiting.
        assertEquals("第一条还没有评价哦~", toast())
        // A new instance from the same intent starts with no stars set, so nothing from the first
        // attempt carries over.
        val fresh = AppTesting.launch(AppraiseTeacherActivity::class.java, appraise.intent).get()
        // The third bar is never touched, so the phone lets the appraisal through and the server
        // refuses it; hence the wait.
        rate(fresh, 3f, 4f, null)
        fresh.findViewById<View>(R.id.ib_right).tap()
        waitUntil("the refusal") { toast() == "第三条还没有评价哦~" }
        assertFalse(fresh.isFinishing)

        // The second account has no head teacher, so the teacher screen shows its empty view and
        // hides the appraise button.
        UserContext.instance.logoutSuccess()
        logIn("13500000011", "pass1234")
        val none = fromMineTab(MyTeacherActivity::class.java)
        waitUntil("the empty page") { none.findViewById<View>(R.id.nothing).visibility == View.VISIBLE }
        assertEquals(View.GONE, none.findViewById<View>(R.id.ib_right).visibility)
    }

    @Test
    fun anEmptyReportIsNotSentAndAnotherUsersThreadIsNotShown() {
        logIn("13500000011", "pass1234")
        // A type and no thread id opens a new thread.
        val thread = AppTesting.launch(ProblemFeedBackDetailActivity::class.java, Intent(app, ProblemFeedBackDetailActivity::class.java)
            .putExtra("choose_problem_type", "1")).get()
        // A message of spaces only is refused on the phone.
        send(thread, "   ")
        assertEquals("请输入您的问题！", toast())

        // Thread 1 is another user's: the server refuses it and the screen shows no message.
        val others = AppTesting.launch(ProblemFeedBackDetailActivity::class.java, Intent(app, ProblemFeedBackDetailActivity::class.java)
            .putExtra("problem_feed_back_id", "1").putExtra("problem_feed_back_type", "2")).get()
        // The loading dialog closing marks the server's answer.
        waitUntil("the answer") { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(0, others.findViewById<RecyclerView>(R.id.problem_feed_back_detail_rv).adapter!!.itemCount)
    }

    // ------------------------------------------------------------ helpers

    private fun logIn(phone: String, password: String) {
        // Starts the login screen; the test launches it from the started intent, since Robolectric
        // does not start activities by itself.
        UserContext.instance.login(app)
        val login = AppTesting.launch(LoginActivity::class.java, shadowOf(app).nextStartedActivity).get()
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        // The agreement box must be checked, or the login does not proceed.
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        waitUntil("login") { login.isFinishing }
        // Drops any intents left from login, so opened() in the test sees only the screens it
        // opens.
        shadowOf(app).clearNextStartedActivities()
    }

    /** The records a tab of the income page lists, once its page is made. */
    private fun records(income: Activity, page: Class<out Fragment>): BaseQuickAdapter<*, *>? =
        (income as FragmentActivity).supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }
            ?.view?.findViewById<RecyclerView>(R.id.income_recycler)?.adapter as BaseQuickAdapter<*, *>?

    /** A screen opened as MineNewFragment's handlers open it. */
    private fun <T : Activity> fromMineTab(type: Class<T>): T = AppTesting.launch(type, Intent(app, type)).get()

    /** Starts the activity the next started intent names, once it is that one. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Peeks without consuming, so an intent started for some other screen is not taken before
        // the wanted one arrives.
        waitUntil("${type.simpleName} to open") { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        return AppTesting.launch(type, shadowOf(app).nextStartedActivity).get()
    }

    private fun complaintDetail(id: String): ComplaintDetailActivity =
        AppTesting.launch(ComplaintDetailActivity::class.java, Intent(app, ComplaintDetailActivity::class.java).putExtra("content_item_id", id)).get()

    /** The latest toast's text: a plain toast's, or the text in the view of blankj's ToastUtils. */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The row of the list showing the text, or null. */
    private fun rowWith(list: RecyclerView, text: String): View? {
        // Each position is scrolled to and waited on until laid out, because off-screen rows have
        // no view holder; a substring match on any TextView in a row counts, and the first
        // matching row wins.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            waitUntil("row $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            if (texts(row).any { it.contains(text) }) return row
        }
        return null
    }

    /**
     * Depth-first, so texts come out in layout order, and views that are neither text nor groups
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Sets the three stars of the appraisal; null leaves one untouched. */
    private fun rate(screen: Activity, service: Float?, ability: Float?, overall: Float?) {
        // Each id is paired with its value and handled in the same way.
        listOf(R.id.appraise_teacher_item_ratingbar_service to service, R.id.appraise_teacher_item_ratingbar_able to ability,
            R.id.appraise_teacher_item_ratingbar_all to overall).forEach { (id, stars) ->
            if (stars != null) {
                // A change is what the screen records, so a bar asked for 0 goes there from 1.
                screen.findViewById<AndRatingBar>(id).rating = if (stars == 0f) 1f else stars
                // Setting 1 and then 0 makes 0 a change from 1, so the screen records the unset
                // star; any other value is simply set twice.
                screen.findViewById<AndRatingBar>(id).rating = stars
            }
        }
    }

    /** Types the message and presses the keyboard's send key, as the thread's input does. */
    private fun send(thread: Activity, message: String) {
        val input = thread.findViewById<EditText>(R.id.problem_feed_back_detail_input)
        input.setText(message)
        // The input sends on the IME send action, so this goes through the same listener as the
        // keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    /** Opens the drop-down of a ChangeListView and picks the entry; false while it has no entries. */
    private fun choose(form: Activity, listId: Int, entry: String): Boolean {
        // tv_change is the field that opens the drop-down.
        form.findViewById<View>(listId).findViewById<View>(R.id.tv_change).tap()
        val popup = shadowOf(app).latestPopupWindow ?: return false
        val entries = popup.contentView as RecyclerView
        // The popup's list is never laid out in the test, so it is measured at 720 wide and laid
        // out by hand to create its row children.
        entries.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        entries.layout(0, 0, 720, entries.measuredHeight)
        val row = (0 until entries.childCount).map { entries.getChildAt(it) }.firstOrNull { texts(it).contains(entry) } ?: return false
        row.tap()
        // True only when the field now shows the chosen entry.
        return form.findViewById<View>(listId).text(R.id.tv_change) == entry
    }

    /** The text of the QR code the image shows. */
    private fun decode(image: ImageView): String {
        // Assumes the view holds a BitmapDrawable; other drawables fail the cast.
        val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // If no code is found, ZXing throws, which fails the test.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
