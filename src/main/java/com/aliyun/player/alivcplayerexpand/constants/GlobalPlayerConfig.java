package com.aliyun.player.alivcplayerexpand.constants;

import com.aliyun.player.IPlayer;

/**
 * Process-wide player settings, set once at start-up (and the play type before each player
 * screen opens).
 */
public class GlobalPlayerConfig {

    /** Where video downloads go, under the app's external files directory. */
    public static final String DOWNLOAD_DIR_PATH = "download/";
    /** Where the encryption file is copied, under the app's external files directory. */
    public static final String ENCRYPT_DIR_PATH = "encrypt/";

    /** How the next player screen gets its video. */
    public enum PLAYTYPE {
        /** Nothing chosen yet. */
        DEFAULT,
        /** By video id and play auth (VidAuth). */
        AUTH
    }

    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.DEFAULT;
    /** The region of the video service, passed with every VidAuth. */
    public static String mRegion = "cn-shanghai";
    public static boolean mEnableHardDecodeType = true;
    public static IPlayer.RotateMode mRotateMode = IPlayer.RotateMode.ROTATE_0;
    public static IPlayer.MirrorMode mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;

    /** Playback behaviour. */
    public static class PlayConfig {
        /** Switch to another quality by itself when the network changes. */
        public static boolean mAutoSwitchOpen;
        /** Keep playing when the app goes to the background. */
        public static boolean mEnablePlayBackground;
        /** Seek to the exact position rather than the nearest key frame. */
        public static boolean mEnableAccurateSeekModule;
    }

    /** The play cache. */
    public static class PlayCacheConfig {
        /** The cache directory; null until set. */
        public static String mDir;
    }
}
