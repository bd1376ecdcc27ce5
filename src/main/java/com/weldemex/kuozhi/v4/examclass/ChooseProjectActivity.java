/*
 * Shows a two-pane picker: group titles on the left and a three-column grid of projects on the
 * right. initView reads the FIRST_CHOOSE extra, and that value decides what both the back button
 * and a project tap do. initData observes the view model's category list and reorders it so each
 * header row is followed by its own items. It then hands the list to the LinkageRecyclerView
 * together with the two config classes below. A project tap reaches the listener set on the
 * secondary config, which saves the project's fields to shared preferences. It then either starts
 * MainActivity in a fresh task or posts change events on the bus, and finishes.
 */
package com.weldemex.kuozhi.v4.examclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.selrivel.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.selrivel.newbankao.main.MainActivity;
import com.weldemex.kuozhi.v6.http.SelrivelViewModel;
import com.weldemex.kuozhi.v6.rebuild.Resource;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 必须在项目初始化时先选项目，然后才进入项目首页
 */
public class ChooseProjectActivity extends BaseInitActivity {
    private LinkageRecyclerView linkageRecyclerView;
    /**
     * Empty unless the launching intent supplies FIRST_CHOOSE; a non-empty value selects the
     * first-launch path in both the back handler and the project click handler.
     */
    private String mStrFirstInstall = "";

    public static final String FIRST_CHOOSE = "FIRST_CHOOSE";

