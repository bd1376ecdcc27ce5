// Stand-in for the Curtain guide library, written for this app from its call sites; not the library's code.
package com.qw.curtain.lib.flow;

import android.view.View;

/** The running flow, as handed to CurtainFlow.CallBack.onProcess. */
public interface CurtainFlowInterface {
    /** A view of the current step's top view. */
    <T extends View> T findViewInCurrentCurtain(int id);

    /** Closes the current step and shows the next one, or finishes the flow. */
    void push();
}
