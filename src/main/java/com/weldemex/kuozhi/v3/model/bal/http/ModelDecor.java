package com.weldemex.kuozhi.v3.model.bal.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/** Reads a JSON answer as the type asked for. */
public class ModelDecor {

    private static final ModelDecor INSTANCE = new ModelDecor();
    private final Gson gson = new Gson();

    public static ModelDecor getInstance() {
        return INSTANCE;
    }

    /** The answer as {@code type}, or null when it is not JSON of that shape. */
    public <T> T decor(String response, TypeToken<T> type) {
        try {
            return gson.fromJson(response, type.getType());
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
