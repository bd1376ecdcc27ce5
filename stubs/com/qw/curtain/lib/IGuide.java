// Stand-in for the Curtain guide library, written for this app from its call sites; not the library's code.
package com.qw.curtain.lib;

/** The guide being shown, as handed to top-view click listeners. */
public interface IGuide {
    void dismissGuide();
}
