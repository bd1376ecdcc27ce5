/*
 * Declares how the teacher screens and their presenter talk to each other. Both views take the
 * same presenter type: GetTeacherView receives the result of loading the teacher's data, and
 * PushAppraiseView receives the result of submitting a rating. Each view gets a success callback
 * with the raw JSON response and a failure callback with a message.
 */
package com.weldemex.kuozhi.v6.my.myteacher;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.HashMap;

//老师评价
public class TeacherContract {
    interface GetTeacherView extends BaseView<GetTeacherPresenter> {
        void getTeacherInfoSuccess(JsonObject jsonObject);
        void getTeacherInfoFailed(String message);
    }

    interface GetTeacherPresenter extends BasePresenter {
        void getTeacherInfo();

        /**
         * The first map holds the star ratings keyed by item, and the second holds the text fields
         * such as the remark and the teacher's id and name.
         */
        void pushAppraiseTeacherInfo(HashMap<String, Float> hashMap_code, HashMap<String, String> hashMap_info);
    }

    /**
     * Public, unlike the other two interfaces, which can only be reached from this package.
     */
    public interface PushAppraiseView extends BaseView<GetTeacherPresenter> {
        void pushAppraiseTeacherInfoSuccess(JsonObject jsonObject);
        void pushAppraiseTeacherInfoFailed(String message);
    }
}
