/*
 * Drives the settings screen. It shows or hides rows by login state, toggles push delivery, opens
 * the password and phone screens or the login plugin, clears cached files and ends the session.
 * Two paths end a session. The logout and close-account rows share a bottom-sheet listener built
 * by loginOutApp. Separately, a true value on the change_pwd_login_out LiveDataBus channel, posted
 * after a password change, calls loginOut. The dialog field holds the bottom sheet that is open,
 * so its menu and cancel callbacks can close it. Cache clearing needs storage permission and runs
 * either from the click or from the permission result.
 */
package com.weldemex.kuozhi.v6.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.factory.FactoryManager;
import com.weldemex.kuozhi.v3.factory.NotificationProvider;
import com.weldemex.kuozhi.v3.model.sys.RequestUrl;
import com.weldemex.kuozhi.v3.service.M3U8DownService;
import com.selrivel.newbankao.main.MainActivity;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;
import com.selrivel.common.until.PermisionUtils;
import com.weldemex.kuozhi.v3.util.sql.SqliteUtil;
import com.weldemex.kuozhi.v6.until.DataCleanManagerUtils;
import com.weldemex.kuozhi.v6.view.BottomDialog;
import com.weldemex.kuozhi.v6.view.CommonDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class SettingNewActivity extends ActionBarBaseActivity {


    private ESIconView mIbBack;
    private TextView mIbHead;
    private CheckBox closePushBtn;
    private RelativeLayout mSettingChangePwd;
    private RelativeLayout mSettingChangePhone;
    private TextView mSettingLogoutBtn;
    private RelativeLayout mSettingCloseRl;
    private RelativeLayout mSettingDownloadLocation;
    private RelativeLayout mSettingCleanCache;
    private TextView mSettingCleanCacheNum;
    private TextView mSettingVersion;
    private RelativeLayout mSettingAboutRl;
    /**
     * Set each time a bottom sheet is created. That sheet's callbacks cancel it through this
     * field, so the field must be assigned before show.
     */
    private BottomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_new);
        initView();
        initData();
        setOnClickListener();
    }



    private void initView() {
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_head);
        closePushBtn = (CheckBox) findViewById(R.id.close_push_btn);
        // Checked means push is off. The box is checked only when the stored pushType is 1, so a
        // missing value (-1) or 0 leaves it unchecked.
        closePushBtn.setChecked(getSharedPreferences("config", MODE_PRIVATE).getInt("pushType", -1) == 1);
        mSettingChangePwd = (RelativeLayout) findViewById(R.id.setting_change_pwd);
        mSettingChangePhone = (RelativeLayout) findViewById(R.id.setting_change_phone);
        mSettingLogoutBtn = (TextView) findViewById(R.id.setting_logout_btn);
        mSettingCloseRl = (RelativeLayout) findViewById(R.id.setting_close_rl);
        // The close-account and logout rows appear only for a logged-in user. Logout is made
        // INVISIBLE rather than GONE, so it keeps its layout space.
        if (app.loginUser != null){
            mSettingCloseRl.setVisibility(View.VISIBLE);
            mSettingLogoutBtn.setVisibility(View.VISIBLE);
        }else {
            mSettingCloseRl.setVisibility(View.GONE);
            mSettingLogoutBtn.setVisibility(View.INVISIBLE);
        }

        mSettingDownloadLocation = (RelativeLayout) findViewById(R.id.setting_download_loaction);
        mSettingCleanCache = (RelativeLayout) findViewById(R.id.setting_clean_cache);
        mSettingCleanCacheNum = (TextView) findViewById(R.id.setting_clean_cache_num);
        mSettingVersion = (TextView) findViewById(R.id.setting_version);
        mSettingAboutRl = (RelativeLayout) findViewById(R.id.setting_about_rl);
    }

    private void initData() {
        mIbHead.setText("设置");
        mSettingVersion.setText(app.getApkVersion());
        // The cache size is computed only once READ_EXTERNAL_STORAGE is granted. On denial the
        // size label is left as it is and a toast warns that some features are unavailable.
        AndPermission.with(mContext)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted((permissions) -> {
                    try {
                        String cacheSize = DataCleanManagerUtils.getTotalCacheSize(SettingNewActivity.this);
                        mSettingCleanCacheNum.setText(cacheSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).onDenied((permissions) -> {
            ToastUtils.showShort("未授权权限，部分功能不能使用");
        }).start();

        // Observed with this activity as lifecycle owner, so the observer ends with the activity.
        // A true value from the password screen triggers the server logout.
        LiveDataBus.get().with("change_pwd_login_out", Boolean.class).observe(this, (logout) -> {
            if (logout){
                loginOut();
            }
        });
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener((v) -> finish());

        // Without a logged-in user, both account rows open the LoginNewActivity plugin with a
        // bottom-to-top entry animation instead.
        mSettingChangePwd.setOnClickListener((v) -> {
            if (app.loginUser != null){
                ActivityUtils.startActivity(SettingChangePwdActivity.class);
            }else {
                app.mEngine.runNormalPluginWithAnim("LoginNewActivity", mContext, null, (obj) ->
                        mActivity.overridePendingTransition(R.anim.down_to_up,R.anim.none));
            }
        });

        mSettingChangePhone.setOnClickListener((v) -> {
            if (app.loginUser != null){
                ActivityUtils.startActivity(SettingChangePhoneActivity.class);
            }else {
                app.mEngine.runNormalPluginWithAnim("LoginNewActivity", mContext, null, (obj) ->
                        mActivity.overridePendingTransition(R.anim.down_to_up,R.anim.none));
            }
        });

        mSettingLogoutBtn.setOnClickListener(loginOutApp("退出登录","退出后不会删除任何历史数据，下次登录依然可以使用本账号"));

        // Shows a bottom sheet with a fixed storage title and only a cancel entry.
        mSettingDownloadLocation.setOnClickListener((v) -> {
            BottomDialog.Builder builder = new BottomDialog.Builder(this);
            builder.setTitle("手机存储：总空间50.8GB/剩余18.2GB");
            builder.setCanCancel(false);
            builder.setShadow(true);
            builder.setCancelText("取消");
            builder.setCancelListener((bottomDialog) -> {dialog.cancel();});
            dialog = builder.create();
            dialog.show();
        });

        mSettingCleanCache.setOnClickListener((v) -> {

            // When verifyStoragePermissions returns false, this handler does nothing more.
            if (PermisionUtils.verifyStoragePermissions(this)) {
                CommonDialog commonDialog = new CommonDialog(this, false);
                commonDialog.setMessage("清除临时缓存");
                commonDialog.setImageResId(-1).setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        clearCache();
                    }

                    @Override
                    public void onNegativeClick() {
                        commonDialog.dismiss();
                    }
                }).show();
            }
        });

        mSettingAboutRl.setOnClickListener((v) -> mActivity.app.mEngine.runNormalPlugin("AboutActivity",  mActivity,  null));

        mSettingCloseRl.setOnClickListener(loginOutApp("注销账号","注销账号后会消除您的所有信息，请谨慎操作！"));

        closePushBtn.setOnClickListener(closePushListener);
    }

    /**
     * Builds the listener for both the logout and the close-account rows. The title labels the
     * single menu entry and the content becomes the sheet title, so both rows run the same
     * session-ending action.
     */
    private View.OnClickListener loginOutApp(String title, String content) {
       return new View.OnClickListener(){

           @Override
           public void onClick(View v) {
               BottomDialog.Builder builder = new BottomDialog.Builder(SettingNewActivity.this);
               builder.addMenu(title, (menuItem) -> {
                   dialog.cancel();
                   // If the user is already logged out, the entry only closes the sheet.
                   if (app.loginUser == null) {
                       return;
                   }
                   //第三方登录的直接清除本地登录状态，不请求登出接口
                   if (TextUtils.isEmpty(app.loginUser.thirdParty)){
                       loginOut();
                   }else {
                       // Mirrors the success branch of loginOut: drop the stored user and token,
                       // hide the logout row, and notify the app and MainActivity.
                       getAppSettingProvider().setUser(null);
                       app.removeToken();
                       mSettingLogoutBtn.setVisibility(View.GONE);
                       app.sendMessage("logout_success",null);
                       app.sendMsgToTarget(9, null, MainActivity.class);
                   }
                   // On both paths, notifications and downloads stop right after the request
                   // starts, without waiting for the server logout. The download service may not
                   // be running, hence the null check.
                   getNotificationProvider().cancelAllNotification();
                   M3U8DownService m3U8DownService = M3U8DownService.getService();
                   if (m3U8DownService != null) {
                       m3U8DownService.cancelAllDownloadTask();
                   }
               });
               builder.setTitle(content);
               builder.setCanCancel(false);
               builder.setShadow(true);
               builder.setCancelText("取消");
               builder.setCancelListener((bottomDialog) -> {dialog.cancel();});
               dialog = builder.create();
               dialog.show();
           }
       };
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the logout row when the user comes back from another screen, such as login.
        // The close-account row is not updated here.
        if (app.loginUser != null){
            mSettingLogoutBtn.setVisibility(View.VISIBLE);
        }else {
            mSettingLogoutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭推送提醒
     */
    private final View.OnClickListener closePushListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The CheckBox has already toggled when onClick runs, so isChecked gives the new
            // state. Checked stops JPush and unchecked resumes it. pushType is then set to 1 or 0
            // in app.config before saveConfig.
            if (closePushBtn.isChecked()){
                JPushInterface.stopPush(getApplicationContext());
            }else {
                JPushInterface.resumePush(getApplicationContext());
            }
            app.config.pushType = closePushBtn.isChecked()?1:0;
            app.saveConfig();
        }
    };

    /**
     * Posts to User/logout with a loading indicator. Only after the server succeeds is the IM SDK
     * logged out; then the local user, token and logout row are cleared on the UI thread. A failed
     * request shows a retry toast and keeps the session.
     */
    private void loginOut(){
        RequestUrl loginOutUrl = app.bindUrl("User/logout", true);
        mActivity.ajaxPostWithLoading(loginOutUrl, (data) -> {
            //调用sdk登出方法
            DemoHelper.getInstance().logout(true, new EMCallBack() {

                @Override
                public void onSuccess() {
                    runOnUiThread(() -> {
                        getAppSettingProvider().setUser(null);
                        app.removeToken();
                        mSettingLogoutBtn.setVisibility(View.INVISIBLE);
                        app.sendMessage("logout_success",null);
                        app.sendMsgToTarget(9, null, MainActivity.class);
                    });
                }

                @Override
                public void onError(int code, String message) {
                    // An IM logout error still clears the local session, so an SDK failure does
                    // not leave the user logged in locally.
                    onSuccess();
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }, (error) -> { ToastUtils.showShort("退出登录失败，请重试"); }, "");
    }

    /**
     * Deletes the workspace contents, the WebView databases, the lesson_resource download rows and
     * the cached data. It then recomputes the size label and broadcasts clear_app_cache.
     */
    final void clearCache() {
        deleteFile(WeldemexApp.getWorkSpace());
        /**删除webView缓存文件*/
        mContext.deleteDatabase("webview.db");
        mContext.deleteDatabase("webviewCache.db");
        //删除下载文件在数据库的表。
        SqliteUtil.getUtil(mContext).delete("lesson_resource", "", null);
        //删除清理数据
        DataCleanManagerUtils.clearAllCache(this);
        // A failure while measuring is only logged, and the label keeps its old value.
        String cacheSize;
        try {
            cacheSize = DataCleanManagerUtils.getTotalCacheSize(SettingNewActivity.this);
            mSettingCleanCacheNum.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        app.sendMessage("clear_app_cache", null);

    }

    /**
     * Recursive and deletes children before their parent, because File.delete removes a directory
     * only when it is empty. An entry named videos is skipped at every depth. So
     * workspace/videos/a.mp4 survives, workspace/img/x.png and then workspace/img are removed, and
     * a folder that still holds a videos entry stays because its delete fails.
     */
    private void deleteFile(File workSpace) {
        for (File file : workSpace.listFiles()) {
            if (file.getName().equals("videos")) {
                continue;
            }
            if (file.isDirectory()) {
                deleteFile(file);
            }
            file.delete();
        }
    }

    /**
     * Fetched from FactoryManager on each call rather than cached.
     */
    protected NotificationProvider getNotificationProvider() {
        return (NotificationProvider) FactoryManager.getInstance().create(NotificationProvider.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 1. When the first two results are granted, it shows the same
        // clear-cache confirmation as the click handler; otherwise a toast says the feature is
        // unavailable.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                CommonDialog commonDialog = new CommonDialog(this, false);
                commonDialog.setMessage("清除临时缓存");
                commonDialog.setImageResId(-1).setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        clearCache();
                    }

                    @Override
                    public void onNegativeClick() {
                        commonDialog.dismiss();
                    }
                }).show();
            } else {
                Toast.makeText(this, "权限申请失败，当前功能不能使用哦！", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
