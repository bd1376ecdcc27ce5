package com.rallaria.router;

import android.app.Activity;

import java.util.Map;

/**
 * A route table: init puts each URL host with the activity it opens.
 */
public interface RouterInitializer {
    void init(Map<String, Class<? extends Activity>> map);
}
