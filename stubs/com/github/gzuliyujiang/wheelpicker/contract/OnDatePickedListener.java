// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Hears ok on a date picker; month and day count from 1. */
public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