    /**
     * 网格模式的列数
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 3;
    /**
     * 文字marquee，默认时不滚动
     */
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;
    /**
     * 文字marquee，被选中时永远滚动不停
     */
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Read once here and reused by the click handlers below, so changing the extra later has
        // no effect on this instance.
        mStrFirstInstall = getIntent().getExtras().getString(FIRST_CHOOSE);
        ESIconView ibBack = findViewById(R.id.ib_back);
        TextView ibHead = findViewById(R.id.ib_head);
        ibHead.setText("项目分类");
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mStrFirstInstall.isEmpty()) {
                    //进入首页
                    Intent intent = new Intent(ChooseProjectActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // on the main screen cannot return to this chooser.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

                // Runs on both paths; on the first-launch path the activity would already be gone
                // with the cleared task, and otherwise it simply returns to the caller.
                finish();
            }
        });
        linkageRecyclerView = findViewById(com.weldemex.kuozhi.R.id.linkage);
    }

    @Override
    protected void initData() {
        super.initData();
        SelrivelViewModel viewModel = new ViewModelProvider(this).get(SelrivelViewModel.class);
        viewModel.getProjectCategory().observe(this, new Observer<Resource<List<ProjectGroupedItem>>>() {
            @Override
            public void onChanged(Resource<List<ProjectGroupedItem>> listResource) {
                // A response code of 1000 only shows the message; the grid is not built, so the
                // screen stays empty.
                if (listResource.code == 1000) {
                    ToastUtils.showShort(listResource.msg);
                } else {
                    List<ProjectGroupedItem> data = new ArrayList<>();
                    // Rebuilds the list grouped by header: for every header row, the whole
                    // response is scanned again for rows whose info group equals that header text.
                    // For example, [H"A", x(group B), y(group A), H"B"] becomes [H"A", y, H"B",
                    // x]. Rows whose group matches no header are dropped, and two headers with the
                    // same text each receive the matching rows.
                    for (ProjectGroupedItem dataE : listResource.data) {
                        if (dataE.isHeader) {
                            data.add(dataE);
                            for (ProjectGroupedItem datai : listResource.data) {
                                // Header rows are skipped by the null info check, so only item
                                // rows can match.
                                if (datai.info != null && dataE.header.equals(datai.info.getGroup())) {
                                    data.add(datai);
                                }
                            }
                        }
                    }
                    // Kept in a local variable so the click listener can be attached after init;
                    // the listener is read from a field at click time, so it only has to be set
                    // before the first tap.
                    LessLinkageSecondaryAdapterConfig secConfig = new LessLinkageSecondaryAdapterConfig();
                    linkageRecyclerView.init(data, new LessLinkagePrimaryAdapterConfig(), secConfig);
                    // Grid mode makes the library use getGridLayoutId and the span count of 3 from
                    // the secondary config.
                    linkageRecyclerView.setGridMode(true);
                    secConfig.setOnClickListener(new OnClickProjectListener() {
                        @Override
                        public void onClick(ProjectGroupedItem.ItemInfo bean) {
                            //将选中的项目数据存入本地SP
                            SPStaticUtils.put("chooseTypeName", bean.getName());
                            // These shared preference keys hold the current selection; they must
                            // keep exactly this spelling to match wherever the selection is read
                            // back.
                            SPStaticUtils.put("chooseTypeId", bean.getId());
                            SPStaticUtils.put("chooseCourseCategroy", bean.getCourseCategory());
                            SPStaticUtils.put("chooseQuestionCategroy", bean.getQuestionCategory());
                            SPStaticUtils.put("newsCategroy", bean.getArticleCategory());
                            SPStaticUtils.put("bankCategory", bean.getBankCategory());
                            if (!mStrFirstInstall.isEmpty()) {
                                //进入首页
                                Intent intent = new Intent(ChooseProjectActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // Called right after startActivity so the slide animation applies
                                // to this transition.
                                overridePendingTransition(com.weldemex.kuozhi.R.anim.down_to_up,
                                        com.weldemex.kuozhi.R.anim.none);
                            } else {
                                //通知修改切换项目
                                LiveDataBus.get().with("choose_project").postValue(true);
                                LiveDataBus.get().with("PUSH_PROJECT_TAG").postValue(true);
                                LiveDataBus.get().with("choose_project_new").postValue(true);
                            }
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.weldemex.kuozhi.R.layout.choose_project_layout;
    }

    /**
     * Carries the tapped project's info from the secondary adapter config back to the activity.
     */
    public interface OnClickProjectListener {
        void onClick(ProjectGroupedItem.ItemInfo bean);
    }

    /**
     * Binds the left-column group titles. The selected title gets the highlight background and
     * text colours and scrolls as a marquee; the other titles are white, gray and end-ellipsized.
     */
    private static class LessLinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getLayoutId() {
            return com.weldemex.kuozhi.R.layout.adapter_linkage_primary;
        }

        @Override
        public int getRootViewId() {
            return com.weldemex.kuozhi.R.id.layout_group;
        }

        @Override
        public int getGroupTitleViewId() {
            return com.weldemex.kuozhi.R.id.tv_group;
        }

        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title) {
            TextView tvTitle = (TextView) holder.mGroupTitle;
            tvTitle.setText(title);
            tvTitle.setBackgroundColor(mContext.getResources().getColor(
                    isSelected ? com.weldemex.kuozhi.R.color.colorBackGroundSelect : com.weldemex.kuozhi.R.color.white
            ));
            tvTitle.setTextColor(ContextCompat.getColor(
                    mContext,
                    isSelected ?
                            com.weldemex.kuozhi.R.color.colorTextSelect :
                            com.weldemex.kuozhi.R.color.gray
            ));
            // Marquee scrolling only runs while the TextView is focused or selected, which is why
            // focusability is toggled together with it below.
            tvTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);

            // 这里进行根据isSelected状态来更新文字单行跑马灯的相关属性调整
            tvTitle.setFocusable(isSelected);
            tvTitle.setFocusableInTouchMode(isSelected);
            // Per TextView, -1 repeats the marquee forever and 0 gives no repeats, so only the
            // selected title keeps scrolling.
            tvTitle.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);

        }

        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {

        }
    }

    /**
     * Binds the right-hand grid: group header rows, project cells with a name, an image and an
     * optional hot badge, and an empty footer.
     */
    private static class LessLinkageSecondaryAdapterConfig
            implements ILinkageSecondaryAdapterConfig<ProjectGroupedItem.ItemInfo> {
        private OnClickProjectListener onClickProjectListener;
        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public int getLinearLayoutId() {
            // Only a grid layout is supplied; initData switches the view to grid mode immediately
            // after init.
            return 0;
        }

        @Override
        public int getGridLayoutId() {
            return com.weldemex.kuozhi.R.layout.adapter_eleme_secondary_grid;
        }

        @Override
        public int getHeaderLayoutId() {
            return com.weldemex.kuozhi.R.layout.adapter_linkage_secondary_header;
        }

        @Override
        public int getHeaderTextViewId() {
            return com.weldemex.kuozhi.R.id.secondary_header;
        }

        @Override
        public int getFooterLayoutId() {
            return com.weldemex.kuozhi.R.layout.adapter_linkage_secondary_footer;
        }

        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<ProjectGroupedItem.ItemInfo> item) {
            TextView title = holder.getView(com.weldemex.kuozhi.R.id.iv_project_name);
            title.setText(item.info.getTitle());
            // A null or empty image URL loads the default_error drawable instead, so a recycled
            // cell never keeps the previous project's picture.
            if (item.info.getImage_url() != null && !TextUtils.isEmpty(item.info.getImage_url())) {
                Glide.with(mContext).load(item.info.getImage_url()).into((ImageView) holder.getView(com.weldemex.kuozhi.R.id.iv_project_img));
            } else {
                Glide.with(mContext).load(com.weldemex.kuozhi.R.drawable.default_error).into((ImageView) holder.getView(com.weldemex.kuozhi.R.id.iv_project_img));
            }
            ImageView ivHot = holder.getView(com.weldemex.kuozhi.R.id.iv_project_img_hot);
            // The badge shows for any non-null hot value. Visibility is set on both branches
            // because holders are recycled and would otherwise keep the last state.
            if (item.info.getHot() != null) {
                ivHot.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(com.weldemex.kuozhi.R.drawable.ic_project_hot).into(ivHot);
            } else {
                ivHot.setVisibility(View.GONE);
            }
            //点击事件返回给调用页面
            holder.getView(com.weldemex.kuozhi.R.id.iv_project_item).setOnClickListener(view -> onClickProjectListener.onClick(item.info));
        }

        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<ProjectGroupedItem.ItemInfo> item) {
            TextView tvTitle = (TextView) holder.getView(com.weldemex.kuozhi.R.id.secondary_header);
            tvTitle.setText(item.header);
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<ProjectGroupedItem.ItemInfo> item) {

        }

        /**
         * Must be called before any cell is tapped; the cell click lambda dereferences this field
         * directly.
         */
        public void setOnClickListener(OnClickProjectListener onClickProjectListener) {
            this.onClickProjectListener = onClickProjectListener;
        }
    }
}
