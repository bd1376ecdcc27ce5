/*
 * Builds the gotoExercise route URL: chained setters store type, activityId and groupId as query
 * parameters before start() is called.
 */
package com.rallaria.router;

public class ExerciseDetailDoActivityHelper extends ActivityHelper{
    public ExerciseDetailDoActivityHelper() {
        super("gotoExercise");
    }

        public ExerciseDetailDoActivityHelper withType(String value) {
            put("type", value);
            return this;
        }
    
        /**
         * The int is stored as its decimal string, so 12 becomes activityId=12.
         */
        public ExerciseDetailDoActivityHelper withActivityId(int value) {
            put("activityId", value);
            return this;
        }
    
        public ExerciseDetailDoActivityHelper withGroupId(String value) {
            put("groupId", value);
            return this;
        }
    
}
