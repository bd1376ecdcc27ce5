/*
 * Shows a course's original and current price, its title and its validity period, all taken from
 * the CourseDetailBean passed to newInstance. Nothing is requested from the view model, and all of
 * the work happens in initView. When the bean is null, none of these views are filled.
 */
package com.selrivel.course

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.intToDate
import com.selrivel.course.bean.CourseDetailBean
import com.selrivel.course.databinding.CourseIntroductionFragmentBinding
import java.text.SimpleDateFormat
import java.util.Locale

class ClassroomIntroductionFragment : LifecycleFragment<ClassProjectViewModel, CourseIntroductionFragmentBinding>() {

    companion object {

        fun newInstance(bean: CourseDetailBean?): ClassroomIntroductionFragment {
            val bundle = Bundle().apply {
                putParcelable("courseDetailBean", bean)
            }
            return ClassroomIntroductionFragment().apply {
                arguments = bundle
            }
        }
    }

    private val courseDetailBean: CourseDetailBean? by lazy {
        arguments?.getParcelable("courseDetailBean")
    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.course_introduction_fragment

    override fun initView() {
        super.initView()
        courseDetailBean?.let {
            // Strikes through the original price so it reads as the crossed-out price beside the
            // current one.
            mBinding.courseIntroductionOldPrice.paint.apply {
                isAntiAlias = true
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            mBinding.courseIntroductionOldPrice.text = String.format("¥" + it.originPrice)
            mBinding.courseIntroductionCurrentPrice.text = String.format("¥" + it.price)
            mBinding.courseIntroductionTitle.text = it.title
            // An expiryMode other than the three handled here leaves the date text unset.
            when (it.expiryMode) {
                "days" -> {
                    // Expiry is the creation time plus the given number of days
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                    // createdTime has to match this pattern, otherwise parse throws.
                    val strToDate = simpleDateFormat.parse(it.createdTime)
                    val time = (strToDate.time / 1000).toInt()
                    // Works in whole seconds: an expiryValue of 30 adds 30 × 86,400 = 2,592,000
                    // seconds, and the sum is multiplied back into milliseconds for formatting.
                    val etTime = time + it.expiryValue.toInt() * 24 * 60 * 60
                    // Dashes become dots at both ends of the range, so a yyyy-MM-dd value shows as
                    // yyyy.MM.dd.
                    mBinding.courseIntroductionDate.text = String.format("${it.createdTime.replace("-", ".")} - ${(etTime * 1000L).intToDate("yyyy-MM-dd HH:mm:ss").replace("-", ".")}")
                }
                "forever" -> {
                    mBinding.courseIntroductionDate.text = String.format("${it.createdTime.replace("-", ".")} - 长期")
                }
                "date" -> {
                    // In this mode expiryValue is itself the end time in seconds, so it is
                    // multiplied by 1000 to get milliseconds.
                    mBinding.courseIntroductionDate.text = String.format("${it.createdTime.replace("-", ".")} - ${(it.expiryValue.toInt() * 1000L).intToDate("yyyy-MM-dd HH:mm:ss").replace("-", ".")}")
                }
            }
        }
    }

    override fun dataObserver() {

    }

    override fun initData() {

    }

    override fun setOnClickEvent() {

    }

}
