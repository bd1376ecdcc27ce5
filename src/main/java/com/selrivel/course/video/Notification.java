/*
 * Plain serializable record for one notification message, with no behaviour of its own.
 */
package com.selrivel.course.video;

import java.io.Serializable;

public class Notification implements Serializable {

    public String msgNo;

    public long createdTime;

    public String title;

    public String content;

    public String type;

}
