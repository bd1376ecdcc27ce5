// Stand-in for the CC live SDK, written for this app from its call sites; not the library's code.
package com.bokecc.sdk.mobile.live.pojo;

/** The room's page template; the app only passes it along. */
public class TemplateInfo {
}
