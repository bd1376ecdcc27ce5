/*
 * Declares one presenter with three requests and three view interfaces, one per screen. Each view
 * receives only the success and failure callbacks for the single request its screen makes.
 */
package com.weldemex.kuozhi.v6.my.address;

import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;

import java.util.HashMap;

public class AddressContract {
  interface Presenter extends BasePresenter {
    /**
     * The id selects which stored address to update, and mapbody carries its new field values.
     */
    void changeAddressInfo(String id, HashMap<String, String> mapbody);

    void addAddressInfo(HashMap<String, String> hashMap);

    void getUserAddress();
  }

  interface ChangeAddressView extends BaseView<Presenter> {
    void changeAddressInfoSuccess(AddressInfo addressInfo);

    void changeAddressInfoFailed(String message);
  }

  interface GetAddressView extends BaseView<Presenter> {
    void getUserAddressSuccess(AddressInfo addressInfo);

    void getUserAddressFailed(String message);
  }

  interface AddAddressView extends BaseView<Presenter> {
    void addAddressInfoSuccess(AddressInfo addressInfo);

    void addAddressInfoFailed(String message);
  }


}
