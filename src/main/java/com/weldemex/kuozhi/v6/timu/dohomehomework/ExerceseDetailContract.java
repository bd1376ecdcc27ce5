package com.weldemex.kuozhi.v6.timu.dohomehomework;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Holds the presenter and both view contracts for the exercise screens, so the detail page and the
 * answer report share one presenter type.
 */
public class ExerceseDetailContract {

    /**
     * Every request method here has a matching Success/Failed callback on one of the two views
     * below.
     */
    public  interface Presenter extends BasePresenter
    {
        /*下面的为习题报告的接口*/

        /***
         * 提交考试填写习题报告
         * @param inputanswer
         */
        void inputYourAnswer(MultipartBody.Part inputanswer);

            /*下面的为习题详情里面的*/

        /***
         * 保存习题做的数量和做对的数量
         * @param body
         */
        void saveExerciseList(List<MultipartBody.Part>body);

        /***
         * 收藏习题
         * @param id 题目编号
         * @param exercise_id 习题库的id
         * @param is_collect 是否收藏
         */
        void collectExercise(String id,String exercise_id,String is_collect);

        /***
         * 获取记录出来的习题
         * @param limit
         */
        void getRecordExerciseList(HashMap<String,Integer> limit);

        /***
         * 获取章节课程的习题
         * @param limit
         */
        void getChapterExerciseList(HashMap<String,Integer> limit);
        /***
         * 章节课程习题做题数量
         * @param Id 题库的id
         * @param chapterId 章节id
         */
        void getExerciseTimuList(int Id, int chapterId);
    }
//两个习题的view接口都在这里面

    public interface ExerceseDetailView extends BaseView<Presenter>
    {  /*下面的为习题详情里面的*/

        /***
         * 保存习题信息成功
         * @param jsonObject
         */
        void saveExerciseListSuccess(JsonObject jsonObject);

        /***
         * 保存习题信息失败
         * @param message
         */
        void saveExerciseListFailed(String message);

        /***
         * 收藏结果
         * @param jsonObject
         */
        void collectExerciseSuccess(JsonObject jsonObject);

        /***
         * 收藏失败
         * @param message
         */
        void collectExerciseFailed(String message);

        //获取章节课程做题数量
        void getExerciseTimuListSuccess(JsonObject jsonObject);

        /**
         * Receives the error message when the chapter question count request fails.
         */
        void getExerciseTimuListFailed(String message);



    }

     /**
      * The report view is bound to the same Presenter as the detail view, so only
      * inputYourAnswer's result arrives here.
      */
     public interface  AnswerReportView extends BaseView<Presenter> {
         /*下面的为习题报告的接口*/

         /*****
          * 提交习题成功
          * @param jsonObject
          */
         void inputYourAnswerSuccess(JsonObject jsonObject);

         /***
          * 提交习题失败
          * @param message
          */
         void inputYourAnswerFailed(String message);
     }
    
}
