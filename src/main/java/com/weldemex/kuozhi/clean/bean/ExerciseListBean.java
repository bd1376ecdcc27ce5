/*
 * Read-only holder for a category's paper list and the last-practised paper. bankInfo gives that
 * paper's title, courseId and activityId. Each entry of data repeats title, courseId and
 * activityId, and adds counts plus an active.ext branch with the testpaper's details and the
 * answer scene's time limit. Only DataBean and the classes under it implement Serializable, so one
 * paper can be serialized with its whole nested branch, while the outer class and BankInfoBean
 * cannot.
 */
package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The papers of a category (real or mock) and, under "bankInfo", the paper practised last. A paper
 * travels to its detail screen as a Serializable extra.
 */
public class ExerciseListBean {
    /**
     * courseId and activityId here have the same names as in DataBean, so the last-practised paper
     * can be matched to a list entry by comparing them.
     */
    private BankInfoBean bankInfo;
    private List<DataBean> data;

    public BankInfoBean getBankInfo() {
        return bankInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class BankInfoBean {
        private String title;
        private String courseId;
        private String activityId;

        public String getTitle() {
            return title;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getActivityId() {
            return activityId;
        }
    }

    public static class DataBean implements Serializable {
        private String title;
        private String courseId;
        private String activityId;
        /**
         * joined_user_num and avg_user keep the response's snake_case names and are strings, so
         * they need parsing before any arithmetic.
         */
        private String joined_user_num;
        private String avg_user;
        private ActiveBean active;

        public String getTitle() {
            return title;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getJoined_user_num() {
            return joined_user_num;
        }

        public String getAvg_user() {
            return avg_user;
        }

        public ActiveBean getActive() {
            return active;
        }

        /**
         * Every class in this branch must stay Serializable, because serializing a DataBean that
         * holds a non-Serializable field value throws NotSerializableException.
         */
        public static class ActiveBean implements Serializable {
            private ExtBean ext;

            public ExtBean getExt() {
                return ext;
            }

            public static class ExtBean implements Serializable {
                private TestpaperBean testpaper;
                private AnswerSceneBean answerScene;

                public TestpaperBean getTestpaper() {
                    return testpaper;
                }

                public AnswerSceneBean getAnswerScene() {
                    return answerScene;
                }

                public static class TestpaperBean implements Serializable {
                    private String name;
                    private String type;
                    private String categoryName;
                    /**
                     * item_count, total_score and finished_user are strings like the other counts,
                     * so a null or non-numeric value fails when it is parsed as a number.
                     */
                    private String item_count;
                    private String total_score;
                    private String finished_user;

                    public String getName() {
                        return name;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public String getItem_count() {
                        return item_count;
                    }

                    public String getTotal_score() {
                        return total_score;
                    }

                    public String getFinished_user() {
                        return finished_user;
                    }
                }

                public static class AnswerSceneBean implements Serializable {
                    /**
                     * limited_time is a string, and no unit is stated here.
                     */
                    private String limited_time;

                    public String getLimited_time() {
                        return limited_time;
                    }
                }
            }
        }
    }
}
