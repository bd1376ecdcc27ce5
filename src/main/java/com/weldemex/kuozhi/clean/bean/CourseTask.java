package com.weldemex.kuozhi.clean.bean;

/** A course task with what its live room or replay needs to log in. */
public class CourseTask {
    public String id;
    public String title;
    /** The viewer's name in the live room. */
    public String nickname;
    public Cc cc;
    public Activity activity;

    /** The live room's login data. */
    public static class Cc {
        public String roomId;
        public String userId;
        public String liveId;
        public String recordId;
        public String viewerToken;
    }

    public static class Activity {
        /** "ungenerated" while a finished live has no replay. */
        public String replayStatus;
    }
}
