// Stand-in for the NCalendar library, written for this app from its call sites; not the library's code.
package com.necer.enumeration;

/** Which days stay checked: one, checked from the start (today, then the day each page turn lands on); or one, only once tapped. */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED
}
