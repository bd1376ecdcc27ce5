/*
 * Shows the user's assigned teacher and offers calling and rating. onCreateView finds the views,
 * sets the header texts, builds a TeacherPresenter on this fragment and requests the teacher data
 * at once. The success callback shows either the teacher panel or the empty view, and it stores
 * the avatar, name and id that the rate button later passes to AppraiseTeacherActivity. A tap on
 * the phone row opens a call dialog if the call permission check passes, and a permission result
 * with request code 2 opens the same dialog once the permission is granted.
 */
package com.weldemex.kuozhi.v6.my.myteacher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.selrivel.common.until.PermisionUtils;
import com.weldemex.kuozhi.v6.view.DialogCallPhone;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeacherFragment extends BaseFragment<TeacherContract.GetTeacherPresenter>
        implements TeacherContract.GetTeacherView {

    private TextView mIbBack;
    private TextView mIbHead;
    private TextView mIbRight;
    private CircleImageView mMyTeacherImg;
    private TextView mMyTeacherName;
    private TextView mMyTeacherPhone;
    private ImageView mMyTeacherWx;
    private LinearLayout mMyTeacherCllPhone;
    private LinearLayout mMyTeacherAll;
    private LinearLayout mNothing;
    /**
     * These three strings start empty and are filled only by a response whose code is "200"; the
     * rate button does nothing while any of them is null or empty.
     */
    private String strteacherName = "";
    private String strteacherImg = "";
    private String strteacherId = "";

    public static MyTeacherFragment newInstance() {
        return new MyTeacherFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.my_teacher_fragment, container, false);
        initView(view);
        initData();
        setClickListener();
        return view;
    }

    private void setClickListener() {
        //返回按钮
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        //电话拨号
        mMyTeacherCllPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when verifyCallPermissions returns true; when it returns
                // false, the dialog is opened from onRequestPermissionsResult instead.
                if (PermisionUtils.verifyCallPermissions(requireActivity())) {
                    //弹窗拨号
                    new DialogCallPhone(getActivity(), mMyTeacherPhone.getText().toString()) {
                        @Override
                        public void btnCallPhone(String phone) {//打电话
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to press call there.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                                    phone));
                            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task rather than
                            // on top of this app's back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void btnCancel() {
                        }
                    }.show();
                }
            }
        });
        //评价
        mIbRight.setOnClickListener((view -> {
            // All three values must be non-null and non-empty; a response field that is missing
            // comes back as null from fastjson and keeps the button inactive.
            if (strteacherId != null && !strteacherId.isEmpty() && strteacherImg != null
                    && !strteacherImg.isEmpty() && strteacherName != null && !strteacherName.isEmpty()) {
                // The keys match the extras that AppraiseTeacherActivity reads.
                Bundle b = new Bundle();
                b.putString("teacher_info_name", strteacherName);
                b.putString("teacher_info_imag", strteacherImg);
                b.putString("teacher_info_id", strteacherId);
                ActivityUtils.startActivity(b, AppraiseTeacherActivity.class);
            }
        }));
    }


    private void initData() {
        mIbHead.setText("专属班主任");
        mIbRight.setText("评价");
        // Uses the GetTeacherView constructor, which binds the request to this fragment's
        // lifecycle; it must be set before getTeacherInfo is called.
        mPresenter = new  TeacherPresenter(this);
        mPresenter.getTeacherInfo();
    }

    private void initView(View view) {
        mIbBack = (TextView) view.findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) view.findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = (TextView) view.findViewById(com.weldemex.selrivel.R.id.ib_right);
        mMyTeacherImg = (CircleImageView) view.findViewById(R.id.my_teacher_img);
        mMyTeacherName = (TextView) view.findViewById(R.id.my_teacher_name);
        mMyTeacherPhone = (TextView) view.findViewById(R.id.my_teacher_phone);
        mMyTeacherWx = (ImageView) view.findViewById(R.id.my_teacher_wx);
        mMyTeacherCllPhone = (LinearLayout) view.findViewById(R.id.my_teacher_cll_phone);
        mMyTeacherAll = (LinearLayout) view.findViewById(R.id.my_teacher_all);
        mNothing = (LinearLayout) view.findViewById(com.weldemex.selrivel.R.id.nothing);
    }

    @Override
    public void getTeacherInfoSuccess(JsonObject jsonObject) {
        // The Gson JsonObject is turned into text and parsed again with fastjson so the fields can
        // be read as strings.
        JSONObject s = (JSONObject) JSON.parse(String.valueOf(jsonObject));
        if (s.getString("code").equals("200")) {
            // On code "200" the teacher panel and the rate button are shown and the empty view is
            // hidden; the else branch does the reverse.
            mMyTeacherAll.setVisibility(View.VISIBLE);
            mIbRight.setVisibility(View.VISIBLE);
            mNothing.setVisibility(View.GONE);
            strteacherImg = s.getString("avatar");
            Glide.with(requireActivity()).load(strteacherImg).into(mMyTeacherImg);
            // The "wechat" field is loaded as an image into the WeChat view.
            Glide.with(requireActivity()).load(s.getString("wechat")).into(mMyTeacherWx);
            // The phone line shows the "username" field, and the call dialog reads its number from
            // this text.
            mMyTeacherPhone.setText(s.getString("username"));
            strteacherName = s.getString("name");
            mMyTeacherName.setText(strteacherName);
            strteacherId = s.getString("id");
        } else {
            // The stored teacher fields are left as they were, but the rate button is hidden
            // anyway.
            mMyTeacherAll.setVisibility(View.GONE);
            mIbRight.setVisibility(View.GONE);
            mNothing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTeacherInfoFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled here, and only the first grant result is checked.
        if (requestCode == 2 ) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                //弹窗拨号
                new DialogCallPhone(getActivity(),
                        mMyTeacherPhone.getText().toString()) {
                    @Override
                    public void btnCallPhone(String phone) {//打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                                phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void btnCancel() {
                    }
                }.show();
            } else {
                // Shown when the result array is empty or the first permission was denied.
                Toast.makeText(requireActivity(),"权限申请失败，部分功能不能使用哦！",Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void showLoading() {
        
    }

    @Override
    public void hideLoading() {
       
    }
}
