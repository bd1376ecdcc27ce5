/*
 * Pairs the view and presenter interfaces for the rich-text screen. The presenter fetches article
 * or notification content by id. The view gets each result as a JSON object on success or an error
 * string on failure.
 */
package com.weldemex.kuozhi.v6.show;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

public class RichTextContract {
    public interface View extends BaseView<Presenter>{
        void getArticleRichTextContentSuccess(JsonObject jsonObject);
        void getArticleRichTextContentFailed(String error);
        void getNotificationRichTextContentSuccess(JsonObject jsonObject);
        void getNotificationRichTextContentFailed(String error);
    }
    /**
     * Each fetch method has matching success and failure callbacks on View.
     */
    public interface Presenter extends BasePresenter{
        void getArticesRichTextContent(String id);
        void getNotificationRichTextContent(String id);
    }
}
