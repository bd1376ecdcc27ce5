/*
 * Read-only holder for a shipping-address response: a status code, a message and a list of address
 * entries. Nothing in the class assigns a field, so each one keeps its Java default (0 or null)
 * unless it is set from outside the class.
 */
package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;
import java.util.List;

/** The user's shipping addresses: code 200 with the list, 201 when there is none. */
public class AddressInfo {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike the outer class, this is Serializable, so a single address can be passed on its own
     * through Java serialization.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String telephone;
        private String region;
        private String addressInfo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getRegion() {
            return region;
        }

        public String getAddressInfo() {
            return addressInfo;
        }
    }
}
