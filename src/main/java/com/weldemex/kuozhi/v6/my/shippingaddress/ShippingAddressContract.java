/*
 * Pairs the address screen's view and presenter: the presenter's getUserAddress fetches the
 * address and reports the outcome to the view through getUserAddressSuccess or
 * getUserAddressFailed.
 */
package com.weldemex.kuozhi.v6.my.shippingaddress;

import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;

public class ShippingAddressContract {
    interface View extends BaseView<Presenter> {
        void getUserAddressSuccess(AddressInfo addressInfo);

        void getUserAddressFailed(String msg);
    }

    interface Presenter extends BasePresenter {
        void getUserAddress();
    }
}
