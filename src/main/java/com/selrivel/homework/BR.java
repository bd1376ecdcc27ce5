/*
 * Integer ids that data binding uses to refer to this module's bindable variables.
 */
package com.selrivel.homework;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int statusModel = 2;

  public static final int uiHandler = 3;

  public static final int viewHolder = 4;
}
