package com.rallaria.router;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ActivityHelper {
    protected final String host;
    /**
     * A HashMap, so the order of parameters in the URL follows hash order, not call order, and
     * putting the same key twice keeps only the last value.
     */
    protected Map<String, String> params = new HashMap<>();


    public ActivityHelper(String host) {
        this.host = host;
    }

    // Builds scheme://host?key=value&... from the non-null params
    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(Router.getScheme());
        sb.append("://");

        sb.append(host);
        Set<String> keys = params.keySet();
        int i = 0;
        for (String key : keys) {
            String value = params.get(key);
            if (value != null) {
                if (i == 0) {
                    sb.append('?');
                } else {
                    sb.append('&');
                }
                try {
                    // Only the value is URL-encoded; the key is appended as it is.
                    sb.append(key);
                    sb.append('=');
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        return sb.toString();
    }

    public void start(Context context) {
        Router.startActivity(context, getUrl());
    }

    public void startForResult(Activity context, int requestCode) {
        Router.startActivityForResult(context, getUrl(), requestCode);
    }

    public void startForResult(Fragment context, int requestCode) {
        Router.startActivityForResult(context, getUrl(), requestCode);
    }

   public void startForResult(androidx.fragment.app.Fragment context, int requestCode) {
        Router.startActivityForResult(context, getUrl(), requestCode);
    }

    /**
     * Returns the value that was stored under the key before, or null. A null value stays in the
     * map but is left out of the URL.
     */
    public String put(String key, String value) {
        return params.put(key, value);
    }

    public String put(String key, double value) {
        return params.put(key, String.valueOf(value));
    }

    public String put(String key, float value) {
        return params.put(key, String.valueOf(value));
    }

    public String put(String key, int value) {
        return params.put(key, String.valueOf(value));
    }

    public String put(String key, boolean value) {
        return params.put(key, String.valueOf(value));
    }
}
