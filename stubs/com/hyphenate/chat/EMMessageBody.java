// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.chat;

/** What a message carries. */
public abstract class EMMessageBody {
}
