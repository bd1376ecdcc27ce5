/*
 * Drives the older mine tab, MineNewFragment, and the pages it opens, plus the coupon and
 * question-feedback entries of the newer MineProjectFragment, all against the running backend.
 * Most tests log in through LoginActivity and host fragments in a bare FragmentActivity. They then
 * follow each started intent with opened, which waits until the next started activity is of the
 * expected class and launches it with that same intent. Every launch goes into screens, which
 * tearDown destroys in reverse order. Dialogs are reached through ShadowDialog.getLatestDialog and
 * toasts through toast. List rows are read through row, which scrolls a RecyclerView so a holder
 * exists for the position.
 */
package com.weldemex.kuozhi.v6.my

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.login.LoginActivity
import com.selrivel.mineinfo.ui.HostActivity
import com.selrivel.mineinfo.ui.fragment.MineProjectFragment
import com.selrivel.mineinfo.ui.PdfDetailActivity
import com.weldemex.kuozhi.clean.module.order.wechatpay.WeChatPayActivity
import com.weldemex.kuozhi.v6.my.address.AddAddressActivity
import com.weldemex.kuozhi.v6.my.address.AddressActivity
import com.weldemex.kuozhi.v6.my.address.ChangeAddressActivity
import com.weldemex.kuozhi.v6.my.contractus.ContactCustomerActivity
import com.weldemex.kuozhi.v6.my.electronicInvoice.ElectronicInvoiceActivity
import com.weldemex.kuozhi.v6.my.electronicInvoice.InvoiceOverActivity
import com.weldemex.kuozhi.v6.my.electronicInvoice.PushInvoiceActivity
import com.weldemex.kuozhi.v6.my.myInfo.MyInformationActivity
import com.weldemex.kuozhi.v6.my.mycoupon.MyCouponActivity
import com.weldemex.kuozhi.v6.my.myorder.BugOverDetailActivity
import com.weldemex.kuozhi.v6.my.myorder.MyOrderActivity
import com.weldemex.kuozhi.v6.my.myreceipt.MyReceiptActivity
import com.weldemex.kuozhi.v6.my.shippingaddress.AddShippingAddressActivity
import com.weldemex.kuozhi.v6.my.shippingaddress.ChangeShippingAddressActivity
import com.weldemex.kuozhi.v6.my.shippingaddress.ShippingAddressActivity
import com.weldemex.kuozhi.v6.setting.SettingChangePhoneActivity
import com.weldemex.kuozhi.v6.setting.SettingChangePwdActivity
import com.weldemex.kuozhi.v6.setting.SettingNewActivity
import com.weldemex.kuozhi.v6.show.H5DetailActivity
import com.weldemex.kuozhi.v6.show.RichTextActivity
import org.robolectric.shadows.ShadowDialog
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.v3.WeldemexApp
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseActivity
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseDetailActivity
import com.weldemex.kuozhi.v6.my.mycoupon.ExchangeCouponActivity
import com.weldemex.kuozhi.v6.my.mycoupon.MyCouponFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The older version's profile tab (MineNewFragment) and the pages it opens, against the backend
 * stand-in; and the app's mine tab, whose coupon and question-feedback entries show the older
 * screens.
 */
