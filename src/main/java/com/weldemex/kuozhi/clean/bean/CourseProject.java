package com.weldemex.kuozhi.clean.bean;

import com.weldemex.kuozhi.clean.bean.innerbean.Picture;

import java.io.Serializable;

/** A course (a plan of a course set) with its course set and teachers. */
public class CourseProject implements Serializable {
    public int id;
    public String title;
    public int studentNum;
    public CourseSet courseSet;
    public Teacher[] teachers;

    public static class CourseSet implements Serializable {
        public int id;
        public String title;
        public Picture cover;
    }

    public static class Teacher implements Serializable {
        public int id;
        public String nickname;
    }
}
