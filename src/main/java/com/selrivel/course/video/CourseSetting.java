/*
 * Gson fills these three string fields from the snake_case JSON keys named in each SerializedName
 * annotation.
 */
package com.selrivel.course.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程基础设置
 */
public class CourseSetting implements Serializable {
    @SerializedName("part_name")
    public String partName;

    @SerializedName("chapter_name")
    public String chapterName;

    @SerializedName("show_student_num_enabled")
    public String showStudentNumEnabled;
}
