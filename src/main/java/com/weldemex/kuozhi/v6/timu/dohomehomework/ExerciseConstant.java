/*
 * Holds fixed string keys as public constants, each with its own name in lower case as its value.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework;

public class ExerciseConstant {
    public static final String EXERCISE_REAL = "exercise_real";
    public static final String EXERCISE_RECORD = "exercise_record";
    public static final String EXERCISE_REWRITE = "exercise_rewrite";
    public static final String EXERCISE_NEED_BEAN = "exercise_need_bean";
    public static final String EXERCISE_CHAPTER = "exercise_chapter";
    public static final String EXERCISE_ALL_PARSING = "exercise_all_parsing";
    public static final String EXERCISE_ERROR_PARSING = "exercise_error_parsing";
    public static final String REPORT_CHOOSE_ONE = "report_choose_one";
}
