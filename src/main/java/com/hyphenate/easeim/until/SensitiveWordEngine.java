package com.hyphenate.easeim.until;

import java.util.Map;

/**
 * Holds the current sensitive words as a tree of characters (see SensitiveWordInit), or null before
 * they are loaded.
 */
public class SensitiveWordEngine {
    public static Map<String, Object> sensitiveWordMap;

    /** Whether the text holds one of the sensitive words (none before they are loaded). */
    @SuppressWarnings("unchecked")
    public static boolean contains(String text) {
        Map<String, Object> words = sensitiveWordMap;
        if (words == null) {
            return false;
        }
        for (int start = 0; start < text.length(); start++) {
            Map<String, Object> node = words;
            for (int i = start; i < text.length(); i++) {
                node = (Map<String, Object>) node.get(String.valueOf(text.charAt(i)));
                if (node == null) {
                    break;
                }
                if ("1".equals(node.get("isEnd"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