@RunWith(RobolectricTestRunner::class)
class MineNewJobsTest {
    /**
     * The Robolectric application; its shadow records every started activity, and opened and
     * nextStarted consume those records.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The screens a test opens; closed after it, so that none hears the next test's messages. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // Every test starts with the backend up and nobody logged in, so a test that needs a user
        // logs in itself.
        AppTesting.start(app, withBackend = true)
        UserContext.instance.logoutSuccess()
    }

    @After
    fun tearDown() {
        // Screens are closed in reverse, so those opened over others go first. runCatching keeps
        // one controller that fails to close from leaving the rest open.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    // ------------------------------------------------------------ jobs

    @Test
    fun theMineTabsCouponsListEachStateAndExchangeACode() {
        logIn("13600000031", "pass3131")
        val coupons = couponScreen()
        // The coupon pager's pages 0, 1 and 2 hold the unused, used and expired lists, each with
        // its own RecyclerView id.
        val unused = couponPage(coupons, 0, R.id.my_coupon_noused_rv)
        waitUntil("the unused coupons") { allTexts(unused).contains("二建无忧班立减券") }
        // containsAll ignores order and position, so amounts and discount figures may sit anywhere
        // among the rows' texts.
        assertTrue(allTexts(unused).containsAll(listOf("￥200", "消防精品班九折券", "9")))
        // Keeping only the texts that end in 券 leaves the coupon names and drops amounts and dates
        // from the same rows.
        assertEquals(listOf("新学员立减券"), allTexts(couponPage(coupons, 1, R.id.my_coupon_used_rv)).filter { it.endsWith("券") })
        assertEquals(listOf("春季班立减券"), allTexts(couponPage(coupons, 2, R.id.my_coupon_expire_rv)).filter { it.endsWith("券") })

        // ib_right is the right-hand button of the selrivel title bar; on the coupon screen it
        // opens the exchange page.
        coupons.requireView().findViewById<View>(com.weldemex.selrivel.R.id.ib_right).tap()
        val exchange = opened(ExchangeCouponActivity::class.java)
        exchange.findViewById<TextView>(R.id.exchange_coupon_code).text = "kz2024summer"
        exchange.findViewById<View>(R.id.exchange_coupon_btn).tap()
        // Success both finishes the screen and shows a toast, so one wait checks both, in
        // whichever order they happen.
        waitUntil("the exchange") { exchange.isFinishing && toast() == "兑换成功，快去使用吧！" }
        // A fresh coupon screen is opened so the list comes from the server again and includes the
        // exchanged coupon.
        val again = couponPage(couponScreen(), 0, R.id.my_coupon_noused_rv)
        waitUntil("the new coupon among the unused") { allTexts(again).contains("暑期班立减券") }
    }

    @Test
    fun theMineTabsQuestionFeedbackOpensTheOlderListAndItsReplies() {
        logIn("13600000031", "pass3131")
        mineTab().mBinding.mineProjectError.tap()
        val host = opened(HostActivity::class.java)
        // HostActivity finishes itself after starting the older ErrorExerciseActivity, so it only
        // passes the user through.
        assertTrue(host.isFinishing)
        val list = opened(ErrorExerciseActivity::class.java)
        assertEquals("错题反馈", list.findViewById<TextView>(com.weldemex.selrivel.R.id.ib_head).text.toString())
        val rows = list.findViewById<RecyclerView>(R.id.error_exercise_rv)
        waitUntil("the feedback") { rows.adapter!!.itemCount == 2 }
        // A feedback row's texts in layout order are the question, the time and the reply state.
        assertEquals(listOf("下列费用中，属于建筑安装工程费中措施项目费的有（ ）。", "2024-06-12 08:40:55", "待回复"), texts(row(rows, 0)))
        // Index 2 is the reply state; the second row has been answered.
        assertEquals("已回复", texts(row(rows, 1))[2])

        row(rows, 1).tap()
        val detail = opened(ErrorExerciseDetailActivity::class.java)
        // The answer view becomes visible only after the reply has loaded from the server.
        waitUntil("the reply") { detail.findViewById<View>(R.id.error_exercise_detail_answer).visibility == View.VISIBLE }
        assertEquals("您的反馈：答案给的是B，解析却说C正确。", textOf(detail, R.id.error_exercise_detail_question_replay))
        assertEquals("您好，经核实正确答案为C，题库已更正，感谢反馈！", textOf(detail, R.id.error_exercise_detail_answer_replay))
        val options = detail.findViewById<ViewGroup>(R.id.error_exercise_detail_question_choose)
        assertEquals(4, options.childCount)
        // The answer's option is the highlighted one.
        assertEquals(0xFF3296E1.toInt(), (options.getChildAt(2) as TextView).currentTextColor)
        // The other options keep grey 0xFF666666. toInt turns each Long literal into the same 32
        // ARGB bits that currentTextColor returns.
        assertEquals(0xFF666666.toInt(), (options.getChildAt(1) as TextView).currentTextColor)
    }

    @Test
    fun theOlderMineTabShowsTheUserAndOpensItsPages() {
        logIn("13600000031", "pass3131")
        val tab = mineNew()
        // The name arrives from the server after the tab is shown, so the test waits for it before
        // reading the other fields.
        waitUntil("the user") { textOf(tab, R.id.tv_name) == "陈同学" }
        assertEquals("每天进步一点点", textOf(tab, R.id.tv_tag))
        // This account has no study recorded: the hours show as 0.0, and the day and exercise
        // counts as 0.
        assertEquals(listOf("0.0", "0", "0"), listOf(R.id.my_see_time, R.id.my_study_day, R.id.my_do_home).map { textOf(tab, it) })
        val pages = mapOf(
            "我的订单" to MyOrderActivity::class.java, "我的收据" to ElectronicInvoiceActivity::class.java,
            "收货地址" to AddressActivity::class.java, "优惠券" to MyCouponActivity::class.java,
            "联系客服" to ContactCustomerActivity::class.java, "错题反馈" to ErrorExerciseActivity::class.java,
        )
        // Each entry must start the activity paired with its name; the name is the assertion
        // message, so a failure says which entry. nextStarted consumes the intent, so the next
        // pass sees only its own.
        for ((name, page) in pages) {
            entry(tab, name).tap()
            assertEquals(name, page.name, nextStarted().component!!.className)
        }
        // The avatar opens the profile editor, and the settings icon opens the settings screen.
        tab.requireView().findViewById<View>(R.id.iv_avatar).tap()
        assertEquals(MyInformationActivity::class.java.name, nextStarted().component!!.className)
        tab.requireView().findViewById<View>(R.id.my_setting).tap()
        assertEquals(SettingNewActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun addAnAddressThenChangeIt() {
        // Account 32 starts without an address, which the visible empty view confirms before
        // adding one.
        logIn("13600000032", "pass3232")
        val page = fromMineNew("收货地址", AddressActivity::class.java)
        waitUntil("the empty page") { page.findViewById<View>(R.id.shipping_address_none).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.shipping_address_add).tap()
        val add = opened(AddAddressActivity::class.java)
        fill(add, R.id.add_shipping_address_name to "林同学", R.id.add_shipping_address_phone to "13600000032",
            R.id.add_shipping_address_detail to "文三路90号")
        add.findViewById<View>(R.id.add_shipping_address_address).tap()
        // All four levels are chosen in one list whose items change after each choice; see select.
        select("浙江省", "杭州市", "西湖区", "文新街道")
        // The address field joins the four chosen names with no separator.
        assertEquals("浙江省杭州市西湖区文新街道", textOf(add, R.id.add_shipping_address_address))
        add.findViewById<View>(R.id.add_shipping_address_btn).tap()
        // The notice dialog has to be closed before the page behind it can be read again.
        closeDialog("您的收货地址添加成功！")
        // The address page refreshes after the add, and its line is the region followed by the
        // detail.
        waitUntil("the new address") { textOf(page, R.id.shipping_address_address) == "浙江省杭州市西湖区文新街道文三路90号" }

        page.findViewById<View>(R.id.shipping_address_change).tap()
        val change = opened(ChangeAddressActivity::class.java)
        // The change screen opens already filled with the saved address.
        assertEquals("林同学", textOf(change, R.id.change_shipping_address_name))
        fill(change, R.id.change_shipping_address_detail to "文三路100号")
        change.findViewById<View>(R.id.change_shipping_address_btn).tap()
        closeDialog("您的收货地址修改成功！")
        waitUntil("the changed address") { textOf(page, R.id.shipping_address_address) == "浙江省杭州市西湖区文新街道文三路100号" }
    }

    @Test
    fun ordersPaidWithTheirDetailAndUnpaidOnesCancelledOrLeftUnpaid() {
        logIn("13600000031", "pass3131")
        val orders = fromMineNew("我的订单", MyOrderActivity::class.java)
        val pager = orders.findViewById<androidx.viewpager.widget.ViewPager>(R.id.my_order_vp)
        // Searching the pager finds the paid list inside its current page; bug_over_rv is the paid
        // orders' list.
        val paid = pager.findViewById<RecyclerView>(R.id.bug_over_rv)
        waitUntil("the paid orders") { paid.adapter!!.itemCount == 2 }
        assertEquals("2024消防工程师精品班（综合能力）", texts(row(paid, 0))[1])
        // Only the second paid order's detail button is opened.
        row(paid, 1).findViewById<View>(R.id.bug_over_item_detail).tap()
        val detail = opened(BugOverDetailActivity::class.java)
        waitUntil("the detail") { textOf(detail, R.id.bug_over_detail_sn) == "2024030809150021" }
        // Paid at 09:16:40 China time, shown in the device's time zone.
        val paidAt = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(1709860600_000L))
        // The five fields follow the order of the ids below. paidAt is formatted in the device's
        // zone like the screen, so the check holds in any time zone.
        assertEquals(listOf("交易成功", "200元", "2780.00元", "支付宝", paidAt),
            listOf(R.id.bug_over_detail_state, R.id.bug_over_detail_discount, R.id.bug_over_detail_order_price,
                R.id.bug_over_detail_pay_price, R.id.bug_over_detail_pay_date).map { textOf(detail, it) })
        // Each amount stands beside its own label.
        assertEquals(listOf("实付金额", "支付方式"), listOf(R.id.bug_over_detail_order_price, R.id.bug_over_detail_pay_price)
            .map { ((detail.findViewById<View>(it).parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() })

        // After changing the page, idling lets the pager create the unpaid page's views, so
        // findViewById can find bug_no_over_rv.
        pager.currentItem = 1
        idle()
        val unpaid = pager.findViewById<RecyclerView>(R.id.bug_no_over_rv)
        waitUntil("the unpaid orders") { unpaid.adapter!!.itemCount == 2 }
        // An order with a payment started can be paid; paying is not had here, it stays unpaid.
        assertEquals("立即支付", row(unpaid, 0).findViewById<TextView>(R.id.no_pay_pay).text.toString())
        row(unpaid, 0).findViewById<View>(R.id.no_pay_pay).tap()
        val pay = nextStarted()
        assertEquals(WeChatPayActivity::class.java.name, pay.component!!.className)
        // The pay screen gets a URL that carries the order's sn.
        assertEquals("http://school.example/pay/wechat?sn=2024061109300024", pay.getStringExtra("urlData"))
        // The second unpaid order offers closing instead of paying.
        assertEquals("订单关闭", row(unpaid, 1).findViewById<TextView>(R.id.no_pay_pay).text.toString())
        row(unpaid, 1).findViewById<View>(R.id.no_pay_detele).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).tap()
        // Once the confirm button is tapped, the row is removed from the list on screen at once,
        // leaving one.
        assertEquals(1, unpaid.adapter!!.itemCount)

        // Opened again, the list is the server's: the cancelled order is gone, the other is still unpaid.
        val again = fromMineNew("我的订单", MyOrderActivity::class.java)
        // apply switches the new screen to its unpaid page before idling creates it.
        val pages = again.findViewById<androidx.viewpager.widget.ViewPager>(R.id.my_order_vp).apply { currentItem = 1 }
        idle()
        val left = pages.findViewById<RecyclerView>(R.id.bug_no_over_rv)
        waitUntil("the unpaid orders") { left.adapter!!.itemCount > 0 }
        // Only one order number is left, the order that was not cancelled.
        assertEquals(listOf("订单编号：2024061109300024"), allTexts(left).filter { it.startsWith("订单编号") })
    }

    @Test
    fun receiptsOpenTheirInvoicesAndOneIsAppliedFor() {
        logIn("13600000031", "pass3131")
        // var, because the receipts screen is opened again at the end to read the server's new
        // state.
        var receipts = fromMineNew("我的收据", ElectronicInvoiceActivity::class.java)
        var list = receipts.findViewById<RecyclerView>(R.id.electronic_invoice_rv)
        waitUntil("the receipts") { list.adapter!!.itemCount == 2 }
        // The first order already has invoices; the second can still be applied for.
        assertEquals(listOf("已经开票", "申请开票"), (0..1).map { row(list, it).findViewById<TextView>(R.id.electronic_invoice_item_btn).text.toString() })
        // An order with two invoices lists them.
        row(list, 0).findViewById<View>(R.id.electronic_invoice_item_btn).tap()
        val invoices = opened(InvoiceOverActivity::class.java)
        val files = invoices.findViewById<View>(R.id.invoice_rv) as RecyclerView
        // The invoice screen names each file "发票" plus its number, counting from 1.
        assertEquals(listOf("发票 1", "发票 2"), allTexts(files))
        row(files, 1).tap()
        // The second invoice opens the PDF screen with a URL whose page parameter is 2.
        assertEquals("https://learning.example/files/invoice/Invoice2024041216400022.pdf?page=2", opened(PdfDetailActivity::class.java).intent.getStringExtra("pdf_url"))
        row(list, 0).findViewById<View>(R.id.electronic_invoice_item_receipt).tap()
        // The receipt button opens the receipt screen with its own title.
        assertEquals("我的收据", textOf(opened(MyReceiptActivity::class.java), com.weldemex.selrivel.R.id.ib_head))

        row(list, 1).findViewById<View>(R.id.electronic_invoice_item_btn).tap()
        val apply = opened(PushInvoiceActivity::class.java)
        fill(apply, R.id.company_invoice_input_vbrk to "南京筑衡建设工程有限公司",
            R.id.company_invoice_input_registration_number to "91320106MA1XK2R63T")
        apply.findViewById<View>(R.id.company_invoice_btn).tap()
        closeDialog("当前申请已经提交！")
        // A submitted application shows its notice, and closing the notice finishes the screen.
        assertTrue(apply.isFinishing)

        // Reopened, so the list is loaded from the server again.
        receipts = fromMineNew("我的收据", ElectronicInvoiceActivity::class.java)
        list = receipts.findViewById<RecyclerView>(R.id.electronic_invoice_rv)
        // Waits until the second row reads issued; until the reload arrives, it may still show the
        // old state.
        waitUntil("the issued receipt") { list.adapter!!.itemCount == 2 && row(list, 1).findViewById<TextView>(R.id.electronic_invoice_item_btn).text == "已经开票" }
        row(list, 1).findViewById<View>(R.id.electronic_invoice_item_btn).tap()
        // The newly issued receipt opens its PDF by the file named after the order's number.
        assertEquals("https://learning.example/files/invoice/Invoice2024030809150021.pdf", opened(PdfDetailActivity::class.java).intent.getStringExtra("pdf_url"))
    }

    @Test
    fun theHotlineIsDialled() {
        logIn("13600000031", "pass3131")
        val contact = fromMineNew("联系客服", ContactCustomerActivity::class.java)
        assertEquals("客服热线", textOf(contact, com.weldemex.selrivel.R.id.ib_head))
        contact.findViewById<View>(R.id.contact_customer_phone).tap()
        // The phone button opens a dialog, and its call button starts a dial intent rather than a
        // call.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_call_phone).tap()
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tel URI carries the hotline number exactly as the screen holds it.
        assertEquals("tel:400-820-1234", dial.dataString)
    }

    @Test
    fun editTheProfileAndReadItBack() {
        logIn("13600000032", "pass3232")
        val tab = mineNew()
        tab.requireView().findViewById<View>(R.id.iv_avatar).tap()
        val info = opened(MyInformationActivity::class.java)
        // A new account shows placeholders for every empty field except the name.
        assertEquals(listOf("林同学", "请选择性别", "请选择生日", "请选择城市", "还没有个性签名哦"),
            listOf(R.id.my_info_name, R.id.my_info_sex, R.id.my_info_date, R.id.my_info_city, R.id.my_info_tags).map { textOf(info, it) })
        info.findViewById<View>(R.id.my_info_name).tap()
        edit("林晓雨同学")
        info.findViewById<View>(R.id.my_info_sex_rl).tap()
        // The sex picker has one wheel; value 1 shows as 女, as the assertion after the edits
        // checks.
        pick(listOf(1))
        info.findViewById<View>(R.id.my_info_date).tap()
        // Year, month and day wheels; the date is shown zero-padded as 1998年07月15日.
        pick(listOf(1998, 7, 15))
        info.findViewById<View>(R.id.my_info_city).tap()
        // Four levels are chosen, but the city field keeps only province, city and district.
        select("江苏省", "南京市", "鼓楼区", "华侨路街道")
        info.findViewById<View>(R.id.my_info_tags).tap()
        edit("学无止境")
        assertEquals(listOf("林晓雨同学", "女", "1998年07月15日", "江苏省南京市鼓楼区", "学无止境"),
            listOf(R.id.my_info_name, R.id.my_info_sex, R.id.my_info_date, R.id.my_info_city, R.id.my_info_tags).map { textOf(info, it) })
        // The right title button saves the profile, and the screen finishes once the server has
        // accepted it.
        info.findViewById<View>(com.weldemex.selrivel.R.id.ib_right).tap()
        waitUntil("the save") { info.isFinishing }
        // The tab hears of the saved profile and shows the new name without being reopened.
        waitUntil("the tab's new name") { textOf(tab, R.id.tv_name) == "林晓雨同学" }

        // Logging in again reloads the user from the server, so the values read back are the
        // stored ones: gender as "female" and birthday as yyyy-MM-dd.
        logIn("13600000032", "pass3232")
        val user = UserContext.instance.userInfo!!.user
        assertEquals(listOf("林晓雨同学", "female", "1998-07-15", "江苏省南京市鼓楼区", "学无止境"),
            listOf(user.nickname, user.gender, user.birthday, user.city, user.signature))
    }

    @Test
    fun changeTheAvatarWithAPickedPhoto() {
        logIn("13600000031", "pass3131")
        // The permissions are granted first, so tapping the avatar goes straight to the photo
        // picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        val info = launch(MyInformationActivity::class.java)
        info.findViewById<View>(R.id.my_info_favtor).tap()
        // The picker is started for a result; its intent is needed to send the result back to the
        // screen.
        val picker = shadowOf(info).nextStartedActivityForResult
        val photo = java.io.File(app.cacheDir, "avatar.png")
        // A 90×90 bitmap saved as PNG gives the picker a real file to return.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(90, 90, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The result is built with the picker's own IntentBuilder, so the screen reads the path
        // exactly as it would from the real picker.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
            cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity.IntentBuilder(app).selectedPhotos(arrayListOf(photo.path)).build())
        // The screen keeps the uploaded file's id until the profile is saved with it.
        val fileId = MyInformationActivity::class.java.getDeclaredField("fileId").apply { isAccessible = true }
        // fileId is private, so it is read by reflection; it stays empty until the upload answers.
        waitUntil("the upload") { fileId.get(info) != "" }
        info.findViewById<View>(com.weldemex.selrivel.R.id.ib_right).tap()
        waitUntil("the save") { info.isFinishing }
        // The new avatar URL starts with the user's id, 31, which shows the saved file belongs to
        // this user.
        assertTrue(WeldemexApp.app.loginUser.mediumAvatar.startsWith("https://learning.example/v6/avatar/31-"))
    }

    @Test
    fun settingsOpenTheirPages() {
        logIn("13600000031", "pass3131")
        mineNew().requireView().findViewById<View>(R.id.my_setting).tap()
        val settings = opened(SettingNewActivity::class.java)
        // The settings screen shows the version name 1.0.
        assertEquals("1.0", textOf(settings, R.id.setting_version))
        settings.findViewById<View>(R.id.setting_change_phone).tap()
        assertEquals("修改手机号码", textOf(opened(SettingChangePhoneActivity::class.java), com.weldemex.selrivel.R.id.ib_head))
        settings.findViewById<View>(R.id.setting_change_pwd).tap()
        assertEquals(SettingChangePwdActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aChangedPasswordLogsOutAndTheNewOneLogsIn() {
        // Account 33 is only used by this test, so changing its password affects no other test.
        logIn("13600000033", "pass3333")
        mineNew().requireView().findViewById<View>(R.id.my_setting).tap()
        val settings = opened(SettingNewActivity::class.java)
        settings.findViewById<View>(R.id.setting_change_pwd).tap()
        val change = opened(SettingChangePwdActivity::class.java)
        assertEquals("徐同学", textOf(change, R.id.setting_change_pwd_phone))
        fill(change, R.id.setting_change_pwd_input_old_pwd to "pass3333", R.id.setting_change_pwd_input_new_pwd to "new3333",
            R.id.setting_change_pwd_input_new_pwd2 to "new3333")
        change.findViewById<View>(R.id.setting_change_pwd_btn).tap()
        // Confirming the dialog sends the change; nothing is sent before the confirm.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).tap()
        // The settings screen hears of the change and logs out.
        waitUntil("the logout") { change.isFinishing && !UserContext.instance.isLogin }
        // Logged out, the settings screen hides its logout button as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, settings.findViewById<View>(R.id.setting_logout_btn).visibility)
        // Logged out, the account's closing has no account to close.
        settings.findViewById<View>(R.id.setting_close_rl).tap()
        // The first item of the bottom menu is chosen; without a login, the screen stays open.
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.bottom_dialog_menus).getChildAt(0).tap()
        assertFalse(settings.isFinishing)
        // The new password now logs in, so the server really stored it.
        logIn("13600000033", "new3333")
        // A settings screen opened later doesn't hear of the earlier change.
        val later = launch(SettingNewActivity::class.java)
        // Idling lets the later screen finish starting; it shows the logout button because someone
        // is logged in again.
        idle()
        assertTrue(UserContext.instance.isLogin)
        assertEquals(View.VISIBLE, later.findViewById<View>(R.id.setting_logout_btn).visibility)
    }

    @Test
    fun theShippingAddressScreensPickTheRegionFromTheCityDatabase() {
        logIn("13600000031", "pass3131")
        // The controller is kept so the page can be paused and resumed, which makes it load the
        // address again.
        val screen = AppTesting.launch(ShippingAddressActivity::class.java).also { screens += it }
        val page = screen.get()
        waitUntil("the address") { textOf(page, R.id.shipping_address_name).isNotEmpty() }
        page.findViewById<View>(R.id.shipping_address_add).tap()
        val add = opened(AddShippingAddressActivity::class.java)
        fill(add, R.id.add_shipping_address_name to "陈同学", R.id.add_shipping_address_phone to "13600000031",
            R.id.add_shipping_address_detail to "中山北路30号")
        add.findViewById<View>(R.id.add_shipping_address_address).tap()
        // The wheel indexes 2, 0 and 3 choose province, city and district from the city database;
        // the next assertion shows which names they are.
        pick(listOf(2, 0, 3))
        assertEquals("江苏省南京市鼓楼区", textOf(add, R.id.add_shipping_address_address))
        add.findViewById<View>(R.id.add_shipping_address_btn).tap()
        waitUntil("the save") { add.isFinishing }
        assertEquals("地址添加成功", toast())
        // Pausing and then resuming makes the page load the address list again, with the new
        // address first.
        screen.pause().resume()
        waitUntil("the new address first") { textOf(page, R.id.shipping_address_address) == "江苏省南京市鼓楼区中山北路30号" }

        page.findViewById<View>(R.id.shipping_address_change).tap()
        val change = opened(ChangeShippingAddressActivity::class.java)
        fill(change, R.id.change_shipping_address_detail to "中山北路32号")
        change.findViewById<View>(R.id.change_shipping_address_btn).tap()
        // The change shows a notice dialog, and closing it finishes the change screen.
        closeDialog("您的地址已经修改成功！")
        assertTrue(change.isFinishing)
        screen.pause().resume()
        waitUntil("the change") { textOf(page, R.id.shipping_address_address) == "江苏省南京市鼓楼区中山北路32号" }
    }

    @Test
    fun aPageOpensInTheWebScreenAndArticlesAndNoticesInTheirs() {
        logIn("13600000031", "pass3131")
        val url = "https://edu-portal.example/agreement/view?sn=2024031512000001"
        val web = launch(H5DetailActivity::class.java, Intent(app, H5DetailActivity::class.java).putExtra("h5_url", url))
        // The WebView is created inside webContainer at runtime, so it is found by walking the
        // views.
        val view = views(web.findViewById<View>(R.id.webContainer)).first { it is android.webkit.WebView } as android.webkit.WebView
        assertEquals(url, shadowOf(view).lastLoadedUrl)

        // Each type and id loads its own article or notice, whose title then fills the title bar.
        for ((type, id, title) in listOf(Triple("article", "101", "一建备考：建设工程经济计算题的三个易错点"),
            Triple("notification", "1", "关于2024年度一级建造师资格考试报名的通知"))) {
            val page = launch(RichTextActivity::class.java, Intent(app, RichTextActivity::class.java)
                .putExtra("rich_text_type", type).putExtra("rich_text_id", id))
            waitUntil(title) { textOf(page, com.weldemex.selrivel.R.id.ib_head) == title }
        }
    }

    // ------------------------------------------------------------ rules and error paths

    @Test
    fun loggedOutTheOlderMineTabShowsPlaceholdersAndOpensNoPage() {
        // There is no login here, because setUp left nobody logged in.
        val tab = mineNew()
        assertEquals(listOf("点击登录", "还没有个性签名哦", "0", "0", "0"),
            listOf(R.id.tv_name, R.id.tv_tag, R.id.my_see_time, R.id.my_do_home, R.id.my_study_day).map { textOf(tab, it) })
        entry(tab, "收货地址").tap()
        // generateSequence takes every started intent until the queue is empty and checks that
        // none opens the address page.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == AddressActivity::class.java.name })
    }

    @Test
    fun anAddressNeedsEachFieldAndAPhoneNumberTheServerTakes() {
        logIn("13600000032", "pass3232")
        val add = launch(AddAddressActivity::class.java)
        val button = add.findViewById<View>(R.id.add_shipping_address_btn)
        // The checks run in order, name then region then detail, each stopping at the first
        // missing field with its own toast.
        button.tap()
        assertEquals("请输入收货人姓名", toast())
        fill(add, R.id.add_shipping_address_name to "林同学", R.id.add_shipping_address_phone to "12345")
        button.tap()
        assertEquals("请选择您的地区", toast())
        add.findViewById<View>(R.id.add_shipping_address_address).tap()
        select("北京市", "北京市", "海淀区", "中关村街道")
        button.tap()
        assertEquals("请输入详细地址", toast())
        fill(add, R.id.add_shipping_address_detail to "中关村大街1号")
        // A five-digit phone number passes the screen's own checks, but the server refuses it,
        // which shows the failure notice.
        button.tap()
        closeDialog("您的收货地址添加失败！")
    }

    @Test
    fun aCouponCodeIsNeededKnownAndExchangedOnce() {
        logIn("13600000031", "pass3131")
        val exchange = launch(ExchangeCouponActivity::class.java)
        val code = exchange.findViewById<TextView>(R.id.exchange_coupon_code)
        // A lone space counts as empty. An unknown code is refused, and exchanging the same code a
        // second time is refused.
        for ((typed, answer) in listOf(" " to "请输入兑换码", "KZ0000" to "兑换码无效", "KZVIP88" to "兑换成功，快去使用吧！", "KZVIP88" to "您已兑换过该优惠券")) {
            code.text = typed
            exchange.findViewById<View>(R.id.exchange_coupon_btn).tap()
            waitUntil(answer) { toast() == answer }
        }
    }

    @Test
    fun aNewPasswordMustBeRepeatedSixToEightLongAndFollowTheOldOne() {
        logIn("13600000031", "pass3131")
        val change = launch(SettingChangePwdActivity::class.java)
        // The screen checks in order that the two new passwords match, then their length; the old
        // password is checked by the server only after the confirm.
        for ((typed, answer) in listOf(listOf("pass3131", "abc1234", "abc1235") to "两次新密码不一致",
            listOf("pass3131", "abc12", "abc12") to "新密码不满足要求", listOf("wrong31", "abc1234", "abc1234") to "原密码错误")) {
            fill(change, R.id.setting_change_pwd_input_old_pwd to typed[0], R.id.setting_change_pwd_input_new_pwd to typed[1],
                R.id.setting_change_pwd_input_new_pwd2 to typed[2])
            change.findViewById<View>(R.id.setting_change_pwd_btn).tap()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).tap()
            waitUntil(answer) { toast() == answer }
        }
        // None of the refused changes logs the user out.
        assertTrue(UserContext.instance.isLogin)
    }

    @Test
    fun aReceiptNeedsACompanyNameAndAValidTaxpayerId() {
        // No login is needed: the invoice id and the is_new_order flag come in the intent. The
        // dashed number reaches the server and is refused.
        for ((number, outcome) in listOf("9132-0106" to "当前申请提交失败！", "91320106MA1XK2R63T" to "当前申请已经提交！")) {
            val apply = launch(PushInvoiceActivity::class.java,
                Intent(app, PushInvoiceActivity::class.java).putExtra("invoice_id", 2105).putExtra("is_new_order", 1))
            apply.findViewById<View>(R.id.company_invoice_btn).tap()
            // An empty company name is refused before anything is sent.
            assertEquals("请输入公司名称", toast())
            fill(apply, R.id.company_invoice_input_vbrk to "南京筑衡建设工程有限公司", R.id.company_invoice_input_registration_number to number)
            apply.findViewById<View>(R.id.company_invoice_btn).tap()
            closeDialog(outcome)
        }
    }

    @Test
    fun aNicknameIsFourToTwelveCharactersWithoutSigns() {
        logIn("13600000031", "pass3131")
        val info = launch(MyInformationActivity::class.java)
        // Too short, or containing an underscore, both give the same toast and leave the shown
        // name unchanged.
        for (name in listOf("陈同", "陈_同学")) {
            info.findViewById<View>(R.id.my_info_name).tap()
            edit(name)
            assertEquals("用户名长度必须大于3位哦！", toast())
            assertEquals("陈同学", textOf(info, R.id.my_info_name))
        }
    }

    // ------------------------------------------------------------ helpers

    private fun logIn(phone: String, password: String) {
        // Uses this class's launch, so the login screen is also closed in tearDown.
        val login = launch(LoginActivity::class.java)
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        login.mBinding.loginBottomCheckbox.isChecked = true
        login.mBinding.loginBtn.tap()
        waitUntil("login as $phone") { login.isFinishing }
        // Clearing the intents started during login keeps nextStarted and opened from seeing them
        // later.
        shadowOf(app).clearNextStartedActivities()
    }

    /** The app's 我的 tab, in a plain FragmentActivity standing for its MainActivity. */
    private fun mineTab(): MineProjectFragment = hosted(MineProjectFragment())

