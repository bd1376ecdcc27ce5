// Stand-in for the CC live demo module, written for this app from its call sites; not the library's code.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * The replay screen, opened after DWLiveReplay.startLogin succeeds with the extras "recordId",
 * "courseId", "taskId" (and "token", not shown). Replay video can't be had here, so it shows those
 * identifiers and says so.
 */
public class ReplayPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReplayLoginInfo info = DWLiveReplay.getInstance().getLoginInfo();
        PlainScreen.show(this, "直播回放", new String[][]{
                {"roomId", info == null ? null : info.getRoomId()},
                {"liveId", info == null ? null : info.getLiveId()},
                {"recordId", getIntent().getStringExtra("recordId")},
                {"courseId", getIntent().getStringExtra("courseId")},
                {"taskId", getIntent().getStringExtra("taskId")},
        }, "此处无法播放回放视频。");
    }
}
