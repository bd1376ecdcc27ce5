// Stand-in for an address selector library, written for this app from its call sites; not the library's code.
package com.xres.address_selector.widget.address_selector;

import com.xres.address_selector.db.entity.Area;
import com.xres.address_selector.db.entity.City;
import com.xres.address_selector.db.entity.Province;
import com.xres.address_selector.db.entity.Street;

/** Hears the place chosen down to its street. */
public interface OnSelectedListener {
    void onSelect(AddressSelector selector, Province province, City city, Area area, Street street);
}
