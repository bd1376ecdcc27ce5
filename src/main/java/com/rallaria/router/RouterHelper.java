/*
 * Static factories that each return a new helper for one route host, so callers can write
 * RouterHelper.getNoticeDetailActivityHelper().withTitle(t).start(context). Every call returns a
 * fresh helper whose parameters start empty.
 */
package com.rallaria.router;

public class RouterHelper {
    
        public static ExerciseDetailDoActivityHelper getExerciseDetailDoActivityHelper(){
            return new ExerciseDetailDoActivityHelper();
        }
    
        public static GroupNotificationActivityHelper getGroupNotificationActivityHelper(){
            return new GroupNotificationActivityHelper();
        }
    
        public static NoticeDetailActivityHelper getNoticeDetailActivityHelper(){
            return new NoticeDetailActivityHelper();
        }
    
        public static GroupExerciseActivityHelper getGroupExerciseActivityHelper(){
            return new GroupExerciseActivityHelper();
        }
}
