package com.weldemex.kuozhi.v3.util;

public final class SchoolUtil {
    private SchoolUtil() {
    }

    /**
     * Whether the school's backend version is at least the version that takes encrypted passwords
     * (versions compared number by number, "7.10" after "7.9").
     */
    public static boolean checkEncryptVersion(String schoolVersion, String encryptVersion) {
        if (schoolVersion == null || schoolVersion.isEmpty()) {
            return false;
        }
        String[] school = schoolVersion.split("\\.");
        String[] encrypt = encryptVersion.split("\\.");
        for (int i = 0; i < Math.max(school.length, encrypt.length); i++) {
            int a = i < school.length ? Integer.parseInt(school[i]) : 0;
            int b = i < encrypt.length ? Integer.parseInt(encrypt[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return true;
    }
}
