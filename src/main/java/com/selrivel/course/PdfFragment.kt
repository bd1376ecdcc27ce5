/*
 * Displays a PDF from one of two sources, chosen by which newInstance built the arguments: a
 * remote preview URL or a local file path. With no local path, initData shows a loading state and
 * starts a RemotePDFViewPager with this fragment as its download listener. It also reports the
 * lesson as finished. With a local path, it loads the file straight into pdfView, or shows a toast
 * if the file does not exist. The download callbacks end the loading state and then either load
 * the downloaded file or show a failure toast.
 */
package com.selrivel.course

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.course.databinding.FragmentPdfBinding
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import java.io.File

class PdfFragment : LifecycleFragment<ClassProjectViewModel, FragmentPdfBinding>(), DownloadFile.Listener {

    private val previewUrl: String? by lazy {
        arguments?.getString("previewUrl")
    }
    private val taskId: Int? by lazy {
        // getInt yields 0 for a missing key, so a fragment built from a local path has taskId and
        // courseId of 0.
        arguments?.getInt("taskId")
    }
    private val courseId: Int? by lazy {
        arguments?.getInt("courseId")
    }
    private val pafLocationPath: String? by lazy {
        arguments?.getString("pafLocationPath")
    }

    override fun getLayoutId(): Int = R.layout.fragment_pdf

    override fun getReloadView(): View = mBinding.root

    override fun setOnClickEvent() {

    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        // True for both null and an empty string, so either case takes the remote branch.
        if (TextUtils.isEmpty(pafLocationPath)) {
            // With no path and no URL, nothing is loaded and no loading state is shown.
            previewUrl ?: return
            showLoading(State(StateType.LOADING))
            RemotePDFViewPager(context, previewUrl, this)
            // Progress is sent as soon as the download starts, not when it succeeds; for example,
            // newInstance(12, 3, url) sends "3", "12", "finish".
            if (courseId != 0 && taskId != 0) {
                mViewModel.putLessonProgress(courseId.toString(), taskId.toString(), "finish")
            }
        } else {
            // pafLocationPath is non-null here, because isEmpty returned false.
            val file = File(pafLocationPath!!)
            if (file.exists()) {
                mBinding.pdfView.fromFile(file)
                    .enableSwipe(true) // allows to block changing pages using swipe
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .load()
            } else {
                toast("文件损坏，请重新下载！")
            }
        }
    }

    override fun dataObserver() {

    }

    override fun onSuccess(url: String?, destinationPath: String?) {
        showSuccess(State(StateType.SUCCESS))
        // A null destination clears the loading state but leaves the viewer empty.
        if (destinationPath != null) {
            val file = File(destinationPath)
            mBinding.pdfView.fromFile(file)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .load()
        }
    }

    override fun onFailure(e: Exception?) {
        // The loading state is dismissed through showSuccess even on failure, and then the error
        // toast is shown.
        showSuccess(State(StateType.SUCCESS))
        ToastUtils.showShort("文件加载失败，请重试！")
    }

    /**
     * Download progress is ignored, so only the generic loading state is shown.
     */
    override fun onProgressUpdate(progress: Int, total: Int) {
    }

    companion object {
        fun newInstance(taskId: Int, courseId: Int, previewUrl: String) = PdfFragment().apply {
            arguments = Bundle().apply {
                putInt("taskId", taskId)
                putInt("courseId", courseId)
                putString("previewUrl", previewUrl)
            }
        }

        fun newInstance(pafLocationPath: String) = PdfFragment().apply {
            arguments = Bundle().apply {
                putString("pafLocationPath", pafLocationPath)
            }
        }
    }
}
