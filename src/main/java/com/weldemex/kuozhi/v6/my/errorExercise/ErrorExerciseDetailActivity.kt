/*
 * Shows one submitted question-feedback record. On init it reads the record id from the launching
 * intent, observes the view model's detail LiveData and then asks the view model to load that id.
 * When a response with code 200 arrives, the JSON payload becomes an ErrorExerciseDetailBean and
 * is bound to the question, feedback, reply and option views. Any other code only shows the
 * message as a toast. Each option gets its own TextView from createTextView, coloured by whether
 * its value is in the record's answer list, and RichText gets a cache directory in initView that
 * onDestroy clears.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.weldemex.kuozhi.v6.rebuild.Resource
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hyphenate.easeim.section.base.BaseInitActivity
import com.zzhoujay.richtext.RichText

class ErrorExerciseDetailActivity : BaseInitActivity() {
    private lateinit var errorExerciseViewModel: ErrorExerciseViewModel
    /**
     * Set from the intent in initData and passed unchanged to getErrorExerciseDetail; it stays 0
     * until then.
     */
    private var errorExerciseId = 0//请求详情所用id

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Paired with RichText.clear in onDestroy, so the cache lives as long as this screen.
        RichText.initCacheDir(this)
    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.ib_head).text = "反馈详情"
        // The launching intent must carry extras: with no extras bundle the !! throws, and a
        // bundle without this key yields 0.
        errorExerciseId = intent.extras?.getInt("error_exercise_id")!!
        errorExerciseViewModel = ViewModelProvider(this).get(ErrorExerciseViewModel::class.java)
        errorExerciseViewModel.errorExerciseDetailObservable.observe(this) { resource: Resource<JsonObject> ->
            if (resource.code == 200) {
                // The payload is turned back into a string and parsed by Gson, so the JSON keys
                // must match the bean's field names, such as created_time or question_title.
                val data: ErrorExerciseDetailBean =
                    Gson().fromJson(
                        resource.data.toString(),
                        ErrorExerciseDetailBean::class.java
                    )
                //判断反馈题类型和判断反馈题内容
                findViewById<TextView>(R.id.error_exercise_detail_question_type).text = "问"
                findViewById<TextView>(R.id.error_exercise_detail_question_content).text =
                    data.question_title
                // An empty feedback text hides the feedback line, so the bare prefix is never
                // shown on its own.
                if (data.content.isEmpty()) {
                    findViewById<TextView>(R.id.error_exercise_detail_question_replay).visibility =
                        View.GONE
                } else {
                    findViewById<TextView>(R.id.error_exercise_detail_question_replay).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.error_exercise_detail_question_replay).text =
                        "您的反馈：" + data.content
                }
                findViewById<TextView>(R.id.error_exercise_detail_question_time).text =
                    data.created_time
                //判断该反馈题是否有答案
                if (data.reply.isEmpty()) {
                    // With no reply the whole answer block is hidden, and the reply text and
                    // updated time are only filled in when reply is non-empty.
                    findViewById<LinearLayout>(R.id.error_exercise_detail_answer).visibility =
                        View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.error_exercise_detail_answer).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.error_exercise_detail_answer_type).text = "问"
                    findViewById<TextView>(R.id.error_exercise_detail_answer_replay).text =
                        data.reply
                    findViewById<TextView>(R.id.error_exercise_detail_answer_time).text =
                        data.updated_time
                }
                // These params replace the options container's own, which gives it equal top and
                // bottom margins.
                val llp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                //默认有15dp的间距，defaultSpace也是15dp
                val defaultSpace: Float = resources.getDimension(R.dimen.dp_15)
                // The dimension is read in pixels and used as pixels: 45px at density 3
                // gives a 45-pixel margin.
                llp.topMargin = defaultSpace.toInt()
                llp.bottomMargin = defaultSpace.toInt()
                findViewById<LinearLayout>(R.id.error_exercise_detail_question_choose).layoutParams =
                    llp

                //处理选项，选项有两种类型，单选和多选
                if (data.response_points.toString().contains("checkbox")) {
                    // The option type is chosen by a substring test on the serialised JSON.
                    // checkbox is tested first, so a list that mentions both words is parsed as
                    // multiple choice, and with neither word no options are added.
                    var checkboxList: List<CheckBox> =
                        Gson().fromJson(data.response_points.toString(),
                            object : TypeToken<List<CheckBox>>() {}.type)
                    // An option is highlighted when its val is an element of answer: answer
                    // ["A","C"] highlights A and C and leaves B grey.
                    checkboxList.forEach {
                        findViewById<LinearLayout>(R.id.error_exercise_detail_question_choose).addView(
                            createTextView(
                                it.checkbox.`val`,
                                it.checkbox.text,
                                data.answer.contains(it.checkbox.`val`)
                            )
                        )
                    }
                } else if (data.response_points.toString().contains("radio")) {
                    // Single-choice options are drawn the same way, but each entry's label and
                    // value are read from its radio object.
                    var responsePointList: List<ResponsePoint> =
                        Gson().fromJson(data.response_points.toString(),
                            object : TypeToken<List<ResponsePoint>>() {}.type)
                    responsePointList.forEach {
                        findViewById<LinearLayout>(R.id.error_exercise_detail_question_choose).addView(
                            createTextView(
                                it.radio.`val`,
                                it.radio.text,
                                data.answer.contains(it.radio.`val`)
                            )
                        )
                    }
                }

            } else {
                showToast(resource.msg)
            }
        }
        // The request starts after the observer is registered, and its result is rendered by the
        // handler above.
        errorExerciseViewModel.getErrorExerciseDetail(errorExerciseId)

    }

    override fun initListener() {
        super.initListener()
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener { finish() }

    }

    override fun getLayoutId(): Int {
        return R.layout.error_exercise_detail
    }

    /**
     * 构建所有的选项的View，已经设置好相应的值
     */
    private fun createTextView(chooseType: String, chooseText: String, isChoose: Boolean) =
        TextView(this).apply {
            // Builds the label as the value, a spaced colon and the text, such as "A : 3.5", and
            // ShowHtmlUtils writes it into this TextView.
            ShowHtmlUtils.showHtmlTextView(
                this@ErrorExerciseDetailActivity,
                "${chooseType} : ${chooseText}",
                this)
            // Only the colour marks a chosen option: blue for chosen, grey for the rest.
            if (isChoose)
                setTextColor(Color.parseColor("#3296E1"))
            else
                setTextColor(Color.parseColor("#666666"))
            // px2SpOrDp turns the pixel size back into a unit count: 36px at density 3 gives 12,
            // which the textSize setter reads as sp.
            textSize = px2SpOrDp(this@ErrorExerciseDetailActivity, R.dimen.sp_12)
            val llp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // As in initData, the dimension is used directly as a pixel margin, here above each
            // option.
            val defaultSpace: Float = this@ErrorExerciseDetailActivity.resources.getDimension(R.dimen.dp_10)
            llp.topMargin = defaultSpace.toInt()
            layoutParams = llp
        }

    override fun onDestroy() {
        super.onDestroy()
        RichText.clear(this)
    }
}
