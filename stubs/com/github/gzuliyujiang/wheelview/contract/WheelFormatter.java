// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelview.contract;

/** Turns a wheel item into the text shown for it. */
public interface WheelFormatter {

    String formatItem(Object item);
}
