/*
 * Holds the live lessons of a period, each as a ResponseBean whose fields are only read through
 * getters.
 */
package com.weldemex.kuozhi.v4.live;

import com.weldemex.kuozhi.clean.bean.innerbean.Picture;

/** The live lessons of a period. */
public class LiveCourseCalendar {

    /**
     * One lesson: courseId and taskId point to its course and task, startTime and endTime are kept
     * as strings with no parsing here, and cover is the lesson's picture.
     */
    public static class ResponseBean {
        private String courseId;
        private String taskId;
        private String title;
        /** What the lesson is about. */
        private String event;
        private String startTime;
        private String endTime;
        private Picture cover;

        public String getCourseId() {
            return courseId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public String getEvent() {
            return event;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Picture getCover() {
            return cover;
        }
    }
}
