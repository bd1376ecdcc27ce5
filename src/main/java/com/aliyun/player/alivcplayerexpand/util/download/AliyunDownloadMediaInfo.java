/*
 * Holds one video download record and carries it between components as a Parcelable. Its fields
 * mirror the columns DatabaseManager stores. Equality uses the same pair, video id and user id,
 * that DatabaseManager matches rows on, so entries that are equal here map to one stored row.
 */
package com.aliyun.player.alivcplayerexpand.util.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One video download: which video (and its title), for which user, lesson (task), course and
 * classroom, where it is saved, how big it is and how far it got. Two entries are equal when they
 * are the same video for the same user.
 */
public class AliyunDownloadMediaInfo implements Parcelable {

    /** Where a download stands. */
    public enum Status {
        Idle, Prepare, Wait, Start, Stop, Complete, Error
    }

    /**
     * The video id; together with userId it identifies the entry.
     */
    private String vid;
    private String title;
    private String userId;
    private String taskId;
    private String classroomId;
    private String classroomTitle;
    private String courseId;
    private String courseTitle;
    private String savePath;
    private long size;
    private int progress;
    /**
     * Starts as Idle, and setStatus turns null into Idle, so status is never null and
     * status.name() in writeToParcel always has a value.
     */
    private Status status = Status.Idle;

    public AliyunDownloadMediaInfo() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected AliyunDownloadMediaInfo(Parcel in) {
        // Parcel stores values without names, so a field added to writeToParcel must be read at
        // the same position here, or every later field shifts.
        vid = in.readString();
        title = in.readString();
        userId = in.readString();
        taskId = in.readString();
        classroomId = in.readString();
        classroomTitle = in.readString();
        courseId = in.readString();
        courseTitle = in.readString();
        savePath = in.readString();
        size = in.readLong();
        progress = in.readInt();
        // The status travels as its name, not its ordinal, so reordering Status keeps parcels
        // readable while renaming a constant does not.
        status = Status.valueOf(in.readString());
    }

    /**
     * Required by Parcelable: Android calls this to rebuild entries from a Parcel, one at a time
     * or as an array.
     */
    public static final Creator<AliyunDownloadMediaInfo> CREATOR = new Creator<AliyunDownloadMediaInfo>() {
        @Override
        public AliyunDownloadMediaInfo createFromParcel(Parcel in) {
            return new AliyunDownloadMediaInfo(in);
        }

        @Override
        public AliyunDownloadMediaInfo[] newArray(int size) {
            return new AliyunDownloadMediaInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vid);
        dest.writeString(title);
        dest.writeString(userId);
        dest.writeString(taskId);
        dest.writeString(classroomId);
        dest.writeString(classroomTitle);
        dest.writeString(courseId);
        dest.writeString(courseTitle);
        dest.writeString(savePath);
        dest.writeLong(size);
        dest.writeInt(progress);
        dest.writeString(status.name());
    }

    @Override
    public int describeContents() {
        // 0: the entry holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals counts two nulls as equal, so two entries with the same video and no user
        // are equal, in line with DatabaseManager's IS NULL match.
        return o instanceof AliyunDownloadMediaInfo other && Objects.equals(vid, other.vid)
                && Objects.equals(userId, other.userId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal entries hash alike in sets and maps.
        return Objects.hash(vid, userId);
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /** The video's title (the lesson's), as its play auth gives it. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /** In bytes; 0 until known. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** In percent. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * A null status becomes Idle, keeping the non-null rule that the Parcel code and
     * DatabaseManager's NOT NULL status column rely on.
     */
    public void setStatus(Status status) {
        this.status = status == null ? Status.Idle : status;
    }
}
