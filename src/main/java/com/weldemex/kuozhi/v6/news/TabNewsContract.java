/*
 * Groups the view and presenter interfaces for the news screens. It has three views, one for each
 * screen, and all of them pair with the single TabNewsPresenter type. Each view receives its
 * results through a success and a failure callback.
 */
package com.weldemex.kuozhi.v6.news;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.weldemex.kuozhi.v6.bean.MoreNewsList;
import com.weldemex.kuozhi.v6.bean.MoreNotesList;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class TabNewsContract {

    interface TabNewsView extends BaseView<TabNewsPresenter> {

        void getTabNewsDataSuccess(JsonObject jsonObject);

        void getTabNewsDatasFailed(String msg);

    }

    public interface MoreNewsView extends BaseView<TabNewsPresenter> {

        void getMoreNewsListSuccess(MoreNewsList moreNewsList, String loadType);

        void getMoreNewsListFailed(String msg);

    }

    public interface MoreNotesView extends BaseView<TabNewsPresenter> {

        void getMoreNotesListSuccess(MoreNotesList moreNotesList);

        void getMoreNotesListFailed(String msg);

    }

    interface TabNewsPresenter extends BasePresenter {

        void getTabNewsData(int nums);

        /**
         * MoreNewsActivity passes "fresh" or "load" here and checks for the same values in
         * getMoreNewsListSuccess to finish the matching animation.
         */
        void getMoreNewsList(String categoryId, HashMap<String, String> params, String loadType);

        void getMoreNoteList();

    }

}
