/*
 * Shows a swipeable guide of three images in a ViewPager2 with one indicator dot per image, and
 * opens MainActivity when the user drags past the last page. initData builds the dots before it
 * hands the images to the adapter. The page callback uses the dot count to detect the last page
 * and to highlight the current dot. The scroll-state, selection and offset callbacks share
 * isDragPage, isLastPage and canJumpPage to decide on a single jump, which also stores the
 * is_first flag through UserContext.
 */
package com.selrivel.newbankao

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.selrivel.common.baseview.BaseActivity
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.newbankao.adapter.StartPageAdapter
import com.selrivel.newbankao.databinding.ActivityGuidePageBinding
import com.selrivel.newbankao.main.MainActivity
import com.blankj.utilcode.util.SizeUtils

class GuidePageActivity : BaseActivity<ActivityGuidePageBinding>() {
    private var startPageAdapter: StartPageAdapter? = null
    private var isDragPage = false
    private var canJumpPage = true
    private var isLastPage = false
    override fun getLayoutId(): Int {
        return R.layout.activity_guide_page
    }

    override fun initView() {
        startPageAdapter = StartPageAdapter(this)
        mBinding.viewpager2.adapter = startPageAdapter
        val compositePageTransformer = CompositePageTransformer()
        // ScaleInTransformer scales and layers the pages as they move.
        compositePageTransformer.addTransformer(ScaleInTransformer())
        mBinding.viewpager2.setPageTransformer(compositePageTransformer)
    }

    override fun initData() {
        val listimageResources = arrayListOf<Int>()
        listimageResources.add(R.mipmap.pic1)
        listimageResources.add(R.mipmap.pic2)
        listimageResources.add(R.mipmap.pic3)
        // One dot is added per image, so the dot count matches the page count that onPageSelected
        // relies on.
        insertPoint(listimageResources)
        startPageAdapter?.addDatesIntoViewpager2(listimageResources)
    }

    override fun setOnClickEvent() {
        mBinding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 最后一页正在拖动且拖动的偏移量为0，跳转主页
                if (isLastPage && isDragPage && positionOffsetPixels == 0) {
                    // 为避免当前已经处于主页，但是又跳转一次的情况，添加canJumpPage限制，
                    // 确保MainActivity只会被启动一次
                    if (canJumpPage) {
                        canJumpPage = false
                        //记录已经运行过该app
                        UserContext.instance.saveData("is_first", true)
                        startActivity(Intent(this@GuidePageActivity, MainActivity::class.java))
                        // Finishing removes the guide from the back stack, so pressing Back in
                        // MainActivity does not return here.
                        finish()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                //滑动时重置底部指示点
                val childCount = mBinding.viewpager2Bottom.childCount
                //是否为最后一张图片
                isLastPage = position == childCount - 1
                //图片滑动时重置底部点击状态
                val newPosition = if (startPageAdapter?.itemCount == 0) {
                    0
                } else {
                    position % startPageAdapter?.itemCount!!
                }
                for (i in 0 until childCount) {
                    val childView = mBinding.viewpager2Bottom.getChildAt(i)
                    // 点的位置
                    if (i != newPosition) {
                        childView.setBackgroundResource(R.drawable.shape_point_normal)
                    } else {
                        childView.setBackgroundResource(R.drawable.shape_point_selected)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 判断是否是拖动
                isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING
            }
        })
    }

    /**
     * 添加底部指示点，刚开始未添加到底部容器里面
     */
    private fun insertPoint(images: List<Int>) {
        for (image in images) {
            val imageView = View(this)
            // Each dot is an 8dp square view, spaced 5dp from its left neighbour, and starts with
            // the normal shape.
            val layoutParams = LinearLayout.LayoutParams(
                SizeUtils.dp2px(8f), SizeUtils.dp2px(8f)
            )
            layoutParams.leftMargin = SizeUtils.dp2px(5f)
            imageView.layoutParams = layoutParams
            imageView.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_point_normal, null)
            mBinding.viewpager2Bottom.addView(imageView)
        }
    }
}