    private fun <F : Fragment> hosted(fragment: F): F {
        // commitNow adds the fragment at once, so its view exists when this returns.
        val main = launch(FragmentActivity::class.java)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun mineNew(): MineNewFragment = hosted(MineNewFragment())

    /** The older mine tab's entry of that name. */
    private fun entry(tab: MineNewFragment, name: String): View {
        // The tab's list holds sections, and each section holds its own list of entries.
        val sections = tab.requireView().findViewById<RecyclerView>(R.id.mine_recycler)
        for (s in 0 until sections.adapter!!.itemCount) {
            val items = row(sections, s).findViewById<RecyclerView>(R.id.item_recycler_recycler)
            (0 until items.adapter!!.itemCount).map { row(items, it) }.firstOrNull { texts(it) == listOf(name) }?.let { return it }
        }
        // Fails the test if no section holds an entry of that name.
        throw AssertionError("no entry $name")
    }

    /** The page the older mine tab opens from its entry of that name. */
    private fun <T : Activity> fromMineNew(name: String, type: Class<T>): T {
        // A new mine tab is hosted on every call, so the page always opens from a freshly loaded
        // tab.
        entry(mineNew(), name).tap()
        return opened(type)
    }

    private fun nextStarted(): Intent {
        // Waits for any start, then takes it off the queue, so repeated calls read starts in
        // order.
        waitUntil("an activity to start") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun fill(activity: Activity, vararg fields: Pair<Int, String>) {
        // Sets each field by id; the text is set directly, without typing.
        for ((id, text) in fields) activity.findViewById<TextView>(id).text = text
    }

    /** Closes the dialog that reads [content] (the older screens' notice), as its close button does. */
    private fun closeDialog(content: String) {
        // The dialog appears after the server answers, so the test waits until the latest dialog
        // reads content; the safe calls cover there being no dialog yet.
        waitUntil(content) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.push_content)?.text?.toString() == content }
        // The close button is tapped the way a user would close the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.push_close).tap()
    }

