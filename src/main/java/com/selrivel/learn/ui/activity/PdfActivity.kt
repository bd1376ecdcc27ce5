/*
 * Shows a PDF in a PdfFragment placed in the paf_content container, with a header title taken from
 * intent extras. newInstance packs the path and title into a bundle and starts the activity, and
 * initView reads them back. An empty or missing path leaves the container blank. The data and
 * click hooks have nothing to do.
 */
package com.selrivel.learn.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.course.PdfFragment
import com.selrivel.learn.R
import com.selrivel.learn.databinding.ActivityPdfBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils

class PdfActivity : LifecycleActivity<LearningProjectViewModel, ActivityPdfBinding>() {

    companion object{
        fun newInstance(pafLocationPath:String,title:String){
            val bundle = Bundle()
            bundle.putString("pafLocationPath", pafLocationPath)
            bundle.putString("title", title)
            ActivityUtils.startActivity(bundle,PdfActivity::class.java)
        }
    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.activity_pdf

    override fun initView() {
        super.initView()
        setHeadLayout()
        // Precondition: the title extra must be present, because !! throws when it is absent;
        // newInstance always supplies it.
        mBinding.headerTitle.setMiddleText(intent.getStringExtra("title")!!)
        ifHaveData(intent.getStringExtra("pafLocationPath"))
    }

    private fun ifHaveData(pafLocationPath: String?) {
        // TextUtils.isEmpty is true for both null and "", so either value returns here without
        // adding a fragment.
        if(TextUtils.isEmpty(pafLocationPath))
            return
        // Allowing state loss lets the transaction commit even after the state has been saved, at
        // the risk that the fragment change is not restored.
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.paf_content, PdfFragment.newInstance(pafLocationPath?:"")
            )
            .commitAllowingStateLoss()
    }

    override fun setOnClickEvent() {
    }

    override fun dataObserver() {
    }

    override fun initData() {
    }
}
