// Stand-in for the Meizu push SDK, written for this app from its call sites; not the library's code.
package com.meizu.cloud.pushsdk.platform.message;

/** The result of a push-platform request, handed to MzPushMessageReceiver as it is. */
public class PushSwitchStatus {
}
