/*
 * Read-only holder for a category's chapter tree and the last-practised chapter. data nests
 * chapters, then sections under item, then tasks that each name an activityId. bankInfo holds its
 * own tasks, whose activity carries an id. The two task types are separate nested classes with
 * different shapes, so an id is read as getActivity().getId() from one and as getActivityId() from
 * the other.
 */
package com.weldemex.kuozhi.clean.bean;

import java.util.List;

/**
 * The chapters of a category ("data": chapters with their sections as "item") and, under
 * "bankInfo", the chapter practised last.
 */
public class ChapterBean {
    private BankInfoBean bankInfo;
    private List<DataBean> data;

    public BankInfoBean getBankInfo() {
        return bankInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class BankInfoBean {
        private List<TasksBean> tasks;

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public static class TasksBean {
            private ActivityBean activity;

            public ActivityBean getActivity() {
                return activity;
            }

            public static class ActivityBean {
                private String id;

                public String getId() {
                    return id;
                }
            }
        }
    }

    public static class DataBean {
        private String title;
        private List<ItemBean> item;

        public String getTitle() {
            return title;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            private String title;
            /**
             * A section's status is a free string; the class defines no set of allowed values.
             */
            private String status;
            private List<TasksBean> tasks;

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public List<TasksBean> getTasks() {
                return tasks;
            }

            public static class TasksBean {
                private String activityId;

                public String getActivityId() {
                    return activityId;
                }
            }
        }
    }
}
