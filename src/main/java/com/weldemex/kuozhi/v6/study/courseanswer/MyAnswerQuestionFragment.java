/*
 * Lazily loaded tab listing the user's questions for the chosen category. initData binds the list
 * and creates the presenter with this fragment as its view. lazyLoad then asks the presenter for
 * the list using the category id from preferences, and the presenter answers through
 * getMyProblemSuccess or getMyProblemFailed. Tapping a row opens AnswerQuestionDetailActivity for
 * that question.
 */
package com.weldemex.kuozhi.v6.study.courseanswer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.MyQuestionBean;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAnswerQuestionFragment extends MyBaseLazyFragment<AnswerQuestionContract.AnswerQuestionPresenter> implements AnswerQuestionContract.MyAnswerQuestionView {

    private RecyclerView mMyAnswerQuestionRv;
    private QuickAdapter<MyQuestionBean.DataBean> questionBeanQuickAdapter;
    /**
     * This is the adapter's backing list; rows arrive through addDataIntoRv.
     */
    private List<MyQuestionBean.DataBean> questionBeans = new ArrayList<>();
    private LinearLayout mNothing;

    public MyAnswerQuestionFragment() {

    }

    /**
     * No arguments are attached, since the category comes from preferences at load time.
     */
    public static MyAnswerQuestionFragment newInstance() {
        return new MyAnswerQuestionFragment();
    }

    @Override
    protected void initData() {
        // mRootView comes from MyBaseLazyFragment. initView also creates mPresenter, which
        // lazyLoad then dereferences.
        initView(mRootView);
    }

    private void initView(View mRootView) {
        mMyAnswerQuestionRv = mRootView.findViewById(R.id.my_answer_question_rv);
        mNothing = mRootView.findViewById(com.weldemex.selrivel.R.id.nothing);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRootView.getContext());
        mMyAnswerQuestionRv.setLayoutManager(layoutManager);
        questionBeanQuickAdapter = new QuickAdapter<MyQuestionBean.DataBean>(questionBeans) {
            @Override
            public void convert(QuickAdapter.MyViewHolder holder, MyQuestionBean.DataBean myQuestionBean, int position) {
                holder.setText(R.id.my_question_item_name,myQuestionBean.getUserName());
                holder.setText(R.id.my_question_item_title,myQuestionBean.getTitle());
                holder.setText(R.id.my_question_item_date,myQuestionBean.getCreatedTime());
                holder.setText(R.id.my_question_item_num,myQuestionBean.getNumber());
                // requireActivity throws if the fragment is no longer attached, so rows must bind
                // while the host activity exists.
                Glide.with(requireActivity())
                        .load(myQuestionBean.getSmallAvatar())
                        .into((ImageView) holder.getView(R.id.my_question_item_favtor));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the question id, and need_to_answer is always
                        // true from this list.
                        bundle.putString("answer_question_id",myQuestionBean.getId());
                        bundle.putBoolean("need_to_answer",true);
                        ActivityUtils.startActivity(bundle, AnswerQuestionDetailActivity.class);
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.my_answer_question_item;
            }
        };
        mMyAnswerQuestionRv.setAdapter(questionBeanQuickAdapter);
        // Passing this selects the MyAnswerQuestionView constructor, which casts the view to
        // MyBaseLazyFragment and builds a fragment lifecycle provider.
        mPresenter = new AnswerQuestionPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        HashMap<String, String> params = new HashMap<>();
        // The category id is read from preferences under chooseTypeId on every load.
        params.put("categoryId", SPStaticUtils.getString("chooseTypeId"));
        mPresenter.getMyProblemItem(params);
    }

    @Override
    public void getMyProblemSuccess(JsonObject object) {
        // Success means the response's code field reads as the string "200", and the field must be
        // present or get returns null. The Gson object is then turned back into text and reparsed
        // with fastjson. For example, code "200" with three entries in data hides the empty view
        // and adds three rows. Any other code shows the empty view and leaves the list as it was.
        if (TextUtils.equals(object.get("code").getAsString(),"200")){
            mNothing.setVisibility(View.GONE);
            MyQuestionBean bean = JSON.parseObject(String.valueOf(object), MyQuestionBean.class);
            questionBeanQuickAdapter.addDataIntoRv(bean.getData());
        }else {
            mNothing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMyProblemFailed(String msg) {
        // A failure only shows a toast and leaves the empty view and list unchanged.
        ToastUtils.showShort(msg);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_answer_question_layout;
    }

    /**
     * Left empty because getMyProblemItem never calls the loading hooks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
