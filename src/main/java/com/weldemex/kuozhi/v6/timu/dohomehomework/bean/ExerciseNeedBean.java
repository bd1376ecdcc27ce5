/*
 * Carries the settings and progress of one exercise session as a Parcelable so it can move between
 * Android components. It holds whether answers are shown, the exercise type, the course, activity,
 * record and assessment numbers, the group and chapter choices, the submission payload and the
 * per-question answer list. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order, and that order differs from the order the fields are declared in. Nested
 * Question_responses and AnswerBean values are written by their own writers and rebuilt by their
 * own creators. Any change to their layout therefore changes this bean's parcel contents as well.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExerciseNeedBean implements Parcelable {
    private boolean isShowAnswer;// 是否显示解析
    private String exerciseType;
    private int courseId;
    private int activityId;

    private boolean isFromGroup;

    private String groupId;// 题目的组id
    private int recordId;
    private int assessment_id;
    /**
     * Written with writeParcelable, which stores the class name before the data, so a null value
     * can round-trip as null.
     */
    private Question_responses questionResponses;//上交的参数
    /**
     * Declared as ArrayList because createTypedArrayList returns one. The elements are rebuilt
     * through AnswerBean.CREATOR.
     */
    private ArrayList<AnswerBean> answerBeanList;

    /**
     * Index of the current question. It is 0 for a new bean and is carried through parcelling with
     * the rest of the session state.
     */
    private int currentPosition =0;//当前所在题目
    private int chooseOnePosition;//每次所点击的item的位置
    private String chooseType;
    private List<String> chapterList;// 所选章节的list

    /**
     * The read order is isShowAnswer, exerciseType, courseId, activityId, recordId, assessment_id,
     * isFromGroup, groupId, then the nested objects, the two positions, chooseType and
     * chapterList. A new field must be added at the same point here and in writeToParcel.
     */
    protected ExerciseNeedBean(Parcel in) {
        isShowAnswer = in.readByte() != 0;
        exerciseType = in.readString();
        courseId = in.readInt();
        activityId = in.readInt();
        recordId = in.readInt();
        assessment_id = in.readInt();
        isFromGroup = in.readByte() != 0;
        groupId = in.readString();
        // Passes the class loader of Question_responses so the framework can resolve the class
        // name stored by writeParcelable when reading it back.
        questionResponses = in.readParcelable(Question_responses.class.getClassLoader());
        // A list written as null reads back as null. An empty list reads back as an empty
        // ArrayList.
        answerBeanList = in.createTypedArrayList(AnswerBean.CREATOR);
        currentPosition = in.readInt();
        chooseOnePosition = in.readInt();
        chooseType = in.readString();
        chapterList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isShowAnswer ? 1 : 0));
        dest.writeString(exerciseType);
        dest.writeInt(courseId);
        dest.writeInt(activityId);
        dest.writeInt(recordId);
        dest.writeInt(assessment_id);
        dest.writeByte((byte) (isFromGroup ? 1 : 0));
        dest.writeString(groupId);
        // Passes flags on so the nested object is written in the same context as this one.
        dest.writeParcelable(questionResponses, flags);
        // Writes a count followed by each AnswerBean's own fields. This layout must match
        // createTypedArrayList on the read side.
        dest.writeTypedList(answerBeanList);
        dest.writeInt(currentPosition);
        dest.writeInt(chooseOnePosition);
        dest.writeString(chooseType);
        dest.writeStringList(chapterList);
    }

    public String getChooseType() {
        return chooseType;
    }

    public void setChooseType(String chooseType) {
        this.chooseType = chooseType;
    }

    public List<String> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<String> chapterList) {
        this.chapterList = chapterList;
    }

    public int getChooseOnePosition() {
        return chooseOnePosition;
    }

    public void setChooseOnePosition(int chooseOnePosition) {
        this.chooseOnePosition = chooseOnePosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public Question_responses getQuestionResponses() {
        return questionResponses;
    }

    public ArrayList<AnswerBean> getAnswerBeanList() {
        return answerBeanList;
    }

    public void setAnswerBeanList(ArrayList<AnswerBean> answerBeanList) {
        this.answerBeanList = answerBeanList;
    }

    public void setQuestionResponses(Question_responses questionResponses) {
        this.questionResponses = questionResponses;
    }

    public boolean isFromGroup() {
        return isFromGroup;
    }

    public void setFromGroup(boolean fromGroup) {
        isFromGroup = fromGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getAssessment_id() {
        return assessment_id;
    }

    public void setAssessment_id(int assessment_id) {
        this.assessment_id = assessment_id;
    }

    public ExerciseNeedBean() {
    }

    /**
     * Sets only the answer-display flag and the exercise type. Every int field starts at 0, the
     * other boolean at false, and every reference at null.
     */
    public ExerciseNeedBean(boolean isShowAnswer, String exerciseType) {
        this.isShowAnswer = isShowAnswer;
        this.exerciseType = exerciseType;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    /**
     * The framework uses this creator to rebuild beans. newArray only sizes an empty array for
     * typed-array reads.
     */
    public static final Parcelable.Creator<ExerciseNeedBean> CREATOR = new Parcelable.Creator<ExerciseNeedBean>() {
        @Override
        public ExerciseNeedBean createFromParcel(Parcel source) {
            return new ExerciseNeedBean(source);
        }

        @Override
        public ExerciseNeedBean[] newArray(int size) {
            return new ExerciseNeedBean[size];
        }
    };

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
