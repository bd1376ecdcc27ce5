// Stand-in for the Aliyun VOD player SDK, written for this app from its call sites; not the library's code.
package com.aliyun.player;

/** The player's settings types. */
public interface IPlayer {

    /** How far the picture is turned. */
    enum RotateMode {
        ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
    }

    /** How the picture is mirrored. */
    enum MirrorMode {
        MIRROR_MODE_NONE, MIRROR_MODE_HORIZONTAL, MIRROR_MODE_VERTICAL
    }
}
