package com.weldemex.kuozhi.v4.examclass;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * A row of the project list: a group header, or a project (info) of the group its group field
 * names.
 */
public class ProjectGroupedItem extends BaseGroupedItem<ProjectGroupedItem.ItemInfo> {

    /**
     * A project: title is what the list shows, name what the app keeps as the chosen project; the
     * categories are where its courses, questions, articles and banks are filed. hot is set for a
     * popular project.
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private String id;
        private String name;
        private String image_url;
        private String hot;
        private String courseCategory;
        private String questionCategory;
        private String articleCategory;
        private String bankCategory;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getHot() {
            return hot;
        }

        public String getCourseCategory() {
            return courseCategory;
        }

        public String getQuestionCategory() {
            return questionCategory;
        }

        public String getArticleCategory() {
            return articleCategory;
        }

        public String getBankCategory() {
            return bankCategory;
        }
    }
}
