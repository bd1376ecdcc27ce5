/*
 * Bottom-anchored dialog that collects the login password and a new payment password entered
 * twice, encrypts each, and asks a PayPasswordPresenter in reset mode to apply them. init wires
 * the views and creates the presenter, and the confirm button runs submit, which stops at the
 * first empty field with a toast. The presenter then calls findBackPasswordSuccess or
 * findBackPasswordFailed. On a code of 200 the dialog closes and the host activity is told through
 * ResetPasswordListener.
 */
package com.weldemex.kuozhi.clean.module.order.payments;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseDialogFragment;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmOrderContract;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.selrivel.common.encrypt.XXTEA;
import com.google.gson.JsonObject;

public class ResetPasswordFragment extends BaseDialogFragment<ConfirmOrderContract.PayPresenter> implements ConfirmOrderContract.ResetView, View.OnClickListener {

    private EditText mResetPasswordLogin;
    private TextView mResetPasswordShow;
    private EditText mResetPasswordPay;
    private EditText mResetPasswordPayAgain;
    private Button mResetPasswordConfirm;
    private ResetPasswordListener resetPasswordListener;

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reset_password_layout;
    }

    @Override
    protected int getPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void init(View view) {
        // The hosting activity must implement ResetPasswordListener, because any other activity
        // makes this cast throw ClassCastException while the dialog is being set up.
        resetPasswordListener = (ResetPasswordListener) getActivity();
        initView(view);
        setOnClickListener();
    }

    private void initView(View view) {
        mResetPasswordLogin = (EditText) view.findViewById(R.id.reset_password_login);
        mResetPasswordShow = (TextView) view.findViewById(R.id.reset_password_show);
        mResetPasswordPay = (EditText) view.findViewById(R.id.reset_password_pay);
        mResetPasswordPayAgain = (EditText) view.findViewById(R.id.reset_password_pay_again);
        mResetPasswordConfirm = (Button) view.findViewById(R.id.reset_password_confirm);
        mResetPasswordConfirm.setOnClickListener(this);
        // The presenter is created here rather than passed in, so mPresenter can only be used
        // after init has run.
        mPresenter = new PayPasswordPresenter(this, "reset");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_password_confirm:
                submit();
                break;
        }
    }

    private void submit() {
        // Each field is trimmed before the check, so input made only of spaces counts as empty and
        // shows the matching toast without calling the presenter.
        String mLogin = mResetPasswordLogin.getText().toString().trim();
        if (TextUtils.isEmpty(mLogin)) {
            ToastUtils.showShort("请输入登录密码");
            return;
        }

        String mPayPassword = mResetPasswordPay.getText().toString().trim();
        if (TextUtils.isEmpty(mPayPassword)) {
            ToastUtils.showShort("新支付密码");
            return;
        }

        String mAgainPay = mResetPasswordPayAgain.getText().toString().trim();
        if (TextUtils.isEmpty(mAgainPay)) {
            ToastUtils.showShort("确认支付密码");
            return;
        }
        // Every value is XXTEA-encrypted with the app's domain as the key and Base64-encoded, so
        // the presenter receives only ciphertext; the two new-password entries go in as separate
        // arguments.
        mPresenter.findBackPassword(XXTEA.encryptToBase64String(mLogin, WeldemexApp.app.domain),
                XXTEA.encryptToBase64String(mPayPassword, WeldemexApp.app.domain),
                XXTEA.encryptToBase64String(mAgainPay, WeldemexApp.app.domain));
    }

    @Override
    public void findBackPasswordSuccess(JsonObject params) {
        // The code member is read with getAsString, so a numeric 200 and the string "200" both
        // match; the reply must carry a code member for this line to work.
        if (params.get("code").getAsString().equals("200")) {
            ToastUtils.showShort("支付密码重置成功！");
            // The dialog is dismissed before the listener runs, so the host handles the reset only
            // after the sheet has closed.
            getDialog().dismiss();
            if (null != resetPasswordListener) {
                resetPasswordListener.resetPasswordMessage();
            }
        } else {
            // Any other code shows the server's mess text as the toast, and the dialog stays open.
            ToastUtils.showShort(params.get("mess").getAsString());
        }
    }

    @Override
    public void findBackPasswordFailed(String error) {
        // Request errors arrive here as a ready message string and leave the dialog open so the
        // user can submit again.
        ToastUtils.showShort(error);
    }

    private void setOnClickListener() {
    }

    public interface ResetPasswordListener {
        void resetPasswordMessage();
    }
}
