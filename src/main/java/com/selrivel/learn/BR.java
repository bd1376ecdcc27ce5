/*
 * Integer ids for the binding variables; DataBinderMapperImpl.convertBrIdToString maps each id
 * back to its name.
 */
package com.selrivel.learn;

public class BR {
    public static final int _all = 0;

    public static final int model = 1;

    public static final int statusModel = 2;

    public static final int uiHandler = 3;

    public static final int viewHolder = 4;
}
