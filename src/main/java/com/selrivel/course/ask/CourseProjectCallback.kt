/*
 * LoadSir status callback whose view is inflated from layout_course_project_callback.
 */
package com.selrivel.course.ask

import com.selrivel.course.R
import com.kingja.loadsir.callback.Callback

class CourseProjectCallback: Callback(){

    override fun onCreateView(): Int {
        return R.layout.layout_course_project_callback
    }
}
