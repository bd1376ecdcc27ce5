/*
 * Pairs a presenter that fetches a slice of open live courses by category id, start offset and
 * count with a view that receives the parsed result or an error message.
 */
package com.weldemex.kuozhi.v5.openlive;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v4.live.LiveOpenCourseFind;
import com.weldemex.kuozhi.v5.base.BaseView;

public class OpenLiveMoreContract {
    public interface Presenter extends BasePresenter{
         void getOpenLiveMore(String chooseTypeId,int start,int requestNum);
    }
    public interface  View extends BaseView<Presenter>{
        void getOpenLiveMoreSuccess(LiveOpenCourseFind liveOpenCourseFind);
        void getOpenLiveMoreFailed(String errorMessage);
    }
}
