package com.weldemex.kuozhi.v4.messageEvent;

/** Posted on EventBus when the user has chosen another exam type. */
public class MessageEvent1 {
}
