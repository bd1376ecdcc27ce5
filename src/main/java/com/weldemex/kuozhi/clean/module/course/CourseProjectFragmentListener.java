package com.weldemex.kuozhi.clean.module.course;

/**
 * A tab of the course screen: it finds the course (a CourseProject) in its arguments under its
 * bundle key.
 */
public interface CourseProjectFragmentListener {
    String getBundleKey();
}
