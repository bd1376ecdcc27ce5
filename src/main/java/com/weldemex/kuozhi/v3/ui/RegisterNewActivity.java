/*
 * Runs the sign-up screen, where a user enters a phone number, an SMS code and a password. Tapping
 * "get code" checks the phone number and opens a captcha dialog; its token is saved in mSmsToken
 * and starts a 120-second countdown. The countdown uses a Timer whose background ticks reach
 * SmsCodeHandler on the UI thread. submit checks each field in turn and then the agreement
 * checkbox. It builds the request, encrypting the password when the school version allows, and
 * calls registerUser off the main thread. On success it opens the login screen; mClockTime and
 * mTimer are shared by sendSms, the handler and onDestroy.
 */
package com.weldemex.kuozhi.v3.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.ui.base.BaseNoTitleActivity;
import com.weldemex.kuozhi.v3.ui.fragment.captcha.CaptchaDialogFragment;
import com.weldemex.kuozhi.v3.util.CommonUtil;
import com.weldemex.kuozhi.v3.util.InputUtils;
import com.weldemex.kuozhi.v3.util.SchoolUtil;
import com.weldemex.kuozhi.v3.util.Validator;
import com.selrivel.common.encrypt.XXTEA;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.show.H5DetailActivity;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterNewActivity extends BaseNoTitleActivity {

    /**
     * Inclusive bounds on the trimmed password length in submit: 5 or 20 characters pass, while 4
     * or 21 are rejected.
     */
    private static final int PAW_MIN_LENGTH = 5;
    private static final int PAW_MAX_LENGTH = 20;
    private ImageView mIvBack;
    private EditText mRegisterNewPhone;
    private EditText mRegisterNewCode;
    private EditText mRegisterNewPaw;

    private Button mRegisterNewBtn;
    private ToggleButton mRegisterNewIsSeePwd;

    private TextView mRegisterNewGetcode;
    private TextView mLoginNewText1;
    private TextView mLoginNewText2;

    private LinearLayout mRegisterBottom;
    private CheckBox mCheckBox;

    /**
     * Created in initView on the UI thread, so its messages are handled there and can update views
     * even though the Timer fires on its own thread.
     */
    private SmsCodeHandler mSmsCodeHandler;
    /**
     * Assigned by sendSms, then cancelled and cleared either by the handler when the countdown
     * ends or by onDestroy.
     */
    private Timer mTimer;
    /**
     * Seconds shown on the get-code label; sendSms sets it and the handler counts it down.
     */
    private int mClockTime;
    /**
     * Filled by the captcha dialog callback and sent as smsToken when registering.
     */
    private String mSmsToken = "";


    private final View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Every tap re-runs the full validation in submit before any request is made.
     */
    private final View.OnClickListener registerListener = v -> submit();

    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_v2);
        hideActionBar();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(mBackClickListener);
        mRegisterNewPhone = (EditText) findViewById(R.id.register_new_phone);
        mRegisterNewCode = (EditText) findViewById(R.id.register_new_code);
        mRegisterNewGetcode = (TextView) findViewById(R.id.register_new_getcode);
        // getCode builds the listener once, when the views are bound.
        mRegisterNewGetcode.setOnClickListener(getCode());
        mRegisterNewPaw = (EditText) findViewById(R.id.register_new_paw);
        mRegisterNewBtn = (Button) findViewById(R.id.register_new_btn);
        mRegisterBottom = (LinearLayout) findViewById(R.id.register_bottom);
        mCheckBox = (CheckBox) findViewById(R.id.register_bottom_checkbox);
        mRegisterNewBtn.setOnClickListener(registerListener);
        mSmsCodeHandler = new SmsCodeHandler(this);

        InputUtils.showKeyBoard(mRegisterNewPhone, mContext);
        InputUtils.showKeyBoard(mRegisterNewCode, mContext);
        InputUtils.showKeyBoard(mRegisterNewPaw, mContext);
        mRegisterNewIsSeePwd = (ToggleButton) findViewById(R.id.register_new_isseepwd);
        // Checked shows the password as plain text; unchecked masks it again.
        mRegisterNewIsSeePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRegisterNewPaw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mRegisterNewPaw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mLoginNewText1 = (TextView) findViewById(R.id.login_new_text1);
        mLoginNewText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", "http://www.school.example/app/userAgreement/");
                ActivityUtils.startActivity(bundle, H5DetailActivity.class);
            }
        });

        mLoginNewText2 = (TextView) findViewById(R.id.login_new_text2);
        mLoginNewText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", "http://www.school.example/app/agreement/");
                ActivityUtils.startActivity(bundle, H5DetailActivity.class);
            }
        });

        // One dialog is reused by every registration attempt: shown in onStart and dismissed in
        // onError or onNext.
        loadDialog = LoadDialog.create(this);

    }


    /**
     * An invalid phone number only shows an error toast. A valid one opens the captcha dialog, and
     * the countdown starts only after the dialog returns a token.
     */
    private View.OnClickListener getCode() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = mRegisterNewPhone.getText().toString();
                if (Validator.isPhone(phoneNumber)) {
                    CaptchaDialogFragment captchaDialogFragment = CaptchaDialogFragment.newInstance(phoneNumber);
                    captchaDialogFragment.show(getSupportFragmentManager(), "captchaDialogFragment");
                    // The callback saves the token for submit and then starts the countdown.
                    captchaDialogFragment.setOnDialogListener(token -> {
                        mSmsToken = token;
                        sendSms();
                    });
                } else {
                    CommonUtil.longToast(mContext, getString(R.string.register_error));
                }
            }
        };

    }


    /**
     * Disables the label so a second countdown cannot start while one runs. The Timer fires at
     * once and then every 1000 ms, posting what=0 messages to the handler. Starting from 120, the
     * label shows 120 down to 0, so there are 121 ticks before the timer stops.
     */
    private void sendSms() {
        mRegisterNewGetcode.setEnabled(false);
        mClockTime = 120;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = mSmsCodeHandler.obtainMessage();
                message.what = 0;
                mSmsCodeHandler.sendMessage(message);
            }
        }, 0, 1000);
    }


    /**
     * Checks phone, code, password, password length and then the agreement checkbox. The first
     * check that fails shows a message and returns, so nothing is sent.
     */
    private void submit() {

        // validate
        String userName = mRegisterNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(RegisterNewActivity.this, "请输入用户名/手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        String Code = mRegisterNewCode.getText().toString().trim();
        if (TextUtils.isEmpty(Code)) {
            Toast.makeText(RegisterNewActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }


        String Paw = mRegisterNewPaw.getText().toString().trim();
        if (TextUtils.isEmpty(Paw)) {
            Toast.makeText(RegisterNewActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        //  判断密码不能小于5位大于20位

        int pawLength = Paw.length();
        // The length is taken after trimming, so leading and trailing spaces do not count.
        if (pawLength < PAW_MIN_LENGTH || pawLength > PAW_MAX_LENGTH) {
            CommonUtil.shortCenterToast(mContext, getString(R.string.password_more_than_six_digit_number));
            return;
        }

        // Shakes the agreement row to point the user to the unticked box.
        if( !mCheckBox.isChecked()){
            mRegisterBottom.startAnimation(AnimationUtils.loadAnimation(this,R.anim.translate_checkbox_shake));
            ToastUtils.showShort("请勾选云学服务协议和隐私条款");
            return;
        }

        Map<String, String> params = new HashMap<>(5);
        params.put("mobile", userName);
        params.put("smsCode", Code);
        params.put("smsToken", mSmsToken);

        // When the school's version passes the encryption check, the password goes as
        // encrypt_password, XXTEA-encrypted with app.domain as the key and Base64-encoded.
        // Otherwise it goes as plain password.
        if (SchoolUtil.checkEncryptVersion(app.schoolVersion, getString(R.string.encrypt_version))) {
            params.put("encrypt_password", XXTEA.encryptToBase64String(Paw, app.domain));
        } else {
            params.put("password", Paw);
        }


        // The request runs on the io scheduler and callbacks run on the main thread, so the dialog
        // and toasts can be touched directly.
        HttpUtils.getInstance().createApi(V6Api.class)
                .registerUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        loadDialog.show();
                    }

                    @Override
                    public void onError(String s) {
                        loadDialog.dismiss();
                        CommonUtil.longToast(mContext, s);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        loadDialog.dismiss();
                        // Both branches first dismiss the loading dialog. Only the else branch
                        // leaves this screen.
                        if (jsonObject.isJsonNull()) {
                            ToastUtils.showShort("当前注册失败，请重新注册！");
                        } else {
                            ToastUtils.showShort("当前注册成功，请登录！");
                            // Waits 500 ms, posted on the button, so the success toast shows
                            // before the login screen opens. CLEAR_TOP removes activities above an
                            // existing login screen.
                            mRegisterNewBtn.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    app.mEngine.runNormalPlugin("LoginNewActivity", mContext, null,  Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                            }, 500);
                        }

                    }
                });

    }


    //处理获取验证码倒计时handler
    public static class SmsCodeHandler extends Handler {
        /**
         * A weak reference, so queued countdown messages do not keep a finished activity alive.
         */
        WeakReference<RegisterNewActivity> mWeakReference;
        RegisterNewActivity mActivity;

        public SmsCodeHandler(RegisterNewActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Re-read on every message, because the activity may change between ticks.
            mActivity = mWeakReference.get();
            // Shows the current value before decrementing, so the last visible number is 0.
            mActivity.mRegisterNewGetcode.setText(mActivity.mClockTime +
                    "s后重新获取验证码");
            mActivity.mClockTime--;
            // Reached on the tick after 0 is shown. It stops the timer, restores the original
            // label and enables it again for a new request.
            if (mActivity.mClockTime < 0) {
                mActivity.mTimer.cancel();
                mActivity.mTimer = null;
                mActivity.mRegisterNewGetcode.setText(mActivity.getResources().getString(R.string.reg_send_code));
                mActivity.mRegisterNewGetcode.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the screen is destroyed; a countdown that already ended leaves
        // mTimer null.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
