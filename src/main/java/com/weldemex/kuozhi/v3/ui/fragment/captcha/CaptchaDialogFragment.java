/*
 * Shows a slider puzzle that must be solved before a registration SMS is sent to the given phone.
 * On init it asks the presenter for a puzzle, and getTokenSuccess loads the background, decodes
 * the piece and keeps the token. Dragging the seek bar moves the piece, and releasing it sends the
 * encoded offset to putToken. A passing status leads to sendMessage, whose success hands the SMS
 * token to the listener and closes the dialog. A failed check resets the slider and loads a new
 * puzzle.
 */
package com.weldemex.kuozhi.v3.ui.fragment.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Objects;

public class CaptchaDialogFragment extends BaseDialogFragment<CaptchaContract.CaptchaPresenter> implements CaptchaContract.CaptchaView {

    /**
     * Token from the latest puzzle; while it is empty, releasing the slider sends nothing.
     */
    private String strtoken = "";

    private OnDialogListener mlistener;

    private ImageView mImageBg;

    private ImageView mTvQuota;

    private SeekBar mSbQuota;

    /**
     * Encoded answer from the last release, sent again as dragCaptchaToken with the SMS request.
     */
    private String jsontoken = "";

    /**
     * Read from the arguments in onStart; when it is empty, a passed check sends no SMS.
     */
    private String phone="";

    public void setOnDialogListener(OnDialogListener mlistener) {
        this.mlistener = mlistener;
    }

    public static CaptchaDialogFragment newInstance(String phone) {

        Bundle args = new Bundle();
        args.putString("input_phone", phone);
        CaptchaDialogFragment fragment = new CaptchaDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.captcha_dialog2_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        phone = getArguments().getString("input_phone");
        //给窗口左右设置内边距
        Window window = getDialog().getWindow();
        Objects.requireNonNull(window).getDecorView().setPadding((int)getResources().getDimension(R.dimen.dp_20), 0, (int)getResources().getDimension(R.dimen.dp_20), 0);
    }

    @Override
    protected void init(View view) {
        mImageBg = (ImageView) view.findViewById(R.id.image_bg);
        mTvQuota = (ImageView) view.findViewById(R.id.tv_quota);
        mSbQuota = (SeekBar) view.findViewById(R.id.sb_quota);
        mPresenter = new CaptaPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("limitType", "mobile_register");
        mPresenter.getToken(params);

        mSbQuota.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                FrameLayout.LayoutParams Params = (FrameLayout.LayoutParams) mTvQuota.getLayoutParams();
                int LayoutParams = mTvQuota.getMeasuredWidth();//获取图片宽度
                int seekbarWidth = mSbQuota.getMeasuredWidth();//获取seekbar宽度
                // Margin = progress/max × (seekbarWidth − pieceWidth), which keeps the piece
                // inside the bar. With max 100, a 600 px bar and a 100 px piece, progress 50 gives
                // 250 px, and progress 100 gives 500 px, so the piece's right edge meets the bar's
                // end.
                Params.leftMargin = (int) ((i / (double) mSbQuota.getMax()) * seekbarWidth - (LayoutParams * (double) i / (double) mSbQuota.getMax()));
                mTvQuota.setLayoutParams(Params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                FrameLayout.LayoutParams MarginLayoutParams = (FrameLayout.LayoutParams) mTvQuota.getLayoutParams();
                int leftMargin = MarginLayoutParams.leftMargin;
                Log.d("onStartTrackingTouch", String.valueOf(leftMargin / getResources().getDisplayMetrics().density));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FrameLayout.LayoutParams MarginLayoutParams = (FrameLayout.LayoutParams) mTvQuota.getLayoutParams();
                int leftMargin = MarginLayoutParams.leftMargin;
                Log.d("onStopTrackingTouch", String.valueOf(leftMargin / getResources().getDisplayMetrics().density));
                // Before getTokenSuccess has stored a token, a release only logs the offset.
                if (strtoken.isEmpty()) {
                    return;
                }
                // Converts pixels to dp by dividing by the density: at density 3, a 300 px margin
                // is sent as "100.0".
                float dou = leftMargin / getResources().getDisplayMetrics().density;
//                1.将入参作为 token 和 captcha 入参内容组装成 JSON 字符串
                HashMap<String, String> args = new HashMap<>();
                args.put("token", strtoken);
                args.put("captcha", String.valueOf(dou));
//                2.对 JSON 字符串先进行 base64 编码
                String encodeToString = Base64.encodeToString((new Gson().toJson(args).getBytes()), Base64.NO_WRAP);
//                3.反转编码得到的字符串，最终结果即为入参内容。
                jsontoken = new StringBuilder(encodeToString).reverse().toString();
                mPresenter.putToken(jsontoken);
            }
        });
    }

    @Override
    protected int getPosition() {
        return Gravity.CENTER;
    }

    public interface OnDialogListener {
        void onDialogClick(String sms);
    }

    @Override
    public void getTokenSuccess(JsonObject jsonObject) {
        // url is a path joined to the fixed host. jigsaw is a PNG data URI whose prefix is
        // stripped before base64 decoding.
        String url = "https://school.example" + jsonObject.get("url").getAsString();
        Glide.with(this).load(url).into(mImageBg);
        String jigsaw = jsonObject.get("jigsaw").getAsString();
        jigsaw = jigsaw.replace("data:image/png;base64,", "");
        mTvQuota.setImageBitmap(CaptchaDialogFragment.base64ToBitmap(jigsaw));
        strtoken = jsonObject.get("token").getAsString();
    }

    @Override
    public void putTokenSuccess(JsonObject object) {
        // When status is false, nothing happens here. An SMS is requested only when both the phone
        // and the encoded answer are non-empty.
        if (object.get("status").getAsBoolean()) {
            if (phone.isEmpty()){
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "register");
            params.put("mobile", phone);
            if (jsontoken.isEmpty()){
                return ;
            }
            params.put("dragCaptchaToken", jsontoken);
            mPresenter.sendMessage(params);
        }
    }

    @Override
    public void putTokenFailed(String msg) {
        ToastUtils.showShort("滑块滑动失败,请重新滑动！");
        // Puts the piece and the seek bar back at the start so the new puzzle is solved from zero.
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mTvQuota.getLayoutParams();
        params2.leftMargin = 0;
        mTvQuota.setLayoutParams(params2);
        mSbQuota.setProgress(0);
        HashMap<String, String> params = new HashMap<>();
        params.put("limitType", "mobile_register");
        // Recreates the presenter if it is null. The new puzzle then replaces strtoken through
        // getTokenSuccess.
        if (null == mPresenter) {
            mPresenter = new CaptaPresenter(this);
        }
        mPresenter.getToken(params);
    }

    @Override
    public void sendMessageSuccess(JsonObject jsonObject) {
        ToastUtils.showShort("滑块滑动成功,短信已经发送成功！");
        // The listener is called without a null check, so setOnDialogListener must be called
        // before this response arrives.
        mlistener.onDialogClick(jsonObject.get("smsToken").getAsString());
        dismiss();
    }

    @Override
    public void sendMessageFailed(String msg) {
        ToastUtils.showShort(msg);
        dismiss();
    }

    /**
     * Decodes the base64 text with DEFAULT flags and then decodes the bytes as an image.
     * BitmapFactory returns null when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
