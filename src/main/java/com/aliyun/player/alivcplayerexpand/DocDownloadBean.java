/*
 * Holds one downloadable document's record (save path, progress, title, size, the classroom,
 * course, task and user it belongs to, and a selection flag) and carries it between components as
 * a Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so both must change together.
 */
package com.aliyun.player.alivcplayerexpand;

import android.os.Parcel;
import android.os.Parcelable;

public class DocDownloadBean implements Parcelable {
    /**
     * Null until a path is set; it crosses the parcel as a possibly null string.
     */
    private String mSavePath = null;
    private int mProgress = 0;
    private String mTitle;
    private long mSize;
    private String classroomId;
    private String classroomTitle;
    private String courseId;
    private String courseTitle;

    private String taskId;

    private String userId;

    /**
     * Crosses the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean isSelected;

    public DocDownloadBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: the int progress, then save path, title, the
     * long size, classroom id and title, course id and title, user id, task id, then the selection
     * byte. Reordering either side shifts every later value.
     */
    protected DocDownloadBean(Parcel in) {
        mProgress = in.readInt();
        mSavePath = in.readString();
        mTitle = in.readString();
        mSize = in.readLong();
        classroomId = in.readString();
        classroomTitle = in.readString();
        courseId = in.readString();
        courseTitle = in.readString();
        userId = in.readString();
        taskId = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * Parcel uses this to rebuild instances: createFromParcel delegates to the parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<DocDownloadBean> CREATOR = new Creator<DocDownloadBean>() {
        @Override
        public DocDownloadBean createFromParcel(Parcel in) {
            return new DocDownloadBean(in);
        }

        @Override
        public DocDownloadBean[] newArray(int size) {
            return new DocDownloadBean[size];
        }
    };

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getmSavePath() {
        return mSavePath;
    }

    public void setmSavePath(String mSavePath) {
        this.mSavePath = mSavePath;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getmProgress() {
        return mProgress;
    }

    public void setmProgress(int mProgress) {
        this.mProgress = mProgress;
    }

    public long getmSize() {
        return mSize;
    }

    public void setmSize(long mSize) {
        this.mSize = mSize;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public String getClassroomTitle() {
        return classroomTitle;
    }

    public void setClassroomTitle(String classroomTitle) {
        this.classroomTitle = classroomTitle;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * User id is written before task id, the reverse of the field declaration order, to match the
     * parcel constructor; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mProgress);
        dest.writeString(this.mSavePath);
        dest.writeString(this.mTitle);
        dest.writeLong(this.mSize);
        dest.writeString(this.classroomId);
        dest.writeString(this.classroomTitle);
        dest.writeString(this.courseId);
        dest.writeString(this.courseTitle);
        dest.writeString(this.userId);
        dest.writeString(this.taskId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
