/*
 * A plain data holder for five string fields (year, category, classroom type, sign time and url),
 * each with a getter and a setter. Nothing is validated or parsed, and every field stays null
 * until its setter runs.
 */
package com.weldemex.kuozhi.v6.bean;

public class ProtocolBean {

    private String year;
    private String firstCategory;
    private String classroomType;
    private String signTime;
    private String url;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(String firstCategory) {
        this.firstCategory = firstCategory;
    }

    public String getClassroomType() {
        return classroomType;
    }

    public void setClassroomType(String classroomType) {
        this.classroomType = classroomType;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
