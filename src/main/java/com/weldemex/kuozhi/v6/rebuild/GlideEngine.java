package com.weldemex.kuozhi.v6.rebuild;

import com.huantansheng.easyphotos.engine.ImageEngine;

/** The album's image engine: the app's own (Glide), which the avatar album uses too. */
public final class GlideEngine {

    private GlideEngine() {
    }

    public static ImageEngine getInstance() {
        return com.selrivel.mineinfo.GlideEngine.Companion.getInstance();
    }
}
