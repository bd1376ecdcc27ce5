package com.hyphenate.easeim.until;

import com.hyphenate.easeim.common.db.entity.SensitiveWordsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the tree of characters that matches sensitive words: each node maps a character to the
 * next node, and "isEnd" is "1" where a word ends there.
 */
public class SensitiveWordInit {

    @SuppressWarnings("unchecked")
    public Map<String, Object> initKeyWord(List<SensitiveWordsEntity> words) {
        Map<String, Object> root = new HashMap<>();
        for (SensitiveWordsEntity entity : words) {
            String word = entity.getWord();
            if (word == null || word.isEmpty()) {
                continue;
            }
            Map<String, Object> node = root;
            for (int i = 0; i < word.length(); i++) {
                String key = String.valueOf(word.charAt(i));
                Map<String, Object> next = (Map<String, Object>) node.get(key);
                if (next == null) {
                    next = new HashMap<>();
                    next.put("isEnd", "0");
                    node.put(key, next);
                }
                node = next;
            }
            node.put("isEnd", "1");
        }
        return root;
    }
}
