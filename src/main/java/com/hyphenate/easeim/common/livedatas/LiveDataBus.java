package com.hyphenate.easeim.common.livedatas;

/**
 * The chat screens' event bus is the app's: one bus, so an event posted by either side reaches
 * both.
 */
public final class LiveDataBus {
    private LiveDataBus() {
    }

    public static com.selrivel.common.support.LiveDataBus get() {
        return com.selrivel.common.support.LiveDataBus.get();
    }
}
