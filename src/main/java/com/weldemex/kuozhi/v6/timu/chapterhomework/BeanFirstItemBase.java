package com.weldemex.kuozhi.v6.timu.chapterhomework;

import java.util.List;

/**
 * A chapter of the chapter list (a group) with its sections (its children).
 */
public class BeanFirstItemBase {
    private String name;
    private List<BeanSecondItem> beanSecondItem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BeanSecondItem> getBeanSecondItem() {
        return beanSecondItem;
    }

    public void setBeanSecondItem(List<BeanSecondItem> beanSecondItem) {
        this.beanSecondItem = beanSecondItem;
    }

    /**
     * A section: its name, the exercise it opens and its status ("created" while unpublished).
     */
    public static class BeanSecondItem {
        private String name;
        private String activityId;
        private String status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
