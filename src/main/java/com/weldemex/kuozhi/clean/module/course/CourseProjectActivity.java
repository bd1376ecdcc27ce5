package com.weldemex.kuozhi.clean.module.course;

import android.content.Context;

import com.selrivel.course.ClassroomProjectDetailActivity;

/** A course's page: the app shows it on its course detail screen. */
public class CourseProjectActivity {

    public static void launch(Context context, int courseId) {
        ClassroomProjectDetailActivity.Companion.newInstance(String.valueOf(courseId));
    }
}
