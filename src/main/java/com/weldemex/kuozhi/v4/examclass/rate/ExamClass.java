package com.weldemex.kuozhi.v4.examclass.rate;

/**
 * An exam type to choose. label is its group (工程类, 医卫类, 财会教资 or 学历考研), label2 "热门" lists
 * it among the popular ones too; the categories are where its courses, questions, articles and
 * banks are filed.
 */
public class ExamClass {
    private String id;
    private String name;
    private String label;
    private String label2;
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

    public String getLabel() {
        return label;
    }

    public String getLabel2() {
        return label2;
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
