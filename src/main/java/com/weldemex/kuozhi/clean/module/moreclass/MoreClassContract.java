/*
 * Pairs the classroom list screen with its presenter: the presenter receives paging query values,
 * and the view receives either the parsed MoreClass page or an error message.
 */
package com.weldemex.kuozhi.clean.module.moreclass;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;

import java.util.HashMap;

interface MoreClassContract {
    interface Presenter extends BasePresenter {
        void getMoreClass(HashMap<String, String> map);
    }

    interface View extends BaseView<Presenter> {
        void getMoreClassSuccess(MoreClass list);

        void getMoreClassFailed(String errorMessage);
    }
}
