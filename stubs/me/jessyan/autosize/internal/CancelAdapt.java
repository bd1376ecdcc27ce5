// Stand-in for the AndroidAutoSize library, written for this app from its call sites; not the library's code.
package me.jessyan.autosize.internal;

/** Marks an activity or fragment whose screen is laid out without size adaptation. */
public interface CancelAdapt {
}
