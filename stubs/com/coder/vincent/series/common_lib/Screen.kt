// Stand-in for the SmartShow common library, written for this app from its call sites; not the library's code.
package com.coder.vincent.series.common_lib

import android.content.res.Resources

/** Width of the screen in pixels. */
fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
