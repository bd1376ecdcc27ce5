/*
 * Pairs a view and presenter for the agreement list: the presenter's fetch ends in either a JSON
 * response or an error message on the view.
 */
package com.weldemex.kuozhi.v6.my.protocol;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

public class ProtocolContract {
  public interface View extends BaseView<ProtocolContract.Presenter> {

    void getProtocolSuccess(JsonObject jsonObject);

    void getProtocolFailed(String message);
  }

  public interface Presenter extends BasePresenter {}
}
