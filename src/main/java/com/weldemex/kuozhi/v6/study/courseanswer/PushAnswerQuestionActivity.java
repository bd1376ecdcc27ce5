/*
 * Screen for composing a question with a title, body text and up to three images, then sending it
 * through the presenter. The nine-photo grid reports add, tap and delete events back here. Adding
 * opens a picker once storage and camera permissions are held, and the picker and preview results
 * update the grid in onActivityResult. Submitting validates both text fields and builds form parts
 * that include a category id read from shared preferences. It passes those parts and the grid's
 * image paths to the presenter, whose callbacks close the screen on code "200" or show a toast on
 * failure.
 */
package com.weldemex.kuozhi.v6.study.courseanswer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.selrivel.learn.view.BGASortableNinePhotoLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PushAnswerQuestionActivity extends BaseActivity<AnswerQuestionContract.AnswerQuestionPresenter> implements AnswerQuestionContract.PushAnswerQuestion, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView mIbRight;
    private EditText mPushAnswerQuestionInputtitle;
    private EditText mPushAnswerQuestionInputcontent;
    private BGASortableNinePhotoLayout mPushAnswerQuestionMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first, because initData and setOnClickListener dereference the fields
        // it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_answer_question_layout);
        initView();
        initData();
        setOnClickListener();
    }

    private void initView() {
        // The header views come from the R class of the com.weldemex.selrivel package, not this
        // app's own R.
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_right);
        mPushAnswerQuestionInputtitle = (EditText) findViewById(R.id.push_answer_question_inputtitle);
        mPushAnswerQuestionInputcontent = (EditText) findViewById(R.id.push_answer_question_inputcontent);
        mPushAnswerQuestionMore = (BGASortableNinePhotoLayout) findViewById(R.id.push_answer_question_more);
        // Caps the grid at three images, shows the plus tile for adding, allows drag reordering,
        // and routes the grid's callbacks to this activity.
        mPushAnswerQuestionMore.setMaxItemCount(3);
        mPushAnswerQuestionMore.setPlusEnable(true);
        mPushAnswerQuestionMore.setSortable(true);
        mPushAnswerQuestionMore.setDelegate(this);
    }

    private void initData() {
        mIbHead.setText("提问题");
    }

    private void setOnClickListener() {
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void pushMyProblemSuccess(JsonObject jsonObject) {
        // Only a response whose "code" is "200" closes the screen; any other code leaves it open
        // with no message.
        if (jsonObject.get("code").getAsString().equals("200")) {
            finish();
        }
    }

    @Override
    public void pushMyProblemFailed(String message) {
        ToastUtils.showShort(message);
    }

    private void submit() {
        // 验证
        String title = mPushAnswerQuestionInputtitle.getText().toString().trim();
        // The title is trimmed first, so whitespace-only input counts as empty. Validation stops
        // at the first empty field, with the title checked before the content.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = mPushAnswerQuestionInputcontent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请入问题内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter is created on each submit rather than in onCreate.
        mPresenter = new AnswerQuestionPresenter(this);
        List<MultipartBody.Part> bodyList = new ArrayList<>();
        // Only text goes into these form parts. The image paths from the grid are passed
        // separately, and categoryId is whatever was stored earlier under "chooseTypeId".
        bodyList.add(MultipartBody.Part.createFormData("title",title));
        bodyList.add(MultipartBody.Part.createFormData("content",content));
        bodyList.add(MultipartBody.Part.createFormData("categoryId", SPStaticUtils.getString("chooseTypeId")));
        mPresenter.pushMyProblem(bodyList, mPushAnswerQuestionMore.getData());
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both permissions must be held. Otherwise the user is asked with a rationale, and a grant
        // re-invokes this method through the annotation.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "TakePhoto");
            // Only the remaining slots can be chosen: with a maximum of 3 and 1 image already in
            // the grid, the picker allows 2. The picker starts with no selection, and its result
            // is appended to the grid.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(mPushAnswerQuestionMore.getMaxItemCount() - mPushAnswerQuestionMore.getItemCount())
                    .selectedPhotos(null) // 当前已选中的照片
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPushAnswerQuestionMore.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current grid list is passed as both the preview set and the selected set. Whatever
        // selection comes back replaces the grid's whole list.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPushAnswerQuestionMore.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    /**
     * Reordering is handled inside the layout itself, so no extra work is done here.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Left empty because a grant for RC_CHOOSE_PHOTO re-runs choicePhotoWrapper through the
     * annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照或去预览图片界面返回
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPushAnswerQuestionMore.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPushAnswerQuestionMore.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Loading indicators are not shown on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
