/*
 * Shows one question's answer thread in one of two modes, chosen by the "need_to_answer" intent
 * extra. When it is true, the screen loads the detail by "id" through getProblemDetail. The
 * thread's rows can carry attached images, and a reply bar lets the user send text or picked
 * photos as multipart parts. When it is false, the reply bar is hidden and a plain answer list is
 * loaded by "typeId" through getProblemDetail2. The presenter reports back through the contract's
 * success and failure callbacks, which fill the adapter for the active mode. A push that returns
 * code "200" triggers a fresh detail fetch.
 */
package com.weldemex.kuozhi.v6.study.courseanswer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean2;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.WeldeMexIconView;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.study.showImg.ShowBigImageActivity;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;
import com.google.gson.JsonObject;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AnswerQuestionDetailAcitivity extends BaseActivity<AnswerQuestionContract.AnswerQuestionPresenter> implements AnswerQuestionContract.AnswerQuestionDeatil {

    private ESIconView mIbBack;
    private TextView mIbHead;
    private RecyclerView mAnswerQuestionDetailRv;
    private EditText mAnswerQuestionDetailInput;
    private TextView mAnswerQuestionDetailMore;
    private WeldeMexIconView mAnswerQuestionDetailImage; //问题图片
    private LinearLayout mAnswerQuestionDetailLl;
    private LinearLayout mAnswerQuestionDetailLlMore;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Serves both as the picker's activity-result code and as the EasyPermissions request code, so
     * a permission grant and a picker result both route back to the photo flow.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Holds a question id in answer mode and a type id in list mode; it is set from the intent in
     * onCreate.
     */
    private String mStrAnswerAuestionId = "";
    private Boolean mNeedToAnswer = false;
    private boolean isShow = false;
    /**
     * True means the next tap on "more" opens the extra panel; each tap flips it, so taps
     * alternate between open and close.
     */
    private boolean isShowImage = true;
    /**
     * Only one of the two adapters is created, depending on mNeedToAnswer; the other stays null
     * for the life of the activity.
     */
    private QuickAdapter<AnswerQuestionDeatilBean.DataBean> quickAdapter;
    private QuickAdapter<AnswerQuestionDeatilBean2.DataBean> quickAdapter2;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing lists handed to the adapters, kept final so the adapters keep the same list
     * instance.
     */
    private final ArrayList<AnswerQuestionDeatilBean.DataBean> dataBeans = new ArrayList<>();
    private final ArrayList<AnswerQuestionDeatilBean2.DataBean> dataBeans2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing FLAG_FULLSCREEN brings back the status bar for this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The RichText cache is set up before any HTML rendering and is released again in
        // onDestroy.
        RichText.initCacheDir(this);
        setContentView(R.layout.answer_question_detail_layout);
        // getStringExtra returns null when the extra is absent, which replaces the "" default;
        // that null is then sent as the id or typeId value.
        mStrAnswerAuestionId = getIntent().getStringExtra("answer_question_id");
        mNeedToAnswer = getIntent().getBooleanExtra("need_to_answer", false);
        // initView runs before initData so the adapter exists by the time a success callback calls
        // addDataIntoRv on it.
        initView();
        initData();
        setOnClickListener();
    }


    private void initView() {

        mIbBack = (ESIconView) findViewById(R.id.ib_back);
        mIbHead = (TextView) findViewById(R.id.ib_head);
        mAnswerQuestionDetailRv = (RecyclerView) findViewById(R.id.answer_question_detail_rv);
        mAnswerQuestionDetailInput = (EditText) findViewById(R.id.answer_question_detail_input);
        mAnswerQuestionDetailMore = (TextView) findViewById(R.id.answer_question_detail_more);
        mAnswerQuestionDetailImage = (WeldeMexIconView) findViewById(R.id.answer_question_detail_image);
        mAnswerQuestionDetailLlMore = (LinearLayout) findViewById(R.id.answer_question_detail_ll_more);
        mAnswerQuestionDetailLl = (LinearLayout) findViewById(R.id.answer_question_detail_ll);
        // The manager is also stored in a field because setScrollBottom queries it for the last
        // item's view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.linearLayoutManager = linearLayoutManager;
        mAnswerQuestionDetailRv.setLayoutManager(linearLayoutManager);

        // In list mode the input bar is hidden and rows are bound from the second bean type.
        if (!mNeedToAnswer) {
            mAnswerQuestionDetailLl.setVisibility(View.GONE);
            quickAdapter2 = new QuickAdapter<AnswerQuestionDeatilBean2.DataBean>(dataBeans2) {
                @Override
                public int getLayoutId(int layoutId) {
                    return R.layout.answer_question_detail_item;
                }

                @Override
                public void convert(MyViewHolder holder, AnswerQuestionDeatilBean2.DataBean item, int position) {
                    holder.setText(R.id.answer_question_detail_item_name, item.getNickname());
                    holder.setText(R.id.answer_question_detail_item_date, item.getCreatedTime());


                    // A null answer is turned into an empty string before HTML rendering, so the
                    // row shows blank text.
                    ShowHtmlUtils.showHtmlTextView(getApplicationContext(), item.getAnswer() == null ? "" : item.getAnswer(), holder.getTextView(R.id.answer_question_detail_item_content));

                    // Avatars get 10 px rounded corners and fall back to the default avatar
                    // drawable if loading fails.
                    Glide.with(AnswerQuestionDetailAcitivity.this)
                            .load(item.getMediumAvatar())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.drawable.new_default_avatar))
                            .into((ImageView) holder.getView(R.id.answer_question_detail_item_favtor));

                }
            };
            mAnswerQuestionDetailRv.setAdapter(quickAdapter2);
        } else {
            quickAdapter = new QuickAdapter<AnswerQuestionDeatilBean.DataBean>(dataBeans) {
                @Override
                public int getLayoutId(int layoutId) {
                    return R.layout.answer_question_detail_item;
                }

                @Override
                public void convert(MyViewHolder holder, AnswerQuestionDeatilBean.DataBean item, int position) {
                    holder.setText(R.id.answer_question_detail_item_name, item.getUserName());
                    holder.setText(R.id.answer_question_detail_item_date, item.getCreatedTime());
                    // The tip shows only on the first row; the else branch is needed because
                    // recycled holders would otherwise keep a visible tip.
                    if (position == 0) {
                        holder.getView(R.id.answer_question_detail_item_tip).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.answer_question_detail_item_tip).setVisibility(View.GONE);
                    }
                    // Rows with null or empty text hide the content view, and both branches set
                    // visibility explicitly for the same recycling reason.
                    if (item.getContent() == null || item.getContent().isEmpty()) {
                        holder.getTextView(R.id.answer_question_detail_item_content).setVisibility(View.GONE);
                    } else {
                        holder.getTextView(R.id.answer_question_detail_item_content).setVisibility(View.VISIBLE);
                        holder.setText(R.id.answer_question_detail_item_content, item.getContent());
                    }
                    Glide.with(AnswerQuestionDetailAcitivity.this)
                            .load(item.getSmallAvatar())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.drawable.new_default_avatar))
                            .into((ImageView) holder.getView(R.id.answer_question_detail_item_favtor));
                    // The image strip shows only for a non-empty file list; each bind builds a new
                    // horizontal manager and nested adapter over that row's URLs.
                    if (item.getFile().isEmpty()) {
                        holder.getRecyclerView(R.id.answer_question_detail_item_rv).setVisibility(View.GONE);
                    } else {
                        holder.getRecyclerView(R.id.answer_question_detail_item_rv).setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(AnswerQuestionDetailAcitivity.this);
                        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holder.getRecyclerView(R.id.answer_question_detail_item_rv).setLayoutManager(linearLayoutManager2);
                        holder.getRecyclerView(R.id.answer_question_detail_item_rv).setAdapter(new QuickAdapter<String>(item.getFile()) {
                            @Override
                            public int getLayoutId(int layoutId) {
                                return R.layout.answer_question_detail_item_img;
                            }

                            @Override
                            public void convert(MyViewHolder holder1, String item1, int position1) {
                                Glide.with(AnswerQuestionDetailAcitivity.this)
                                        .load(item1)
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.drawable.new_default_avatar))
                                        .into((ImageView) holder1.getView(R.id.answer_question_detail_item_image));
                                // Tapping a thumbnail opens the large-image viewer with the row's
                                // whole URL list and the tapped index, so a tap on the second of
                                // three images starts the viewer at index 1.
                                holder1.getView(R.id.answer_question_detail_item_image).setOnClickListener(v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("image_url_list", (ArrayList<String>) item.getFile());
                                    bundle.putInt("image_url_position", position1);
                                    ActivityUtils.startActivity(bundle, ShowBigImageActivity.class);
                                });

                            }
                        });
                    }

                }
            };
            mAnswerQuestionDetailRv.setAdapter(quickAdapter);
        }
    }

    private void initData() {
        // The title comes from the stored preference "chooseTypeName" rather than from the intent.
        mIbHead.setText(SPStaticUtils.getString("chooseTypeName"));
        mPresenter = new AnswerQuestionPresenter(this);
        HashMap<String, String> stringStringMap = new HashMap<>();
        // The mode picks both the request key ("id" vs "typeId") and the presenter method.
        if (mNeedToAnswer) {
            stringStringMap.put("id", mStrAnswerAuestionId);
            mPresenter.getProblemDetail(stringStringMap);
        } else {
            stringStringMap.put("typeId", mStrAnswerAuestionId);
            mPresenter.getProblemDetail2(stringStringMap);
        }
    }

    private void setOnClickListener() {
        // Each time the soft keyboard's height changes, the list is scrolled to its last item so
        // the newest entry stays visible above the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                setScrollBottom();
            }
        });

        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAnswerQuestionDetailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 4 is EditorInfo.IME_ACTION_SEND. Returning true consumes it, and the
                // field is cleared right after sendMessage reads the text.
                if (actionId == 4) {
                    sendMessage();
                    mAnswerQuestionDetailInput.setText("");
                    return true;
                }
                return false;
            }
        });

        mAnswerQuestionDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel also scrolls to the bottom so the panel does not cover the
                // newest entry.
                if (isShowImage) {
                    mAnswerQuestionDetailLlMore.setVisibility(View.VISIBLE);
                    setScrollBottom();
                } else {
                    mAnswerQuestionDetailLlMore.setVisibility(View.GONE);
                }


                isShowImage = !isShowImage;


            }
        });

        mAnswerQuestionDetailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePhotoWrapper();
            }
        });
    }

    private void setScrollBottom() {
        // The scroll is posted so it runs after the RecyclerView's pending layout. With 5 items it
        // first brings position 4 into view, and only if that row's view is now laid out does it
        // apply the large offset.
        mAnswerQuestionDetailRv.post(() -> {
            mAnswerQuestionDetailRv.scrollToPosition(quickAdapter.getItemCount() - 1);
            if (linearLayoutManager.findViewByPosition(quickAdapter.getItemCount() - 1) != null) {
                // 滚动到最后一条的底部
                linearLayoutManager.scrollToPositionWithOffset(quickAdapter.getItemCount() - 1, Integer.MAX_VALUE);
            }

        });
    }


    //发送文字
    private void sendMessage() {
        String strContent = mAnswerQuestionDetailInput.getText().toString().trim();
        // Input that is empty after trimming shows a prompt and sends nothing.
        if (TextUtils.isEmpty(strContent)) {
            Toast.makeText(this, "请输入您的问题", Toast.LENGTH_SHORT).show();
            return;
        }
        // A text reply is sent as three form parts: categoryId from the stored "chooseTypeId", the
        // question id and the content, with an empty photo list.
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("categoryId", SPStaticUtils.getString("chooseTypeId")));
        list.add(MultipartBody.Part.createFormData("id", mStrAnswerAuestionId));
        list.add(MultipartBody.Part.createFormData("content", strContent));

        mPresenter.pushDetailProblem(list, new ArrayList<>());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getProblemDetailSuccess(AnswerQuestionDeatilBean bean) {
        // Data from each detail fetch, including the refetch after a successful push, is passed to
        // addDataIntoRv, and the view then scrolls to the newest entry.
        quickAdapter.addDataIntoRv(bean.getData());

        setScrollBottom();
    }


    @Override
    public void getProblemDetailFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void pushDetailProblemSuccess(JsonObject bean) {
        // A push counts as successful only when the JSON "code" field reads as the string "200".
        // It then refetches the detail by id so the new entry appears; any other code shows a
        // retry toast.
        if ("200".equals(bean.get("code").getAsString())) {
            HashMap<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("id", mStrAnswerAuestionId);
            mPresenter.getProblemDetail(stringStringMap);
        } else {
            ToastUtils.showShort("发送失败，请重试");
        }
    }

    @Override
    public void pushDetailProblemFailed(String message) {
        ToastUtils.showShort(message);
    }

    //选择 图片
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {

        // Needs storage and camera permissions. Because of @AfterPermissionGranted,
        // EasyPermissions calls this method again once both are granted under RC_CHOOSE_PHOTO.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved in a "TakePhoto" folder at the root of
            // external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "TakePhoto");

            // The picker allows at most 3 photos and starts with no preselected ones.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(3) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);


        } else {
            // Without both permissions it asks for them with a rationale, using the same request
            // code that links the grant back to this method.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. The selected paths are uploaded with
        // categoryId and id but without a content part.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            List<MultipartBody.Part> list = new ArrayList<>();
            list.add(MultipartBody.Part.createFormData("categoryId", SPStaticUtils.getString("chooseTypeId")));
            list.add(MultipartBody.Part.createFormData("id", mStrAnswerAuestionId));
            mPresenter.pushDetailProblem(list, BGAPhotoPickerActivity.getSelectedPhotos(data));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText resources tied to this activity, pairing with initCacheDir in
        // onCreate.
        RichText.clear(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down hides the soft keyboard if it is showing. The event is still passed to
        // super, so the touched view still gets it.
        if (ev.getAction() == ev.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getProblemDetail2Success(AnswerQuestionDeatilBean2 bean) {
        // List-mode results fill the second adapter; unlike answer mode, no scroll to the bottom
        // follows.
        quickAdapter2.addDataIntoRv(bean.getData());
    }

    /**
     * In list mode a failed load gives no message to the user, unlike getProblemDetailFailed,
     * which shows a toast.
     */
    @Override
    public void getProblemDetail2Failed(String message) {

    }
}
