/*
 * Holds one row of the province table, fixed at construction; only pro_name is readable.
 */
package com.weldemex.kuozhi.v6.db;

/** A row of the city database's province table. */
public class ProvinceBean {
    private final int id;
    private final String pro_code;
    private final String pro_name;
    private final String pro_remark;

    /**
     * Arguments go id, code, name, remark. Swapping the middle two strings would silently give the
     * code as the name.
     */
    public ProvinceBean(int id, String pro_code, String pro_name, String pro_remark) {
        this.id = id;
        this.pro_code = pro_code;
        this.pro_name = pro_name;
        this.pro_remark = pro_remark;
    }

    public String getPro_name() {
        return pro_name;
    }
}
