/*
 * Shows the message thread of one problem-feedback entry and lets the user post replies to it. On
 * every resume initData creates the presenter and, when an entry id was passed in, fetches the
 * thread; getProblemFeedDetailSuccess replaces the rows and scrolls to the last one. The
 * keyboard's send action calls sendMessage, and a successful send clears the rows and fetches the
 * thread again by problemid. problemid starts empty and, when the screen was opened with
 * choose_problem_type, takes the id returned by the first successful send, so later sends attach
 * to the same entry. A global layout listener scrolls to the bottom when the keyboard appears, and
 * a touch override hides the keyboard on each press.
 */
package com.weldemex.kuozhi.v6.my.problemfeedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ProblemFeedDetailBean;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.WeldeMexIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.EasyPermissions;

public class ProblemFeedBackDetailActivity extends BaseActivity<ProblemFeedBackContract.GetProblemFeedPresenter>
        implements ProblemFeedBackContract.GetProblemFeedDetailView {

    /**
     * Log tag used when a detail fetch fails.
     */
    private String tag = getClass().getSimpleName();
    private ESIconView mIbBack;
    private RecyclerView mProblemFeedBackDetailRv;
    private WeldeMexIconView mIvImage;
    private QuickAdapter<ProblemFeedDetailBean.DataBean> quickAdapter;
    /**
     * Passed to quickAdapter's constructor; the success callbacks clear it before calling
     * addDataIntoRv with fresh rows.
     */
    private List<ProblemFeedDetailBean.DataBean> dataBeanList = new ArrayList<>();

    private EditText mProblemFeedBackDetailInput;
    private TextView mProblemFeedBackDetailMore;
    private TextView mIbHead;
    private RelativeLayout mProblemFeedBackDetailAll;
    private LoadDialog loadDialog;
    private LinearLayout mProblemFeedBackDetailLlMore;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Empty until sendMessage copies the passed-in entry id or a send response supplies one; while
     * empty on the choose_problem_type path, sends carry no id.
     */
    private String problemid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.problem_feed_back_detail_layout);
        initView();
        setOnClickListener();
    }

    private void initView() {
        // Registered before any view lookup so that every later layout pass can check whether the
        // soft keyboard is showing.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
        loadDialog = LoadDialog.create(this);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mProblemFeedBackDetailRv = findViewById(R.id.problem_feed_back_detail_rv);
        linearLayoutManager = new LinearLayoutManager(this);
        // Rows are laid out from the top; reaching the newest message is left to setScrollBottom.
        linearLayoutManager.setStackFromEnd(false);
        mProblemFeedBackDetailRv.setLayoutManager(linearLayoutManager);
        mProblemFeedBackDetailInput = findViewById(R.id.problem_feed_back_detail_input);
        mProblemFeedBackDetailMore = findViewById(R.id.problem_feed_back_detail_more);
        quickAdapter = new QuickAdapter<ProblemFeedDetailBean.DataBean>(dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.problem_feed_detail_item;
            }

            @Override
            public void convert(MyViewHolder holder, ProblemFeedDetailBean.DataBean dataBean, int position) {
                // Loads the avatar with rounded corners through the application context, and falls
                // back to the default avatar drawable when loading fails.
                Glide.with(getApplication())
                        .load(dataBean.getSmallAvatar())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.drawable.new_default_avatar))
                        .into((ImageView) holder.getView(R.id.problem_feed_detail_item_favtor));
                holder.setText(R.id.problem_feed_detail_item_name, dataBean.getNickname());
                holder.setText(R.id.problem_feed_detail_item_date, dataBean.getCreatedTime());
                ShowHtmlUtils.showHtmlTextView(ProblemFeedBackDetailActivity.this, dataBean.getMessages(), holder.getTextView(R.id.problem_feed_detail_item_content));
                // Tapping a message hides the extra-actions panel, matching what a tap on the root
                // layout does.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mProblemFeedBackDetailLlMore.getVisibility() == View.VISIBLE) {
                            mProblemFeedBackDetailLlMore.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        mProblemFeedBackDetailRv.setAdapter(quickAdapter);
        mProblemFeedBackDetailAll = findViewById(R.id.problem_feed_back_detail_all);
        mProblemFeedBackDetailLlMore = findViewById(R.id.problem_feed_back_detail_ll_more);
        mIbHead.setText("问题反馈");
        mIvImage = findViewById(R.id.iv_image);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen rebuilds the presenter and fetches
        // the thread again.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mPresenter = new GetProblemFeedBackPresenter(this);
        // A non-empty choose_problem_type means a new entry of the chosen type with no thread yet,
        // so nothing is fetched; otherwise the thread for the problem_feed_back_id extra is
        // loaded.
        if (getIntent().getStringExtra("choose_problem_type") != null && !getIntent().getStringExtra("choose_problem_type").isEmpty()) {
        } else {
            mPresenter.getProblemFeedDetail(getIntent().getStringExtra("problem_feed_back_id"));
        }
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProblemFeedBackDetailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. sendMessage reads the field before it is
                // cleared; clearing it first would make sendMessage see empty text and show the
                // prompt toast instead of sending.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    mProblemFeedBackDetailInput.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });
        mProblemFeedBackDetailAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProblemFeedBackDetailLlMore.getVisibility() == View.VISIBLE) {
                    mProblemFeedBackDetailLlMore.setVisibility(View.GONE);
                }
            }
        });
        mProblemFeedBackDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is shown first and then the list scrolls, so the newest message stays
                // visible above the panel.
                mProblemFeedBackDetailLlMore.setVisibility(View.VISIBLE);
                setScrollBottom();
            }
        });
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePhotoWrapper();
            }
        });

    }

    /**
     * 图片选择
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Serves as both the permission request code and the picker's activity request code;
     * onActivityResult matches results on this value.
     */
    private static final int PRC_PHOTO_PICKER = 1;

    private void choicePhotoWrapper() {
        // Storage and camera permissions are both required. If either one is missing, both are
        // requested together with the explanatory text.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "TakePhoto");
            // The picker allows up to 3 photos with none preselected, and camera shots are written
            // to a TakePhoto folder in external storage.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(3)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // Trimmed before the check, so input made only of whitespace shows the prompt toast and
        // sends nothing.
        String input = mProblemFeedBackDetailInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(this, "请输入您的问题！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Holds the keys messages, type and, when known, id.
        HashMap<String, String> map = new HashMap<>(3);
        map.put("messages", input);
        // This is the new-entry path. type comes from choose_problem_type, and id is added only
        // after an earlier send has set problemid. For example, the first send carries messages
        // and type only; if the response returns id 57, the next send also carries id 57.
        if (getIntent().getStringExtra("choose_problem_type") != null && !getIntent().getStringExtra("choose_problem_type").isEmpty()) {
            map.put("type", getIntent().getStringExtra("choose_problem_type"));
            if (!problemid.isEmpty()) {
                map.put("id", problemid);
            }
        } else {
            // This is the existing-entry path. type and id come from the extras set by the list
            // screen, and problemid is overwritten so that sendProblemFeedBackSuccess refetches
            // the same entry.
            map.put("type", getIntent().getStringExtra("problem_feed_back_type"));
            problemid = getIntent().getStringExtra("problem_feed_back_id");
            map.put("id", problemid);
        }
        mPresenter.sendProblemFeedBack(map);
    }

    @Override
    public void creatProblemFeedDetailSuccess(ProblemFeedDetailBean detailBean) {
        // A response code of "201" only shows the server message; any other code appends the
        // returned rows.
        if ("201".equals(detailBean.getCode())) {
            ToastUtils.showShort(detailBean.getMsg());
        } else {
            quickAdapter.addDataIntoRv(detailBean.getData());
        }
    }

    @Override
    public void creatProblemFeedDetailFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void sendProblemFeedBackSuccess(JsonObject object) {
        // On code "200" the rows are cleared, the returned id is kept only if none is known yet,
        // and the thread is refetched. Any other code shows the server's trimmed message.
        if ("200".equals(object.get("code").getAsString())) {
            dataBeanList.clear();
            if (problemid.isEmpty()) {
                problemid = object.get("id").getAsString();
            }
            mPresenter.getProblemFeedDetail(problemid);
        } else {
            ToastUtils.showShort(object.get("msg").getAsString().trim());
        }
    }

    @Override
    public void sendProblemFeedBackFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getProblemFeedDetailSuccess(ProblemFeedDetailBean detailBean) {
        // The list is cleared before adding so that each refetch replaces the rows instead of
        // appending duplicates.
        dataBeanList.clear();
        quickAdapter.addDataIntoRv(detailBean.getData());
        // 滑动到底部
        setScrollBottom();
    }

    @Override
    public void getProblemFeedDetailFailed(String msg) {
        LogUtils.d(tag, msg);
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    /**
     * Records whether the last layout pass saw the keyboard as visible. It is only read and
     * written by the listener below.
     */
    private boolean isShow = false;

    public class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private int getScreenHeight() {
            // Uses the full height of the default display, which includes the area the keyboard
            // covers.
            return ((WindowManager) ProblemFeedBackDetailActivity.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();//得到屏幕高度
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //计算出可见屏幕的高度
            int displayHight = r.bottom;
            //获得屏幕整体的高度
            int hight = getScreenHeight();
            //获得键盘高度
            int keyboardHeight = hight - displayHight;
            // The keyboard counts as shown when the gap below the visible frame is more than a
            // fifth of the screen. With a 2000 px screen and a visible bottom at 1200, the gap is
            // 800, which exceeds 400, so it is shown. A visible bottom at 1900 gives a gap of 100,
            // so it counts as hidden.
            boolean visible = Math.abs(keyboardHeight) > hight / 5;
            // Scrolls only on the hidden-to-shown change, so later layouts while the keyboard
            // stays up do not scroll again. A layout pass with the keyboard hidden resets the flag.
            if (visible && !isShow) {
                setScrollBottom();
                isShow = true;
            } else if (!visible) {
                isShow = false;
            }
        }
    }

    /**
     * 设置滑动到底部
     */
    private void setScrollBottom() {
        // Posted so the scroll runs after the pending layout has measured any newly added rows.
        mProblemFeedBackDetailRv.post(() -> {
            // The first call brings the last row into the layout. The offset call runs only once
            // that row's view exists, and it pushes the row as far down as the layout allows.
            mProblemFeedBackDetailRv.scrollToPosition(quickAdapter.getItemCount() - 1);

            if (linearLayoutManager.findViewByPosition(quickAdapter.getItemCount() - 1) != null) {
                linearLayoutManager.scrollToPositionWithOffset(quickAdapter.getItemCount() - 1, Integer.MAX_VALUE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the photo picker is handled. It builds a form part whose
        // categoryId is taken from the stored chooseTypeId preference.
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBody.Part.createFormData("categoryId", SPStaticUtils.getString("chooseTypeId")));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the keyboard is hidden if it is visible. The event is still passed
        // to super, so the touched view receives it normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //软键盘是显示的，才隐藏
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
