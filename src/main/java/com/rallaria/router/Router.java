package com.rallaria.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens activities by URL: frames://host?key=value starts the activity registered for the host,
 * with the URL as the intent's data, and inject fills that activity's @RouterField fields from the
 * query.
 */
public class Router {
    private static final String TAG = "Router";
    private static final Map<String, Class<? extends Activity>> routes = new HashMap<>();

    /** Loads the generated route table (AptRouterInitializer), which registers itself as it loads. */
    public static void init() {
        try {
            Class.forName(Router.class.getPackage().getName() + ".AptRouterInitializer");
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no generated route table", e);
        }
    }

    public static void register(RouterInitializer initializer) {
        synchronized (routes) {
            initializer.init(routes);
        }
    }

    public static String getScheme() {
        return "frames";
    }

    public static void startActivity(Context context, String url) {
        Intent intent = intent(context, url);
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, String url, int requestCode) {
        Intent intent = intent(activity, url);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivityForResult(android.app.Fragment fragment, String url, int requestCode) {
        Intent intent = intent(fragment.getActivity(), url);
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivityForResult(androidx.fragment.app.Fragment fragment, String url, int requestCode) {
        Intent intent = intent(fragment.requireContext(), url);
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** The intent for a URL of this scheme, or null (logged) when no activity is registered for its host. */
    private static Intent intent(Context context, String url) {
        Uri uri = Uri.parse(url);
        Class<? extends Activity> target;
        synchronized (routes) {
            target = getScheme().equals(uri.getScheme()) ? routes.get(uri.getHost()) : null;
        }
        if (target == null) {
            Log.w(TAG, "no route for " + url);
            return null;
        }
        return new Intent(context, target).setData(uri);
    }

    /**
     * Sets each @RouterField field of the activity (and its superclasses) whose parameter the URL
     * that opened it carries, converted to the field's type; the others keep their values.
     */
    public static void inject(Object activity) {
        Uri uri = ((Activity) activity).getIntent().getData();
        if (uri == null || uri.isOpaque()) {
            return;
        }
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                RouterField name = field.getAnnotation(RouterField.class);
                String value = name == null ? null : uri.getQueryParameter(name.value());
                if (value == null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(activity, convert(value, field.getType()));
                } catch (IllegalAccessException | NumberFormatException e) {
                    Log.w(TAG, "can't set " + field.getName() + " to " + value, e);
                }
            }
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(value);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(value);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(value);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(value);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(value);
        }
        return value;
    }
}
