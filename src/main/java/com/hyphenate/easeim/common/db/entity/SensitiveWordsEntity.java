package com.hyphenate.easeim.common.db.entity;

/**
 * One word that chat messages may not carry; kept in the user's database between starts.
 */
public class SensitiveWordsEntity {
    private String word;

    public SensitiveWordsEntity() {
    }

    public SensitiveWordsEntity(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
