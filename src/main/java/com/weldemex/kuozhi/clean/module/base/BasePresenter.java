package com.weldemex.kuozhi.clean.module.base;

/**
 * The older screens' presenter: a view creates it and may start or stop its work.
 */
public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}
