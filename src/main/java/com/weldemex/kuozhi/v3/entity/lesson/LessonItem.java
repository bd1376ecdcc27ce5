package com.weldemex.kuozhi.v3.entity.lesson;

/** A lesson's content: where its media is served from ("self" for the school's own cloud). */
public class LessonItem {
    public String mediaSource;
}
