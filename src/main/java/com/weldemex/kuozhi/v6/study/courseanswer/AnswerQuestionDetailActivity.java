/*
 * Shows one question thread in one of two modes, chosen by the need_to_answer extra. In reply mode
 * it fetches the thread by id, lists entries with attached images, and lets the user send text or
 * up to three photos; a send answered with code "200" triggers a fresh fetch. In read-only mode it
 * hides the input bar and lists answers fetched by typeId. The activity builds its presenter,
 * sends requests through it and receives results through the AnswerQuestionDeatil callbacks; only
 * the adapter for the active mode is created.
 */
package com.weldemex.kuozhi.v6.study.courseanswer;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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

public class AnswerQuestionDetailActivity extends BaseActivity<AnswerQuestionContract.AnswerQuestionPresenter> implements AnswerQuestionContract.AnswerQuestionDeatil {

    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private RecyclerView mAnswerQuestionDetailRv;
    private EditText mAnswerQuestionDetailInput;
    private TextView mAnswerQuestionDetailMore;
    private WeldeMexIconView mAnswerQuestionDetailImage;
    private ESIconView mIbBack;
    private TextView mIbHead;
    /**
     * mAnswerQuestionDetailLl holds the input bar, which is hidden in read-only mode;
     * mAnswerQuestionDetailLlMore is the extra panel toggled by the more button.
     */
    private LinearLayout mAnswerQuestionDetailLlMore, mAnswerQuestionDetailLl;
    /**
     * Kept as a field because setScrollBottom asks it for the last row's view.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * 传进来的习题id
     */
    private String mStrAnswerQuestionId = "";
    /**
     * 是否需要连续回答
     */
    private Boolean mNeedToAnswer = false;
    /**
     * True means the next tap on the more button shows the panel; each tap flips the value.
     */
    private boolean isShowImage = true;
    /**
     * quickAdapter and dataBeans serve reply mode, while quickAdapter2 and dataBeans2 serve
     * read-only mode; the adapter of the inactive mode stays null.
     */
    private QuickAdapter<AnswerQuestionDeatilBean.DataBean> quickAdapter;
    private final ArrayList<AnswerQuestionDeatilBean.DataBean> dataBeans = new ArrayList<>();
    private QuickAdapter<AnswerQuestionDeatilBean2.DataBean> quickAdapter2;
    private final ArrayList<AnswerQuestionDeatilBean2.DataBean> dataBeans2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Paired with RichText.clear in onDestroy.
        RichText.initCacheDir(this);
        setContentView(R.layout.answer_question_detail_layout);
        // Both extras must be read before initView, which picks the adapter and input bar
        // visibility from mNeedToAnswer.
        mStrAnswerQuestionId = getIntent().getStringExtra("answer_question_id");
        mNeedToAnswer = getIntent().getBooleanExtra("need_to_answer", false);
        initView();
        initData();
        setOnClickListener();
    }


    private void initView() {

        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mAnswerQuestionDetailRv = (RecyclerView) findViewById(R.id.answer_question_detail_rv);
        mAnswerQuestionDetailInput = (EditText) findViewById(R.id.answer_question_detail_input);
        mAnswerQuestionDetailMore = (TextView) findViewById(R.id.answer_question_detail_more);
        mAnswerQuestionDetailImage = (WeldeMexIconView) findViewById(R.id.answer_question_detail_image);
        mAnswerQuestionDetailLlMore = (LinearLayout) findViewById(R.id.answer_question_detail_ll_more);
        mAnswerQuestionDetailLl = (LinearLayout) findViewById(R.id.answer_question_detail_ll);
        linearLayoutManager = new LinearLayoutManager(this);
        mAnswerQuestionDetailRv.setLayoutManager(linearLayoutManager);
        // Read-only mode: the input bar is hidden, and each row shows the nickname, the time, the
        // answer as HTML and the avatar.
        if (!mNeedToAnswer) {
            mAnswerQuestionDetailLl.setVisibility(View.GONE);
            quickAdapter2 = new QuickAdapter<AnswerQuestionDeatilBean2.DataBean>(dataBeans2) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.answer_question_detail_item;
                }

                @Override
                public void convert(MyViewHolder holder, AnswerQuestionDeatilBean2.DataBean data, int position) {
                    holder.setText(R.id.answer_question_detail_item_name, data.getNickname());
                    holder.setText(R.id.answer_question_detail_item_date, data.getCreatedTime());
                    // A null answer is rendered as an empty string.
                    ShowHtmlUtils.showHtmlTextView(getApplicationContext(), data.getAnswer() == null ? "" : data.getAnswer(), holder.getTextView(R.id.answer_question_detail_item_content));
                    // Avatars get 10-pixel rounded corners and fall back to the default avatar if
                    // loading fails.
                    Glide.with(AnswerQuestionDetailActivity.this).load(data.getMediumAvatar()).apply(bitmapTransform(new RoundedCorners(10)).error(R.drawable.new_default_avatar)).into((ImageView) holder.getView(R.id.answer_question_detail_item_favtor));
                }
            };
            mAnswerQuestionDetailRv.setAdapter(quickAdapter2);
        } else {

            // Reply mode: each row shows the author, the time, optional HTML content and a
            // horizontal strip of attached images.
            quickAdapter = new QuickAdapter<AnswerQuestionDeatilBean.DataBean>(dataBeans) {
                @Override
                public void convert(MyViewHolder holder, AnswerQuestionDeatilBean.DataBean data, int position) {
                    holder.setText(R.id.answer_question_detail_item_name, data.getUserName());
                    holder.setText(R.id.answer_question_detail_item_date, data.getCreatedTime());
                    // Only the first row shows the tip view; the else branch resets it because row
                    // views are recycled.
                    if (position == 0) {
                        holder.getView(R.id.answer_question_detail_item_tip).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.answer_question_detail_item_tip).setVisibility(View.GONE);
                    }
                    // Rows with null or empty content hide the text view instead of rendering
                    // blank HTML.
                    if (data.getContent() == null || data.getContent().isEmpty()) {
                        holder.getTextView(R.id.answer_question_detail_item_content).setVisibility(View.GONE);
                    } else {
                        holder.getTextView(R.id.answer_question_detail_item_content).setVisibility(View.VISIBLE);
                        ShowHtmlUtils.showHtmlTextView(AnswerQuestionDetailActivity.this, data.getContent() == null ? "" : data.getContent(), holder.getTextView(R.id.answer_question_detail_item_content));
                    }
                    Glide.with(AnswerQuestionDetailActivity.this).load(data.getSmallAvatar()).apply(bitmapTransform(new RoundedCorners(10)).error(R.drawable.new_default_avatar)).into((ImageView) holder.getView(R.id.answer_question_detail_item_favtor));
                    // Rows without files hide the image strip; otherwise a new horizontal layout
                    // manager and image adapter are built on every bind.
                    if (data.getFile().isEmpty()) {
                        holder.getRecyclerView(R.id.answer_question_detail_item_rv).setVisibility(View.GONE);
                    } else {
                        holder.getRecyclerView(R.id.answer_question_detail_item_rv).setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(AnswerQuestionDetailActivity.this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holder.getRecyclerView(R.id.answer_question_detail_item_rv).setLayoutManager(manager);
                        QuickAdapter<String> imageAdapter = new QuickAdapter<String>(data.getFile()) {
                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.answer_question_detail_item_img;
                            }

                            @Override
                            public void convert(MyViewHolder holder, String dataurl, int position) {
                                Glide.with(AnswerQuestionDetailActivity.this).load(dataurl).apply(bitmapTransform(new RoundedCorners(10)).error(R.drawable.new_default_avatar)).into((ImageView) holder.getView(R.id.answer_question_detail_item_image));
                                holder.getView(R.id.answer_question_detail_item_image).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putStringArrayList("image_url_list", (ArrayList<String>) data.getFile());
                                        bundle.putInt("image_url_position", position);
                                        ActivityUtils.startActivity(bundle, ShowBigImageActivity.class);
                                    }
                                });
                            }
                        };
                        holder.getRecyclerView(R.id.answer_question_detail_item_rv).setAdapter(imageAdapter);
                    }
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.answer_question_detail_item;
                }
            };
            mAnswerQuestionDetailRv.setAdapter(quickAdapter);
        }
    }

    private void initData() {
        // The header title comes from the shared-preference value chooseTypeName.
        mIbHead.setText(SPStaticUtils.getString("chooseTypeName"));
        mPresenter = new AnswerQuestionPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        // The same incoming id is sent as "id" in reply mode and as "typeId" in read-only mode,
        // through different presenter calls.
        if (mNeedToAnswer) {
            map.put("id", mStrAnswerQuestionId);
            mPresenter.getProblemDetail(map);
        } else {
            map.put("typeId", mStrAnswerQuestionId);
            mPresenter.getProblemDetail2(map);
        }
    }

    private void setOnClickListener() {
        // Any change in soft-keyboard height scrolls to the last row so that it stays visible.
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

                // On the IME send action the input is cleared after sendMessage has read it, even
                // when sendMessage rejected it as empty; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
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

                if (isShowImage) {
                    mAnswerQuestionDetailLlMore.setVisibility(View.VISIBLE);
                    // Scrolling after the panel appears keeps the last row in view.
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

                // Opens the photo picker, or asks for permissions first.
                choicePhotoWrapper();
            }
        });

    }

    private void setScrollBottom() {
        // Posting defers the scroll until after the pending layout pass, so newly added rows are
        // counted and laid out. It reads quickAdapter, so it serves reply mode only (the keyboard
        // listener calls it in both modes).
        if (quickAdapter == null) {
            return;
        }
        mAnswerQuestionDetailRv.post(
                () -> {
                    // The first scroll brings the last row into the layout; the second call below
                    // runs only if that row already has a view.
                    mAnswerQuestionDetailRv.scrollToPosition(quickAdapter.getItemCount() - 1);
                    View childAt = linearLayoutManager.findViewByPosition(
                            quickAdapter.getItemCount() - 1);
                    if (childAt != null) {
                        // With an oversized offset, the layout manager's gap correction aligns the
                        // end of the list with the bottom edge, so a tall last row shows its end.
                        linearLayoutManager.scrollToPositionWithOffset(
                                quickAdapter.getItemCount() - 1, Integer.MAX_VALUE);
                    }
                });
    }

    private void sendMessage() {
        // The text is trimmed, so input made only of whitespace counts as empty and is rejected
        // with a toast.
        final String content = mAnswerQuestionDetailInput.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入您的问题");
            return;
        }
        List<MultipartBody.Part> part = new ArrayList<>();
        // The category id comes from the shared-preference value chooseTypeId; a text reply sends
        // an empty file list.
        part.add(MultipartBody.Part.createFormData("categoryId", SPStaticUtils.getString("chooseTypeId")));
        part.add(MultipartBody.Part.createFormData("id", mStrAnswerQuestionId));
        part.add(MultipartBody.Part.createFormData("content", content));
        mPresenter.pushDetailProblem(part, new ArrayList<>());


    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getProblemDetailSuccess(AnswerQuestionDeatilBean answerQuestionDeatilBean) {
        // Reached in reply mode, where quickAdapter was created; after the rows are added, the
        // list scrolls to its last row.
        quickAdapter.addDataIntoRv(answerQuestionDeatilBean.getData());
        setScrollBottom();
    }

    @Override
    public void getProblemDetailFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void pushDetailProblemSuccess(JsonObject jsonObject) {
        // Only code "200" triggers the reload; any other code shows a short failure toast. The
        // response must contain a "code" field.
        if ("200".equals(jsonObject.get("code").getAsString())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", mStrAnswerQuestionId);
            mPresenter.getProblemDetail(map);
        } else {
            ToastUtils.showShort("发送失败，请重试");
        }
    }

    @Override
    public void pushDetailProblemFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void getProblemDetail2Success(AnswerQuestionDeatilBean2 answerQuestionDeatilBean2) {
        // Read-only results are added without scrolling to the bottom.
        quickAdapter2.addDataIntoRv(answerQuestionDeatilBean2.getData());

    }

    @Override
    public void getProblemDetail2Failed(String message) {
        ToastUtils.showShort(message);

    }

    /**
     * Permission request code; it shares the value 1 with RC_CHOOSE_PHOTO, which is only matched
     * against activity results.
     */
    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * With both permissions granted, launches the picker; otherwise it requests them with a
     * rationale. The annotation lets EasyPermissions call this method again under PRC_PHOTO_PICKER
     * once they are granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots are saved in a TakePhoto folder in external storage; at most three
            // photos can be picked, and none start selected.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "TakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照存放路径
                    .maxChooseCount(3) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result uploads. The photos go with the category and thread ids
        // but no content part, and pushDetailProblemSuccess then handles the response as it does
        // for a text send.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            List<MultipartBody.Part> part = new ArrayList<>();
            part.add(MultipartBody.Part.createFormData("categoryId", SPStaticUtils.getString("chooseTypeId")));
            part.add(MultipartBody.Part.createFormData("id", mStrAnswerQuestionId));
            mPresenter.pushDetailProblem(part, BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText set up in onCreate.
        RichText.clear(this);
    }
}
