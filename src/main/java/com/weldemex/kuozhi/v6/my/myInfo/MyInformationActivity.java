/*
 * Profile editing screen: it fills its rows from the logged-in user held in WeldemexApp, lets the
 * user change each field through pickers and text dialogs that only rewrite the row text, and on
 * the confirm button turns the rows back into multipart form fields for the presenter. A new
 * avatar takes its own path: permission check, photo picker, compression, upload, and the returned
 * file id is kept and sent with the next submit. Placeholder texts double as the "no value"
 * marker, so the submit step maps them back to empty or default values. After a successful save
 * the global user and chat profile are updated and the screen closes.
 */
package com.weldemex.kuozhi.v6.my.myInfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.MyInformation;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.until.CompressPictureTask;
import com.weldemex.kuozhi.v6.view.EditDialog;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeui.domain.EaseUser;
import com.xres.address_selector.db.entity.Area;
import com.xres.address_selector.db.entity.City;
import com.xres.address_selector.db.entity.Province;
import com.xres.address_selector.db.entity.Street;
import com.xres.address_selector.widget.address_selector.AddressSelector;
import com.xres.address_selector.widget.address_selector.OnSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyInformationActivity extends BaseActivity<MyInformationContract.MyInformationPresenter> implements MyInformationContract.MyInformationView {

    //返回
    private ESIconView mIbBack;
    //标题
    private TextView mIbHead;
    //确认按钮
    private TextView mIbRight;
    //头像
    private CircleImageView mMyInfoFavtor;
    //昵称
    private TextView mMyInfoName;
    //性别
    private TextView mMyInfoSex;
    //性别布局
    private RelativeLayout mMyInfoSexRl;
    //生日
    private TextView mMyInfoDate;
    //所在城市
    private TextView mMyInfoCity;
    //个性签名
    private TextView mMyInfoTags;

    //城市选择器
    private AddressSelector addressSelector;
    //时间选择器
    private TimePickerView pvTime;
    //性别选择器
    private OptionsPickerView sexOptions;
    /**
     * Backs the sex picker; index 0 is "男" and index 1 is "女", and the picker callback reads the
     * chosen label back by index.
     */
    private final ArrayList<String> sexlist = new ArrayList<>();
    //加载圈
    private LoadDialog loadDialog;

    /**
     * Permission request code; the annotation on choicePhotoWrapper reruns that method once these
     * permissions are granted.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Activity request code for the photo picker, matched in onActivityResult; it shares the value
     * 1 with the permission code, but the two reach separate callbacks.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Id of the last uploaded avatar, set in uploadMineImgSuccess; it stays empty when no new
     * avatar was uploaded and is sent as the fileId form field either way.
     */
    private String fileId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_info_layout);
        // Views and pickers must exist before initData fills them and before setOnClickListener
        // attaches listeners to them.
        initView();
        initData();
        setOnClickListener();
    }

    private void initView() {
        loadDialog = LoadDialog.create(this);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);
        mMyInfoFavtor = findViewById(R.id.my_info_favtor);
        mMyInfoName = findViewById(R.id.my_info_name);
        mMyInfoSex = findViewById(R.id.my_info_sex);
        mMyInfoSexRl = findViewById(R.id.my_info_sex_rl);
        mMyInfoDate = findViewById(R.id.my_info_date);
        mMyInfoCity = findViewById(R.id.my_info_city);
        mMyInfoTags = findViewById(R.id.my_info_tags);
        addressSelector = new AddressSelector(this);
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Limits the birthday wheels to the span from 100 years ago up to the current year.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //弹出框
        sexOptions = new OptionsPickerView(this);

        sexOptions.setTitle("选择性别");
        sexlist.add("男");
        sexlist.add("女");
        sexOptions.setPicker(sexlist);
        sexOptions.setCyclic(false);
        // Preselects index 0 ("男") in the sex picker.
        sexOptions.setSelectOptions(0);
        sexOptions.setCancelable(true);
    }

    private void initData() {
        mIbHead.setText("个人资料");
        // Each row is seeded from the global logged-in user; null or empty values show a
        // placeholder instead, and those exact placeholder texts are what the submit step tests
        // for.
        mMyInfoName.setText(WeldemexApp.app.loginUser.nickname);
        mMyInfoTags.setText(WeldemexApp.app.loginUser.signature == null
                || WeldemexApp.app.loginUser.signature.equals("") ?
                "还没有个性签名哦" : WeldemexApp.app.loginUser.signature);
        Glide.with(this).load(WeldemexApp.app.loginUser.getMediumAvatar())
                .error(R.drawable.new_default_avatar)
                .into(mMyInfoFavtor);
        mMyInfoDate.setText(WeldemexApp.app.loginUser.birthday == null
                || WeldemexApp.app.loginUser.birthday.isEmpty()?
                "请选择生日" : WeldemexApp.app.loginUser.birthday);
        if (WeldemexApp.app.loginUser.gender == null||WeldemexApp.app.loginUser.gender.isEmpty()){
            mMyInfoSex.setText("请选择性别");
        }else {
            // Only "male" and "female" map to labels; any other stored value shows the placeholder
            // and is sent back as "secret" on submit.
            if (WeldemexApp.app.loginUser.gender.equals("male")){
                mMyInfoSex.setText("男");
            }else if (WeldemexApp.app.loginUser.gender.equals("female")){
                mMyInfoSex.setText("女");
            }else {
                mMyInfoSex.setText("请选择性别");
            }
        }
        if (WeldemexApp.app.loginUser.city == null || WeldemexApp.app.loginUser.city.isEmpty()){
            mMyInfoCity.setText("请选择城市");
        }else {
            mMyInfoCity.setText(WeldemexApp.app.loginUser.city);
        }
        // The presenter is created here, before any listener is attached, so every click path that
        // uses mPresenter finds it set.
        mPresenter = new MyInformationPresenter(this);
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*
         *时间加载选择监听
         * */
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Replaces the row text with the formatted date; nothing is sent until the confirm
                // button is pressed.
                mMyInfoDate.setText(getTime(date));
            }
        });

        mMyInfoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        addressSelector.setOnSelectCompletedListener(new OnSelectedListener() {
            @Override
            public void onSelect(AddressSelector transferSelector, Province province, City city, Area area, Street street) {
                transferSelector.dismiss();
                // Joins province, city and area names with no separator; the street argument is
                // not used.
                mMyInfoCity.setText(String.format("%s%s%s", province.getName(), city.getName(), area.getName()));
            }
        });
        mMyInfoCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressSelector.show();
            }
        });

        sexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                mMyInfoSex.setText(sexlist.get(options1));
            }
        });
        mMyInfoSexRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexOptions.show();
            }
        });

        mMyInfoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditDialog editDialog = new EditDialog(MyInformationActivity.this);
                editDialog.setTitle("请输入您的用户名");
                editDialog.setHintText("请输入您的用户名");
                editDialog.setYesOnclickListener("确定", new EditDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String username) {
                        // Accepted names are 4 to 12 characters with no spaces and no character
                        // from isSpecialChar's set; for example "abc" is rejected for length and
                        // "ab_cd" for the underscore. Every rejection shows the same toast and
                        // leaves the dialog open.
                        if (TextUtils.isEmpty(username)) {
                            ToastUtils.showShort("用户名不能为空");
                            return;
                        } else if (username.length() <= 3 || username.contains(" ")
                                || isSpecialChar(username) || username.length() > 12) {
                            ToastUtils.showShort("用户名长度必须大于3位哦！");
                            return;
                        }
                        editDialog.dismiss();
                        KeyboardUtils.hideSoftInput(MyInformationActivity.this);
                        mMyInfoName.setText(username);
                    }
                });
                editDialog.setNoOnclickListener("取消", new EditDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        editDialog.dismiss();
                    }
                });
                editDialog.show();
            }
        });
        mMyInfoTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditDialog editDialog = new EditDialog(MyInformationActivity.this);
                editDialog.setTitle("请输入您的个性签名");
                editDialog.setHintText("请输入您的个性签名");
                editDialog.setYesOnclickListener("确定", new EditDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String username) {
                        // Only an empty signature is refused; any other text, including one with
                        // special characters, is accepted.
                        if (TextUtils.isEmpty(username)) {
                            ToastUtils.showShort("请修改您的个性签名");
                            return;
                        }
                        editDialog.dismiss();
                        KeyboardUtils.hideSoftInput(MyInformationActivity.this);
                        mMyInfoTags.setText(username);
                    }
                });
                editDialog.setNoOnclickListener("取消", new EditDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        editDialog.dismiss();
                        KeyboardUtils.hideSoftInput(MyInformationActivity.this);
                    }
                });
                editDialog.show();
            }
        });

        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MultipartBody.Part> multipartBodyMapList = new ArrayList<>();
                // Form fields are read back from the row texts, so placeholders are translated:
                // the sex placeholder becomes "secret", "男" becomes "male" and anything else
                // "female", while the birthday, city and signature placeholders become empty
                // strings.
                multipartBodyMapList.add(MultipartBody.Part.createFormData("profile[nickname]", mMyInfoName.getText().toString()));
                multipartBodyMapList.add(MultipartBody.Part.createFormData("profile[gender]", mMyInfoSex.getText().toString()
                        .equals("请选择性别") ? "secret" : mMyInfoSex.getText().toString().equals("男") ?
                        "male" : "female"));
                multipartBodyMapList.add(MultipartBody.Part.createFormData("profile[birthday]", mMyInfoDate.getText().toString()
                        .equals("请选择生日") ? "" : mMyInfoDate.getText().toString()));
                multipartBodyMapList.add(MultipartBody.Part.createFormData("profile[city]", mMyInfoCity.getText().toString()
                        .equals("请选择城市") ? "" : mMyInfoCity.getText().toString()));
                multipartBodyMapList.add(MultipartBody.Part.createFormData("profile[signature]", mMyInfoTags.getText().toString()
                        .equals("还没有个性签名哦") ? "" : mMyInfoTags.getText().toString()));
                // Carries the avatar id from the last successful upload, or an empty string.
                multipartBodyMapList.add(MultipartBody.Part.createFormData("fileId",fileId));
                // The presenter shows the loading dialog, sends the parts and calls back
                // pushMyInformationSuccess or pushMyInformationFailed.
                mPresenter.pushMyInformation(multipartBodyMapList);

            }
        });

        mMyInfoFavtor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePhotoWrapper();
            }
        });

    }

    /*
     * 判断是否有特殊的字符
     * */
    public static boolean isSpecialChar(String string) {
        // Returns true as soon as any one character matches: a character from the bracket class,
        // which includes space, underscore and both ASCII and full-width punctuation, or a
        // newline, carriage return or tab.
        boolean flag = false;
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        if (m.find()) {
            flag = true;
        }
        return flag;
    }

    /*
     * 检查存储和相机权限后选择图片
     * */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // Camera access is requested alongside storage because the picker can also take a new
        // photo into the TakePhoto folder.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "TakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(true)
                    .build();
            // The picker allows at most one photo, so at most one file reaches the upload step.
            startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER);
        } else {
            // If the user grants the request, EasyPermissions calls this method again through the
            // RC_CHOOSE_PHOTO annotation.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n" +
                    "1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    /*
     * 时间转换
     * */
    public static String getTime(Date date) {
        // The pattern gives a four-digit year, two-digit month and two-digit day, each followed by
        // its Chinese unit character; the result is shown in the row and later sent as the
        // birthday field.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return a result other than RESULT_OK and are ignored.
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
            // Compression runs in the task; its callback hands the compressed files to the
            // presenter, which uploads only the first.
            new CompressPictureTask(BGAPhotoPickerActivity.getSelectedPhotos(data), new CompressPictureTask.Callback() {
                @Override
                public void compressPictureList(List<File> compressedTaskList) {
                    mPresenter.uploadMineAvatar(compressedTaskList);
                }
            }).execute();
        }
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }


    @Override
    public void pushMyInformationSuccess(MyInformation myInformation) {
        // A null body counts as failure: the screen stays open with the edited rows intact.
        if (myInformation == null){
            ToastUtils.showShort("个人信息更新失败！");
            return;
        }
        // Copies the server's saved values into the global user so other screens and a later visit
        // here show them.
        WeldemexApp.app.loginUser.mediumAvatar = myInformation.getMediumAvatar();
        WeldemexApp.app.loginUser.city = myInformation.getCity();
        WeldemexApp.app.loginUser.nickname = myInformation.getNickname();
        WeldemexApp.app.loginUser.gender = myInformation.getGender();
        WeldemexApp.app.loginUser.birthday = myInformation.getBirthday();
        WeldemexApp.app.loginUser.signature = myInformation.getSignature();
        EaseUser user = new EaseUser();
        // Updates the chat layer's own profile and stores the user as a contact keyed by the login
        // user id, so chat views pick up the new nickname and avatar.
        DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(myInformation.getNickname());
        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(myInformation.getMediumAvatar());
        user.setUsername(String.valueOf(WeldemexApp.app.loginUser.id));
        user.setNickname(myInformation.getNickname());
        user.setAvatar(myInformation.getMediumAvatar());
        user.setContact(3);
        DemoHelper.getInstance().getModel().saveContact(user);
        // Notifies observers of the "change_user_info" key before the screen closes.
        LiveDataBus.get().with("change_user_info").postValue(true);
        finish();
    }

    @Override
    public void pushMyInformationFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    /*
    * 上传头像
    * **/
    @Override
    public void uploadMineImgSuccess(JsonObject jsonObject) {
        // Without an id the upload is treated as failed and fileId keeps its previous value.
        if (jsonObject.get("id") == null) {
            ToastUtils.showShort("图片上传失败！");
            return;
        }
        // The id is only stored here; the server receives it with the next confirm.
        fileId = jsonObject.get("id").getAsString();
        Glide.with(this).load(jsonObject.get("url").getAsString())
                .error(R.drawable.new_default_avatar)
                .into(mMyInfoFavtor);
    }

    @Override
    public void uploadMineImgFailed(String msg) {
        ToastUtils.showShort(msg);
    }
}
