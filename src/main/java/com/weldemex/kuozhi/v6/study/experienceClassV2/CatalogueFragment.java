/*
 * Lazily loaded fragment that lists one course's catalogue entries. newInstance stores the course
 * id in the arguments, and initData reads it back and builds the list, adapter and presenter.
 * lazyLoad then asks the presenter for entries and hands the result to the adapter. Tapping a row
 * passes its task to the presenter's chooseType. A video task comes back through
 * chooseTypeVideoReturn, which asks the presenter to play it, and the presenter answers with
 * playVideo.
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.CatalogueItem;
import com.weldemex.kuozhi.v3.entity.lesson.LessonItem;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CatalogueFragment extends MyBaseLazyFragment<ExperienceClassV2Contract.Presenter> implements ExperienceClassV2Contract.CatalogueView {
    private String id;
    private RecyclerView mCatalogueRv;
    private ArrayList<CatalogueItem> arrayList = new ArrayList<>();
    private QuickAdapter<CatalogueItem> quickAdapter;

    /**
     * The "id" key must match the key initData reads.
     */
    public static CatalogueFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CatalogueFragment fragment = new CatalogueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.catalogue_class_layout;
    }

    @Override
    protected void initData() {
        // Without arguments, id stays null and lazyLoad sends null as the course id.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        mCatalogueRv = (RecyclerView) mRootView.findViewById(R.id.catalogue_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mCatalogueRv.setLayoutManager(linearLayoutManager);
        // The presenter is created here, so initData has to run before lazyLoad uses it.
        mPresenter = new ExperienceClassV2Presenter(this);
        quickAdapter = new QuickAdapter<CatalogueItem>(arrayList) {
            @Override
            public void convert(MyViewHolder holder, CatalogueItem data, int position) {
                TextView tipView = holder.getTextView(R.id.catalogue_item_tip);
                // On the first bind of each row view, the layout's default tip text is saved in
                // the tag. Rows whose replay status is not "generated" restore that text, so a
                // recycled view that last showed "观看回放" reverts to the default tip.
                if (tipView.getTag() == null) {
                    tipView.setTag(tipView.getText());
                }
                if (data.getTask().getActivity().getReplayStatus().equals("generated")) {
                    tipView.setText("观看回放");
                } else {
                    tipView.setText((CharSequence) tipView.getTag());
                }
                holder.setText(R.id.catalogue_item_name, data.getTitle());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this row's item, so a rebind replaces it with the
                        // new item's task.
                        mPresenter.chooseType(data.getTask());
                    }
                });
            }


            @Override
            public int getLayoutId(int viewType) {
                return R.layout.catalogue_item;
            }


        };
        mCatalogueRv.setAdapter(quickAdapter);
    }

    @Override
    protected void lazyLoad() {
        // The params map is sent empty; only the id selects the entries.
        HashMap<String, String> params = new HashMap<>();
        mPresenter.getCatalogueItem(id,params);

    }

    @Override
    public void getCatalogueItemSuccess(List<CatalogueItem> courseList) {
        quickAdapter.addDataIntoRv(courseList);
    }

    @Override
    public void getCatalogueItemFailed(String message) {
        ToastUtils.showShort(message);

    }

    @Override
    public void chooseTypeVideoReturn(CatalogueItem.TaskBean task) {
        mPresenter.playVideo(task);
    }
    @Override
    public void playVideo(CatalogueItem.TaskBean task, LessonItem lessonItem) {
        // Only lessons whose mediaSource is "self" go on to playback; other sources do nothing.
        if (lessonItem.mediaSource.equals("self")) {
            playCloudVideo(task, lessonItem);
        }
    }

    private void playCloudVideo(CatalogueItem.TaskBean task, LessonItem lessonItem) {

    }
    /**
     * Live tasks and other task types get no handling here.
     */
    @Override
    public void chooseTypeLiveReturn() {

    }


    @Override
    public void chooseTypeReturn(String type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
