// Stand-in for the CC live SDK, written for this app from its call sites; not the library's code.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

/** Hears how a replay login ended; called on a background thread. */
public abstract class DWLiveReplayLoginListener {

    public abstract void onLogin(TemplateInfo templateInfo, Marquee marquee);

    public abstract void onException(DWLiveException exception);
}
