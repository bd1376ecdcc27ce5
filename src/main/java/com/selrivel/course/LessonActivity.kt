/*
 * Shows one course lesson described by a Task that arrives in the launching intent under
 * "course_task". initView titles the header and styles a finish-task label taken from a separately
 * inflated layout. initData asks the view model for the lesson content, and dataObserver reacts to
 * it. For DOC tasks it requests storage permissions and, once they are granted, places a
 * PdfFragment into lesson_content. Orientation changes toggle fullscreen and restyle that label,
 * so they rely on initView having already assigned mTaskFinish.
 */
package com.selrivel.course

import android.Manifest
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.singleClick
import com.selrivel.course.bean.CourseLessonType
import com.selrivel.course.bean.PptContentBean
import com.selrivel.course.bean.Task
import com.selrivel.course.databinding.ActivityLessonBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils

class LessonActivity : LifecycleActivity<ClassProjectViewModel, ActivityLessonBinding>() {

    private lateinit var mTaskFinish: TextView
    /**
     * Read once on first access; the !! throws if the extra is missing, so the activity must be
     * started through newInstance or with an equivalent bundle.
     */
    private val courseTask: Task by lazy { intent.getParcelableExtra("course_task")!! }
    /**
     * Inflated once, lazily and with no parent, so every later access returns the same view
     * instance.
     */
    private val headRightView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.lesson_layout_right, null)
    }

    override fun getLayoutId(): Int = R.layout.activity_lesson

    override fun getReloadView(): View = mBinding.root

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.headerTitle.setMiddleText(courseTask.title)
        // The label lives in headRightView rather than the activity layout, so it has to be looked
        // up on that view.
        mTaskFinish = headRightView.findViewById(R.id.tv_finish_task)
        setTaskFinishButtonBackground()
    }

    override fun initData() {
        mViewModel.getLessonContent(courseTask.id, false)
    }

    override fun dataObserver() {
        mViewModel.lessonContentData.observe(this) {
            // The branch depends on the task's type, not on the loaded data; every type other than
            // DOC leaves the content area untouched.
            when (CourseLessonType.value(courseTask.type)) {
                CourseLessonType.DOC -> {
                    PermissionUtils.permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(granted: List<String>) {
                                val fragmentTransaction = supportFragmentManager.beginTransaction()
                                // Serializing the content and parsing it back converts it,
                                // whatever its runtime type, into a PptContentBean.
                                val contentBean =
                                    GsonUtils.fromJson(GsonUtils.toJson(it.content), PptContentBean::class.java)
                                // The two ids go into the fragment's arguments; it reports
                                // progress only when both are non-zero.
                                val pdfFragment = PdfFragment.newInstance(courseTask.id.toInt(), it.courseId.toInt(), contentBean.previewUrl)
                                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                fragmentTransaction.replace(R.id.lesson_content, pdfFragment)
                                // Allows the replace to run even after the activity state has been
                                // saved, though such a transaction may be lost if the activity is
                                // later restored.
                                fragmentTransaction.commitAllowingStateLoss()
                            }

                            override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                                // Both permanent and temporary denial end here, so the lesson
                                // content is never shown and only a short toast appears.
                                Toast.makeText(this@LessonActivity, "请打开读写权限，不然部分功能不能使用！", Toast.LENGTH_SHORT).show()
                            }
                        })
                        .request()
                }
                else -> {}
            }
        }
    }

    override fun setOnClickEvent() {
        mBinding.headerTitle.getRightView().singleClick {

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The fullscreen flag and label style are updated before the superclass handles the
        // change.
        changeScreenOrientation(newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }

    private fun changeScreenOrientation(orientation: Int) {
        invalidateOptionsMenu()
        // A hidden label keeps its current style; only a visible one is reset.
        if (mTaskFinish.isVisible) {
            setTaskFinishButtonBackground()
        }
        // Orientation values other than landscape and portrait leave the fullscreen flag as it is.
        when (orientation) {
            ORIENTATION_LANDSCAPE -> { //切换到横屏
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            ORIENTATION_PORTRAIT -> { //切换到竖屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Applies the grey "unfinished" look: primary font colour, no compound drawables and a grey
     * background.
     */
    private fun setTaskFinishButtonBackground() {
        mTaskFinish.setTextColor(resources.getColor(R.color.primary_font_color))
        mTaskFinish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        mTaskFinish.background = ResourcesCompat.getDrawable(resources, R.drawable.task_unfinish_button_grey_bg, null)
    }

    companion object {
        /**
         * Returns nothing; it starts LessonActivity directly with the task put in the bundle that
         * the courseTask delegate reads.
         */
        fun newInstance(task: Task) {
            val bundle = Bundle()
            bundle.putParcelable("course_task", task)
            ActivityUtils.startActivity(bundle, LessonActivity::class.java)
        }
    }
}
