/*
 * Registers a JPush service by subclassing JCommonService without overriding anything.
 */
package com.weldemex.kuozhi.v6.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
