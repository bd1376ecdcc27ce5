/*
 * Handles login with a username and password, in two stages. goToLogin checks the input fields and
 * the agreement checkbox, then posts to "User/login". If the reply carries a user and a token,
 * loginHxIm either goes straight to gotoMain or initialises the per-user database. The
 * database-created observer then starts the LoginFragmentViewModel login, and its result observer
 * calls gotoMain or handles an error code. gotoMain saves the token, sets the OK result,
 * broadcasts success and finishes. The isClick flag limits the database trigger to a login started
 * since the last onStop. The static isRun flag stops startLogin from opening a second copy until
 * onDestroy.
 */
package com.weldemex.kuozhi.v3.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.MessageEvent;
import com.weldemex.kuozhi.clean.bean.seting.UserSetting;
import com.selrivel.course.video.GsonUtils;
import com.weldemex.kuozhi.clean.utils.SharedPreferencesUtils;
import com.weldemex.kuozhi.v3.core.MessageEngine;
import com.weldemex.kuozhi.v3.model.result.UserResult;
import com.weldemex.kuozhi.v3.model.sys.MessageType;
import com.weldemex.kuozhi.v3.model.sys.RequestUrl;
import com.weldemex.kuozhi.v3.model.sys.WidgetMessage;
import com.weldemex.kuozhi.v3.ui.base.BaseNoTitleActivity;
import com.weldemex.kuozhi.v3.util.CommonUtil;
import com.weldemex.kuozhi.v3.util.InputUtils;
import com.weldemex.kuozhi.v3.util.SchoolUtil;
import com.selrivel.common.encrypt.XXTEA;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.show.H5DetailActivity;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.login.viewmodels.LoginFragmentViewModel;
import com.hyphenate.easeui.domain.EaseUser;
import com.selrivel.login.ForgetPasswordActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginNewActivity extends BaseNoTitleActivity {

    /**
     * Serves both as the intent extra key read in onNewIntent and as the message type this
     * activity subscribes to.
     */
    public static final String FIND_PASSWORD_ACCOUNT = "find_password_account";
    /**
     * gotoMain sets this result code. The finish override replaces it with 1 if app.loginUser is
     * still null at that moment.
     */
    public static final int OK = 1003;
    /**
     * Request code used by startLogin for startActivityForResult.
     */
    public static final int TYPE_LOGIN = 1;
    private EditText etUsername;
    private EditText etPassword;
    LoadDialog loadDialog;
    private Button mTvLogin;
    private TextView tvRegister;
    private TextView tvForgetPassword;
    private ToggleButton mLoginNewNoseepwd;
    private TextView mLoginNewMessagelogin;
    private TextView mLoginNewText1;
    private TextView mLoginNewText2;
    private ImageView mBackImage;
    private LinearLayout mLoginBottom;
    private CheckBox mCheckBox;
    private LoginFragmentViewModel mFragmentViewModel;
    /**
     * Holds the numeric user id, stored as a string, which loginHxIm takes from the login reply.
     */
    private String mUserName;
    private String mPwd;
    /**
     * Set to true by loginHxIm and cleared in onStop. The database observer logs in only while it
     * is true.
     */
    private boolean isClick;
    /**
     * Static, so it covers all instances. It is set by startLogin and cleared in onDestroy.
     */
    private static boolean isRun = false;
    /**
     * Holds the reply from the login request. gotoMain saves its token, so loginHxIm must assign
     * it first.
     */
    private UserResult currentUser;
    private final View.OnClickListener mLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToLogin();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView2 looks up views.
        super.setContentView(R.layout.activity_login_v2);
        this.hideActionBar();
        initView2();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra gives null, which leaves the username field empty. Focus and the
            // keyboard then move to the password field.
            etUsername.setText(intent.getStringExtra(LoginNewActivity.FIND_PASSWORD_ACCOUNT));
            etPassword.requestFocus();
            InputUtils.showKeyBoard(etPassword, mContext);
        }
    }

    /**
     * Starts the activity without a request code and without setting isRun, unlike startLogin.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginNewActivity.class);
        context.startActivity(intent);
    }

    public void initView2() {
        // 获取注册配置
        UserSetting userSetting = GsonUtils.parseJson(SharedPreferencesUtils.getInstance(mContext).open("School_Setting").getString("user_setting"), new TypeToken<UserSetting>() {
        });

        etUsername = this.findViewById(R.id.et_username);
        etPassword = this.findViewById(R.id.et_password);

        mTvLogin = this.findViewById(R.id.tv_login);
        mTvLogin.setOnClickListener(mLoginClickListener);
        tvRegister = this.findViewById(R.id.tv_register);
        tvForgetPassword = this.findViewById(R.id.tv_forget);
        tvForgetPassword.setOnClickListener(getForgetPasswordClickListener());
        tvRegister.setOnClickListener(getRegisterListener(userSetting));

        mLoginNewNoseepwd = findViewById(R.id.login_new_noseepwd);
        mLoginNewNoseepwd.setOnCheckedChangeListener(getPawAbleSee());
        mLoginNewMessagelogin = findViewById(R.id.login_new_messagelogin);
        mLoginNewMessagelogin.setOnClickListener(getMessageLogin());
        mLoginNewText1 = findViewById(R.id.login_new_text1);
        mLoginNewText2 = findViewById(R.id.login_new_text2);
        mLoginNewText1.setOnClickListener(getLoginText("http://www.school.example/agreements/userAgreement/"));
        mLoginNewText2.setOnClickListener(getLoginText("http://www.school.example/agreements/agreement/"));
        // Each field gets its own watcher, and each watcher checks both fields.
        etPassword.addTextChangedListener(getTextWatcher());
        etUsername.addTextChangedListener(getTextWatcher());
        mBackImage = findViewById(R.id.back);
        mBackImage.setOnClickListener(getBackListener());
        mLoginBottom = findViewById(R.id.login_bottom);
        mCheckBox = findViewById(R.id.login_bottom_checkbox);
        loadDialog = LoadDialog.create(this);

        // The view model is scoped to this activity, so its login observable survives
        // configuration changes.
        mFragmentViewModel = new ViewModelProvider(this).get(LoginFragmentViewModel.class);
        mFragmentViewModel.getLoginObservable().observe(this, listResource -> {
            parseResource(listResource, new OnResourceParseCallback<EaseUser>(true) {
                @Override
                public void onSuccess(EaseUser data) {
                    // Auto-login is switched on first so that a later loginHxIm for the same user
                    // can skip the second-stage login.
                    DemoHelper.getInstance().setAutoLogin(true);
                    gotoMain();
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    loadDialog.dismiss();
                    // Only the codes tested here get special handling; any other code shows the
                    // server message. For code 200 the app logs out of the session and then runs
                    // the whole login flow again, including a new "User/login" request.
                    if (code == 202) {
                        ToastUtils.showShort("您输入的用户名或密码不正确");
                    } else if (code == 200) {
                        DemoHelper.getInstance().logout(true, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // goToLogin reads the EditTexts and shows the dialog, so it is
                                // moved onto the UI thread.
                                runOnUiThread(new Runnable() {

                                    public void run() {
                                        goToLogin();
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String message) {
                                runOnUiThread(() -> ToastUtils.showShort(message));
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    } else if (code == 204) {
                        ToastUtils.showShort("当前用户不存在！");
                    } else {
                        ToastUtils.showShort(message);
                    }
                }

                @Override
                public void onLoading(EaseUser data) {
                    super.onLoading(data);
                }

                @Override
                public void hideLoading() {
                    super.hideLoading();
                }
            });
        });
        // Only a non-null value is required. Stored credentials and isClick must both be present,
        // because LiveData replays its last value to a new observer. Without isClick, a stale
        // value could start a login that the user never asked for.
        DemoDbHelper.getInstance(mContext).getDatabaseCreatedObservable().observe(this, isCreated -> {
            if (isCreated != null && !TextUtils.isEmpty(mUserName) && !TextUtils.isEmpty(mPwd)) {
                if (isClick) {
                    mFragmentViewModel.login(mUserName, mPwd, false);
                }
            }
        });
    }

    /**
     * hx登录成功
     */
    final void gotoMain() {
        // Dismisses the progress dialog that goToLogin showed. The success signal is then posted
        // on the message engine, on a sticky EventBus event and on two LiveDataBus channels before
        // the screen closes.
        loadDialog.dismiss();
        this.app.saveToken(currentUser);
        setResult(OK);
        MessageEngine.getInstance().sendMsg("login_success",null);
        EventBus.getDefault().postSticky(new MessageEvent<>(3));
        LiveDataBus.get().with("hx_login_success").postValue(true);
        LiveDataBus.get().with("PUSH_PROJECT_TAG").postValue(true);
        mActivity.finish();
    }

    private View.OnClickListener getBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    /**
     * 监听输入框
     */
    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled first, then disabled if either field is empty. For
                // example, username "a" and an empty password leave it disabled at alpha 0.6.
                mTvLogin.setAlpha(1f);
                mTvLogin.setEnabled(true);
                mTvLogin.setTextColor(0xffffffff);
                if (etUsername.getText().length() == 0) {
                    mTvLogin.setAlpha(0.6f);
                    mTvLogin.setEnabled(false);
                }
                if (etPassword.getText().length() == 0) {
                    mTvLogin.setAlpha(0.6f);
                    mTvLogin.setEnabled(false);
                }
            }
        };
    }

    /**
     * Returns a listener that opens H5DetailActivity with the URL it was built with, passed as the
     * "h5_url" extra.
     */
    private View.OnClickListener getLoginText(String userAgreementH5) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开网页
                Bundle mBundleTwo = new Bundle();
                mBundleTwo.putString("h5_url", userAgreementH5);
                ActivityUtils.startActivity(mBundleTwo, H5DetailActivity.class);
            }
        };
    }

    private View.OnClickListener getMessageLogin() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the name "MessageLoginActivity" to the app engine, with no extras.
                mActivity.app.mEngine.runNormalPlugin("MessageLoginActivity", mContext, null);
            }
        };
    }

    /**
     * ToggleButton的点击事件
     */
    private ToggleButton.OnCheckedChangeListener getPawAbleSee() {
        return new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        };
    }

    /**
     * 注册按钮的监听事件
     */
    private View.OnClickListener getRegisterListener(UserSetting userSetting) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an explicit false from the setting blocks registration, by showing a toast.
                // A null setting falls through to opening the screen.
                if (userSetting != null && !userSetting.isRegisterEanble()) {
                    ToastUtils.showShort(getString(R.string.close_mobile_register));
                    return;
                }
                mActivity.app.mEngine.runNormalPlugin("RegisterNewActivity", mActivity, null);
            }
        };
    }

    /**
     * 忘记密码监听
     */
    private View.OnClickListener getForgetPasswordClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ForgetPasswordActivity.class);
            }
        };
    }

    final void goToLogin() {
        // Trimming is used only for the emptiness checks and the username sent. The password is
        // sent untrimmed.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            etUsername.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            etPassword.requestFocus();
            return;
        }
        // While the agreement box is unchecked, the bottom row shakes and no request is sent.
        if (!mCheckBox.isChecked()) {
            //没勾选协议
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
            //给控件添加动画
            mLoginBottom.startAnimation(shake);
            return;
        }

        // From here the dialog is dismissed on each failure path below, in the view model's
        // onError, or in gotoMain.
        loadDialog.show();
        RequestUrl url = mActivity.app.bindUrl("User/login", false);
        Map<String, String> params = url.getParams();
        params.put("_username", etUsername.getText().toString().trim());

        // When the school version meets the encrypt_version string, the password is encrypted with
        // XXTEA using app.domain as the key. It is sent base64-encoded as encrypt_password;
        // otherwise it is sent in plain form as _password.
        if (SchoolUtil.checkEncryptVersion(this.app.schoolVersion, this.getString(R.string.encrypt_version))) {
            params.put("encrypt_password", XXTEA.encryptToBase64String(etPassword.getText().toString(), this.app.domain));
        } else {
            params.put("_password", etPassword.getText().toString());
        }
        mActivity.ajaxPost(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                UserResult user = mActivity.parseJsonValue(response, new TypeToken<UserResult>() {
                });
                // A reply missing the user or the token counts as a failure. The raw reply text is
                // shown if there is any; otherwise the user_not_exist message is shown.
                if (user == null || user.user == null || user.token == null) {
                    loadDialog.dismiss();
                    if (!TextUtils.isEmpty(response)) {
                        CommonUtil.longToast(mContext, response);
                    } else {
                        CommonUtil.longToast(mContext, getResources().getString(R.string.user_not_exist));
                    }
                } else {
                    loginHxIm(user);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadDialog.dismiss();
                CommonUtil.longToast(mContext, getResources().getString(R.string.request_fail_text));
            }
        });
    }

    /**
     * Stores what the database observer needs to run the second-stage login, then either finishes
     * at once or waits for that observer.
     */
    private void loginHxIm(UserResult user) {
        currentUser = user;
        mUserName = String.valueOf(user.user.id);
        mPwd = user.user.word;
        isClick = true;

        // The second stage is skipped only when auto-login is already on and the database's stored
        // user id matches this user. Otherwise initDb sets up that user's database, which fires
        // the observer in initView2.
        if (DemoHelper.getInstance().getAutoLogin() && TextUtils.equals(
                DemoDbHelper.getInstance(mContext).getuserInfo(),
                String.valueOf(user.user.id))) {
            gotoMain();
        } else {
            DemoDbHelper.getInstance(mContext).initDb(String.valueOf(user.user.id));
        }
    }

    @Override
    public void invoke(WidgetMessage message) {
        // Fills in the username when a password-recovery message arrives, using its
        // "find_password_username" value.
        if (FIND_PASSWORD_ACCOUNT.equals(message.type.type)) {
            etUsername.setText(message.data.getString("find_password_username"));
        }
    }

    @Override
    public MessageType[] getMsgTypes() {
        // The only message type this activity subscribes to.
        return new MessageType[]{
                new MessageType(FIND_PASSWORD_ACCOUNT),
        };
    }

    @Override
    public void finish() {
        // Result 1 tells the caller no user is logged in. Because setResult replaces the previous
        // code, this overrides OK if loginUser is null.
        if (this.app.loginUser == null) {
            this.setResult(1);
        }
        super.finish();
        // Replaces the default closing animation with the up_to_down animation.
        this.overridePendingTransition(R.anim.none, R.anim.up_to_down);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag here lets the next startLogin call open the screen again.
        isRun = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the activity is stopped, a later database-created event no longer starts the
        // second-stage login.
        isClick = false;
    }

    public static void startLogin(Activity activity) {
        // Locks on the calling activity. The check and the set of the static isRun together stop a
        // second login screen from opening while one exists.
        synchronized (activity) {
            if (isRun) {
                return;
            }
            isRun = true;
            Intent intent = new Intent();
            intent.setClass(activity, LoginNewActivity.class);
            activity.startActivityForResult(intent, TYPE_LOGIN);
        }

    }

}
