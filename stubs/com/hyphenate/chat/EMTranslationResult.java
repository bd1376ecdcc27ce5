// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.chat;

/** A message's translation (the stand-in makes none). */
public class EMTranslationResult {
    public boolean showTranslation() {
        return false;
    }

    public String translatedText() {
        return null;
    }
}
