package com.weldemex.kuozhi.clean.bean;

/** A discovery channel, named by v6.http's repository for another part's screens; no member is read there. */
public class AppChannel {
}
