/*
 * Defines the chapter practice presenter and view: getQuestionClassify takes the stored category
 * key and getChapterList a category id, and each request answers through a matching success or
 * failure callback on the view.
 */
package com.weldemex.kuozhi.v6.timu.chapterhomework;

import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

public class ChapterPracticeContact {
    public interface Presenter extends BasePresenter {
        void getQuestionClassify(String classifyName);

        void getChapterList(String parentId);
    }

    public interface View extends BaseView<Presenter> {
        void getChapterListSuccess(JsonObject jsonObject);

        void getChapterListFailed(String message);

        void getQuestionClassifySuccess(QuestionClassify questionClassify);

        void getQuestionClassifyFailed(String message);
    }
}
