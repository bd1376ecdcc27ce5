/*
 * Static helpers that convert between JSON text and objects, using a new Gson instance on each
 * call and printing any exception instead of throwing it.
 */
package com.selrivel.course.video;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {

    /**
     * Returns null when parsing fails, so callers must check the result.
     */
    public static <T> T parseJson(String jsonStr, TypeToken<T> typeToken) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(jsonStr, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Same as above, but takes a raw Type for callers that already hold one.
     */
    public static <T> T parseJson(String jsonStr, Type type) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> String parseJsonArray(List<T> arrayList){
        Gson gson = new Gson();
        String s = null;
        try{
            s = gson.toJson(arrayList);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * Unlike parseJsonArray, which returns null on failure, this returns an empty string.
     */
    public static <T> String parseString(T object) {
        Gson gson = new Gson();
        String result = "";
        try {
            result = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
