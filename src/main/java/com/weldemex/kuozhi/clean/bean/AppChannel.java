package com.weldemex.kuozhi.clean.bean;

/**
 * One channel of the school's discovery page, as AppApi.getAppChannels lists them; its callers
 * only pass the list on.
 */
public class AppChannel {
}
