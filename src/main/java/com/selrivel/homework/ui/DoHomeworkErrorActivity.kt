/*
 * Shows a user's wrong exercises one per page in a ViewPager2, loading them from HomeworkViewModel
 * in batches of ten and letting the user delete the visible one or change the font size. initData
 * requests the first batch. The errorDetailData observer turns each ErrorExerciseItemBean into an
 * Item and a matching YourAnswerDetail and passes both lists to the adapter. The page-change
 * callback records the visible question's wrong_id and asks for the next batch when the last
 * loaded page is shown. Deletion goes through delError, and the delErrorData observer removes the
 * page, lowers the shown total and picks a new wrong_id.
 */
package com.selrivel.homework.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.HeaderViewLayout
import com.selrivel.common.ext.addRecyclerView
import com.selrivel.common.ext.removeShadow
import com.selrivel.common.ext.toHtml
import com.selrivel.common.support.LiveDataBus
import com.selrivel.homework.R
import com.selrivel.homework.adapter.ExerciseInfoListAdapter
import com.selrivel.homework.bean.DataAnswerSheet
import com.selrivel.homework.bean.ErrorExerciseBean
import com.selrivel.homework.bean.ErrorExerciseItemBean
import com.selrivel.homework.bean.Item
import com.selrivel.homework.bean.QuestionBean
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.databinding.ActivityDoHomeworkBinding
import com.selrivel.homework.dialog.TopRightPopup
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * Acts as the font popup's click listener and as the header's back listener.
 */
