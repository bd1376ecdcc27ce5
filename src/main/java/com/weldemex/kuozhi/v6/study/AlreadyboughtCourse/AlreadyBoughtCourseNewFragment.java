/*
 * Shows the user's purchased classes as cards in a RecyclerView, acting as the view side of the
 * contract. onCreateView builds the list and adapter before creating the presenter and requesting
 * data. The presenter then calls back into showLoading, getReadyBoughtCourseSuccess or
 * getReadyBoughtCourseFailed, and hideLoading. Each card binds prices, counts and dates, plus a
 * tap action that depends on course status. A renewal footer depends on two integer flags, and a
 * row of at most three teacher avatars is rebuilt on every bind.
 */
package com.weldemex.kuozhi.v6.study.AlreadyboughtCourse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.AlreadyBoughtCourseBean;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.clean.module.main.find.ImageLinearLayout;
import com.weldemex.kuozhi.v3.core.CoreEngine;
import com.weldemex.kuozhi.v3.listener.PluginRunCallback;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.rebuild.RebuildCourseActivity;
import com.weldemex.kuozhi.v6.rebuild.ReviewSituationActivity;

import java.util.List;

public class AlreadyBoughtCourseNewFragment extends BaseFragment<AlreadyboughtCourseContract.AlreadyboughtCoursePresenter> implements AlreadyboughtCourseContract.AlreadyboughtCourseView  {


    private QuickAdapter<AlreadyBoughtCourseBean> alreadyBoughtCourseBeanQuickAdapter;
    private List<AlreadyBoughtCourseBean> alreadyBoughtCourseBeanList;
    private RecyclerView mAlreadyBugCourseRv;
    private LoadDialog loadDialog;
    private LinearLayout mNothing;


