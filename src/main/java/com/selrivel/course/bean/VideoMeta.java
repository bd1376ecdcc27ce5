/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.selrivel.course.bean;

public class VideoMeta {
}
