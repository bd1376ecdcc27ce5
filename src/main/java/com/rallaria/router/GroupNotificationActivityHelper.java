/*
 * Builds the gotogroupnotification route URL; withGroupId stores the groupId query parameter and
 * returns this so calls chain before start().
 */
package com.rallaria.router;

public class GroupNotificationActivityHelper extends ActivityHelper{
    public GroupNotificationActivityHelper() {
        super("gotogroupnotification");
    }

        public GroupNotificationActivityHelper withGroupId(String value) {
            put("groupId", value);
            return this;
        }
    
}
