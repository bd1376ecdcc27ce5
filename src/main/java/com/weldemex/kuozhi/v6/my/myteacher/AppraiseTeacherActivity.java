/*
 * Lets the user rate a teacher on three star bars, add a text remark and submit the result. The
 * teacher's name, avatar URL and id arrive as Intent extras from the teacher screen. Each rating
 * listener stores its bar's value under a fixed key in one shared map; submit checks that map,
 * builds a second map of remark and teacher fields, and hands both to a TeacherPresenter built on
 * this activity. The presenter reports back through the loading and success or failure callbacks,
 * and a success whose code is "200" closes the screen.
 */
package com.weldemex.kuozhi.v6.my.myteacher;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import per.wsj.library.AndRatingBar;

//评价老师Activity
public class AppraiseTeacherActivity extends BaseActivity<TeacherContract.GetTeacherPresenter>
        implements TeacherContract.PushAppraiseView {

    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView mIbRight;
    private CircleImageView mAppraiseTeacherItemAvator;
    private TextView mAppraiseTeacherItemName;
    private LoadDialog loadDialog;
    private AndRatingBar mAppraiseTeacherItemRatingbarService;
    private AndRatingBar mAppraiseTeacherItemRatingbarAble;
    private AndRatingBar mAppraiseTeacherItemRatingbarAll;
    private EditText mAppraiseTeacherItemRatingbarInput;
    private LinearLayout mAppraiseTeacherLl;
    /**
     * Insertion order is kept, so submit visits the rated bars in the order they were first rated;
     * a later change to the same bar overwrites its value without moving its entry.
     */
    private LinkedHashMap<String, Float> hashMapcode = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appraise_teacher_layout);
        initView();
        initData();
        setOnClickListener();
    }

    private void initView() {
        mIbBack = (ESIconView) this.findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) this.findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = (TextView) this.findViewById(com.weldemex.selrivel.R.id.ib_right);
        mAppraiseTeacherItemAvator = (CircleImageView) this.findViewById(R.id.appraise_teacher_item_avator);
        mAppraiseTeacherItemName = (TextView) this.findViewById(R.id.appraise_teacher_item_name);
        // Created once here; showLoading and hideLoading only show and dismiss this same dialog.
        loadDialog = LoadDialog.create(this);
        mAppraiseTeacherItemRatingbarService = (AndRatingBar) this.findViewById(R.id.appraise_teacher_item_ratingbar_service);
        mAppraiseTeacherItemRatingbarAble = (AndRatingBar) this.findViewById(R.id.appraise_teacher_item_ratingbar_able);
        mAppraiseTeacherItemRatingbarAll = (AndRatingBar) this.findViewById(R.id.appraise_teacher_item_ratingbar_all);
        mAppraiseTeacherItemRatingbarInput = (EditText) this.findViewById(R.id.appraise_teacher_item_ratingbar_input);
        mAppraiseTeacherLl = (LinearLayout) this.findViewById(R.id.appraise_teacher_ll);
    }

    public void initData() {
        mIbHead.setText("评价");
        mIbRight.setText("提交");
        mAppraiseTeacherItemName.setText(getIntent().getStringExtra("teacher_info_name"));
        // Glide loads the avatar asynchronously, and its request is tied to this activity's
        // lifecycle through with(this).
        Glide.with(this).load(getIntent().getStringExtra("teacher_info_imag")).into(mAppraiseTeacherItemAvator);
        // Uses the PushAppraiseView constructor, which binds network calls to this activity's
        // lifecycle; submit relies on mPresenter having been set here.
        mPresenter = new TeacherPresenter(this);
    }

    private void setOnClickListener() {
        //评分
        mAppraiseTeacherItemRatingbarService.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {
                // The keys "OneProblem", "TwoProblem" and "ThreeProblem" must match the cases in
                // submit, and they are also sent to the server as the rating fields.
                hashMapcode.put("OneProblem",rating);
            }
        });
        mAppraiseTeacherItemRatingbarAble.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {
                hashMapcode.put("TwoProblem",rating);
            }
        });
        mAppraiseTeacherItemRatingbarAll.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {
                hashMapcode.put("ThreeProblem",rating);
            }
        });
        //返回
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //提交
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the rating check and, if it passes, starts the upload.
                submit();
            }
        });
    }

    @Override
    public void pushAppraiseTeacherInfoSuccess(JsonObject jsonObject) {
        // The Gson JsonObject is turned into text and parsed again with fastjson so the fields can
        // be read as strings.
        JSONObject s = (JSONObject) JSON.parse(String.valueOf(jsonObject));
        // Only the code "200" closes the screen; any other code shows the server's message and
        // keeps the form open for another try.
        if (s.getString("code").equals("200")){
            ToastUtils.showShort(s.getString("msg"));
            finish();
        } else ToastUtils.showShort(s.getString("msg"));
    }

    @Override
    public void pushAppraiseTeacherInfoFailed(String message) {
        ToastUtils.showShort(message);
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
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored ratings when the activity is destroyed.
        hashMapcode.clear();
    }

    private void submit() {
        // trim removes surrounding spaces, so a remark made only of spaces is sent as an empty
        // string.
        String str = mAppraiseTeacherItemRatingbarInput.getText().toString().trim();
        // Stops at the first stored rating equal to 0. For example, if the map holds
        // OneProblem=4.0 and then TwoProblem=0.0, the toast names the second item and nothing is
        // sent.
        for (Map.Entry<String, Float> code : hashMapcode.entrySet()) {
            if (code.getValue() == 0) {
                switch (code.getKey()){
                    case "OneProblem":
                        ToastUtils.showShort("第一条还没有评价哦~");
                        break;
                    case "TwoProblem":
                        ToastUtils.showShort("第二条还没有评价哦~");
                        break;
                    case "ThreeProblem":
                        ToastUtils.showShort("第三条还没有评价哦~");
                        break;
                }
                // Returns after the first zero rating, so at most one toast is shown per tap.
                return;
            }
        }
        // The remark and teacher fields travel in a separate map from the ratings; the teacher id
        // and name are read from the same extras that filled the header.
        HashMap<String, String> hashMapInfo = new HashMap<>();
        hashMapInfo.put("content", str);
        hashMapInfo.put("teacherId", getIntent().getStringExtra("teacher_info_id"));
        hashMapInfo.put("teacherName", getIntent().getStringExtra("teacher_info_name"));
        // The LinkedHashMap is accepted because it is a subclass of HashMap.
        mPresenter.pushAppraiseTeacherInfo(hashMapcode, hashMapInfo);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //在这里判断键盘布局
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
        }
        // The event is still dispatched, so a tap that hides the keyboard also reaches the view
        // that was touched.
        return super.dispatchTouchEvent(ev);
    }
}
