/*
 * Pairs the address-editing screen with its presenter. The presenter takes an address id and a
 * field map to update, and the view receives either the server's AddressInfo or an error message.
 */
package com.weldemex.kuozhi.v6.my.shippingaddress;

import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;

import java.util.HashMap;

public class ChangeShipAddressContract {

    interface View extends BaseView<Presenter> {

        void changeAddressInfoSuccess(AddressInfo addressInfo);

        void changeAddressInfoFailed(String message);

    }

    interface Presenter extends BasePresenter {

        void changeAddressInfo(String addrId, HashMap<String, String> params);

    }

}
