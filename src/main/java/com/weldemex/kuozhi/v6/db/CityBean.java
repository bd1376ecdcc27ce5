/*
 * Holds one row of the city table as values fixed by the constructor; only the name can be read
 * back.
 */
package com.weldemex.kuozhi.v6.db;

/** A row of the city database's city table. */
public class CityBean {
    private final int id;
    private final int provinceId;
    private final String code;
    private final String name;
    private final String remark;

    /**
     * Takes the columns in field order, so a caller reading a cursor must pass them in this order.
     */
    public CityBean(int id, int provinceId, String code, String name, String remark) {
        this.id = id;
        this.provinceId = provinceId;
        this.code = code;
        this.name = name;
        this.remark = remark;
    }

    public String getName() {
        return name;
    }
}