    /** Types into the edit dialog and confirms. */
    private fun edit(text: String) {
        // The edit dialog is the latest one shown; the value is set in its input field, then
        // confirmed.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.edit_dialog_input).text = text
        dialog.findViewById<View>(R.id.edit_dialog_yes).tap()
    }

    /** Chooses, level by level, the places of the address selector. */
    private fun select(vararg places: String) {
        // The selector shows all levels in one ListView, the first found in the dialog; it refills
        // after each click.
        val list = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is android.widget.ListView } as android.widget.ListView
        for (place in places) {
            // first throws if a place is not among the current level's items, so a misspelt name
            // fails the test.
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == place }
            // Clicking with a null view runs the list's item-click listener for that position.
            list.performItemClick(null, position, position.toLong())
        }
    }

    /** Turns the picker's wheels to the values and confirms. */
    private fun pick(values: List<Int>) {
        val dialog = ShadowDialog.getLatestDialog()
        // The wheels come in layout order, so values[i] goes to the i-th wheel.
        val wheels = views(dialog.window!!.decorView).filterIsInstance<android.widget.NumberPicker>()
        values.forEachIndexed { i, value ->
            val old = wheels[i].value
            wheels[i].value = value
            // Setting value does not notify the listener, so it is called by hand with the old and
            // new values.
            shadowOf(wheels[i]).onValueChangeListener?.onValueChange(wheels[i], old, value)
        }
        // The confirm button is found by its text 确定.
        views(dialog.window!!.decorView).first { it is TextView && it.text == "确定" }.tap()
    }

    /**
     * Lists a view and everything under it, each parent before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        AppTesting.launch(type, intent).also { screens += it }.get()

    /** Starts the activity the next started intent names, once it is that one. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Waits until the next started activity is of that class; starts of any other class block
        // it until the wait gives up.
        waitUntil("${type.simpleName} to open") { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        return launch(type, shadowOf(app).nextStartedActivity)
    }

    /** The coupon screen that the mine tab's coupon entry shows. */
    private fun couponScreen(): MyCouponFragment {
        // The newer mine tab's coupon entry opens HostActivity, which holds the coupon fragment.
        mineTab().mBinding.mineProjectCoupon.tap()
        val host = opened(HostActivity::class.java)
        // The coupon screen is the fragment in host_container; the cast fails if another fragment
        // is there.
        return host.supportFragmentManager.findFragmentById(com.selrivel.mineinfo.R.id.host_container) as MyCouponFragment
    }

    private fun couponPage(coupons: MyCouponFragment, position: Int, list: Int): RecyclerView {
        // Setting the page, then idling, lets the pager create that page's views before they are
        // searched.
        coupons.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.my_coupon_vp).currentItem = position
        idle()
        // The list is searched inside the pager, and the call waits until it has at least one row.
        return coupons.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.my_coupon_vp)
            .findViewById<RecyclerView>(list).also { page -> waitUntil("page $position") { page.adapter!!.itemCount > 0 } }
    }

    /** The latest toast's text (the older screens' toasts show it in their own view). */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    /**
     * Runs everything queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun textOf(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun textOf(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling to the position and idling makes sure a holder is laid out for it; the !!
        // fails if none is.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of the TextViews under a view, in layout order. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Joins the texts of every row, in row order, scrolling to each in turn.
     */
    private fun allTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { texts(row(list, it)) }
}
