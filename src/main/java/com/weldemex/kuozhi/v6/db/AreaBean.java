package com.weldemex.kuozhi.v6.db;

/** A row of the city database's area table (its name is the fourth column). */
public class AreaBean {
    private final int id;
    private final int cityId;
    private final String name;
    private final String remark;

    public AreaBean(int id, int cityId, String name, String remark) {
        this.id = id;
        this.cityId = cityId;
        this.name = name;
        this.remark = remark;
    }

    public String getName() {
        return name;
    }
}
