// Stand-in for the CC live demo module, written for this app from its call sites; not the library's code.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;

/**
 * The live room screen, opened after DWLive.startLogin succeeds. Live video can't be had here, so
 * it shows the room the login entered (and the marquee text, when the "marquee" extra holds one)
 * and says so.
 */
public class LivePlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginInfo info = DWLive.getInstance().getLoginInfo();
        Object marquee = getIntent().getSerializableExtra("marquee");
        PlainScreen.show(this, "直播间", new String[][]{
                {"roomId", info == null ? null : info.getRoomId()},
                {"viewer", info == null ? null : info.getViewerName()},
                {"marquee", marquee instanceof Marquee m ? m.getText() : null},
        }, "此处无法播放直播视频。");
    }
}
