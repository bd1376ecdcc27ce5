package com.weldemex.kuozhi.clean.module.base;

/**
 * The older screens' view, driven by a presenter of type T. v5's BaseView, which adds the loading
 * calls, is one of these.
 */
public interface BaseView<T> {
}
