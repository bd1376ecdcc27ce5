/*
 * Declares the MVP contract for the wrong-answer and collected-question pages: one presenter
 * interface with the requests, and two view interfaces that receive their results. View serves the
 * question-type list page and DetailView serves the detail page. The callbacks come in success and
 * failure pairs, with the success one carrying the reply and the failure one an error string.
 */
package com.weldemex.kuozhi.v6.timu.wrongcollecthomework;

import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

public class WrongOrCollectHomeworkContract {
    public interface Presenter extends BasePresenter {
        void getQuestionClassify(String id);

        /**
         * The list page passes a category id as the module argument.
         */
        void getWrongHomeWorkList(String module);

        void getCollectHomeWorkDetail(String module, HashMap<String, String> params);

        void getWrongHomeWorkDetail(String module, HashMap<String, String> params);

        void collectExercise(String module,String subject,String id);
        /**
         * Takes a map keyed bankCategoryId that holds the category to list.
         */
        void getCollectExerciseList(HashMap<String, String> classify);
        void cancellCollectExercise(HashMap<String, String> params);

        void removeErrorExercises(ArrayList<String> params);

        /**
         * The list page passes the stored "bankCategory" value here.
         */
        void getQuestionRecordClassify(String bankCategory);
    }

    public interface View extends BaseView<Presenter> {
        void getHomeWorkListSuccess(JsonObject result);

        void getHomeWorkListFailed(String error);

        void getQuestionClassifySuccess(QuestionClassify result);

        void getQuestionClassifyFailed(String error);

        void getQuestionRecordClassifySuccess(QuestionClassify result);

        void getQuestionRecordClassifyFailed(String error);
    }
    public interface DetailView extends BaseView<Presenter>{
        void getWrongOrCollectHomeWorkDetailSuccess(JsonObject result);
        void getWrongOrCollectHomeWorkDetailFailed(String error);
        //试题收藏
        void collectExerciseSuccess(JsonObject result);
        void collectExerciseFailed(String error);
        //取消试题收藏
        void cancellCollectExerciseSuccess(JsonObject result);
        void cancellCollectExerciseFailed(String error);
        //移除错题
        void removeErrorExercisesSuccess(JsonObject result);
        void removeErrorExercisesFailed(String error);

    }
}
