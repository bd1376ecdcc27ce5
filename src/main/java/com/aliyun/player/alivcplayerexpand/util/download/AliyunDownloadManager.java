package com.aliyun.player.alivcplayerexpand.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.database.LoadDbDatasListener;
import com.aliyun.player.alivcplayerexpand.util.database.LoadDbDocDatasListener;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.selrivel.common.usermanger.login.UserContext;
import com.selrivel.common.usermanger.login.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Video downloads for offline viewing, with their records kept in DatabaseManager (documents too,
 * through getDbManger()).
 *
 * The videos are encrypted and fetched through the vendor's player SDK, which this build does not
 * have (its stand-in can't fetch or decrypt a video). So a download here never gets past its
 * record: prepareDownload makes the entry for the current user, startDownload stores it with
 * status Error and reports onError(ERROR_UNKNOWN, a message saying so). The records are real:
 * they stay in the database, come back from findDatasByDb and can be deleted.
 *
 * Listener calls come on the main thread, after the call that caused them has returned.
 */
public class AliyunDownloadManager {

    /** The message onError gives for every download. */
    public static final String NOT_AVAILABLE = "此版本无法下载加密视频";

    private static AliyunDownloadManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<AliyunDownloadInfoListener> listeners = new CopyOnWriteArraySet<>();
    private volatile AliyunDownloadInfoListener outListener;
    private String downloadDir;
    private DownloaderConfig downloaderConfig = new DownloaderConfig();

    private AliyunDownloadManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        DatabaseManager.getInstance().createDataBase(this.context);
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager(context);
        }
        return instance;
    }

    public DatabaseManager getDbManger() {
        return DatabaseManager.getInstance();
    }

    /** Where downloaded videos are saved; the app's files directory/download until set. */
    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public String getDownloadDir() {
        return downloadDir != null ? downloadDir : new File(context.getFilesDir(), "download").getAbsolutePath();
    }

    public void setDownloaderConfig(DownloaderConfig downloaderConfig) {
        this.downloaderConfig = downloaderConfig == null ? new DownloaderConfig() : downloaderConfig;
    }

    public DownloaderConfig getDownloaderConfig() {
        return downloaderConfig;
    }

    /** The main listener; told alongside the added ones (each listener once). */
    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        outListener = listener;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Stops telling the listener, also when it is the main one. */
    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
        if (outListener == listener) {
            outListener = null;
        }
    }

    /** Hands the stored video downloads to the listener, before returning. */
    public void findDatasByDb(LoadDbDatasListener listener) {
        listener.onLoadSuccess(getDbManger().selectAll());
    }

    /** Hands the stored document downloads to the listener, before returning. */
    public void findDocDatasByDb(LoadDbDocDatasListener listener) {
        listener.onLoadDocSuccess(getDbManger().selectAllDoc());
    }

    /**
     * Makes the download entry of the video for the current user and the given classroom, course
     * and lesson, and reports it to onPrepared.
     */
    public void prepareDownload(VidAuth vidAuth, String classroomId, String classroomTitle, String courseId,
                                String courseTitle, String taskId) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vidAuth.getVid());
        info.setTitle(titleOf(vidAuth.getPlayAuth()));
        info.setUserId(currentUserId());
        info.setClassroomId(classroomId);
        info.setClassroomTitle(classroomTitle);
        info.setCourseId(courseId);
        info.setCourseTitle(courseTitle);
        info.setTaskId(taskId);
        info.setSavePath(new File(getDownloadDir(), vidAuth.getVid() + ".mp4").getAbsolutePath());
        info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
        infos.add(info);
        tell(listener -> listener.onPrepared(infos));
    }

    /**
     * Stores the entry (onAdd when it is new) and, since the video can't be fetched here, marks
     * it Error and reports onError.
     */
    public void startDownload(AliyunDownloadMediaInfo info) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Error);
        boolean added = getDbManger().insertOrUpdate(info);
        if (added) {
            tell(listener -> listener.onAdd(info));
        }
        tell(listener -> listener.onError(info, ErrorCode.ERROR_UNKNOWN, NOT_AVAILABLE, null));
    }

    /** Removes the entry's record and saved file, then reports onDelete. */
    public void deleteFile(AliyunDownloadMediaInfo info) {
        if (info.getSavePath() != null) {
            new File(info.getSavePath()).delete();
        }
        getDbManger().delete(info);
        tell(listener -> listener.onDelete(info));
    }

    /** The title of the video that a play auth (Base64 of JSON with its VideoMeta) is for, or null. */
    private static String titleOf(String playAuth) {
        try {
            JSONObject meta = new JSONObject(new String(Base64.decode(playAuth, Base64.DEFAULT), StandardCharsets.UTF_8))
                    .optJSONObject("VideoMeta");
            return meta == null ? null : meta.optString("Title", null);
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    private static String currentUserId() {
        UserInfoBean userInfo = UserContext.Companion.getInstance().getUserInfo();
        return userInfo == null ? null : userInfo.getUser().getId();
    }

    private interface Call {
        void on(AliyunDownloadInfoListener listener);
    }

    private void tell(Call call) {
        main.post(() -> {
            Set<AliyunDownloadInfoListener> targets = new LinkedHashSet<>();
            AliyunDownloadInfoListener out = outListener;
            if (out != null) {
                targets.add(out);
            }
            targets.addAll(listeners);
            for (AliyunDownloadInfoListener listener : targets) {
                call.on(listener);
            }
        });
    }
}
