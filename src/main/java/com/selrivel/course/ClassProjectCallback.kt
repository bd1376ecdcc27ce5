/*
 * Registers layout_course_project_callback as the view this LoadSir callback shows.
 */
package com.selrivel.course

import com.kingja.loadsir.callback.Callback

class ClassProjectCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_course_project_callback
    }
}
