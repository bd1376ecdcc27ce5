/*
 * Lists live courses in a RecyclerView and reloads them whenever a String is posted on the
 * "change_experience_class" LiveDataBus channel. onCreateView inflates the layout, and initView
 * builds the adapter. initData then creates the presenter, registers the observer and sends a
 * first request for the stored course category. Results arrive in getLivingClassItemSuccess, which
 * shows or hides the empty-state view and hands the list to the adapter. Tapping a row opens
 * CourseProjectV2Activity with the tag "living".
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.LivingClassItem;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;

public class LivingClassFragment extends BaseFragment<ExperienceClassV2Contract.Presenter> implements ExperienceClassV2Contract.LivingClassView {

    private RecyclerView mRecyclerView;
    private QuickAdapter<LivingClassItem.DataBean> quickAdapter;
    private LinearLayout mNoting;


    public static LivingClassFragment newInstance() {
        return new LivingClassFragment();
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mRootView = inflater.inflate(R.layout.living_class_layout, container, false);
        // initView runs before initData so that quickAdapter and mNoting exist before any
        // presenter response uses them.
        initView(mRootView);
        initData();
        return mRootView;
    }

    protected void initView(View mRootView) {
        mRecyclerView = mRootView.findViewById(R.id.living_item_rv);
        mNoting = mRootView.findViewById(R.id.noting);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and rows are added only through addDataIntoRv.
        quickAdapter = new QuickAdapter<LivingClassItem.DataBean>(new ArrayList<>()) {

            @Override
            public void convert(MyViewHolder holder, LivingClassItem.DataBean data, int position) {
                // Binding is skipped while the fragment has no activity, because the Glide calls
                // below need one.
                if (getActivity() == null){
                    return;
                }
                if (data.getCover() != null) {
                    Glide.with(getActivity()).load(data.getCover().getMiddle()).into((ImageView) holder.getView(R.id.living_class_item_img));
                } else {
                    // If there is no cover, the image is filled with the default_course drawable.
                    Glide.with(getActivity()).load(ResourcesCompat.getDrawable(getResources(), R.drawable.default_course, null)).into((ImageView) holder.getView(R.id.living_class_item_img));
                }
                holder.setText(R.id.living_class_item_title, data.getCourseSetTitle());
                // A lesson count of 12 shows as 共12课时. The next line formats the student count the
                // same way.
                holder.setText(R.id.living_class_item_class_num, String.format("共%s课时", data.getLessonNum()));
                holder.setText(R.id.living_class_item_people_num, String.format("%s人已报名", data.getStudentNum()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getId must hold decimal integer text, or Integer.parseInt throws
                        // NumberFormatException when the row is tapped.
                        CourseProjectV2Activity.launch(getContext(), Integer.parseInt(data.getId()), "living");
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.living_class_item;
            }
        };
        mRecyclerView.setAdapter(quickAdapter);
    }

    protected void initData() {
        mPresenter = new ExperienceClassV2Presenter(this);
        // The observer is bound to the view lifecycle owner. Each onCreateView registers a fresh
        // one, and it stops receiving once that view is destroyed.
        LiveDataBus.get().with("change_experience_class", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String chooseId) {
                HashMap<String, String> map = new HashMap<>();
                // chooseId must be non-null, because equals is called on it. For example, "all"
                // gives {type=live, courseCategoryId=stored value}, and "42" gives {type=live,
                // id=42}.
                if (chooseId.equals("all")) {
                    map.put("type", "live");
                    map.put("courseCategoryId", SPStaticUtils.getString("chooseCourseCategroy"));
                } else {
                    map.put("type", "live");
                    map.put("id", chooseId);
                }
                mPresenter.getLivingClassItem(map);
            }
        });
        // The first load builds the same request as the "all" case, so the list fills before any
        // change event arrives.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "live");
        map.put("courseCategoryId", SPStaticUtils.getString("chooseCourseCategroy"));
        mPresenter.getLivingClassItem(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getLivingClassItemSuccess(LivingClassItem livingClassItem) {
        // getData must be non-null. An empty list shows the noting view, and the list is passed to
        // the adapter in both branches.
        if (livingClassItem.getData().isEmpty()){
            mNoting.setVisibility(View.VISIBLE);
        }else {
            mNoting.setVisibility(View.GONE);
        }
        quickAdapter.addDataIntoRv(livingClassItem.getData());
    }

    @Override
    public void getLivingClassItemFailed(String message) {
        // A failure only shows a short toast, so the list and the empty view keep their current
        // state.
        ToastUtils.showShort(message);
    }

}
