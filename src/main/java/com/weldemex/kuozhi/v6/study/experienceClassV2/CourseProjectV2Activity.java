package com.weldemex.kuozhi.v6.study.experienceClassV2;

import android.content.Context;

import com.weldemex.kuozhi.clean.module.course.CourseProjectActivity;

/** The course screen as the experience-class lists open it. */
public class CourseProjectV2Activity extends CourseProjectActivity {

    /** {@code from} names the list the course was picked in ("living" or "recording"); both show the same screen. */
    public static void launch(Context context, int courseId, String from) {
        context.startActivity(intent(context, CourseProjectV2Activity.class, courseId));
    }
}