    public static AlreadyBoughtCourseNewFragment newInstance() {
        return new AlreadyBoughtCourseNewFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.my_class_new_fragment, container,false);
        // initView must run before initData, because the presenter's callbacks use loadDialog,
        // mNothing and the adapter, which are all created in initView.
        initView(view);
        initData();
        setOnClickListener();
        return view;
    }

    private void setOnClickListener() {

    }

    private void initView(View view) {
        mAlreadyBugCourseRv = view.findViewById(R.id.already_bug_course_rv);
        // The empty-state view is looked up through a different package's R class than the other
        // views in this layout.
        mNothing = view.findViewById(com.weldemex.selrivel.R.id.nothing);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        mAlreadyBugCourseRv.setLayoutManager(linearLayoutManager);
        loadDialog = LoadDialog.create(getContext());
        alreadyBoughtCourseBeanQuickAdapter = new QuickAdapter<AlreadyBoughtCourseBean>(alreadyBoughtCourseBeanList) {

            @Override
            public void convert(MyViewHolder holder, AlreadyBoughtCourseBean data, int position) {
                holder.setText(R.id.card_title, data.getTitle());
                holder.setText(R.id.card_price_org, "¥"+data.getOriginPrice());
                // The strike-through and black paint are applied to the original price only,
                // setting it apart from the current price bound on the next line.
                holder.getTextView(R.id.card_price_org).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.getTextView(R.id.card_price_org).getPaint().setColor(Color.BLACK);
                holder.setText(R.id.card_price, "¥"+data.getPrice());
                // the shown student count is offset by 300
                holder.setText(R.id.card_num,String.valueOf(Integer.parseInt(data.getStudentNum())+300));
                holder.setText(R.id.card_course_num, String.valueOf(data.getCourseNum()));
                // The validity period is shown as the created time and the expiry value joined by
                // a separator character.
                holder.setText(R.id.card_date,data.getCreatedTime()+"至"+data.getExpiryValue());

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                holder.getView(R.id.card_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A status of exactly "closed" only shows a toast. Any other status,
                        // including null, opens the classroom plugin.
                        if ("closed".equals(data.getStatus())) {
                            ToastUtils.showShort("当前课程已经关闭");
                        } else {
                            CoreEngine.create(getContext()).runNormalPlugin("ClassroomActivity", getActivity(), new PluginRunCallback() {

                                @Override
                                public void setIntentDate(Intent startIntent) {
                                    // The classroom id travels as an int extra, so data.getId()
                                    // must be a numeric string for the parse to succeed.
                                    startIntent.putExtra("classroomId", Integer.parseInt(data.getId()));
                                }
                            });
                        }
                    }
                });


                // A remake value of 1 shows the renewal footer and 2 hides it. The is_apply_for
                // flag then decides which footer buttons appear: 1 shows both progress query and
                // renewal, and 0 shows renewal only.
                if (data.getRemake() == 1) {
                    holder.getView(R.id.card_bottom).setVisibility(View.VISIBLE);
                    if (data.getIs_apply_for() == 1) {
                        holder.getTextView(R.id.card_progress_query).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.card_apply_for_renewal).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.card_progress_query).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("category_Id", data.getCategoryId());
                                // The progress screen receives only the category id. The renewal
                                // screens below also receive a "grades_type" of "add_grades".
                                ActivityUtils.startActivity(bundle, ReviewSituationActivity.class);
                            }
                        });
                        holder.getTextView(R.id.card_apply_for_renewal).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("grades_type", "add_grades");

                                bundle.putString("category_Id", data.getCategoryId());
                                ActivityUtils.startActivity(bundle, RebuildCourseActivity.class);
                            }
                        });
                    } else if (data.getIs_apply_for() == 0) {
                        holder.getTextView(R.id.card_progress_query).setVisibility(View.GONE);
                        holder.getTextView(R.id.card_apply_for_renewal).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.card_apply_for_renewal).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("grades_type", "add_grades");
                                bundle.putString("category_Id", data.getCategoryId());
                                ActivityUtils.startActivity(bundle, RebuildCourseActivity.class);
                            }
                        });
                    }

                } else if (data.getRemake() == 2) {
                    holder.getView(R.id.card_bottom).setVisibility(View.GONE);
                }


                ImageLinearLayout imageLinearLayout = holder.getView(R.id.card_avatar_ll);
                // Rows are recycled, so the avatar container is cleared first; otherwise avatars
                // from the row previously bound to this holder would remain.
                imageLinearLayout.removeAllViews();
                List<AlreadyBoughtCourseBean.TeachersBean> teachersBeans;

                // At most three teachers are shown. With 5 teachers, subList(0, 3) keeps indexes 0
                // to 2. With 3 or fewer teachers, the whole list is used as is.
                if (data.getTeachers().size() >= 4) {
                    teachersBeans = data.getTeachers().subList(0, 3);
                } else {
                    teachersBeans = data.getTeachers();
                }
                imageLinearLayout.setOnLayoutInflaterViewListener(teachersBeans.size(), R.layout.find_teacher_item, new ImageLinearLayout.OnLayoutInflaterViewListener() {
                    @Override
                    public void onLayoutInflaterView(int index, LinearLayout linearLayout) {
                        ImageView card_teacher_favtor = linearLayout.findViewById(R.id.card_teacher_favtor);
                        Glide.with(requireActivity()).load(teachersBeans.get(index).getAvatar().getSmall()).into(card_teacher_favtor);
                        TextView card_teacher_name = linearLayout.findViewById(R.id.card_teacher_name);
                        card_teacher_name.setText(teachersBeans.get(index).getNickname());
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.already_bug_course_item;
            }
        };
        mAlreadyBugCourseRv.setAdapter(alreadyBoughtCourseBeanQuickAdapter);

    }

    private void initData() {
        // A fresh presenter is created on every onCreateView, so each time the view is recreated
        // the data is fetched again.
        mPresenter = new AlreadyboughtCoursePresenter(this);
        mPresenter.getReadyBoughtCourse();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void getReadyBoughtCourseSuccess(List<AlreadyBoughtCourseBean> alreadyboughtCourseBean) {
        // A null or empty result only reveals the empty-state view and adds nothing to the
        // adapter.
        if (alreadyboughtCourseBean == null || alreadyboughtCourseBean.isEmpty()) {
            mNothing.setVisibility(View.VISIBLE);
        }else {
            mNothing.setVisibility(View.GONE);
            // The fetched list is handed to the adapter through addDataIntoRv.
            alreadyBoughtCourseBeanQuickAdapter.addDataIntoRv(alreadyboughtCourseBean);
        }
    }

    @Override
    public void getReadyBoughtCourseFailed(String message) {
        // On failure the message is shown as a toast, and the empty-state view keeps whatever
        // visibility it had.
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
}
