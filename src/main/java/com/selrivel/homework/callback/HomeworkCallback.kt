/*
 * A LoadSir callback state whose view is the homework placeholder layout.
 */
package com.selrivel.homework.callback

import com.selrivel.homework.R
import com.kingja.loadsir.callback.Callback

open class HomeworkCallback : Callback() {
    override fun onCreateView() = R.layout.layout_homework_callback
}
