package com.weldemex.kuozhi.v3.ui.im;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.model.sys.MessageType;
import com.weldemex.kuozhi.v3.model.sys.WidgetMessage;

/**
 * The v3 tab pages: the subclass names its layout (setContainerView, in onCreate); the view made
 * from it goes to initView, then initData and setClickEvent run. While it lives it gets the
 * messages of the types it lists in getMsgTypes (through invoke).
 */
public abstract class BaseFragment extends Fragment implements WeldemexApp.MessageListener {
    protected WeldemexApp app;
    protected Activity mActivity;
    protected Context mContext;
    private int containerViewId;

    protected void setContainerView(int layoutId) {
        containerViewId = layoutId;
    }

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void setClickEvent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = WeldemexApp.app;
        app.registerMsgListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(containerViewId, container, false);
        initView(view);
        initData();
        setClickEvent();
        return view;
    }

    @Override
    public void onDestroy() {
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
}
