// Stand-in for the CC live demo module, written for this app from its call sites; not the library's code.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.selrivel.common.until.Constants;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The replay screen, opened after DWLiveReplay.startLogin succeeds with the extras "recordId",
 * "courseId", "taskId" (and "token", not shown). Replay video can't be had here, so it shows those
 * identifiers and says so, and reports the lesson as watched with them, as the live path does.
 */
public class ReplayPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReplayLoginInfo info = DWLiveReplay.getInstance().getLoginInfo();
        String courseId = getIntent().getStringExtra("courseId");
        String taskId = getIntent().getStringExtra("taskId");
        PlainScreen.show(this, "直播回放", new String[][]{
                {"roomId", info == null ? null : info.getRoomId()},
                {"liveId", info == null ? null : info.getLiveId()},
                {"recordId", getIntent().getStringExtra("recordId")},
                {"courseId", courseId},
                {"taskId", taskId},
        }, "此处无法播放回放视频。");
        String token = getIntent().getStringExtra("token");
        if (courseId != null && taskId != null) {
            new Thread(() -> {
                try {
                    HttpURLConnection put = (HttpURLConnection) new URL(Constants.BASE_URL + "api/courses/" + courseId
                            + "/tasks/" + taskId + "/events/finish").openConnection();
                    put.setRequestMethod("PUT");
                    if (token != null) {
                        put.setRequestProperty("token", token);
                    }
                    put.getResponseCode();
                    put.disconnect();
                } catch (IOException e) {
                    // Not reported: the lesson keeps its status.
                }
            }, "replay-progress").start();
        }
    }
}
