/*
 * LoadSir state callback whose view comes from the layout_learn_project_callback layout.
 */
package com.selrivel.learn.callback

import com.selrivel.learn.R
import com.kingja.loadsir.callback.Callback

class LearnProjectCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_learn_project_callback
    }
}
