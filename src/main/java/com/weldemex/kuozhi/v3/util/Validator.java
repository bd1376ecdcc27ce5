/*
 * Checks whether a string is a mainland mobile number against a precompiled pattern.
 */
package com.weldemex.kuozhi.v3.util;

import java.util.regex.Pattern;

public final class Validator {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    private Validator() {
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhone(String phone) {
        // matches needs the whole string to fit, so spaces or a +86 prefix fail; null gives false.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
