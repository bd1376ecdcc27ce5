/*
 * Connects an exam-class screen to its presenter: the view asks for groups by type, then receives
 * either the list or an error message, plus calls to show and close a loading dialog.
 */
package com.weldemex.kuozhi.v4.examclass.rate;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;

import java.util.List;

public interface ExamClassContract {

    interface Presenter extends BasePresenter {
        void getExamClassInfo(String examType);
    }

    interface View extends BaseView<Presenter> {

        void success(List<ExamClass> classs);

        void errorMessage(String msg);

        void showdialog();
        void closedialog();


    }
}
