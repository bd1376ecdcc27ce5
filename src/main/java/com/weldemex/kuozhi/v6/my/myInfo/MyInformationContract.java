/*
 * Pairs the profile screen's presenter and view interfaces: the presenter sends profile form parts
 * or avatar files, and each request answers through a success or failure method on the view.
 */
package com.weldemex.kuozhi.v6.my.myInfo;

import com.weldemex.kuozhi.clean.bean.MyInformation;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class MyInformationContract {
    interface MyInformationPresenter extends BasePresenter {
        /*
         * 推送个人信息
         * */
        void pushMyInformation(List<MultipartBody.Part> mutableList);

        /*
         * 上传头像
         * */
        void uploadMineAvatar(List<File> compressedTaskList);

    }

    interface MyInformationView extends BaseView<MyInformationPresenter> {

        /**
         * The activity treats a null argument here as a failed save.
         */
        void pushMyInformationSuccess(MyInformation myInformation);

        void pushMyInformationFailed(String msg);

        /*
         * 头像上传
         * */
        void uploadMineImgSuccess(JsonObject jsonObject);

        void uploadMineImgFailed(String msg);
    }
}
