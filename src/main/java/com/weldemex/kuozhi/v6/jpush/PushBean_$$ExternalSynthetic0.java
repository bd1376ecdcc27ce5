/*
 * Declares an empty public class with no fields or methods.
 */
package com.weldemex.kuozhi.v6.jpush;

public class PushBean_$$ExternalSynthetic0 {
}
