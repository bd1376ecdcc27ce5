package com.weldemex.kuozhi.v3.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.factory.provider.AppSettingProvider;
import com.weldemex.kuozhi.v3.model.sys.MessageType;
import com.weldemex.kuozhi.v3.model.sys.RequestUrl;
import com.weldemex.kuozhi.v3.model.sys.WidgetMessage;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;

/**
 * The v3 screens' activity: it gives them the older application object (app), itself as mActivity
 * and mContext, form posts to the backend, and the messages of the types it lists in getMsgTypes
 * (through invoke) while it lives.
 */
public class ActionBarBaseActivity extends AppCompatActivity implements WeldemexApp.MessageListener {
    public WeldemexApp app;
    public ActionBarBaseActivity mActivity;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = WeldemexApp.app;
        mActivity = this;
        mContext = this;
        app.registerMsgListener(this);
    }

    @Override
    protected void onDestroy() {
        app.unregisterMsgListener(this);
        super.onDestroy();
    }

    @Override
    public MessageType[] getMsgTypes() {
        return null;
    }

    @Override
    public void invoke(WidgetMessage message) {
    }

    protected AppSettingProvider getAppSettingProvider() {
        return new AppSettingProvider();
    }

    public void ajaxPost(RequestUrl url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        app.postUrl(url, listener, errorListener);
    }

    /** Posts with a loading dialog showing the message until the answer comes. */
    public void ajaxPostWithLoading(RequestUrl url, Response.Listener<String> listener, Response.ErrorListener errorListener, String message) {
        LoadDialog loading = LoadDialog.create(this);
        loading.setMessage(message);
        loading.show();
        app.postUrl(url, response -> {
            loading.dismiss();
            listener.onResponse(response);
        }, error -> {
            loading.dismiss();
            errorListener.onErrorResponse(error);
        });
    }

    /** The JSON read as the given type, or null when it is not such JSON. */
    public <T> T parseJsonValue(String json, TypeToken<T> type) {
        try {
            return new Gson().fromJson(json, type.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
