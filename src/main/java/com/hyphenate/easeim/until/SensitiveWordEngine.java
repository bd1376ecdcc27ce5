package com.hyphenate.easeim.until;

import java.util.Map;

/**
 * Holds the current sensitive words as a tree of characters (see SensitiveWordInit), or null before
 * they are loaded.
 */
public class SensitiveWordEngine {
    public static Map<String, Object> sensitiveWordMap;
}
