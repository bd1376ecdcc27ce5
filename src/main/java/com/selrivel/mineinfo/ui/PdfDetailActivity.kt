/*
 * Shows an invoice PDF from the "pdf_url" extra and lets the user save a copy to the public
 * Downloads folder. initView opens a loading dialog and starts a RemotePDFViewPager. On success it
 * builds a PDFPagerAdapter, attaches it and places the pager into remotePdfRoot; on failure it
 * shows an error toast. Tapping the header's right view checks the storage permissions and then
 * calls downFile. downFile downloads the URL again into the app's external cache, then copies the
 * file to Downloads. From Android 10 the copy goes through MediaStore; before that it is written
 * straight to the public Downloads path. onDestroy closes the adapter.
 */
package com.selrivel.mineinfo.ui

import android.Manifest
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout

import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.until.DownloadUtil
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivityPdfDetailBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil

import java.io.File
import java.io.FileInputStream
import java.util.regex.Matcher
import java.util.regex.Pattern

class PdfDetailActivity : LifecycleActivity<MineViewModel, ActivityPdfDetailBinding>() {

    /**
     * Read lazily from the intent; it feeds both the viewer and downFile.
     */
    private val url by lazy { intent.getStringExtra("pdf_url") }
    /**
     * Created in initView and read back inside the download callback to receive the adapter.
     */
    private var remotePDFViewPager: RemotePDFViewPager? = null
    /**
     * Set only in onSuccess, so it stays null if loading fails and onDestroy then does nothing.
     */
    private var adapter: PDFPagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_pdf_detail

    override fun getReloadView(): View = mBinding.root

    override fun dataObserver() {
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.headerTitle.setMiddleText("发票详情")
        // The dialog is dismissed in both onSuccess and onFailure, so either outcome clears it.
        showDialogLoading("", true)
        remotePDFViewPager =
            RemotePDFViewPager(this, url, object : DownloadFile.Listener {
                override fun onSuccess(url: String?, destinationPath: String?) {
                    dismissDialogLoading()
                    // The adapter is built from the file name taken from the URL; the
                    // destinationPath argument is not used.
                    adapter =
                        PDFPagerAdapter(
                            this@PdfDetailActivity,
                            FileUtil.extractFileNameFromURL(url)
                        )
                    remotePDFViewPager?.adapter = adapter
                    // Clears whatever remotePdfRoot held before so the pager is its only child, at
                    // full width and wrap-content height.
                    mBinding.remotePdfRoot.removeAllViewsInLayout()
                    mBinding.remotePdfRoot.addView(
                        remotePDFViewPager,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                override fun onFailure(e: Exception?) {
                    dismissDialogLoading()
                    ToastUtils.showShort("数据加载错误")
                }

                override fun onProgressUpdate(progress: Int, total: Int) {
                }
            }).apply {
                id = R.id.pdfViewPager
            }
    }

    override fun setOnClickEvent() {
        mBinding.headerTitle.getRightView().setOnClickListener {
            // Both permissions must be granted to download at once. Otherwise they are requested,
            // and only the granted callback starts the download; a denial just shows a toast.
            if (PermissionUtils.isGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                downFile()
            } else {
                PermissionUtils.permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(granted: List<String>) {
                        downFile()
                    }

                    override fun onDenied(
                        deniedForever: List<String>,
                        denied: List<String>
                    ) {
                        toast("请打开读写权限，否则部分功能不能使用！")
                    }
                }).request()
            }
        }
    }

    fun downFile() {
        // Strips every non-digit from the URL to form the file name, so "a/12b3.pdf" gives
        // "Invoice123.pdf".
        val matcher: Matcher = Pattern.compile("[^0-9]").matcher(url)
        DownloadUtil().downloadApk(url,
            externalCacheDir?.path + "/files/",
            "Invoice" + matcher.replaceAll("") + ".pdf",
            null,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File?) {
                    // The toast is shown before the copy below runs; the listener runs on OkHttp's
                    // thread, so it is posted to the main thread.
                    runOnUiThread { toast("下载成功，文件路径：根目录/Download") }
                    val path: String =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator
                    // From Android 10 (Q) on, the file is copied into Downloads through
                    // MediaStore. Older versions write straight to the public Downloads path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //Android10（Q）以上沙盒机制
                        contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
                            // The MediaStore entry reuses the cached file's name. If insert or
                            // openOutputStream returns null, no bytes are copied and no error is
                            // shown.
                            put(MediaStore.Downloads.DISPLAY_NAME, file!!.name)
                        })?.let { uri -> contentResolver.openOutputStream(uri)?.use { out -> file!!.inputStream().use { it.copyTo(out) } } }
                    } else {
                        //公共存储
                        try {
                            // Errors while writing the copy are logged and reported with a failure toast.
                            val input = FileInputStream(file)
                            // A false return from writeFileFromIS is reported with the same
                            // failure toast as a thrown exception.
                            if (!FileIOUtils.writeFileFromIS(File(path, file!!.name), input)) ToastUtils.showShort("文件下载失败")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ToastUtils.showShort("文件下载失败")
                        }
                    }
                }

                override fun onDownloading(progress: Int) {}
                // A failed download only shows a toast; nothing is copied to Downloads.
                override fun onDownloadFailed(e: Throwable?) {
                    ToastUtils.showShort("文件下载失败")
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the adapter created in onSuccess; it is null when the PDF never loaded.
        adapter?.close()
    }
}
