/*
 * Builds the gotogourpexercise route URL; withGroupId stores the groupId query parameter and
 * returns this so calls chain before start().
 */
package com.rallaria.router;

public class GroupExerciseActivityHelper extends ActivityHelper{
    public GroupExerciseActivityHelper() {
        super("gotogourpexercise");
    }

        public GroupExerciseActivityHelper withGroupId(String value) {
            put("groupId", value);
            return this;
        }
    
}
