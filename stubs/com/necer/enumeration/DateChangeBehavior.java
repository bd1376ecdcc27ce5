// Stand-in for the NCalendar library, written for this app from its call sites; not the library's code.
package com.necer.enumeration;

/** What changed the calendar's date: its first showing, a page turn, or a tap. */
public enum DateChangeBehavior {
    INITIALIZE,
    PAGE,
    CLICK
}
