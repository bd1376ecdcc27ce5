/*
 * Scales neighbouring ViewPager2 pages down toward 85% and shifts their pivot toward the centred
 * page, so pages shrink as they move away. transformPage is called for each page with its offset
 * from the current position. Pages more than one width away stay at the minimum scale, while those
 * within one width interpolate linearly. Elevation falls with distance, so the centred page draws
 * on top.
 */
package com.selrivel.newbankao

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ScaleInTransformer : ViewPager2.PageTransformer {
    /**
     * @param view     当前显示的view
     * @param position 取值范围为(-无穷，+无穷)
     * 下面是position的规定：
     * 当前view完全显示时position为0 当前view刚刚有滑出界面时，position为-1 当前view刚刚进入界面时，position为1。
     * 当页数为2时，其中一个view从左滑入时，其position由1递减到0，另一个view则position由0递减到-1
     */
    override fun transformPage(view: View, position: Float) {
        //缩放比例
        val scale = DEFAULT_MIN_SCALE
        //绘制层级
        view.elevation = -Math.abs(position)
        val pageWidth = view.width
        val leftInScreen =
            position < -1f
        val rightInScreen = position <= 1f
        //关键计算
        val scaleFactor = 1f - DEFAULT_MIN_SCALE
        // The vertical pivot stays at mid-height; the horizontal pivot set here is overwritten in
        // every branch below.
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        if (leftInScreen) {
            // This page is way off-screen to the left.
            view.scaleX = scale
            view.scaleY = scale
            view.pivotX = pageWidth.toFloat()
        } else if (rightInScreen) {
            if (position < 0f) {
                // The pivot moves from the centre at 0 to the right edge at -1; at -0.5 it is 0.75
                // of the width and the scale is 0.85 + 0.5 × 0.15 = 0.925.
                view.pivotX = (pageWidth
                        * (DEFAULT_CENTER * (1 - position)))
                view.scaleX = (scale + (1 + position) * scaleFactor)
                view.scaleY = (scale + (1 + position) * scaleFactor)
            } else {
                // Mirror case: at 0.5 the pivot is a quarter of the width and the scale is 0.925;
                // at 1 it reaches the left edge with scale 0.85, matching the final branch so no
                // jump occurs.
                view.pivotX = (pageWidth * (DEFAULT_CENTER
                        * (1 - position)))
                view.scaleX = (scale + (1 - position)
                        * scaleFactor)
                view.scaleY = (scale + (1 - position)
                        * scaleFactor)
            }
        } else {
            // 此页在屏幕右侧非常离屏
            view.pivotX = 0f
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    companion object {
        const val DEFAULT_CENTER: Float = 0.5f
        const val DEFAULT_MIN_SCALE: Float = 0.85f
    }
}
