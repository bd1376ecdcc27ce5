/*
 * Pairs RealTestActivity's callbacks with the presenter's two requests: showRealTest is answered
 * by showRealTestSuccess or showRealTestFailed, and getQuestionClassify by
 * getQuestionClassifySuccess or getQuestionClassifyFailed.
 */
package com.weldemex.kuozhi.v6.timu.realandimitate;

import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class RealTestContract {

    public interface RealTestView extends BaseView<Presenter>
    {

        void showRealTestSuccess(JsonObject timuItem);
        void showRealTestFailed (String message);

        void getQuestionClassifySuccess(QuestionClassify chooseQuestionCategroy);

        void getQuestionClassifyFailed(String message);
    }

    public interface Presenter extends BasePresenter
    {

        void showRealTest(HashMap<String, String> map);

        void getQuestionClassify(String chooseQuestionCategroy);
    }
}