class DoHomeworkErrorActivity:LifecycleActivity<HomeworkViewModel,ActivityDoHomeworkBinding>(),
    TopRightPopup.OnClickListener,HeaderViewLayout.OnBackListener {

    private lateinit var imageMiddle: ImageView
    private lateinit var imageRight: ImageView
    /**
     * Only used for the first request; later batches use itemList.size as their offset.
     */
    private var offset = 0
    /**
     * Batch size for every request, so a full batch adds ten pages.
     */
    private val limit = 10

    /**
     * Kept in step with itemList: both are appended in the same loop, so index n in one matches
     * index n in the other.
     */
    private val yourAnswerDetailList = ArrayList<YourAnswerDetail>()
    private val itemList = ArrayList<Item>()

    companion object {
        // Starts the activity instead of returning an instance; the bean travels under the same
        // key that errorExerciseBean reads back.
        fun newInstance(bean: ErrorExerciseBean) {
            val bundle = Bundle()
            bundle.putParcelable("errorExerciseBean",bean)
            ActivityUtils.startActivity(bundle, DoHomeworkErrorActivity::class.java)
        }
    }

    private val headRightView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.do_homework_right_view, null)
    }

    private val exerciseInfoListAdapter : ExerciseInfoListAdapter by lazy {
        ExerciseInfoListAdapter(this)
    }
    /**
     * Null when the extra is missing; initData then shows no title or total and sends no request.
     */
    private val errorExerciseBean : ErrorExerciseBean? by lazy {
        intent.getParcelableExtra<ErrorExerciseBean>("errorExerciseBean")
    }

    /**
     * wrong_id of the visible question; empty means there is nothing to delete, which the delete
     * button checks.
     */
    private var wrong_id=""
    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_do_homework
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        // Clears any stored font size each time the screen opens, so the popup falls back to 12
        // until the user picks a size.
        if(SPStaticUtils.contains("font_size")){
            SPStaticUtils.remove("font_size")
        }
        mBinding.headerTitle.setRightView(headRightView)
        imageMiddle = headRightView.findViewById(R.id.image_middle)
        imageRight = headRightView.findViewById(R.id.image_right)
        imageMiddle.setImageResource(R.drawable.ic_do_homework_deleted)
        imageRight.setImageResource(R.drawable.ic_do_homework_more)

        mBinding.doHomeworkContent.removeShadow().addRecyclerView()
            .setAdapter(exerciseInfoListAdapter)

        // This callback drives wrong_id, the current-page number and paging.
        mBinding.doHomeworkContent.registerOnPageChangeCallback(registerOnPageChange)
    }

    override fun initData() {
        errorExerciseBean?.let {
            // Shows the total after the current index, for example "/5".
            mBinding.doHomeworkValueAll.text=String.format("/"+it.wrong_number)
            mBinding.doHomeworkTitle.toHtml(this,it.title)
        }
        val map = LinkedHashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["exerciseMediaType"]=errorExerciseBean?.type.toString()
        map["targetType"] = "exercise"
        errorExerciseBean?.let { mViewModel.goErrorExercise(it.id,map,true) }
    }

    override fun setOnClickEvent() {
        imageRight.setOnClickListener {
            val popup = TopRightPopup.create()
                .setContext(this)
                .setWidth(SizeUtils.dp2px(100f))
                .setHeight(SizeUtils.dp2px(50f))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnClickListener(this)
                .apply()
            // The tag carries the current font size into the popup, 12 when none is stored.
            if(SPStaticUtils.contains("font_size")){
                popup.setTag(SPStaticUtils.getInt("font_size"))
            }else{
                popup.setTag(12)
            }
            popup.showAsDropDown(imageRight,0,0)
        }
        imageMiddle.setOnClickListener {
            if(wrong_id.isNotEmpty()) mViewModel.delError(wrong_id)
        }
    }

    override fun dataObserver() {
        // Each emission is appended to what is already loaded, so paging grows the lists instead
        // of replacing them.
        mViewModel.errorDetailData.observe(this){error->
            adapterDoHomeworkErrorExercise(error)
        }
        mViewModel.delErrorData.observe(this){
            toast("删除成功")
            // Finds the page of the deleted question by the wrong_id that was visible when delete
            // was pressed.
            val find = itemList.indexOfFirst {
                it.wrong_id == wrong_id
            }
            if(find!=-1){
                exerciseInfoListAdapter.removeById(find)
                errorExerciseBean?.let {item->
                    item.wrong_number-=1
                    mBinding.doHomeworkValueAll.text = String.format("/" + item.wrong_number)
                }
                // Selects the question that now takes the deleted one's position, or the previous
                // one when the deleted question was the last, and none when no question is left.
                wrong_id=if(itemList.isEmpty()){
                    ""
                }else if(find<itemList.size){
                    itemList[find].wrong_id
                }else{
                    itemList[find-1].wrong_id
                }
            }
        }
    }

    /**
     * The hardware back key is swallowed; leaving goes through the header's back button and
     * onBackListener.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun adapterDoHomeworkErrorExercise(errorDetailData: List<ErrorExerciseItemBean>) {
        // Sheet numbers continue from the loaded count: with ten already loaded, the next batch is
        // numbered 11 to 20.
        var i=yourAnswerDetailList.size
        errorDetailData.forEach {
            // Empty strings and false fill the remaining Item fields for an error item.
            val item = Item(it.analysis, it.id, it.wrong_id, it.material,
                    it.questions, "", "", "", it.type, false)
            itemList.add(item)
            // The sheet number continues on from the questions already loaded.
            yourAnswerDetailList.add(YourAnswerDetail(
                DataAnswerSheet(item.type, getQuestionList(item), ++i), isChoose = false,
                isCurrent = false, isShowParse = false, getFavoriteIds(item).filterNotNull().toMutableList(),item.id,
                isTrue = false, isSubmitShowParse = true
            ))
        }
        exerciseInfoListAdapter.questionBeanLists(itemList,yourAnswerDetailList)
    }

    /**
     * Returns one favorite_id per question, nulls included, which the caller drops; null questions
     * give an empty list, because the size check and the forEach are skipped.
     */
    private fun getFavoriteIds(item: Item): List<String?> {
        val  list: MutableList<String?> = ArrayList()
        // With questions null the comparison is false, yet the rest still ends with an empty list.
        if (item.questions?.isNullOrEmpty() == true) {
            return list
        }
        if (item.questions?.size == 1) {
            list.add(item.questions?.get(0)?.favorite_id)
        } else {
            item.questions?.forEach {
                list.add(it.favorite_id) }
        }
        return list
    }

    /**
     * Builds one QuestionBean per question with an empty second list; the single-question and
     * many-question branches give the same result.
     */
    private fun getQuestionList(item: Item): List<QuestionBean> {
        val list = ArrayList<QuestionBean>()
        if (item.questions?.isNullOrEmpty() == true) {
            return list
        }
        if (item.questions?.size == 1) {
            item.questions?.let {
                list.add(QuestionBean(it[0].id, arrayListOf(), it[0].answer, it[0].analysis))
            }
        } else {
            item.questions?.forEach {
                list.add(QuestionBean(it.id, arrayListOf(), it.answer, it.analysis))
            }
        }
        return list
    }


    /**
     * Only sizes 12, 14 and 16 are forwarded on the CHANGE_FRONT_SIZE channel; any other type is
     * ignored.
     */
    override fun onClick(type: Int) {
        when(type){
            12->{
                LiveDataBus.get().with("CHANGE_FRONT_SIZE").postValue(12)
            }
            14->{
                LiveDataBus.get().with("CHANGE_FRONT_SIZE").postValue(14)
            }
            16->{
                LiveDataBus.get().with("CHANGE_FRONT_SIZE").postValue(16)
            }
        }
    }

    /**
     * Reached on every page change, including the first page once the adapter is filled.
     */
    private val registerOnPageChange = object :ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Once the last question has been deleted there is no page to show.
            if (position >= itemList.size) return
            //题目切换时将字体大小传递给Fragment
            if(SPStaticUtils.contains("font_size")){
                // Re-sends the stored size so the newly shown page uses it.
                LiveDataBus.get().with("CHANGE_FRONT_SIZE").postValue(SPStaticUtils.getInt("font_size"))
            }
            // Page numbers are shown from 1.
            mBinding.doHomeworkValueCurrent.text = String.format((position+1).toString())
            // Deletion acts on whatever question this points to when the button is pressed.
            wrong_id=itemList[position].wrong_id

            // With ten pages loaded, reaching page ten requests offset 10 and limit 10, so the
            // next batch is appended after the last page.
            if(position+1==itemList.size){
                val map = LinkedHashMap<String, String>()
                map["offset"] = itemList.size.toString()
                map["limit"] = limit.toString()
                map["exerciseMediaType"]=errorExerciseBean?.type.toString()
                map["targetType"] = "exercise"
                errorExerciseBean?.let {
                    mViewModel.goErrorExercise(it.id,map,false)
                }
            }
        }
    }

    /**
     * The header's back button closes the screen, since the back key is disabled above.
     */
    override fun onBackListener() {
        this.finish()
    }

}
