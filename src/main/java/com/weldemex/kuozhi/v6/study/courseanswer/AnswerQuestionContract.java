/*
 * Groups the presenter and view contracts for the course question-and-answer screens. One
 * presenter type serves several views, and each view interface pairs a success callback with a
 * failure callback that receives a message. The list and push views get raw JsonObject responses.
 * The detail view also gets parsed detail beans from its two detail fetches.
 */
package com.weldemex.kuozhi.v6.study.courseanswer;

import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean2;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class AnswerQuestionContract {


    /**
     * Requests take either a single item name, a parameter map, or multipart form parts plus a
     * list of strings; the detail screen passes picked photo paths in that list.
     */
    interface AnswerQuestionPresenter extends BasePresenter {
        void getProblemItem(String itemName);

        void pushMyProblem(List<MultipartBody.Part> part, ArrayList<String> filePart);

        void getMyProblemItem(HashMap<String, String> map);

        void pushDetailProblem(List<MultipartBody.Part> part, ArrayList<String> filePart);

        void getProblemDetail(HashMap<String, String> map);

        void getProblemDetail2(HashMap<String, String> map);

    }


    /**
     * Implemented by the question list fragment, which checks the code field of the raw response
     * itself.
     */
    interface AnswerQuestionView extends BaseView<AnswerQuestionPresenter> {

        void getProblemSuccess(JsonObject jsonObject);

        void getProblemFailed(String message);
    }


    public interface PushAnswerQuestion extends BaseView<AnswerQuestionPresenter> {
        void pushMyProblemSuccess(JsonObject jsonObject);

        void pushMyProblemFailed(String message);
    }


    interface MyAnswerQuestionView extends BaseView<AnswerQuestionPresenter> {
        void getMyProblemSuccess(JsonObject jsonObject);

        void getMyProblemFailed(String message);

    }


    /**
     * Implemented by the detail screen: getProblemDetail results serve reply mode,
     * getProblemDetail2 results serve the read-only answer list, and the push pair reports a
     * posted reply.
     */
    public interface AnswerQuestionDeatil extends BaseView<AnswerQuestionPresenter> {
        void getProblemDetailSuccess(AnswerQuestionDeatilBean answerQuestionDeatilBean);

        void getProblemDetailFailed(String message);

        void pushDetailProblemSuccess(JsonObject jsonObject);

        void pushDetailProblemFailed(String message);

        void getProblemDetail2Success(AnswerQuestionDeatilBean2 answerQuestionDeatilBean2);

        void getProblemDetail2Failed(String message);
    }
}
