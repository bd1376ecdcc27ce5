/*
 * Defines the contract between the record screen and its presenter. View is the activity side and
 * receives category results, StateView is the per-tab list side and receives raw record JSON, and
 * one Presenter interface serves both.
 */
package com.weldemex.kuozhi.v6.timu.recordhomework;

import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class RecordHomeWorkContract {
    public interface StateView extends BaseView<Presenter> {
        void getRecordHomeWorkListSuccess(JsonObject jsonObject);

        void getRecordHomeWorkListFailed(String msg);

    }

    public interface View extends BaseView<Presenter> {

        void getQuestionClassifySuccess(QuestionClassify questionClassify);

        void getQuestionClassifyFailed(String msg);

        void getQuestionRecordClassifySuccess(QuestionClassify questionClassify);

        void getQuestionRecordClassifyFailed(String msg);
    }


    /**
     * The calls a given presenter instance can make depend on which view it was built from.
     */
    public interface Presenter extends BasePresenter {
        void getRecordHomeWorkList(String token, HashMap<String, String> map);

        void getQuestionClassify(String bankId);

        void getQuestionRecordClassify(String bankCategory);
    }
}
