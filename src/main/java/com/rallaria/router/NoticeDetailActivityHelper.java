/*
 * Builds the gotonoticedetail route URL from five string query parameters. Each setter stores one
 * value under the key shown and returns this so calls chain before start().
 */
package com.rallaria.router;

public class NoticeDetailActivityHelper extends ActivityHelper{
    public NoticeDetailActivityHelper() {
        super("gotonoticedetail");
    }

        public NoticeDetailActivityHelper withMediumAvatar(String value) {
            put("mediumAvatar", value);
            return this;
        }
    
        public NoticeDetailActivityHelper withTitle(String value) {
            put("title", value);
            return this;
        }
    
        /**
         * The key keeps its underscores, so this adds created_user_name=... to the URL; a null
         * value is stored but left out of the URL.
         */
        public NoticeDetailActivityHelper withCreated_user_name(String value) {
            put("created_user_name", value);
            return this;
        }
    
        public NoticeDetailActivityHelper withCreated_time(String value) {
            put("created_time", value);
            return this;
        }
    
        public NoticeDetailActivityHelper withContent(String value) {
            put("content", value);
            return this;
        }
    
}
