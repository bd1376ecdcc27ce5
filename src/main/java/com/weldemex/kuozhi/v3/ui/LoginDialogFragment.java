/*
 * Shows a consent dialog that the user can leave only through its two buttons. onCreateView first
 * adjusts the dialog window through initDialog, then inflates the layout and wires it up in
 * initView. The message text holds two tappable agreement titles, and each one opens
 * H5DetailActivity with its own "h5_url" extra. Cancel dismisses the dialog and reports to the
 * listener. Agree dismisses, stores "is_agree" = true in the "config" preferences, and reports to
 * the listener. setOnClick must be called before either button is tapped, because both handlers
 * call the listener directly.
 */
package com.weldemex.kuozhi.v3.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v6.show.H5DetailActivity;

public class LoginDialogFragment extends DialogFragment {

    private TextView mContent;
    private TextView mLoginDialogCancel;
    private TextView mLoginDialogAgree;
    /**
     * Receives the cancel and agree results; it is assigned only through setOnClick.
     */
    private OnclickListenerLogin onclickListenerLogin;

    /**
     * The arguments Bundle is empty, and no shown code reads it.
     */
    public static LoginDialogFragment newInstance() {
        Bundle args = new Bundle();
        LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before inflation so that requestWindowFeature is applied before the dialog receives
        // its content view.
        initDialog(); //对Dialog进行初始化设置
        View mView = inflater.inflate(R.layout.login_dialog_layout, container, false);
        initView(mView);
        return mView;
    }

    private void initDialog() {
        // Returns early when the fragment has no dialog or no activity; the window tweaks and the
        // back-key lock are then skipped.
        if (getDialog() == null || getActivity() == null) return;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);  //我们不希望用户点击边缘区域就关闭了Dialog
        //更改Dialog上内容距离上下左右的距离
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            //去掉原有的预设背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            DisplayMetrics dm = new DisplayMetrics();
            // 获取屏幕宽、高用
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 设置左右内边距
            dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
            // 设置窗口位置
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // 可设置dialog的位置
            lp.gravity = Gravity.CENTER;
            // 宽度全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 高度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //使设置对Window起作用
            dialogWindow.setAttributes(lp);
        }
        //点击返回按钮的监听事件
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Consuming every KEYCODE_BACK event (both down and up) stops back from closing the
            // dialog; other keys fall through to default handling.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //点击返回按钮不dismiss掉Dialog
                return keyCode == KeyEvent.KEYCODE_BACK ? true : false;
            }
        });
    }

    private void initView(View mView) {
        mContent = mView.findViewById(R.id.content);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("欢迎使用“示例学堂”。请您仔细阅读并确认《用户协议》和《隐私政策》，了解详细信息。如您同意，请点击“同意”，开始接受我们的服务。");
        ClickableSpan userAgreementBtnListener = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle mBundleTwo = new Bundle();
                mBundleTwo.putString("h5_url", "http://www.school.example/agreements/userAgreement/");
                ActivityUtils.startActivity(mBundleTwo, H5DetailActivity.class);
            }
        };

        ClickableSpan privacyBtnlistener = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle mBundleTwo = new Bundle();
                mBundleTwo.putString("h5_url", "http://www.school.example/agreements/agreement/");
                ActivityUtils.startActivity(mBundleTwo, H5DetailActivity.class);
            }
        };
        // The span offsets are fixed character positions in the literal above, so changing its
        // wording shifts what they cover. The user agreement span covers 21–26 and the privacy
        // span covers 28–32.
        spannableStringBuilder.setSpan(userAgreementBtnListener,21, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyBtnlistener,28, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContent.setText(spannableStringBuilder);

        // The colour ranges (20–26 and 27–33) start, or reach, one character beyond the clickable
        // ranges, so the brackets are coloured but cannot be tapped.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3693F1"));
        ForegroundColorSpan foregroundColorSpans = new ForegroundColorSpan(Color.parseColor("#3693F1"));
        spannableStringBuilder.setSpan(foregroundColorSpan,20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpans,27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps never reach the ClickableSpan handlers.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(spannableStringBuilder);

        mLoginDialogCancel = mView.findViewById(R.id.login_dialog_cancel);
        mLoginDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback. If the fragment has lost its
                // activity, the callback is skipped.
                dismiss();
                if (getActivity() == null) return;
                onclickListenerLogin.onCancelClick();
            }
        });

        mLoginDialogAgree = mView.findViewById(R.id.login_dialog_agree);
        mLoginDialogAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement flag is written with apply(), which saves it asynchronously,
                // before the listener is told about the agreement.
                dismiss();
                SharedPreferences preferences = requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("is_agree", true);
                editor.apply();
                onclickListenerLogin.onAgreeClick();
            }
        });

    }

    /**
     * The two callbacks map one to one onto the two dialog buttons.
     */
    public interface OnclickListenerLogin{
        //不同意
        void onCancelClick();
        //同意
        void onAgreeClick();
    }

    public void setOnClick(OnclickListenerLogin onclick){
        onclickListenerLogin = onclick;
    }
}
