/*
 * Groups the MVP interfaces for the receipt screens: three views (list, personal form, company
 * form) that all share one Presenter type. Each view gets back the raw Gson JsonObject on success
 * or a message string on failure.
 */
package com.weldemex.kuozhi.v6.my.electronicInvoice;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ElectronicInvoiceContract {
    public interface View extends BaseView<Presenter> {
        //获取收据列表成功
        void getElectronicInvoiceListSuccess(JsonObject jsonObject);

        //获取收据列表失败
        void getElectronicInvoiceListFailed(String message);
    }

    public interface PersonalView extends BaseView<Presenter> {
        //提交申请成功
        void pushPersonalInvoiceSuccess(JsonObject jsonObject);

        //提交申请失败
        void pushPersonalInvoiceFailed(String message);
    }

    public interface CompanyInvoiceView extends BaseView<Presenter> {
        //企业类提交申请成功
        void pushCompanyInvoiceSuccess(JsonObject jsonObject);

        //企业类提交申请失败
        void pushCompanyInvoiceFailed(String message);
    }

    public interface Presenter extends BasePresenter {
        //个人类提交申请
        public void pushPersonalInvoice(int orderId, HashMap<String, String> maps);

        //企业类提交申请
        public void pushCompanyInvoice(int orderId, HashMap<String, String> maps);
    }
}
