package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;

/**
 * One question type in the wrong-question or collected-question list: its type key and how many
 * questions of it the list holds.
 */
public class ExerciseTypeBean implements Serializable {
    private String id;
    private String type;
    private String name;
    private String counts;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCounts() {
        return counts;
    }
}
