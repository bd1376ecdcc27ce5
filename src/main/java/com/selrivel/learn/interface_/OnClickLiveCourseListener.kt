/*
 * Listener contract that hands a chosen LiveCourseInfoBean to the implementer, with one method for
 * each page a live-course item can open.
 */
package com.selrivel.learn.interface_

import com.selrivel.learn.bean.LiveCourseInfoBean

interface OnClickLiveCourseListener {
    /**
     * 前往直播页面
     */
    fun goToLiveCourse(item: LiveCourseInfoBean)

    /**
     * 前往回放页面
     */
    fun goToReplayCourse(item: LiveCourseInfoBean)

    /**
     * 前往等待页面
     */
    fun goToWaitingCourse(item: LiveCourseInfoBean)
}
