/*
 * Gathers app-wide helpers as top-level and extension functions: Rx and coroutine error handling,
 * Glide and rich-text image loading, text formatting and coloring, letter/number column
 * conversion, login-gated clicks, dialogs, and ViewPager2/TabLayout tweaks. Most helpers stand
 * alone, but a few chain together: toAddColor finds its span through getStringPosition, intToDate
 * trims through toDate, toUrlBitmap streams through the private copy, and setMaxWidth converts
 * through the dp property. The login helpers and goError all act on the shared
 * UserContext.instance, so a logout in goError changes what later checkLogin and checkLoginClick
 * calls do. Each @JvmName wrapper takes the receiver as its first parameter and delegates to the
 * extension of the same name.
 */
package com.selrivel.common.ext

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.selrivel.common.R
import com.selrivel.common.dialog.CommonDialog
import com.selrivel.common.http.ErrorResult
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.coder.vincent.series.common_lib.screenWidth
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.orhanobut.logger.Logger
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.ImageFixCallback
import com.zzhoujay.richtext.ig.DefaultImageDownloader

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * IO线程订阅，主线程回调
 */
fun <T> Observable<T>.execute(observer: Observer<T>) {
    // Work runs on the RxJava IO pool, and every observer callback arrives on the Android main
    // thread, so the observer may touch views directly.
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
}

/**
 * 获取去除首尾空白后的文字
 */
fun TextView.str(): String = text.toString().trim()

/**
 * Uses the system display density and truncates toward zero, so at density 2.75 a value of 10
 * gives 27 pixels, not 27.5 rounded.
 */
