package com.weldemex.kuozhi.v4.messageEvent;

/**
 * Posted (sticky) by the answer sheet: the zero-based page of the question to turn to.
 */
public class MessageEvent3 {
    private final int page_id;

    public MessageEvent3(int page_id) {
        this.page_id = page_id;
    }

    public int getPage_id() {
        return page_id;
    }
}
