package com.hyphenate.easeim.bean;

/**
 * One kind of exercise that can be sent to a class group: its name, and the code the work list
 * filters by.
 */
public class ChooseExercise {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
