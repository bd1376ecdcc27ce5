/*
 * Declares the pairing between the purchased-classes view and its presenter. The presenter fetches
 * the list, and the view receives either the list or an error message, along with the loading
 * callbacks from BaseView.
 */
package com.weldemex.kuozhi.v6.study.AlreadyboughtCourse;

import com.weldemex.kuozhi.clean.bean.AlreadyBoughtCourseBean;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;

import java.util.List;

public class AlreadyboughtCourseContract {

    interface AlreadyboughtCourseView extends BaseView<AlreadyboughtCoursePresenter> {

        void getReadyBoughtCourseSuccess(List<AlreadyBoughtCourseBean> alreadyboughtCourseBean);
        void getReadyBoughtCourseFailed(String message);
    }

    interface AlreadyboughtCoursePresenter extends BasePresenter {
        void getReadyBoughtCourse();
    }

}
