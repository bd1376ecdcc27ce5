/*
 * Extends the shared base view contract with calls to show and hide loading.
 */
package com.weldemex.kuozhi.v5.base;

/**
 * V5-View基类
 */
public interface BaseView<T> extends com.weldemex.kuozhi.clean.module.base.BaseView<T> {

    void showLoading();

    void hideLoading();
}
