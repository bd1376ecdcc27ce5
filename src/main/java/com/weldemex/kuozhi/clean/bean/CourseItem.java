package com.weldemex.kuozhi.clean.bean;

/** One lesson of a class's outline. */
public class CourseItem {
    public String title;
    public Task task;

    public static class Task {
        public String type;
        /** A video's length in seconds. */
        public String length;
    }
}
