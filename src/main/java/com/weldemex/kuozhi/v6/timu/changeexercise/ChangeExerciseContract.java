/*
 * Pairs the correction screen's presenter and view: the presenter takes the prepared multipart
 * parts and answers through the view's success callback with the raw JSON or its failure callback
 * with a message.
 */
package com.weldemex.kuozhi.v6.timu.changeexercise;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;

public class ChangeExerciseContract {

    public interface ChangeExercisePresenter extends BasePresenter {
        void submitChangeExercise(List<MultipartBody.Part> parts);
    }

    public interface ChangeExerciseView extends BaseView<ChangeExercisePresenter> {
        void submitChangeExerciseSuccess(JsonObject jsonObject);
        void submitChangeExerciseFailed(String message);
    }
}
