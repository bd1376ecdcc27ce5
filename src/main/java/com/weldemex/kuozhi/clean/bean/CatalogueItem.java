package com.weldemex.kuozhi.clean.bean;

/** One lesson of a course's catalogue and the task that teaches it. */
public class CatalogueItem {
    private String title;
    private TaskBean task;

    public String getTitle() {
        return title;
    }

    public TaskBean getTask() {
        return task;
    }

    public static class TaskBean {
        private String id;
        /** video, live, doc, ... */
        private String type;
        private ActivityBean activity;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public static class ActivityBean {
            /** "generated" once a live lesson's replay exists. */
            private String replayStatus;

            public String getReplayStatus() {
                return replayStatus;
            }
        }
    }
}
