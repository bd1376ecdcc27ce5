/*
 * Lets a logged-in user change the password. A confirmation dialog leads to submit(), which checks
 * the three inputs, encrypts them and passes them to the SettingPresenter created in initDate. The
 * presenter answers through the ChangePwdView callbacks. A response with code 200 posts true on
 * the change_pwd_login_out LiveDataBus channel and closes the screen, which lets the settings
 * screen run its logout. Any other code, or a failure, only shows a toast. showLoading and
 * hideLoading drive the LoadDialog built in initView.
 */
package com.weldemex.kuozhi.v6.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.selrivel.common.encrypt.XXTEA;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.view.CommonDialog;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;

import java.util.HashMap;

public class SettingChangePwdActivity extends BaseActivity<SettingContract.ChangePwdPresenter> implements SettingContract.ChangePwdView {

    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView mSettingChangePwdPhone;
    private EditText mSettingChangePwdInputOldPwd;
    private EditText mSettingChangePwdInputNewPwd;
    private EditText mSettingChangePwdInputNewPwd2;
    private TextView mSettingChangePwdBtn;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_change_pwd);
        initView();
        initDate();
        setOnClickListener();
    }

    private void initView() {
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_head);
        mSettingChangePwdPhone = (TextView) findViewById(R.id.setting_change_pwd_phone);
        mSettingChangePwdInputOldPwd = (EditText) findViewById(R.id.setting_change_pwd_input_old_pwd);
        mSettingChangePwdInputNewPwd = (EditText) findViewById(R.id.setting_change_pwd_input_new_pwd);
        mSettingChangePwdInputNewPwd2 = (EditText) findViewById(R.id.setting_change_pwd_input_new_pwd2);
        mSettingChangePwdBtn = (TextView) findViewById(R.id.setting_change_pwd_btn);
        loadDialog = LoadDialog.create(this);
    }

    /**
     * Must run after initView because it writes into the header and the label views. The label
     * shows loginUser.nickname, so loginUser must be non-null here. The settings screen launches
     * this activity only when a user is logged in. This method also creates the presenter that
     * submit() needs.
     */
    private void initDate() {
        mIbHead.setText("修改密码");
        mSettingChangePwdPhone.setText(WeldemexApp.app.loginUser.nickname);
        mPresenter = new SettingPresenter(this);
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Submission waits for confirmation because a successful change ends the session; the
        // negative button only dismisses the dialog.
        mSettingChangePwdBtn.setOnClickListener((v) -> {
            CommonDialog commonDialog = new CommonDialog(SettingChangePwdActivity.this, true);
            commonDialog.setMessage("修改密码后需要重新登录哦！");
            commonDialog.setImageResId(-1).setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                    submit();
                }

                @Override
                public void onNegativeClick() {
                    commonDialog.dismiss();
                }
            }).show();
        });
    }

    /**
     * The checks run in order and stop at the first failure with a toast: old password, new
     * password, repeat, equality, then length. Inputs are trimmed first, so " abc123 " counts as 6
     * characters and passes, while "abc12" (5) and "abcdefghi" (9) are rejected.
     */
    final void submit() {

        String oldPwd = mSettingChangePwdInputOldPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }
        String newPwd = mSettingChangePwdInputNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        String newPwd2 = mSettingChangePwdInputNewPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd2)) {
            Toast.makeText(this, "再次输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.equals(newPwd, newPwd2)) {
            Toast.makeText(this, "两次新密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // 新密码长度需为6-8位
        if (newPwd.length() < 6 || newPwd.length() > 8) {
            Toast.makeText(this, "新密码不满足要求", Toast.LENGTH_SHORT).show();
            return;
        }
        if (newPwd2.length() < 6 || newPwd2.length() > 8) {
            Toast.makeText(this, "新密码不满足要求", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every password, including the repeat, is sent as XXTEA ciphertext in Base64, using
        // WeldemexApp.app.domain as the key.
        HashMap<String, String> params = new HashMap<>();
        params.put("oldPassWord", XXTEA.encryptToBase64String(oldPwd, WeldemexApp.app.domain));
        params.put("newPassWord", XXTEA.encryptToBase64String(newPwd, WeldemexApp.app.domain));
        params.put("new2PassWord", XXTEA.encryptToBase64String(newPwd2, WeldemexApp.app.domain));
        mPresenter.changePassword(params);

    }

    @Override
    public void changePasswordSuccess(JsonObject success) {
        // The Gson object is turned into text and parsed again with fastjson to read code and msg.
        JSONObject jsonObject = (JSONObject) JSON.parse(String.valueOf(success));
        if (jsonObject.getInteger("code") == 200) {
            // SettingNewActivity observes this channel and starts its server logout when the value
            // is true.
            LiveDataBus.get().with("change_pwd_login_out").postValue(true);
            finish();
        } else {
            ToastUtils.showShort(jsonObject.getString("msg"));
        }
    }

    @Override
    public void changePasswordFailed(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }
}