val Number.dp
    get() = (this.toFloat() * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The JVM name is needed because this function and the ImageView.loadImage extension compile to
 * the same static signature.
 */
@JvmName("loadImageOf")
fun loadImage(view: ImageView, context: Context, path: Any, placeholder: Int = R.mipmap.ic_launcher, error: Int = R.mipmap.ic_launcher, width: Int = 0, height: Int = 0) =
    view.loadImage(context, path, placeholder, error, width, height)

/**
 * Glide 加载图片
 */
fun ImageView.loadImage(
    context: Context,
    path: Any,
    placeholder: Int = R.mipmap.ic_launcher,
    error: Int = R.mipmap.ic_launcher,
    width: Int = 0,
    height: Int = 0
) {
    // RESOURCE disk caching stores only the decoded, transformed result, not the original
    // download.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    // The size is forced only when both dimensions are non-zero; they are taken in dp, so 100 x 50
    // at density 3 requests 300 x 150 pixels.
    if (width != 0 && height != 0) options.override(SizeUtils.dp2px(width.toFloat()), SizeUtils.dp2px(height.toFloat()))
    Glide.with(context).load(path).apply(options).into(this)
}

/**
 * Glide 加载图片
 */
fun ImageView.loadImage(
    context: Context, path: Any,
    width: Int = 0,
    height: Int = 0
) {
    // Unlike the variant above, no placeholder or error drawable is set.
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    if (width != 0 && height != 0) options.override(SizeUtils.dp2px(width.toFloat()), SizeUtils.dp2px(height.toFloat()))
    Glide.with(context).load(path).apply(options).into(this)
}

/**
 * Glide 加载图片
 */
fun ImageView.loadImage(
    context: Context, path: Any
) {
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    Glide.with(context).load(path).apply(options).into(this)
}

/**
 * 获取字符串指定位置
 */
fun String.getStringPosition(targetString: String): Int {
    // 0 is also the result when target does not occur or the receiver is empty, so a 0 can't tell
    // a match at the start from no match.
    var position = 0
    // The first index that fits already returns the first occurrence, because indexOf from 0
    // searches the whole string; for example "abcabc" with target "c" yields 2.
    for (i in indices) {
        if (i <= this.length - targetString.length) {
            val position1 = indexOf(targetString, i)
            if (position1 >= 0) {
                position = indexOf(targetString, i)
                break
            }
        }
    }
    return position
}

/**
 *时间转换
 */
fun Int.toTimeHMSStyle(): String {
    //  时分秒格式
    return when {
        //小于60秒
        this < 60 -> {
            // Values under 60 are plain seconds padded to two digits, so 7 becomes "00:00:07".
            val second = if (this < 10) "0$this" else "$this"
            "00:00:$second"

        }
        //小于60分钟
        59 <= this && this < 60 * 60 -> {
            // From 60 to 3599, minute holds the seconds and hour holds the minutes, so 125 becomes
            // "00:02:05".
            val minute = this % 60
            val minuteStr = if (minute < 10) {
                "0$minute"
            } else "$minute"
            val hour = this / 60
            val hourStr = if (hour < 10) {
                "0$hour"
            } else "$hour"
            "00:$hourStr:$minuteStr"
        }
        //不小于60分钟
        this >= 60 * 60 -> {
            val hour = this / 3600 //小时
            val hourStr = if (hour < 10) {
                "0$hour"
            } else "$hour"
            val third = this % 3600
            // A remainder under one minute skips the minute math, so 3605 gives "01:00:05".
            if (third < 60) {
                val thirdStr = if (third < 10) {
                    "0$third"
                } else "$third"
                "$hourStr:00:$thirdStr"
            } else {
                // Here minuteStr holds the seconds and second holds the minutes: 3725 leaves a
                // remainder of 125 and gives "01:02:05". Hours above 99 print with more than two
                // digits.
                val minuteStr = third % 60 //秒
                val minute = if (minuteStr < 10) {
                    "0$minuteStr"
                } else "$minuteStr"
                val second = third / 60 //分
                val secondStr = if (second < 10) {
                    "0$second"
                } else "$second"
                "$hourStr:$secondStr:$minute"
            }

        }
        else -> {
            ""
        }
    }
}

/**
 * 日期截取增加
 */
fun String.toDate(): String {
    var date = this
    if (date.length >= 10) {
        // Keeps the first 10 characters and turns every hyphen into a dot, so a "yyyy-MM-dd HH:mm"
        // shaped value becomes "yyyy.MM.dd"; shorter input comes back unchanged.
        date = date.substring(0, 10)
        date = date.replace("-", ".")
    }
    return date
}

/**
 * 时间戳转换
 */
fun Long.intToDate(timeType: String): String {
    val date = TimeUtils.millis2String(this, timeType)
    // Only this exact pattern returns the full string. Any other pattern is cut to 10 characters
    // by toDate, so a pattern that must keep its time part has to match this one literally.
    return if (timeType == "yyyy-MM-dd HH:mm:ss") {
        date.toString()
    } else {
        val timeDay = date.toString().toDate()
        timeDay
    }
}

/**
 * 从url获取bitmap
 */
fun String.toUrlBitmap(): Bitmap? {
    // Null comes back on an IOException or when BitmapFactory can't decode the bytes. The URL is
    // read synchronously, so this must run off the main thread, where Android rejects network
    // access.
    var bitmap: Bitmap? = null
    try {
        val bufferedInputStream = BufferedInputStream(URL(this).openStream(), 1024)
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bufferedOutputStream = BufferedOutputStream(byteArrayOutputStream, 1024)
        bufferedInputStream.use { copy(it, bufferedOutputStream) }
        // Flushing is required because the buffered stream may still hold up to 1024 bytes that
        // toByteArray would otherwise miss.
        bufferedOutputStream.flush()
        val data = byteArrayOutputStream.toByteArray()
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return bitmap
}

/**
 * 将输入流全部写入输出流
 */
@Throws(IOException::class)
private fun copy(input: InputStream, output: OutputStream) {
    // Copies in 1024-byte chunks until read returns -1 at end of stream; neither stream is closed
    // here, so the caller owns both.
    val buffer = ByteArray(1024)
    while (true) {
        val read = input.read(buffer)
        if (read == -1) {
            return
        }
        output.write(buffer, 0, read)
    }
}

/**
 * 校验手机号
 */
fun String.toPhone(): String {
    // Invalid numbers yield an empty string rather than null, so callers must test for emptiness.
    return if (RegexUtils.isMobileExact(this)) {
        this
    } else {
        ""
    }
}

/**
 * The rename avoids a JVM signature clash with String.toAddColor(target, color), which compiles to
 * the same static method shape.
 */
@JvmName("toAddColorOf")
fun toAddColor(text: String, target: String, color: String) = text.toAddColor(target, color)

/**
 * 文字变色
 */
fun String.toAddColor(target: String, color: String): SpannableString {
    val spanStr = SpannableString(this)
    // The ClickableSpan is used only for its updateDrawState hook, which recolors the text and
    // removes the underline; onClick does nothing. Color.parseColor throws
    // IllegalArgumentException on a malformed color, and it does so at draw time.
    val clickableSpan = object : ClickableSpan() {
        override fun updateDrawState(textView: TextPaint) {
            textView.color = Color.parseColor(color)
            textView.isUnderlineText = false // 去掉下划线
        }

        override fun onClick(p0: View) {
        }
    }
    // The span covers the first occurrence of target; in "total 99" with target "99" it spans 6 to
    // 8.
    spanStr.setSpan(
        clickableSpan,
        getStringPosition(target),
        getStringPosition(target) + target.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spanStr
}


/**
 * 文字变色
 */
fun String.toAddColor(start: Int, end: Int, color: String): SpannableString {
    val spanStr = SpannableString(this)
    val clickableSpan = object : ClickableSpan() {
        override fun updateDrawState(textView: TextPaint) {
            textView.color = Color.parseColor(color)
            textView.isUnderlineText = false // 去掉下划线
        }

        override fun onClick(p0: View) {
        }
    }
    // start is inclusive and end is exclusive, and both must lie within the string or setSpan
    // throws IndexOutOfBoundsException.
    spanStr.setSpan(
        clickableSpan,
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spanStr
}

/**
 * 去除页游选中阴影效果
 */
fun ViewPager2.removeShadow(): ViewPager2 {
    offscreenPageLimit = 1
    // ViewPager2's first child is its internal RecyclerView, and turning its overscroll off
    // removes the edge glow at both ends.
    if (getChildAt(0) is RecyclerView) {
        (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
    return this
}

/**
 * 增大ViewPager的滑动阈值
 */
fun ViewPager2.addRecyclerView(): ViewPager2 {
    // Reflection reaches the private RecyclerView and its touch slop and multiplies the slop by
    // four, so 8 px becomes 32 px and a longer swipe is needed before paging starts. Any failure
    // is swallowed and leaves the pager unchanged.
    try {
        val TOUCH_SLOP_FIELD = "mTouchSlop"
        //取得mRecyclerView属性
        val recyclerView =
            ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerView.isAccessible = true
        val mRecyclerView = recyclerView[this] as RecyclerView
        //取得mRecyclerView的mTouchSlop属性
        val touchSlop =
            RecyclerView::class.java.getDeclaredField(TOUCH_SLOP_FIELD)
        touchSlop.isAccessible = true
        val mTouchSlop = touchSlop[mRecyclerView] as Int
        // Each call multiplies the current value again, so two calls give sixteen times the
        // original slop.
        touchSlop[mRecyclerView] = mTouchSlop * 4
    } catch (e: Exception) {

    }
    return this
}

/**
 * 设置ViewPager文字选中(只适合文字一直显示)
 */
fun ViewPager2.addListener(chooseColor: String, noChooseColor: String, isBold: Boolean = false, mTabLayout: TabLayout, tabs: List<String>, function: ((position: Int) -> Unit)? = null): ViewPager2 {
    // 绑定指示链接
    TabLayoutMediator(mTabLayout, this) { tab, position ->
        val inflater = LayoutInflater.from(tab.parent?.context)
        // The mediator runs this once per tab when attach is called, inflating a separate
        // indicator for each tab. tabs needs at least as many entries as the adapter has pages, or
        // tabs[position] throws.
        val indicatorView = inflater.inflate(
            R.layout.tab_item_indicator,
            tab.view,
            false
        )
        val tv_name = indicatorView.findViewById<TextView>(R.id.tv_name)
        tv_name.text = tabs[position]
        if (isBold) {
            tv_name.typeface = Typeface.DEFAULT_BOLD
        }
        tab.customView = indicatorView
    }.attach()
    // Tab colors are set only here, on each page selection: the tab at the selected position gets
    // chooseColor, every other tab gets noChooseColor, and then the optional callback receives the
    // position.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for (i in tabs.indices) {
                val tab: TabLayout.Tab? = mTabLayout.getTabAt(i)
                val customView = tab?.customView
                val indicatorText = customView?.findViewById<TextView>(R.id.tv_name)
                if (tab?.position == position) {
                    indicatorText?.setTextColor(Color.parseColor(chooseColor))
                } else {
                    indicatorText?.setTextColor(Color.parseColor(noChooseColor))
                }
            }
            function?.invoke(position)
        }
    })
    return this
}

/**
 * 根据当前字符串的MD5创建目录并返回路径
 */
fun String.createFile(context: Context): String? {
    // The folder name is the MD5 hex of the receiver, so the same string always maps to the same
    // folder in app-specific external storage. getExternalFilesDir returns null when that storage
    // is unavailable, and null is then returned.
    var plaPath: String? = context.applicationContext.getExternalFilesDir("/${EncryptUtils.encryptMD5ToString(this)}")?.path
    if (plaPath != null) {
        File(plaPath).mkdirs()
    }
    return plaPath
}

/**
 * Renamed because the String extension numberToLetter compiles to the same static
 * numberToLetter(String).
 */
@JvmName("numberToLetterOf")
fun numberToLetter(number: String) = number.numberToLetter()

/**
 * 数字转字母
 */
fun String.numberToLetter(): String {
    // The receiver is a zero-based index: "0" gives "A", "25" gives "Z" and "26" gives "AA".
    // Non-numeric input throws NumberFormatException, and negative input returns an empty string.
    var number = this.toInt()
    number += 1
    var str = ""

    if (number <= 0) {
        return str
    }
    number--
    do {
        // Past the first letter, one is subtracted before each further digit because this base-26
        // scheme has no zero digit. For "26", the first pass emits A and leaves 1, and the
        // decrement turns that into 0, which gives a second A.
        if (str.isNotEmpty()) {
            // 因为应用此规则，你可以从A - Z是单个字符，AA - ZZ是两个字符，而AAA - ZZZ是三个字符
            number--
        }
        val i = number % 26
        str = (i + 'A'.code).toChar() + str
        number = (number - i) / 26
    } while (number > 0)
    return str
}

@JvmName("letterToNumberOf")
fun letterToNumber(letter: String) = letter.letterToNumber()

/**
 * 字母转数字
 */
fun String.letterToNumber(): Int {
    // 与10进制类似,26进制运算时, 转换公式如下(基本数字对应为A-Z 1-26)
    // sum = A*26^0+B*26^1+C*26^2+...
    val len = this.length
    var sum = 0
    for (i in 0 until len) {
        // Letters count from one, so "A" is 1, "Z" is 26 and "AA" is 27. That is one more than the
        // index numberToLetter takes, so letterToNumber(numberToLetter("26")) is 27. Only
        // uppercase A to Z map into 1 to 26.
        val chValue = this[len - i - 1].code - 'A'.code + 1
        val pow = 26.0.pow(i.toDouble()).toInt()
        sum += pow * chValue
    }
    return sum
}

/**
 * 设置文字四周的图片
 */
fun TextView.setDrawables(drawable: Int, location: Int) {
    val drawable =
        ResourcesCompat.getDrawable(resources, drawable, null)!!
    // 这一步必须要做,否则不会显示.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    // 1 puts the drawable on top, 2 at the bottom, 3 on the left and 4 on the right, and each of
    // these clears the other three sides; any other value changes nothing.
    when (location) {
        1 -> setCompoundDrawables(null, drawable, null, null)
        2 -> setCompoundDrawables(null, null, null, drawable)
        3 -> setCompoundDrawables(drawable, null, null, null)
        4 -> setCompoundDrawables(null, null, drawable, null)
    }
}

fun Context.showDialog(
    message: String,
    onCommonDialogPositive: (() -> Unit)? = null,
    onCommonDialogNegative: (() -> Unit)? = null,
    negative: String = "取消",
    positive: String = "确定",
    isCancel: Boolean = false,
    isSingle: Boolean = false
) {
    // Both listener paths dismiss the dialog before running the caller's callback, so callbacks
    // never need to dismiss it themselves.
    CommonDialog(this)
        .setMessage(message)
        .setNegative(negative)
        .setPositive(positive)
        .setSingle(isSingle)
        .setCanceled(isCancel)
        .setOnCommonDialogListener(object : CommonDialog.OnCommonDialogListener {
            override fun onCommonDialogPositive(commonDialog: CommonDialog) {
                commonDialog.dismiss()
                onCommonDialogPositive?.invoke()
            }

            override fun onCommonDialogNegative(commonDialog: CommonDialog) {
                commonDialog.dismiss()
                onCommonDialogNegative?.invoke()
            }
        })
        .show()
}

/**
 * 设置BottomSheetDialogFragment最大宽度
 */
fun BottomSheetDialogFragment.setMaxWidth(
    width: Int = 0,
    marginHorizontal: Int = 0,
    percent: Float = 0.8f
) {
    // Does nothing while the fragment has no dialog or window yet, so it must be called after the
    // dialog exists, for example from onStart.
    dialog?.window?.let {
        it.attributes = if (width == 0) {
            val wm = it.context.resources.displayMetrics
            // Using the shorter screen side gives the same width in portrait and landscape: a 1080
            // px side, the default 0.8 and a 16 dp margin at density 3 give 864 - 48 = 816 px.
            val screenWidth = minOf(wm.widthPixels, wm.heightPixels)
            it.attributes.also { atr ->
                atr.width = (screenWidth * percent).toInt() - marginHorizontal.dp
            }
        } else {
            // A non-zero width is read as dp, and the margin is subtracted once, not per side.
            it.attributes.also { atr ->
                atr.width = width.dp - marginHorizontal.dp
            }
        }
        // Clearing the bottom-sheet container background lets the content's own background and
        // corners show.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }
}

/**
 * 判断是否登录后再操作
 */
fun View.checkLoginClick(onClick: () -> Unit) {
    // Clicks within 2000 ms of an accepted one are ignored. When the user is not logged in, the
    // click starts login instead, and onClick is not kept for after login.
    ClickUtils.applySingleDebouncing(this, 2000) {
        if (UserContext.instance.isLogin) {
            onClick.invoke()
        } else {
            UserContext.instance.login(this.context)
        }
    }
}

/**
 * 单击2s判断
 */
fun View.singleClick(time: Long = 2000, onClick: () -> Unit) {
    ClickUtils.applySingleDebouncing(this, time) {
        onClick.invoke()
    }
}

/**
 * 类似了html的标签是处理
 */
fun TextView.toHtml(
    context: Context,
    htmlText: String,
    clickable: Boolean = true,
    onInit: (imageHolder: ImageHolder?) -> Unit = {},
    onSizeReady: (imageHolder: ImageHolder?, imageWidth: Int, imageHeight: Int, sizeHolder: ImageHolder.SizeHolder?) -> Unit = { _, _, _, _ -> },
    onImageReady: (imageHolder: ImageHolder?, viewWidth: Int, viewHeight: Int) -> Unit = { _, _, _ -> },
    onFailure: (imageHolder: ImageHolder?, e: Exception?) -> Unit = { _, _ -> }
) {
    // autoFix(false) leaves image sizing to the fix callback below. Tapping an image opens an
    // XPopup viewer over all of the text's images, starting at the tapped one.
    RichText.from(htmlText)
        .bind(context)
        .imageDownloader(DefaultImageDownloader())
        .autoFix(false)
        .clickable(clickable)
        .imageClick { images, position ->
            XPopup.Builder(context)
                .asImageViewer(null, position, ArrayList(images), { _, _ -> }, SmartGlideImageLoader())
                .show()
        }
        .fix(object : ImageFixCallback {
            override fun onInit(imageHolder: ImageHolder?) {
                onInit.invoke(imageHolder)
            }

            override fun onLoading(imageHolder: ImageHolder?) {
            }

            override fun onSizeReady(
                imageHolder: ImageHolder?,
                imageWidth: Int,
                imageHeight: Int,
                sizeHolder: ImageHolder.SizeHolder?
            ) {
                // The caller's hook runs first, so any size it sets is then overwritten by the
                // scaling below.
                onSizeReady.invoke(imageHolder, imageWidth, imageHeight, sizeHolder)
                var width = this@toHtml.width
                // A view that has not been laid out reports width 0, so the screen width is used
                // instead.
                if (width == 0) {
                    width = screenWidth()
                }
                // 图片按可用宽度的十分之九缩放
                width = width * 9 / 10
                // k moves in 0.1 steps: large images shrink until they fit, and small ones grow
                // until they reach the width or k reaches 3. With a 900 px target, a 1200 px image
                // stops at 0.7 (840 px) and a 300 px image at about 3.0.
                var k = 1.0f
                if (imageWidth >= width) {
                    while (imageWidth * k > width) {
                        k -= 0.1f
                    }
                } else {
                    while (imageWidth * k < width && k < 3) {
                        k += 0.1f
                    }
                }
                // Width and height share k, which keeps the aspect ratio, and fit_xy stretches the
                // bitmap to exactly this box.
                imageHolder?.width = (imageWidth * k).toInt()
                imageHolder?.height = (imageHeight * k).toInt()
                imageHolder?.scaleType = ImageHolder.ScaleType.fit_xy
            }

            override fun onImageReady(imageHolder: ImageHolder?, width: Int, height: Int) {
                onImageReady.invoke(imageHolder, width, height)
            }

            override fun onFailure(imageHolder: ImageHolder?, e: Exception?) {
                onFailure.invoke(imageHolder, e)
            }
        }).into(this)
}

/**
 * 设置题目类型
 */
fun TextView.setType(answerMode: String) {
    // Unknown modes leave the text as it was; getType maps the same modes and returns an empty
    // string for unknown ones.
    when (answerMode) {
        "choice" -> {
            text = "多项选择题"
        }
        "single_choice" -> {
            text = "单项选择题"
        }
        "uncertain_choice" -> {
            text = "不定项选择题"
        }
        "fill" -> {
            text = "填空题"
        }
        "determine" -> {
            text = "判断题"
        }
        "material" -> {
            text = "材料题"
        }
        "essay" -> text = "问答题"
    }
}

/**
 * 获取题目类型
 */
fun getType(answerMode: String): String {
    var typeText = ""
    when (answerMode) {
        "choice" -> {
            typeText = "多项选择题"
        }
        "single_choice" -> {
            typeText = "单项选择题"
        }
        "uncertain_choice" -> {
            typeText = "不定项选择题"
        }
        "fill" -> {
            typeText = "填空题"
        }
        "determine" -> {
            typeText = "判断题"
        }
        "material" -> {
            typeText = "材料题"
        }
        "essay" -> typeText = "问答题"
    }
    return typeText
}

/**
 * 检查登录
 */
fun Context.checkLogin(nextEvent:  () -> Unit) {
    // When the user is not logged in, nextEvent is dropped rather than deferred, so the caller
    // must trigger it again after login.
    if (UserContext.instance.isLogin) {
        nextEvent.invoke()
    } else {
        UserContext.instance.login(this)
    }
}

/**
 * 将请求异常转换为加载状态
 */
@JvmName("goErrorOf")
suspend fun goError(e: Throwable, loadState: MutableLiveData<State>) = e.goError(loadState)

/**
 * Posts exactly one State on every path. An HTTP error body is parsed as ErrorResult: a non-null
 * error posts its message as TIP, except for one code that posts ERROR and logs out. Non-HTTP
 * throwables post ERROR with their message.
 */
suspend fun Throwable.goError(loadState: MutableLiveData<State>) {
    Logger.e("eeee==error==" + this)
    if (this is HttpException) { //判断是否为HTTP错误
        val httpException: HttpException = this
        val errorBody = httpException.response()?.errorBody()
        // string() reads the OkHttp body to its end, so it can be consumed only once. A missing
        // body or a parse failure falls through to the network-error post.
        errorBody?.string().run {
            try {
                val result2 = GsonUtils.fromJson(this, ErrorResult::class.java)
                if (result2?.error != null) {
                    // withContext moves to the main thread so that logoutSuccess runs there.
                    if (result2.error.code == 4040117) { //登录信息过期，退出登录
                        withContext(Dispatchers.Main) {
                            loadState.postValue(
                                State(
                                    StateType.ERROR,
                                    "用户登录信息已过期，请重新登录"
                                )
                            )
                            UserContext.instance.logoutSuccess()
                        }
                    } else {
                        loadState.postValue(State(StateType.TIP, result2.error.message, 0))
                    }
                    // This return inside the inline run block leaves goError itself, skipping the
                    // network-error post below.
                    return
                }
            } catch (e: Exception) {
            }
            loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
        }
    } else {
        // A null message becomes the text "null".
        loadState.postValue(State(StateType.ERROR, this.message.toString()))
    }
}


/**
 *设置ViewPager2滑动动画时间
 */
fun ViewPager2.setCurrentItem2(
    item: Int, duration: Long, interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width // Default value taken from getWidth() from ViewPager2 view
) {
    // The drag distance is page width times page distance: a 1080 px pager going from page 0 to 2
    // drags 2160 px, and a negative result moves backward. Before layout the width is 0, so
    // nothing moves.
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    var previousValue = 0
    animator.addUpdateListener { valueAnimator: ValueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        // fakeDragBy takes a relative offset, so only the change since the last frame is passed.
        // The sign is flipped because dragging content left advances the pager.
        val currentPxToDrag = currentValue - previousValue
        fakeDragBy((-currentPxToDrag).toFloat())
        previousValue = currentValue
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // beginFakeDrag must be in effect before any fakeDragBy call, and endFakeDrag on
            // finish lets the pager settle on a page.
            beginFakeDrag()
        }

        override fun onAnimationEnd(animator: Animator) {
            endFakeDrag()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}
