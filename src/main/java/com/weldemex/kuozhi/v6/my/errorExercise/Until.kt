/*
 * Returns a dimension resource in pixels divided by screen density, such as 36px at density 3
 * giving 12.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

import android.content.Context

fun px2SpOrDp(context: Context, size: Int): Float {
    return context.getResources().getDimension(size) / context.getResources().getDisplayMetrics().density
}
