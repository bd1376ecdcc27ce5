/*
 * Bottom-anchored dialog that sets a payment password: the user gives the login password plus the
 * new payment password twice. submit() checks that each field is non-empty and encrypts all three
 * with XXTEA keyed by WeldemexApp.app.domain. It sends them as multipart parts named
 * loginPassword, payPassword and confirmPayPassword to a PayPasswordPresenter built in initView. A
 * "200" reply in setPayPasswordSuccess closes the dialog and notifies the hosting activity through
 * SetPayistener; other replies and failures are shown as toasts.
 */
package com.weldemex.kuozhi.clean.module.order.payments;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseDialogFragment;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmOrderContract;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.selrivel.common.encrypt.XXTEA;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;

public class PayNoPasswordFragment extends BaseDialogFragment<ConfirmOrderContract.PayPresenter> implements ConfirmOrderContract.SetPayView {

    private EditText mPayNoPasswordLogin;
    private TextView mPayNoPasswordShow;
    private EditText mPayNoPasswordPay;
    private EditText mPayNoPasswordPayAgain;
    private TextView mPayNoPasswordCancel;
    private TextView mPayNoPasswordConfirm;
    /**
     * true while the login password is masked, so the show button reveals it on the next tap; the
     * flag flips after each tap.
     */
    private Boolean showPassword = true;
    private SetPayistener setPayistener;
    @Override
    protected int getLayoutId() {
        return R.layout.pay_no_password_layout;
    }

    public static PayNoPasswordFragment newInstance() {
        return new PayNoPasswordFragment();
    }

    @Override
    protected int getPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void init(View view) {
        // Cast before initView, so a host that does not implement SetPayistener fails with
        // ClassCastException before any view is bound.
        setPayistener = (SetPayistener) getActivity();
        initView(view);
        setOnClickListener();
    }

    private void initView(View view) {
        mPayNoPasswordLogin = view.findViewById(R.id.pay_no_password_login);
        mPayNoPasswordShow = view.findViewById(R.id.pay_no_password_show);
        mPayNoPasswordPay = view.findViewById(R.id.pay_no_password_pay);
        mPayNoPasswordPayAgain = view.findViewById(R.id.pay_no_password_pay_again);
        mPayNoPasswordCancel = view.findViewById(R.id.pay_no_password_cancel);
        mPayNoPasswordConfirm = view.findViewById(R.id.pay_no_password_confirm);
        // mPresenter must exist before setOnClickListener wires up submit(), which casts and uses
        // it.
        mPresenter = new PayPasswordPresenter(this,"set");
    }

    private void setOnClickListener() {
        mPayNoPasswordCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        mPayNoPasswordConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mPayNoPasswordShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showPassword){
                    mPayNoPasswordShow.setBackground(getResources().getDrawable(R.drawable.ic_login_new_openpassword));
                    mPayNoPasswordLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mPayNoPasswordShow.setBackground(getResources().getDrawable(R.drawable.ic_login_new_closepassword));
                    mPayNoPasswordLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Runs after either branch, because changing the transformation method can move
                // the cursor; this puts it back at the end.
                mPayNoPasswordLogin.setSelection(mPayNoPasswordLogin.getText().toString().length());
                showPassword = !showPassword;
            }
        });

    }

    /**
     * Checks stop at the first empty field with a toast; each value is trimmed first, so a field
     * holding only spaces is rejected too.
     */
    private void submit() {
        String loginpassword = mPayNoPasswordLogin.getText().toString().trim();
        if (TextUtils.isEmpty(loginpassword)){
            ToastUtils.showShort("请输入登录密码");
            return;
        }
        String payPassword = mPayNoPasswordPay.getText().toString().trim();
        if (TextUtils.isEmpty(payPassword)){
            ToastUtils.showShort("请设置支付密码");
            return;
        }
        String confirmPassword = mPayNoPasswordPayAgain.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)){
            ToastUtils.showShort("确认支付密码");
            return;
        }
        List<MultipartBody.Part> partList = new ArrayList<>();
        // Objects.requireNonNull makes a null encryption result throw NullPointerException here,
        // rather than building a part with no value.
        partList.add(MultipartBody.Part.createFormData("loginPassword", Objects.requireNonNull(XXTEA.encryptToBase64String(loginpassword, WeldemexApp.app.domain))));
        partList.add(MultipartBody.Part.createFormData("payPassword",Objects.requireNonNull(XXTEA.encryptToBase64String(payPassword, WeldemexApp.app.domain))));
        partList.add(MultipartBody.Part.createFormData("confirmPayPassword",Objects.requireNonNull(XXTEA.encryptToBase64String(confirmPassword, WeldemexApp.app.domain))));
        ((ConfirmOrderContract.PayPresenter) mPresenter).setPayPassword(partList);
    }


    @Override
    public void setPayPasswordSuccess(JsonObject jsonObject) {
        // Success needs both a "200" code and a non-null listener; with a null listener nothing
        // happens and the dialog stays open. Any other code shows the server's mess text.
        if (jsonObject.get("code").getAsString().equals("200")){
            if (setPayistener != null){
                getDialog().dismiss();
                ToastUtils.showShort("支付密码设置完成！");
                setPayistener.setPayMessage();
            }
        }else{
            ToastUtils.showShort(jsonObject.get("mess").getAsString());
        }
    }

    @Override
    public void setPayPasswordFailed(String message) {
        // Failure messages from the presenter are shown unchanged and the dialog stays open for
        // another try.
        ToastUtils.showShort(message);
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String msg) {

    }
    /**
     * Implemented by the hosting activity to react after the payment password has been set.
     */
    public interface SetPayistener{
        void setPayMessage();
    }
}
