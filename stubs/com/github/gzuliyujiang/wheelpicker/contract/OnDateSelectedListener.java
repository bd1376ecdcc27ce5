// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Hears the date wheels turned to another date; month and day count from 1. */
public interface OnDateSelectedListener {

    void onDateSelected(int year, int month, int day);
}
