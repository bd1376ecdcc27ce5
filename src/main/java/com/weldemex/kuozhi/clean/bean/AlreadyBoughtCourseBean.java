/*
 * Read-only holder for one bought classroom: its title, prices, counts, dates, status, category,
 * rebuild flags and teachers. Prices, student count and expiry arrive as strings, while courseNum,
 * remake and is_apply_for are ints, so numeric use of the string fields needs parsing by the
 * caller. Every field keeps its Java default (null or 0) unless it is set from outside the class.
 */
package com.weldemex.kuozhi.clean.bean;

import com.weldemex.kuozhi.clean.bean.innerbean.Picture;

import java.util.List;

/**
 * A classroom the user has bought. remake 1 means the classroom takes rebuild applications (the
 * renewal bar shows), 2 that it does not; is_apply_for 1 means an application was already sent.
 */
public class AlreadyBoughtCourseBean {
    private String id;
    private String title;
    private String price;
    private String originPrice;
    private String studentNum;
    private int courseNum;
    private String createdTime;
    private String expiryValue;
    private String status;
    private String categoryId;
    /**
     * When unset, remake reads as 0, which is neither the 1 nor the 2 that the class comment
     * describes.
     */
    private int remake;
    private int is_apply_for;
    private List<TeachersBean> teachers;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getExpiryValue() {
        return expiryValue;
    }

    public String getStatus() {
        return status;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getRemake() {
        return remake;
    }

    public int getIs_apply_for() {
        return is_apply_for;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    /**
     * Each teacher carries only a nickname and an avatar Picture, and either may be null.
     */
    public static class TeachersBean {
        private String nickname;
        private Picture avatar;

        public String getNickname() {
            return nickname;
        }

        public Picture getAvatar() {
            return avatar;
        }
    }
}
