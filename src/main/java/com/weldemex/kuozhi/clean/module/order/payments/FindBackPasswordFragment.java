/*
 * Bottom-anchored dialog for recovering the payment password by SMS: the user enters a phone
 * number, requests a code, then submits the phone number and code for verification. Requesting a
 * code posts to /api/sms_codes through WeldemexApp and keeps the parsed reply in smsCodebean.
 * submit() needs that reply, because its verified_token goes out with the phone number and code as
 * multipart parts to the PayPasswordPresenter. The presenter answers through
 * VerificationcodeSuccess or VerificationcodeFailed; on a "200" code the dialog closes and the
 * hosting activity is notified through FindBackPasswordListener.
 */
package com.weldemex.kuozhi.clean.module.order.payments;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseDialogFragment;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmOrderContract;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.entity.register.FindPasswordSmsCode;
import com.weldemex.kuozhi.v3.listener.NormalCallback;
import com.weldemex.kuozhi.v3.model.bal.http.ModelDecor;
import com.weldemex.kuozhi.v3.model.base.ApiResponse;
import com.weldemex.kuozhi.v3.model.sys.RequestUrl;
import com.weldemex.kuozhi.v3.util.Validator;
import com.weldemex.kuozhi.v6.view.CountDownTimerUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FindBackPasswordFragment extends BaseDialogFragment<ConfirmOrderContract.PayPresenter> implements ConfirmOrderContract.FindBackPayView {
    private EditText mFindBackPhone;
    private EditText mFindBackCode;
    private TextView mFindBackGetCode;
    private Button mFindBackBtn;
    /**
     * Holds the last reply whose status was "ok". It stays null until such a reply arrives and is
     * never cleared, so a later submit reuses its token.
     */
    private FindPasswordSmsCode smsCodebean;
    private FindBackPasswordListener findBackPasswordListener;

    @Override
    protected int getLayoutId() {
        return R.layout.find_back_password_layout;
    }

    public static FindBackPasswordFragment newInstance() {
        return new FindBackPasswordFragment();
    }

    @Override
    protected int getPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void init(View view) {
        initView(view);
        setOnClickListener();
    }

    private void initView(View view){
        mFindBackPhone = view.findViewById(R.id.find_back_phone);
        mFindBackCode = view.findViewById(R.id.find_back_code);
        mFindBackGetCode = view.findViewById(R.id.find_back_get_code);
        mFindBackBtn = view.findViewById(R.id.find_back_btn);
        // Presenter and listener are set here, before setOnClickListener runs, so clicks always
        // find them. The cast throws ClassCastException if the host does not implement
        // FindBackPasswordListener.
        mPresenter = new PayPasswordPresenter(this,"find");
        findBackPasswordListener = (FindBackPasswordListener) getActivity();
    }

    private void setOnClickListener() {
        mFindBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mFindBackGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the trimmed number fails Validator.isPhone, the tap does nothing and shows
                // no toast.
                if (Validator.isPhone(mFindBackPhone.getText().toString().trim())){
                    // The countdown starts before the request is sent, so it runs even when the
                    // send fails or the server rejects it.
                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mFindBackGetCode, 60000, 1000);
                    mCountDownTimerUtils.start();
                    sendSmsToPhone(new NormalCallback<String>() {
                        @Override
                        public void success(String response) {
                            // Success and error bodies both arrive here through the error listener
                            // in sendSmsToPhone. The reply is first read as FindPasswordSmsCode;
                            // if that gives no status, it is read again as an ApiResponse<Error>
                            // to get its message.
                            if (response != null) {
                                FindPasswordSmsCode  data= ModelDecor.getInstance().decor(response, new TypeToken<FindPasswordSmsCode>() {
                                });
                                if (data != null && data.status != null){
                                    // A non-null status other than "ok" matches neither branch, so
                                    // it is ignored without a toast and smsCodebean keeps its
                                    // earlier value.
                                    if ("ok".equals(data.status)){
                                        ToastUtils.showShort("获取验证码成功！");
                                        smsCodebean = data;
                                    }
                                }else{
                                    ApiResponse<Error> errorApiResponse = ModelDecor.getInstance().decor(response, new TypeToken<ApiResponse<Error>>() {
                                    });
                                    if (errorApiResponse != null && errorApiResponse.error != null) {
                                        ToastUtils.showShort(errorApiResponse.error.message);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private void sendSmsToPhone(final NormalCallback<String> callback) {
        // The type and mobile params are put into the map returned by url.getParams(), and url is
        // what gets posted.
        RequestUrl url = WeldemexApp.app.bindNewUrl("/api/sms_codes", false);
        Map<String, String> paramsMap = url.getParams();
        paramsMap.put("type", "sms_change_password");
        paramsMap.put("mobile", mFindBackPhone.getText().toString().trim());

        WeldemexApp.app.postUrl(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.success(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // no server response (e.g. offline): nothing to parse
                        if (error.networkResponse == null || error.networkResponse.data == null) {
                            return;
                        }
                        // An HTTP error that carries a body, such as a server rejection, is
                        // decoded with the platform default charset. It is then forwarded as a
                        // success so the caller can show the server's error message.
                        String responseString = new String(error.networkResponse.data);
                        callback.success(responseString);
                    }
                });

    }

    /**
     * Phone and code are checked in trimmed form, but the parts send the untrimmed text of both
     * fields; type is always "sms".
     */
    private void submit() {
        if (TextUtils.isEmpty(mFindBackPhone.getText().toString().trim())){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mFindBackCode.getText().toString().trim())){
            ToastUtils.showShort("请输入验证码");
            return;
        }
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBody.Part.createFormData("phone",mFindBackPhone.getText().toString()));
        partList.add(MultipartBody.Part.createFormData("type","sms"));
        partList.add(MultipartBody.Part.createFormData("sms_code",mFindBackCode.getText().toString()));
        // This check comes after the parts are built, so an early return simply drops them.
        // Without an earlier successful send there is no verified_token to attach.
        if (smsCodebean == null){
            ToastUtils.showShort("请先获取验证码");
            return;
        }
        partList.add(MultipartBody.Part.createFormData("verified_token",smsCodebean.verified_token));
        ((ConfirmOrderContract.PayPresenter) mPresenter).Verificationcode(partList);
    }

    @Override
    public void VerificationcodeSuccess(JsonObject jsonObject) {
        // If code is not "200", the server's mess text is shown and the dialog stays open. Here,
        // unlike the other payment dialogs, dismissal does not depend on the listener being
        // non-null.
        if (jsonObject.get("code").getAsString().equals("200")){
            ToastUtils.showShort("短信校验成功！");
            getDialog().dismiss();
            if (findBackPasswordListener != null){
                findBackPasswordListener.findBackPasswordMessage();
            }
        }else{
            ToastUtils.showShort(jsonObject.get("mess").getAsString());
        }
    }

    @Override
    public void VerificationcodeFailed(String message) {
          // Shows the presenter's failure message; the entered phone number and code stay in place
          // for another try.
          ToastUtils.showShort(message);
    }

    /**
     * Implemented by the hosting activity to continue once the SMS code has been verified.
     */
    public interface FindBackPasswordListener{
        void findBackPasswordMessage();
    }
}
