package com.hyphenate.easeim.bean;

import com.hyphenate.easeim.common.db.entity.SensitiveWordsEntity;

import java.util.List;

/**
 * The list of words chat messages may not carry, with the version it has on the server (code 200
 * on success).
 */
public class SensitiveWords {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String version;
        private List<SensitiveWordsEntity> word;

        public String getVersion() {
            return version;
        }

        public List<SensitiveWordsEntity> getWord() {
            return word;
        }
    }
}
