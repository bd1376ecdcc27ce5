package com.weldemex.kuozhi.v6.timu.interfaca;

/**
 * Callback that passes a call type and a data bean to the implementer.
 */
public interface ToActivityListener
{
    /**
     * @param type       调用方式
     * @param itemObject 数据bean
     */
    void toActivity(String type, Object itemObject);
}
