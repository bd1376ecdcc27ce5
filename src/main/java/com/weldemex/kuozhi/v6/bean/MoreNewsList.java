/*
 * Holds one page of an article category's articles: a status code and a list of articles, each
 * read through getters only.
 */
package com.weldemex.kuozhi.v6.bean;

import java.util.List;

/** A page of an article category's articles. */
public class MoreNewsList {
    /**
     * An int, so it reads 0 when it was never filled.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One article: publishedTime in epoch seconds, hits its reads. */
    public static class DataBean {
        private String id;
        private String title;
        private String picture;
        /**
         * Times and read counts are strings and must be parsed first; multiply epoch seconds by
         * 1000 for Java's millisecond dates.
         */
        private String publishedTime;
        private String hits;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getPublishedTime() {
            return publishedTime;
        }

        public String getHits() {
            return hits;
        }
    }
}
