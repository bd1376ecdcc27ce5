// Stand-in for the Meizu push SDK, written for this app from its call sites; not the library's code.
package com.meizu.cloud.pushsdk.notification;

/** The look of pushed notifications, which a receiver may adjust; the stand-in has no settings. */
public class PushNotificationBuilder {
}
