package com.weldemex.kuozhi.clean.bean.innerbean;

import java.io.Serializable;

/**
 * The sizes of one picture (a cover or an avatar) as the server lists them: addresses of the
 * small, middle and large copies.
 */
public class Picture implements Serializable {
    public String small;
    public String middle;
    public String large;

    public String getSmall() {
        return small;
    }

    public String getMiddle() {
        return middle;
    }

    public String getLarge() {
        return large;
    }
}
