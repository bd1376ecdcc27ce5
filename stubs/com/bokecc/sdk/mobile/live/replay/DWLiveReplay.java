// Stand-in for the CC live SDK, written for this app from its call sites; not the library's code.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * Replay login. There is no replay service here: startLogin checks the login info it is given
 * and answers from it on the main thread.
 */
public final class DWLiveReplay {

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private volatile ReplayLoginInfo loginInfo;
    private DWLiveReplayLoginListener pendingListener;
    private ReplayLoginInfo pendingInfo;

    private DWLiveReplay() {
    }

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    /**
     * Fails with a DWLiveException when the room, user or record id is missing; otherwise reports
     * the login without a marquee.
     */
    public void startLogin(ReplayLoginInfo info, DWLiveReplayLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String missing = info == null ? "login info"
                    : isEmpty(info.getRoomId()) ? "roomId"
                    : isEmpty(info.getUserId()) ? "userId"
                    : isEmpty(info.getRecordId()) ? "recordId" : null;
            if (missing != null) {
                listener.onException(new DWLiveException("replay login: " + missing + " is missing"));
                return;
            }
            loginInfo = info;
            listener.onLogin(new TemplateInfo(), null);
        });
    }

    /** Keeps a listener and login info for the startLogin() that follows. */
    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        pendingListener = listener;
        pendingInfo = info;
    }

    /** Logs in with what setLoginParams kept. */
    public void startLogin() {
        startLogin(pendingInfo, pendingListener);
    }

    /** The info of the last successful login, or null. */
    public ReplayLoginInfo getLoginInfo() {
        return loginInfo;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
