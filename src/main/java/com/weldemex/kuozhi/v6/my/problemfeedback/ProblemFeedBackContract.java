/*
 * Groups the view and presenter interfaces of the problem-feedback screens.
 * GetProblemFeedBackPresenter implements the presenter and reports each request through a matching
 * pair of success and failed callbacks.
 */
package com.weldemex.kuozhi.v6.my.problemfeedback;

import com.weldemex.kuozhi.clean.bean.ProblemFeedBean;
import com.weldemex.kuozhi.clean.bean.ProblemFeedDetailBean;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ProblemFeedBackContract {



    /**
     * Package-private, so only classes in this package can implement it. Failure callbacks receive
     * a message string.
     */
    interface GetProblemFeedView extends BaseView<GetProblemFeedPresenter> {
        void getProblemFeedSueess(ProblemFeedBean bean);

        void getProblemFeedFailed(String str);
    }



    /**
     * Both view interfaces use GetProblemFeedPresenter as their presenter type.
     */
    public interface GetProblemFeedDetailView extends BaseView<GetProblemFeedPresenter> {
        void creatProblemFeedDetailSuccess(ProblemFeedDetailBean bean);

        void creatProblemFeedDetailFailed(String str);

        void getProblemFeedDetailSuccess(ProblemFeedDetailBean bean);

        void getProblemFeedDetailFailed(String str);

        void sendProblemFeedBackSuccess(JsonObject jsonObject);

        void sendProblemFeedBackFailed(String str);

    }

    interface GetProblemFeedPresenter extends BasePresenter {
        void getProblemFeed();

        void creatProblemFeedDetail();

        void getProblemFeedDetail(String targetId);

        /**
         * The map is sent to the API unchanged as the feedback fields.
         */
        void sendProblemFeedBack(HashMap<String, String> targetId);
    }
}
