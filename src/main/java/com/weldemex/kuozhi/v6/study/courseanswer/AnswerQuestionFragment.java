/*
 * Lists the questions of the chosen type and opens a read-only detail screen for the tapped one.
 * initData sets up the list, adapter and presenter. lazyLoad then asks the presenter for items
 * using the chooseTypeId preference, and the result arrives in getProblemSuccess or
 * getProblemFailed. A code of "200" fills the list and hides the empty view; any other code shows
 * the empty view.
 */
package com.weldemex.kuozhi.v6.study.courseanswer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.QuestionBean;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionFragment extends MyBaseLazyFragment<AnswerQuestionContract.AnswerQuestionPresenter> implements AnswerQuestionContract.AnswerQuestionView {
    private RecyclerView mAnswerQuestionRv;
    private QuickAdapter<QuestionBean.DataBean> questionBeanQuickAdapter;
    /**
     * Backing list for the adapter, filled through addDataIntoRv.
     */
    private List<QuestionBean.DataBean> questionBeans = new ArrayList<>();
    private LoadDialog loadDialog;
    private LinearLayout mNothing;

    public static Fragment newInstance() {
        return new AnswerQuestionFragment();
    }

    @Override
    protected void initData() {
        // mRootView comes from the base fragment; initView must run before lazyLoad, which uses
        // the presenter that initView creates.
        initView(mRootView);
    }


    private void initView(View mRootView) {
        mAnswerQuestionRv = (RecyclerView) mRootView.findViewById(R.id.answer_question_rv);
        mNothing = mRootView.findViewById(com.weldemex.selrivel.R.id.nothing);
        mPresenter = new AnswerQuestionPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(mRootView.getContext());
        mAnswerQuestionRv.setLayoutManager(manager);
        questionBeanQuickAdapter = new QuickAdapter<QuestionBean.DataBean>(questionBeans) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.answer_question_item;
            }

            @Override
            public void convert(MyViewHolder holder, QuestionBean.DataBean data, int position) {
                holder.setText(R.id.answer_question_item_title, data.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen opens in read-only mode and sends this id as its
                        // typeId request parameter.
                        bundle.putString("answer_question_id", data.getId());
                        bundle.putBoolean("need_to_answer", false);
                        ActivityUtils.startActivity(bundle, AnswerQuestionDetailActivity.class);
                    }
                });
            }
        };
        mAnswerQuestionRv.setAdapter(questionBeanQuickAdapter);
        loadDialog = LoadDialog.create(mRootView.getContext());
    }

    @Override
    protected void lazyLoad() {
        // Requests the question items for the category saved under chooseTypeId.
        mPresenter.getProblemItem(SPStaticUtils.getString("chooseTypeId"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.answer_question_layout;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getProblemSuccess(JsonObject jsonObject) {
        // The response must contain a code field; its string value is compared with "200".
        if (TextUtils.equals(jsonObject.get("code").getAsString(), "200")) {
            mNothing.setVisibility(View.GONE);
            // The Gson object is turned back into JSON text, which fastjson then parses into a
            // QuestionBean.
            QuestionBean questionBean = JSON.parseObject(String.valueOf(jsonObject), QuestionBean.class);
            questionBeanQuickAdapter.addDataIntoRv(questionBean.getData());
        } else {
            // A code other than "200" only shows the empty view; the list keeps whatever rows it
            // already holds.
            mNothing.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getProblemFailed(String message) {
        // Request failures show the presenter's message as a toast and leave the empty view
        // unchanged.
        ToastUtils.showShort(message);
    }


}
