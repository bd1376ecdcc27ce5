/*
 * Bottom-anchored dialog that changes the payment password: the user types the old password and
 * the new one twice, submit() checks that each field is non-empty, encrypts all three and hands
 * them to a PayPasswordPresenter built in initView. The presenter answers through
 * changePayPasswordSuccess or changePayPasswordFailed. On a "200" code the dialog closes and the
 * hosting activity, which init casts to ChangePayistener, is told through changePwdMessage. Only
 * the old-password field has a show/hide toggle.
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

public class ChangePasswordFragment extends BaseDialogFragment<ConfirmOrderContract.PayPresenter> implements ConfirmOrderContract.ChangePayView {
    private EditText mChangePasswordLogin;
    private TextView mChangePasswordShow;
    private EditText mChangePasswordPay;
    private EditText mChangePasswordPayAgain;
    private TextView mChangePasswordCancel;
    private TextView mChangePasswordConfirm;
    /**
     * true while the old password is masked, so the next tap on the show button reveals it; each
     * tap flips the flag.
     */
    private Boolean showPassword = true;
    /**
     * Taken from the hosting activity in init; it is null only if getActivity() returned null at
     * that point.
     */
    private ChangePayistener changePayistener;

    @Override
    protected int getLayoutId() {
        return R.layout.change_password_layout;
    }

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    protected int getPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void init(View view) {
        // The hosting activity must implement ChangePayistener, or this cast throws
        // ClassCastException while the dialog is being built.
        changePayistener = (ChangePayistener) getActivity();
        initView(view);
        setOnClickListener();
    }

    private void initView(View view) {
        mChangePasswordLogin = view.findViewById(R.id.change_password_login);
        mChangePasswordShow = view.findViewById(R.id.change_password_show);
        mChangePasswordPay = view.findViewById(R.id.change_password_pay);
        mChangePasswordPayAgain = view.findViewById(R.id.change_password_pay_again);
        mChangePasswordCancel = view.findViewById(R.id.change_password_cancel);
        mChangePasswordConfirm = view.findViewById(R.id.change_password_confirm);
        // Created here, inside init, so mPresenter is set before setOnClickListener wires up
        // submit(), which casts and uses it.
        mPresenter = new PayPasswordPresenter(this,"change");
    }

    private void setOnClickListener() {
        mChangePasswordCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        mChangePasswordConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               submit();
            }
        });
        mChangePasswordShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showPassword) {
                    mChangePasswordShow.setBackground(getResources().getDrawable(R.drawable.ic_login_new_openpassword));
                    mChangePasswordLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    mChangePasswordLogin.setSelection(mChangePasswordLogin.getText().toString().length());
                    showPassword = !showPassword;
                } else {
                    mChangePasswordShow.setBackground(getResources().getDrawable(R.drawable.ic_login_new_closepassword));
                    mChangePasswordLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mChangePasswordLogin.setSelection(mChangePasswordLogin.getText().toString().length());
                    showPassword = !showPassword;
                }
            }
        });


    }

    /**
     * Checks run in field order and stop at the first empty field with a toast, so each tap shows
     * at most one message. Text is trimmed first, so a field holding only spaces counts as empty.
     */
    private void submit() {
        String oldPassword = mChangePasswordLogin.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort("请输入旧的支付密码");
            return;
        }
        String newPayPassword = mChangePasswordPay.getText().toString().trim();
        if (TextUtils.isEmpty(newPayPassword)) {
            ToastUtils.showShort("请设置新的支付密码");
            return;
        }
        // Once this last check passes, all three values are encrypted with
        // XXTEA.encryptToBase64String, keyed by WeldemexApp.app.domain, and passed to the
        // presenter in old, new, confirm order.
        String confirnPayPassword = mChangePasswordPayAgain.getText().toString().trim();
        if (TextUtils.isEmpty(confirnPayPassword)) {
            ToastUtils.showShort("确认支付密码");
            return;
        }
        ((ConfirmOrderContract.PayPresenter) mPresenter).changePayPassword(XXTEA.encryptToBase64String(oldPassword, WeldemexApp.app.domain),XXTEA.encryptToBase64String(newPayPassword, WeldemexApp.app.domain),XXTEA.encryptToBase64String(confirnPayPassword, WeldemexApp.app.domain));
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    public void changePayPasswordSuccess(JsonObject jsonObject) {
        // The code field is read with getAsString and compared to "200", so a numeric 200 also
        // matches. A success with a null listener does nothing and leaves the dialog open; any
        // other code shows the server's mess text.
        if(jsonObject.get("code").getAsString().equals("200")){
            if (changePayistener != null){
                getDialog().dismiss();
                ToastUtils.showShort("支付密码修改完成！");
                changePayistener.changePwdMessage();
            }
        }else{
            ToastUtils.showShort(jsonObject.get("mess").getAsString());
        }
    }

    @Override
    public void changePayPasswordFailed(String message) {
        // Failure messages from the presenter are shown unchanged and the dialog stays open for
        // another try.
        ToastUtils.showShort(message);
    }


    /**
     * Implemented by the hosting activity to react once a password change has been accepted.
     */
    public interface ChangePayistener{
         void changePwdMessage();
    }

}
