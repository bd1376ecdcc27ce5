// Stand-in for an address selector library, written for this app from its call sites; not the library's code.
package com.xres.address_selector.db.entity;

/** A place of the selector's region list. */
public class Province {
    private final String name;

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
