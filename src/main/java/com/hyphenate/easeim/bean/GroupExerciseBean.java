package com.hyphenate.easeim.bean;

/** Named by v6.http's repository for the group screens (another part); no member is read there. */
public class GroupExerciseBean {
}
