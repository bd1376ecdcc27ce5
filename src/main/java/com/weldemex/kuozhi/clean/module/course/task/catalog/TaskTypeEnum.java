package com.weldemex.kuozhi.clean.module.course.task.catalog;

/** The kinds of a course task, by the type name the server gives it. */
public enum TaskTypeEnum {
    VIDEO("video"),
    LIVE("live"),
    DOC("doc"),
    TEXT("text"),
    /** A type this app does not know. */
    OTHER("");

    private final String name;

    TaskTypeEnum(String name) {
        this.name = name;
    }

    public static TaskTypeEnum fromString(String name) {
        for (TaskTypeEnum type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return OTHER;
    }
}
