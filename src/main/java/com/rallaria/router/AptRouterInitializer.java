/*
 * Maps route hosts to activity classes for Router. Loading this class registers one instance with
 * Router, and init() later fills the map it is given.
 */
package com.rallaria.router;

import android.app.Activity;

import com.weldemex.kuozhi.v6.group.GroupExerciseActivity;
import com.weldemex.kuozhi.v6.group.GroupNotificationActivity;
import com.weldemex.kuozhi.v6.group.NoticeDetailActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.ExerciseDetailDoActivity;

import java.util.Map;

public class AptRouterInitializer implements RouterInitializer{
    static {
        // Runs once, when the class is initialized, so nothing is registered until something loads
        // this class.
        Router.register(new AptRouterInitializer());
    }
    @Override
    public void init(Map<String, Class<? extends Activity>> map) {
        
        
        
        // Each key must equal the host passed to super() in the matching helper, such as
        // gotoExercise in ExerciseDetailDoActivityHelper, for that helper's URL to reach this
        // activity.
        map.put("gotoExercise", ExerciseDetailDoActivity.class);
        
        map.put("gotogroupnotification", GroupNotificationActivity.class);
        
        map.put("gotonoticedetail", NoticeDetailActivity.class);
        
        map.put("gotogourpexercise", GroupExerciseActivity.class);
        
    }
}
