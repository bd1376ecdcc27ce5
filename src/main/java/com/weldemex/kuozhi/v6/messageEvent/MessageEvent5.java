/*
 * An empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.weldemex.kuozhi.v6.messageEvent;

public class MessageEvent5 {
}
