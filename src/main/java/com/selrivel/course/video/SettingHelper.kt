package com.selrivel.course.video

import android.content.Context
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.selrivel.common.until.Constants
import com.selrivel.common.usermanger.login.UserContext
import okhttp3.OkHttpClient
import okhttp3.Request
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException

/**
 * The school's course settings (what a part and a chapter are called, whether student counts are
 * shown): sync() fetches them when the main screen opens and keeps them under KEY.
 */
object SettingHelper {
    const val KEY = "course_setting"

    @JvmStatic
    fun sync(context: Context) {
        Observable.fromCallable { fetch() }
            .subscribeOn(Schedulers.io())
            .subscribe(object : SubscriberProcessor<CourseSetting?>() {
                override fun onNext(setting: CourseSetting?) {
                    if (setting != null) UserContext.instance.saveData(KEY, GsonUtils.parseString(setting))
                }
            })
    }

    /** GET api/settings/course; the settings are the answer's data. */
    private fun fetch(): CourseSetting? {
        val request = Request.Builder().url(Constants.BASE_URL + "api/settings/course").build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val data = JsonParser.parseString(response.body!!.string()).asJsonObject.get("data")
            return GsonUtils.parseJson(data.toString(), object : TypeToken<CourseSetting>() {})
        }
    }
}
