// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.chat;

/** Message translations; the stand-in has no translation service, so there is none. */
public class EMTranslationManager {
    public EMTranslationResult getTranslationResult(String msgId) {
        return null;
    }
}
