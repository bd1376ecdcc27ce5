package com.weldemex.kuozhi.v3.model.sys;

import java.util.HashMap;
import java.util.Map;

/**
 * A form request to the backend: its URL, the fields the caller puts in getParams() and the
 * headers it is sent with.
 */
public class RequestUrl {
    public final String url;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> heads = new HashMap<>();

    public RequestUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeads() {
        return heads;
    }
}
