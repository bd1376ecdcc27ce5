// Stand-in for the CC live SDK, written for this app from its call sites; not the library's code.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

/**
 * Live-room login. There is no live service here: startLogin checks the login info it is given
 * and answers from it on the main thread, and remembers the room for the play screen.
 */
public final class DWLive {

    private static final DWLive INSTANCE = new DWLive();

    private volatile LoginInfo loginInfo;
    private DWLiveLoginListener pendingListener;
    private LoginInfo pendingInfo;

    private DWLive() {
    }

    public static DWLive getInstance() {
        return INSTANCE;
    }

    /**
     * Fails with a DWLiveException when the room, user or viewer name is missing; otherwise
     * reports a viewer in that room, without a marquee.
     */
    public void startLogin(LoginInfo info, DWLiveLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String missing = info == null ? "login info"
                    : isEmpty(info.getRoomId()) ? "roomId"
                    : isEmpty(info.getUserId()) ? "userId"
                    : isEmpty(info.getViewerName()) ? "viewerName" : null;
            if (missing != null) {
                listener.onException(new DWLiveException("live login: " + missing + " is missing"));
                return;
            }
            loginInfo = info;
            listener.onLogin(new TemplateInfo(), new Viewer(info.getUserId(), info.getViewerName(), null),
                    new RoomInfo(info.getRoomId()), new PublishInfo(false));
        });
    }

    /** Keeps a listener and login info for the startLogin() that follows. */
    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        pendingListener = listener;
        pendingInfo = info;
    }

    /** Logs in with what setDWLiveLoginParams kept. */
    public void startLogin() {
        startLogin(pendingInfo, pendingListener);
    }

    /** The info of the last successful login, or null. */
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
