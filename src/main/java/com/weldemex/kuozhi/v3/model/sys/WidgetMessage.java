package com.weldemex.kuozhi.v3.model.sys;

import android.os.Bundle;

/**
 * A message handed to a listening screen's invoke: its type and the data sent with it.
 */
public class WidgetMessage {
    public MessageType type;
    public Bundle data;

    public WidgetMessage(MessageType type, Bundle data) {
        this.type = type;
        this.data = data == null ? new Bundle() : data;
    }
}
