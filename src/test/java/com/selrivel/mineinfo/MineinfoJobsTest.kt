/*
 * Exercises the personal-centre tab and every screen it opens, under Robolectric against the
 * backend that AppTesting starts. Most tests log in through the login screen, build the tab with
 * mineTab, and tap an entry. They then follow the started intent with opened or hostedPage, which
 * wait for that intent and launch the activity it names. List checks go through rowWith and
 * allTexts, which scroll each position into view and idle the main looper so rows are bound before
 * their texts are read. Results from the album, camera and crop screens are handed back by hand
 * with receiveResult.
 */
package com.selrivel.mineinfo

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.common.WebActivity
import com.selrivel.common.callback.LoadingCallback
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.common.usermanger.login.state.LoginStateListener
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.selrivel.login.LoginActivity
import com.selrivel.mineinfo.ask.LearnAnswerActivity
import com.selrivel.mineinfo.ask.LearnAskAnswerActivity
import com.selrivel.mineinfo.ask.LearnAskAnswerDetailActivity
import com.selrivel.mineinfo.callback.MineAddressCallback
import com.selrivel.mineinfo.callback.MineProjectCallback
import com.selrivel.mineinfo.ui.ApplyInvoiceActivity
import com.selrivel.mineinfo.ui.ChangeAddressActivity
import com.selrivel.mineinfo.ui.ChangePasswordActivity
import com.selrivel.mineinfo.ui.HostActivity
import com.selrivel.mineinfo.ui.LogisticsActivity
import com.selrivel.mineinfo.ui.MaterialsMmailedActivity
import com.selrivel.mineinfo.ui.MyAgreementActivity
import com.selrivel.mineinfo.ui.MyReceiptActivity
import com.selrivel.mineinfo.ui.NewsFragment
import com.selrivel.mineinfo.ui.OrderDetailActivity
import com.selrivel.mineinfo.ui.PdfDetailActivity
import com.selrivel.mineinfo.ui.SaoPictureActivity
import com.selrivel.mineinfo.ui.SettingActivity
import com.selrivel.mineinfo.ui.SignInRecordActivity
import com.selrivel.mineinfo.ui.fragment.MineAddressFragment
import com.selrivel.mineinfo.ui.fragment.MineOrderFragment
import com.selrivel.mineinfo.ui.fragment.MineProjectFragment
import com.selrivel.mineinfo.ui.fragment.MineQuestionFragment
import com.selrivel.mineinfo.ui.fragment.NoticeNewsFragment
import com.selrivel.mineinfo.ui.fragment.PayOrderFragment
import com.selrivel.testing.AppTesting
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.ui.EasyPhotosActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.kingja.loadsir.core.LoadSir
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The personal centre (我的) against the backend stand-in: the tab is hosted in a plain
 * FragmentActivity, as the app's MainActivity is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class MineinfoJobsTest {
    /**
     * The Robolectric application; its shadow queues started intents and holds the clipboard,
     * popups and granted permissions.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The app's Application answers a logout by clearing the stored login (UserContext.loginOut). */
    private val appLogoutReaction = object : LoginStateListener {
        // Only the settings and change-password tests register this listener; there, a logout
        // clears the stored user and starts the login screen.
        override fun loginOutSuccess() {
            UserContext.instance.loginOut(app)
        }
    }

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
        // The page states the app's Application registers with LoadSir.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(MineProjectCallback())
            .addCallback(MineAddressCallback())
            .commit()
        // Each test begins logged out.
        UserContext.instance.logoutSuccess()
    }

    @After
    fun tearDown() {
        // Screens of this test stop listening for logins; the next test has its own.
        LoginSucState.listeners.clear()
    }

    // ------------------------------------------------------------ jobs

    @Test
    fun editTheProfile() {
        logIn("13800000001", "test1234")
        // The avatar in the tab header opens the profile screen.
        mineTab().mBinding.mineProjectAvatar.tap()
        val info = opened(com.selrivel.mineinfo.ui.MineInfoActivity::class.java)
        // The seeded user's profile, as the server returns it.
        assertEquals("张老师", info.mBinding.mineInfoItemName.value)
        assertEquals("男", info.mBinding.mineInfoItemSex.value)
        assertEquals("1990年5月3日", info.mBinding.mineInfoItemDate.value)

        info.mBinding.mineInfoItemName.tap()
        val nameDialog = ShadowDialog.getLatestDialog()
        // The name dialog is laid out 280 dp wide; dp converts by density, so at density 2 that is
        // 560 px.
        assertEquals(dp(280), shownWidth(nameDialog))
        nameDialog.findViewById<TextView>(R.id.edit_name_et).text = "张建国"
        nameDialog.findViewById<View>(R.id.edit_name_commit).tap()
        // The nickname goes to the server and comes back into UserContext's stored user.
        waitUntil("the new nickname saved") { UserContext.instance.userInfo!!.user.nickname == "张建国" }

        info.mBinding.mineInfoItemSex.tap()
        assertEquals(dp(280), shownWidth(ShadowDialog.getLatestDialog()))
        // The female row saves gender as female, which the screen shows as 女.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.female_rl).tap()
        waitUntil("the new gender saved") { UserContext.instance.userInfo!!.user.gender == "female" }
        assertEquals("女", info.mBinding.mineInfoItemSex.value)

        // The birthday wheel opens at the app's default date.
        info.mBinding.mineInfoItemDate.tap()
        (ShadowDialog.getLatestDialog() as BirthdayPicker).okView.tap()
        // Confirming without turning any wheel saves the picker's default date.
        waitUntil("the birthday saved") { UserContext.instance.userInfo!!.user.birthday == "2022-11-11" }
        assertEquals("2022年11月11日", info.mBinding.mineInfoItemDate.value)

        // The city picker reads city.json; turning the province wheel refills the others.
        info.mBinding.mineInfoItemCity.tap()
        val cities = ShadowDialog.getLatestDialog() as AddressPicker
        // Before any turn, the third wheel (the county) shows 鼓楼区.
        assertEquals("鼓楼区", (cities.thirdWheelView.currentItem as CountyEntity).name)
        // Turning the first wheel to position 3 selects the province whose first city is 杭州市 and
        // whose first county is 上城区.
        turn(cities.firstWheelView, 3)
        assertEquals("杭州市", (cities.secondWheelView.currentItem as CityEntity).name)
        cities.okView.tap()
        // The saved city joins province, city and county names with no separator.
        waitUntil("the city saved") { UserContext.instance.userInfo!!.user.city == "浙江省杭州市上城区" }

        // What the server stored comes back on the next login.
        logIn("13800000001", "test1234")
        val user = UserContext.instance.userInfo!!.user
        // All four edits must come back from the server after a fresh login.
        assertEquals(listOf("张建国", "female", "2022-11-11", "浙江省杭州市上城区"), listOf(user.nickname, user.gender, user.birthday, user.city))
    }

    @Test
    fun changeTheAvatarWithAPhotoFromTheAlbum() {
        logIn("13800000001", "test1234")
        // Storage access is granted so the album and crop steps can read the picture.
        shadowOf(app).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The profile screen is launched directly, without the tab.
        val info = AppTesting.launch(com.selrivel.mineinfo.ui.MineInfoActivity::class.java).get()
        info.mBinding.mineInfoAvatar.tap()
        // The bottom dialog's album entry starts the album screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bottom_dialog_photo_album).tap()

        // The album hands back the photo the user taps.
        val album = nextStarted()
        assertEquals(EasyPhotosActivity::class.java.name, album.component!!.className)
        // A real 120 × 90 PNG is written into the cache so that the crop, compression and upload
        // have an image to read.
        val picture = java.io.File(app.cacheDir, "IMG_20240601_101500.png")
        picture.outputStream().use {
            android.graphics.Bitmap.createBitmap(120, 90, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.rgb(64, 143, 252)) }
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // The album's result item: name, file uri, path, modified time, width and height in
        // pixels, length in bytes and MIME type.
        val photo = Photo(picture.name, android.net.Uri.fromFile(picture), picture.path, picture.lastModified(), 120, 90, picture.length(), "image/png")
        // The photo list goes back to the profile screen as the album's result, under
        // EasyPhotos.RESULT_PHOTOS.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, arrayListOf(photo)))
        cropAndUpload(info)
    }

    @Test
    fun showTheSignInCodeAndTheSignInRecords() {
        logIn("13800000001", "test1234")
        // The scan entry opens the sign-in code screen.
        mineTab().mBinding.mineProjectSaoYiSao.tap()
        val code = opened(SaoPictureActivity::class.java)
        // The time is not pinned to a value; the check is only that it is filled.
        assertTrue(code.mBinding.saoPictureTime.text.isNotEmpty())
        assertEquals(UserContext.instance.userInfo!!.user.nickname, code.mBinding.saoPictureName.text.toString())

        // The header's right view opens the sign-in records.
        code.mBinding.headerTitle.getRightView().tap()
        val records = opened(SignInRecordActivity::class.java)
        val list = records.mBinding.signInRv
        waitUntil("the records") { list.adapter!!.itemCount > 0 }
        // Grouped by day, newest first.
        assertEquals("2024-06-02", allTexts(list)[0])
        assertTrue(allTexts(list).contains("签到项目：建设工程项目管理面授班（下午）"))
        assertTrue(allTexts(list).contains("签到地点：南京市鼓楼区汉中路2号3楼301教室"))
    }

    @Test
    fun settingsOpenThePoliciesAndLogOut() {
        logIn("13800000001", "test1234")
        // Registered after logIn, so the listener hears only the logout below.
        LoginSucState.addListener(appLogoutReaction)
        mineTab().mBinding.mineProjectSetting.tap()
        val settings = opened(SettingActivity::class.java)

        // Each policy entry starts WebActivity with its address in the url extra.
        settings.mBinding.settingYhxy.tap()
        val policy = nextStarted()
        assertEquals(WebActivity::class.java.name, policy.component!!.className)
        assertEquals("https://edu-portal.example/policy?type=bkUserPolicy", policy.getStringExtra("url"))
        settings.mBinding.settingYsjqd.tap()
        // The privacy address carries the logged-in phone number.
        assertEquals("https://edu-portal.example/policy?type=privacy&p=13800000001", nextStarted().getStringExtra("url"))

        settings.mBinding.settingLogout.tap()
        // Logout finishes settings at once; the registered reaction clears the login and queues
        // the login screen.
        assertTrue(settings.isFinishing)
        assertFalse(UserContext.instance.isLogin)
        assertNull(UserContext.instance.userInfo)
        assertEquals(LoginActivity::class.java.name, resolve(nextStarted()))
    }

    @Test
    fun changeThePasswordThenLogInWithTheNewOne() {
        // Logs in as the account whose password this test changes.
        logIn("13500000012", "pass5678")
        LoginSucState.addListener(appLogoutReaction)
        mineTab().mBinding.mineProjectSetting.tap()
        val settings = opened(SettingActivity::class.java)
        settings.mBinding.settingPassword.tap()
        // The password entry closes settings as it opens the change screen.
        assertTrue(settings.isFinishing)
        val change = opened(ChangePasswordActivity::class.java)
        // The screen shows the logged-in account's phone number.
        assertEquals("当前账号：13500000012", change.mBinding.changePasswordCurrentPhone.text.toString())

        // A wrong old password: the server's reason is shown and nothing changes.
        change.mBinding.changePasswordOld.setEditText("wrong-old")
        change.mBinding.changePasswordNew.setEditText("newpass99")
        change.mBinding.changePasswordAgain.setEditText("newpass99")
        change.mBinding.changePasswordBtn.tap()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "旧密码错误" }
        // The refusal leaves the login in place.
        assertTrue(UserContext.instance.isLogin)

        // Only the old password is corrected; both new fields still hold newpass99.
        change.mBinding.changePasswordOld.setEditText("pass5678")
        change.mBinding.changePasswordBtn.tap()
        // A successful change logs out, through appLogoutReaction, and closes the screen.
        waitUntil("the logout after the change") { change.isFinishing && !UserContext.instance.isLogin }

        // A fresh login screen is launched directly; typeLogin submits without waiting for a
        // result.
        val old = AppTesting.launch(LoginActivity::class.java).get()
        typeLogin(old, "13500000012", "pass5678")
        waitUntil("refusal of the old password") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        logIn("13500000012", "newpass99")
    }

    @Test
    fun viewPaidAndUnpaidOrders() {
        logIn("13800000001", "test1234")
        mineTab().mBinding.mineProjectMineOrder.tap()
        // hostedPage opens the HostActivity the tap started and returns its page as
        // MineOrderFragment.
        val orders = hostedPage<MineOrderFragment>()
        // Page 0 of the order pager holds the paid orders.
        val paid = orderPage(orders, 0)
        val list = paid.mBinding.payOrderRv
        // The first page brings at least four paid orders.
        waitUntil("the paid orders") { list.adapter!!.itemCount >= 4 }
        // Newest first; the online order has neither receipt nor agreement.
        assertEquals("一级建造师建设工程经济单科直播课", allTexts(list)[0])
        // The next page is empty: paging ends and the page keeps its rows.
        waitUntil("the end of the orders") { endOfList(list) || paid.mBinding.root.visibility != View.VISIBLE }
        // The wait above also stops if the page is hidden, and this check then fails.
        assertEquals(View.VISIBLE, paid.mBinding.root.visibility)
        val online = rowWith(list, "一级建造师建设工程经济单科直播课")
        assertEquals(View.GONE, online.findViewById<View>(R.id.order_item_receipt).visibility)
        // The online order shows neither a receipt button nor an agreement button.
        assertEquals(View.GONE, online.findViewById<View>(R.id.order_item_agreement).visibility)

        // The detail button of a paid classroom order opens that order's detail.
        rowWith(list, "2024一级建造师精品班（建筑实务）").findViewById<View>(R.id.order_item_detail).tap()
        val detail = opened(OrderDetailActivity::class.java)
        // valueOf reads the second text of each labelled row, the value after its label.
        assertEquals("2024031512000001", valueOf(detail.mBinding.orderDetailNo))
        assertEquals("交易成功", valueOf(detail.mBinding.orderDetailState))
        assertEquals("1980.00元", valueOf(detail.mBinding.orderDetailOrderMoney))
        assertEquals("微信支付", valueOf(detail.mBinding.orderDetailPayWay))

        // Moving the pager to 1 makes it create the unpaid page.
        orders.mBinding.mContent.currentItem = 1
        val unpaid = orderPage(orders, 1)
        waitUntil("the unpaid order") { unpaid.mBinding.payOrderRv.adapter!!.itemCount > 0 }
        assertTrue(allTexts(unpaid.mBinding.payOrderRv).contains("订单编号：2024060119450004"))
    }

    @Test
    fun applyForAnInvoiceThenOpenAndDownloadIt() {
        logIn("13800000001", "test1234")
        shadowOf(app).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        mineTab().mBinding.mineProjectMineOrder.tap()
        // hostedPage's type is inferred as MineOrderFragment from orderPage's parameter.
        val paid = orderPage(hostedPage(), 0)
        waitUntil("the paid orders") { paid.mBinding.payOrderRv.adapter!!.itemCount > 0 }
        rowWith(paid.mBinding.payOrderRv, "2024一级建造师精品班（建筑实务）").findViewById<View>(R.id.order_item_receipt).tap()
        // The receipt intent is kept so the receipt screen can be launched from it a second time.
        val receiptIntent = nextStarted()
        var receipt = AppTesting.launch(MyReceiptActivity::class.java, receiptIntent).get()
        waitUntil("the receipt") { receipt.mBinding.orderItemTitle.text.isNotEmpty() }
        // Before any application, the button offers 申请开票.
        assertEquals("申请开票", receipt.mBinding.orderItemOpen.text.toString())

        receipt.mBinding.orderItemOpen.tap()
        val apply = opened(ApplyInvoiceActivity::class.java)
        apply.mBinding.etFaPiao.setText("南京筑衡建设工程有限公司")
        apply.mBinding.etShuiHao.setText("91320106MA1XK2R63T")
        apply.mBinding.etYouXiang.setText("finance@zhuheng.example")
        apply.mBinding.tvTiJiao.tap()
        waitUntil("the application") { apply.isFinishing }
        // The success toast is already shown by the time the apply screen finishes.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        // The receipt now offers the issued invoice.
        receipt = AppTesting.launch(MyReceiptActivity::class.java, receiptIntent).get()
        waitUntil("the issued invoice") { receipt.mBinding.orderItemOpen.text.toString() == "发票进入下载" }
        // Once an invoice is issued, the same button opens the PDF screen.
        receipt.mBinding.orderItemOpen.tap()
        val pdf = opened(PdfDetailActivity::class.java)
        // The invoice's file address arrives in the pdf_url extra.
        assertEquals(
            "https://learning.example/files/invoice/Invoice2024031512000001.pdf",
            pdf.intent.getStringExtra("pdf_url")
        )
        // Downloaded, the invoice's pages take the placeholder's place.
        waitUntil("the invoice shown") { pdf.mBinding.remotePdfRoot.getChildAt(0) is es.voghdev.pdfviewpager.library.RemotePDFViewPager }
        // The header's right view downloads the invoice into the external cache's files folder.
        pdf.mBinding.headerTitle.getRightView().tap()
        val saved = java.io.File(pdf.externalCacheDir, "files/Invoice2024031512000001.pdf")
        waitUntil("the download") { ShadowToast.getTextOfLatestToast() == "下载成功，文件路径：根目录/Download" }
        // Decoding as ISO-8859-1 maps each byte to one character, so the saved file's first bytes
        // can be compared with the PDF header.
        assertTrue(String(saved.readBytes(), Charsets.ISO_8859_1).startsWith("%PDF-"))
    }

    @Test
    fun openTheOrderAgreement() {
        logIn("13800000001", "test1234")
        mineTab().mBinding.mineProjectMineOrder.tap()
        val paid = orderPage(hostedPage(), 0)
        waitUntil("the paid orders") { paid.mBinding.payOrderRv.adapter!!.itemCount > 0 }
        rowWith(paid.mBinding.payOrderRv, "2024一级建造师精品班（建筑实务）").findViewById<View>(R.id.order_item_agreement).tap()
        val agreement = opened(MyAgreementActivity::class.java)
        // The open button becomes visible once the agreement has loaded.
        waitUntil("the agreement") { agreement.mBinding.orderItemOpen.visibility == View.VISIBLE }
        assertEquals("签约时间：2024-03-15 12:10:02", agreement.mBinding.orderItemDate.text.toString())
        assertEquals("查看协议", agreement.mBinding.orderItemOpen.text.toString())
        agreement.mBinding.orderItemOpen.tap()
        val web = nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // Viewing the agreement opens WebActivity with the order number in its address.
        assertEquals("https://edu-portal.example/agreement/view?sn=2024031512000001", web.getStringExtra("url"))
    }

    @Test
    fun editTheShippingAddress() {
        logIn("13800000001", "test1234")
        mineTab().mBinding.mineProjectAddress.tap()
        val addresses = hostedPage<MineAddressFragment>()
        val list = addresses.mBinding.addressRv
        // The seeded user has exactly one address.
        waitUntil("the address") { list.adapter!!.itemCount == 1 }
        assertTrue(allTexts(list).contains("张老师-13800000001"))

        // That row's change button opens the edit screen, filled in from the row.
        rowWith(list, "张老师-13800000001").findViewById<View>(R.id.address_item_change).tap()
        val change = opened(ChangeAddressActivity::class.java)
        assertEquals("江苏省南京市鼓楼区", change.mBinding.changeAddressLocation.getText())
        change.mBinding.changeAddressStreet.setEditText("汉中路2号5楼")
        change.mBinding.changeAddressCommit.tap()
        // The edit screen finishes once the server has saved the address.
        waitUntil("the save") { change.isFinishing }
        // The address list is still alive and reloads after the save.
        waitUntil("the list after the save") { allTexts(list).contains("江苏省南京市鼓楼区汉中路2号5楼") }
        // There is still one row, so the edit replaced the address rather than adding one.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun followMailedMaterialsAndTheirTracking() {
        logIn("13800000001", "test1234")
        mineTab().mBinding.mineProjectZlyj.tap()
        val mailed = opened(MaterialsMmailedActivity::class.java)
        val list = mailed.mBinding.rv
        // The seeded user has three mailings.
        waitUntil("the mailings") { list.adapter!!.itemCount == 3 }
        // Each row's title is the carrier name and the waybill number, and the first row is the
        // 圆通速递 one.
        assertEquals("圆通速递: YT7392018465721", allTexts(list)[0])

        // The copy icon copies the waybill number alone.
        rowWith(list, "顺丰速运: SF1402938475610").findViewById<View>(R.id.iv_copy).tap()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must hold the waybill number alone.
        assertEquals("SF1402938475610", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Tapping the row background opens the tracking screen.
        rowWith(list, "顺丰速运: SF1402938475610").findViewById<View>(R.id.view_bg).tap()
        val tracking = opened(LogisticsActivity::class.java)
        // This waybill has five tracking steps.
        waitUntil("the tracking") { tracking.mBinding.rv.adapter!!.itemCount == 5 }
        assertEquals("顺丰速运: SF1402938475610", tracking.mBinding.tvExpressTitle.text.toString())
        assertTrue(tracking.mBinding.tvRAddress.text.startsWith("江苏省南京市鼓楼区中山北路30号"))
        // The newest step, the signature, comes first.
        assertEquals("江苏省南京市南京鼓楼营业点已签收，快件已由本人签收，感谢使用顺丰", allTexts(tracking.mBinding.rv)[0])

        // A carrier without tracking says so instead.
        rowWith(list, "京东物流: JD0082736451930").findViewById<View>(R.id.view_bg).tap()
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast())
        // No screen opens: the queue is empty because opened took the tracking intent.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun readNoticesAndArticles() {
        logIn("13800000001", "test1234")
        mineTab().mBinding.mineProjectNews.tap()
        val news = hostedPage<NewsFragment>()
        // newsPage idles so the pager has created its first page, then finds it by the f0 tag that
        // ViewPager2's fragment adapter gives it.
        val notices = newsPage(news, 0)
        waitUntil("the notices") { notices.mBinding.rv.adapter!!.itemCount > 0 }
        assertEquals("关于2024年度一级建造师资格考试报名的通知", allTexts(notices.mBinding.rv)[0])
        // Tapping a notice shows its text in an overlay on the same page, not in a new screen.
        rowWith(notices.mBinding.rv, "关于2024年度一级建造师资格考试报名的通知").tap()
        assertEquals(View.VISIBLE, notices.mBinding.llTvBg.visibility)
        waitUntil("the notice text") { notices.mBinding.tvDetail.text.contains("6月24日至7月5日") }
        notices.mBinding.ivClose.tap()
        // The close icon hides the overlay again.
        assertEquals(View.GONE, notices.mBinding.llTvBg.visibility)

        // Page 1 of the news pager holds the articles.
        news.mBinding.mContent.currentItem = 1
        val articles = newsPage(news, 1)
        waitUntil("the articles") { articles.mBinding.rv.adapter!!.itemCount > 0 }
        assertTrue(allTexts(articles.mBinding.rv).contains("监理工程师报考条件解读"))
        // The articles page through to their end.
        waitUntil("the end of the articles") { endOfList(articles.mBinding.rv) }
    }

    @Test
    fun sendFeedbackThenReplyToTheAnswer() {
        logIn("13800000001", "test1234")
        mineTab().mBinding.mineProjectQuestions.tap()
        val questions = hostedPage<MineQuestionFragment>()
        // The teacher entry opens the ask screen.
        questions.mBinding.questionTeacher.tap()
        val ask = opened(LearnAskAnswerActivity::class.java)
        ask.mBinding.chooseProject.tap()
        // The project choice is a popup window, fetched from the application's shadow.
        val popup = shadowOf(app).latestPopupWindow
        val projects = popup.contentView.findViewById<RecyclerView>(com.selrivel.common.R.id.top_choose_recycler)
        // The popup lists two projects.
        waitUntil("the projects") { projects.adapter!!.itemCount == 2 }
        // Idles so the popup's rows are laid out before one is tapped.
        idle()
        rowWith(projects, "消防工程师").tap()
        assertEquals("消防工程师", ask.mBinding.chooseProject.text.toString())
        ask.mBinding.pushAnswerQuestionInputcontent.setText("直播课回放里老师讲的案例题在哪里能下载讲义？")
        ask.mBinding.pushAnswerQuestionBtn.tap()
        waitUntil("the question sent") { ask.isFinishing }
        // The success toast is already shown when the ask screen finishes.
        assertEquals("您已提交成功！", ShadowToast.getTextOfLatestToast())

        // The header's right view opens the user's questions.
        questions.mBinding.headerTitle.getRightView().tap()
        val mine = opened(LearnAnswerActivity::class.java)
        val list = mine.mBinding.courseAnswerList
        waitUntil("my questions") { list.adapter!!.itemCount > 0 }
        // The new question is listed first.
        assertEquals("直播课回放里老师讲的案例题在哪里能下载讲义？", allTexts(list)[0])
        assertTrue(allTexts(list).contains("消防工程师"))

        // An older seeded question that already has an answer.
        rowWith(list, "章节练习第三章第5题，答案选C，解析里却说B正确，请核实。").tap()
        val detail = opened(LearnAskAnswerDetailActivity::class.java)
        val answers = detail.mBinding.learnAskAnswerRv
        // The answer is matched by its opening words.
        waitUntil("the answer") { allTexts(answers).any { it.startsWith("您好，已核实该题正确答案为B") } }
        detail.mBinding.bottomCommitLayout.classDetailBottomCommitInput.setText("收到，谢谢！")
        detail.mBinding.bottomCommitLayout.classDetailBottomCommitBtn.tap()
        waitUntil("my reply") { allTexts(answers).contains("收到，谢谢！") }
        // Sending a reply clears the input.
        assertEquals("", detail.mBinding.bottomCommitLayout.classDetailBottomCommitInput.text.toString())
    }

    @Test
    fun staticPagesAndCallingSupport() {
        logIn("13800000001", "test1234")
        val tab = mineTab()
        // Each entry opens a HostActivity page whose texts must include its title.
        val pages = listOf(
            tab.mBinding.mineProjectMineAccount to "我的账户",
            tab.mBinding.mineProjectGzh to "官方公众号",
        )
        for ((entry, title) in pages) {
            entry.tap()
            // Fragment is used as the type because only the page view's texts are read.
            val page = hostedPage<Fragment>()
            assertTrue("$title shows", texts(page.requireView()).contains(title))
        }

        // The call entry first asks for confirmation in a dialog.
        tab.mBinding.mineProjectCall.tap()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(com.selrivel.common.R.id.common_dialog_commit).tap()
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Confirming starts ACTION_DIAL with the support number, which opens the dialer without
        // placing a call.
        assertEquals("tel:400-820-1234", dial.dataString)
    }

    // ------------------------------------------------------------ rules and branches

    @Test
    fun loggedOutEntriesAskForLoginButNewsAndTheOfficialAccountOpen() {
        val tab = mineTab()
        // The header shows the login prompt in place of a name.
        assertEquals("登录/注册", tab.mBinding.mineProjectName.text.toString())
        // Each of these entries starts the login screen instead of its page; the intent is
        // resolved through the package manager.
        for (entry in listOf(tab.mBinding.mineProjectMineOrder, tab.mBinding.mineProjectAddress, tab.mBinding.mineProjectSetting)) {
            entry.tap()
            assertEquals(LoginActivity::class.java.name, resolve(nextStarted()))
        }
        // News need no login: the notices load without a token.
        tab.mBinding.mineProjectNews.tap()
        val notices = newsPage(hostedPage(), 0)
        waitUntil("the notices") { notices.mBinding.rv.adapter!!.itemCount > 0 }
        tab.mBinding.mineProjectGzh.tap()
        // The official-account entry opens its page without a login.
        assertEquals(HostActivity::class.java.name, nextStarted().component!!.className)

        // Logging in fills the header.
        logIn("13800000001", "test1234")
        // The same tab fills its header once the login succeeds.
        waitUntil("the header") { tab.mBinding.mineProjectName.text.toString() != "登录/注册" }
    }

    @Test
    fun theCameraWritesTheAvatarPhotoThroughTheAppsFileProvider() {
        logIn("13800000001", "test1234")
        // The camera permission is granted along with storage.
        shadowOf(app).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        )
        val info = AppTesting.launch(com.selrivel.mineinfo.ui.MineInfoActivity::class.java).get()
        info.mBinding.mineInfoAvatar.tap()
        // The bottom dialog's camera entry starts the album library's screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bottom_dialog_take_photo).tap()
        val cameraIntent = nextStarted()
        // The album screen is launched from that intent, and it starts the camera for a result.
        val camera = AppTesting.launch(EasyPhotosActivity::class.java, cameraIntent).get()
        // The capture intent is taken from the album screen's queue of activities started for a
        // result.
        val capture = shadowOf(camera).nextStartedActivityForResult.intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)
        assertNotNull("the full-size photo has a place to go", output)
        assertEquals("content", output!!.scheme)
        // The photo's target is a content uri under the app's file-provider authority.
        assertEquals("com.weldemex.selrivel.fileprovider", output.authority)

        // The camera app writes the photo there; the crop screen reads it back through the provider.
        app.contentResolver.openOutputStream(output)!!.use {
            // A 160 × 120 JPEG is written at quality 90 through that uri.
            android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.rgb(252, 143, 64)) }
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The camera's result carries no data because the photo is already at the output uri.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, Intent())
        // The album screen's own result is then handed back to the profile screen, which starts
        // the crop.
        shadowOf(info).receiveResult(cameraIntent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        cropAndUpload(info)
    }

    @Test
    fun everyNoticeIsListedWhenThereIsOneMoreThanAPage() {
        logIn("13800000001", "test1234")
        // The news page is opened directly through HostActivity, with the news type in the intent.
        val news = AppTesting.launch(HostActivity::class.java, hostIntent(MineProjectFragment.Mine_Project_MINE_NEWS)).get()
        val notices = newsPage(news.supportFragmentManager.findFragmentById(R.id.host_container) as NewsFragment, 0)
        val list = notices.mBinding.rv
        // At least ten rows arrive, which is one full page.
        waitUntil("the first page") { list.adapter!!.itemCount >= 10 }
        // Scrolling to the last row asks for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        // 11 notices: the second page holds one.
        waitUntil("the eleventh notice") { allTexts(list).contains("春季班开班通知") }
    }

    @Test
    fun aUserWithoutAnAddressAddsOneFromTheEmptyPage() {
        // This account has no address yet.
        logIn("13500000011", "pass1234")
        val host = AppTesting.launch(HostActivity::class.java, hostIntent(MineProjectFragment.Mine_Project_MINE_ADDRESS)).get()
        // The empty page state shows the add button, read from the LoadSir callback layout.
        waitUntil("the empty page") { host.findViewById<TextView>(R.id.callback_btn)?.text == "+添加收货地址" }
        host.findViewById<View>(R.id.callback_btn).tap()
        val add = opened(ChangeAddressActivity::class.java)
        add.mBinding.changeAddressName.setEditText("周同学")
        add.mBinding.changeAddressPhone.setEditText("13500000011")
        add.mBinding.changeAddressStreet.setEditText("文三路90号")
        // The region is required.
        add.mBinding.changeAddressCommit.tap()
        // The region check is local: its toast is shown with no wait.
        assertEquals("请输入收货人所在地区！", ShadowToast.getTextOfLatestToast())
        add.mBinding.changeAddressLocation.setEditText("浙江省杭州市西湖区")
        add.mBinding.changeAddressCommit.tap()
        waitUntil("the save") { add.isFinishing }

        // A new host lists the addresses again.
        val again = AppTesting.launch(HostActivity::class.java, hostIntent(MineProjectFragment.Mine_Project_MINE_ADDRESS)).get()
        val list = (again.supportFragmentManager.findFragmentById(R.id.host_container) as MineAddressFragment).mBinding.addressRv
        waitUntil("the new address") { allTexts(list).contains("浙江省杭州市西湖区文三路90号") }
    }

    @Test
    fun invoiceApplicationsAreCheckedAndAPersonNeedsNoTaxpayerId() {
        logIn("13800000001", "test1234")
        // Launched directly, with the order number in the orderId extra.
        val apply = AppTesting.launch(
            ApplyInvoiceActivity::class.java,
            Intent(app, ApplyInvoiceActivity::class.java).putExtra("orderId", "2024042014150005")
        ).get()
        apply.mBinding.etFaPiao.setText("南京筑衡建设工程有限公司")
        apply.mBinding.tvTiJiao.tap()
        // A company invoice needs a taxpayer id; this check also runs with no wait.
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast())
        apply.mBinding.etShuiHao.setText("9132-0106")
        apply.mBinding.etYouXiang.setText("finance@zhuheng.example")
        apply.mBinding.tvTiJiao.tap()
        // The malformed id passes the local check, but the server refuses it.
        waitUntil("the server's refusal") { ShadowToast.getTextOfLatestToast().startsWith("纳税人识别号应为") }
        // The refusal keeps the apply screen open.
        assertFalse(apply.isFinishing)

        // A personal invoice hides the company fields and sends none of them.
        apply.mBinding.rbGr.tap()
        // The personal option hides the taxpayer-id row.
        assertEquals(View.GONE, apply.mBinding.llShuiHao.visibility)
        apply.mBinding.etFaPiao.setText("张建国")
        apply.mBinding.tvTiJiao.tap()
        waitUntil("the application") { apply.isFinishing }
    }

    // ------------------------------------------------------------ helpers

    /** Logs in through the app's login screen and waits until it has finished. */
    private fun logIn(phone: String, password: String) {
        // The login screen is launched directly, not from a login check.
        val login = AppTesting.launch(LoginActivity::class.java).get()
        typeLogin(login, phone, password)
        waitUntil("login as $phone") { login.isFinishing }
        // Clears the intents queued during login, so the next opened or nextStarted sees only what
        // the test triggers.
        shadowOf(app).clearNextStartedActivities()
    }

    /** The crop screen that the avatar's photo goes to, then compression and the upload. */
    private fun cropAndUpload(info: com.selrivel.mineinfo.ui.MineInfoActivity) {
        // The intent the profile screen started for cropping.
        val cropIntent = nextStarted()
        val crop = AppTesting.launch(CropImageActivity::class.java, cropIntent).get()
        // Confirms the crop with the button reading 完成.
        buttonWith(crop.window.decorView, "完成").tap()
        // The crop screen's result is handed back to the profile screen, which goes on to its
        // upload.
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitUntil("the uploaded avatar") {
            // Done once the avatar address that the server stored is on the user in UserContext.
            UserContext.instance.userInfo!!.user.avatar.middle.startsWith("https://learning.example/files/user/")
        }
    }

    private fun typeLogin(login: LoginActivity, phone: String, password: String) {
        login.mBinding.loginInputName.setText(phone)
        login.mBinding.loginInputPassword.setText(password)
        login.mBinding.loginBottomCheckbox.isChecked = true
        // Submits without waiting; each caller waits for the result it expects.
        login.mBinding.loginBtn.tap()
    }

    /** The 我的 tab, in a plain FragmentActivity standing for the app's MainActivity. */
    private fun mineTab(): MineProjectFragment {
        // setup takes the plain host to resumed.
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MineProjectFragment()
        // commitNow attaches the tab synchronously, so its binding can be used as soon as this
        // returns.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /** Starts the activity the next started intent names, as the system would, once it is that one. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Peeks at the head of the queue; if the head names another class, this waits until
        // waitUntil gives up.
        waitUntil("${type.simpleName} to open") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == type.name
        }
        // Takes the intent off the queue and builds the activity from it.
        return AppTesting.launch(type, shadowOf(app).nextStartedActivity).get()
    }

    private fun nextStarted(): Intent {
        // Waits for any started intent, then removes it from the queue.
        waitUntil("an activity to start") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Opens the HostActivity the next intent names and returns the page it hosts. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> hostedPage(): F {
        val host = opened(HostActivity::class.java)
        // The page sits in host_container; the cast is unchecked, so a wrong F only fails where
        // the page is used.
        return host.supportFragmentManager.findFragmentById(R.id.host_container) as F
    }

    /**
     * mine_type tells HostActivity which page to show.
     */
    private fun hostIntent(type: String) = Intent(app, HostActivity::class.java).putExtra("mine_type", type)

    private fun orderPage(orders: MineOrderFragment, position: Int): PayOrderFragment {
        // Idles so the pager has created the page; f plus the position is ViewPager2's tag for it.
        idle()
        return orders.childFragmentManager.findFragmentByTag("f$position") as PayOrderFragment
    }

    private fun newsPage(news: NewsFragment, position: Int): NoticeNewsFragment {
        idle()
        return news.childFragmentManager.findFragmentByTag("f$position") as NoticeNewsFragment
    }

    /**
     * Runs the main looper's pending tasks, so that posted layout and adapter work finishes.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * Converts dp to whole pixels with the screen density, dropping any fraction.
     */
    private fun dp(dp: Int) = (dp * app.resources.displayMetrics.density).toInt()

    /** The width a dialog's layout is shown at. */
    private fun shownWidth(dialog: android.app.Dialog): Int =
        dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).width

    /** Turns a picker wheel to a position as a finger would (the wheel hears the change). */
    private fun turn(wheel: android.widget.NumberPicker, position: Int) {
        // setValue calls no change listener, so onValueChange is fired with the old and new
        // positions; the idle then lets the other wheels refill.
        val old = wheel.value
        wheel.value = position
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, position)
        idle()
    }

    private fun buttonWith(view: View, text: String): View = when {
        // A Button is a TextView, so buttons match here by their label.
        view is TextView && view.text.toString() == text -> view
        // Depth first: a child subtree without a match throws, runCatching turns that into null,
        // and firstNotNullOf throws NoSuchElementException when no child matches.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { buttonWith(view.getChildAt(it), text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    /**
     * The name of the activity the intent resolves to, whether it names a class or only an action.
     */
    private fun resolve(intent: Intent): String? = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    /**
     * The second text under the view, after its label; it throws if the view holds fewer than two
     * texts.
     */
    private fun valueOf(view: View): String = texts(view)[1]

    /** The texts of the TextViews under a view, in layout order (for a list: its shown rows). */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of a list with a TextView that reads exactly [text], scrolled into view. */
    private fun rowWith(list: RecyclerView, text: String): View {
        for (position in 0 until list.adapter!!.itemCount) {
            // Scrolling and idling binds the row, so findViewHolderForAdapterPosition can return
            // it.
            list.scrollToPosition(position)
            idle()
            val row = list.findViewHolderForAdapterPosition(position)?.itemView
            // The first row in adapter order that has a text matching exactly is returned.
            if (row != null && texts(row).contains(text)) {
                return row
            }
        }
        // Thrown only after every position has been checked.
        throw AssertionError("no row reads $text")
    }

    /** Whether a paged list has ended paging, once scrolled to its end (which asks for the next page). */
    private fun endOfList(list: RecyclerView): Boolean {
        // The scroll asks for the next page; the status is read at once, so callers poll it inside
        // waitUntil.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // End means the adapter has been told there are no more pages.
        return (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus ==
            com.chad.library.adapter.base.loadmore.LoadMoreStatus.End
    }

    /** The texts of all rows of a list, each scrolled into view in turn. */
    private fun allTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        list.scrollToPosition(position)
        // Each position is idled after scrolling, so its row is bound before its texts are read.
        idle()
        // A row that is still not bound adds no texts.
        list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) } ?: emptyList()
    }
}
