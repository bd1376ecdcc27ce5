/*
 * Lists the user's problem-feedback entries and opens the detail screen for the tapped one. Every
 * onResume creates a presenter and requests the list, and pull-to-refresh requests it again.
 * getProblemFeedSueess shows the rows, or shows the empty view for code "201";
 * getProblemFeedFailed also shows the empty view. A row tap passes the entry's id and type as
 * extras to ProblemFeedBackDetailActivity, which uses them to load that thread and tag replies.
 */
package com.weldemex.kuozhi.v6.my.problemfeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ProblemFeedBean;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedBackFragment extends BaseFragment<ProblemFeedBackContract.GetProblemFeedPresenter>
        implements ProblemFeedBackContract.GetProblemFeedView {

    private RecyclerView mProblemFeedBackRv;
    private QuickAdapter<ProblemFeedBean.DataBean> quickAdapter;
    /**
     * Not assigned anywhere in this class, so the adapter is always built on a new empty list.
     */
    private List<ProblemFeedBean.DataBean> dataBeans;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout problemFeedBackNo;

    public ProblemFeedBackFragment() {
    }

    public static ProblemFeedBackFragment newInstance() {
        return new ProblemFeedBackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.problem_feed_back_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * 初始化
     */
    private void initView(View view) {
        mProblemFeedBackRv = view.findViewById(R.id.problem_feed_back_rv);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        mProblemFeedBackRv.setLayoutManager(manager);
        problemFeedBackNo = view.findViewById(R.id.problem_feed_back_no);
        mRefreshLayout = view.findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        // Each row binds the message, a category label, the date and the number from its entry,
        // and uses the loginUser nickname and avatar for every row.
        quickAdapter = new QuickAdapter<ProblemFeedBean.DataBean>(dataBeans == null ? new ArrayList<>() : dataBeans) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.problem_feed_back_item;
            }

            @Override
            public void convert(MyViewHolder holder, ProblemFeedBean.DataBean dataBean, int position) {
                // Every row shows the logged-in user's nickname and avatar, not per-row data, so
                // WeldemexApp.app.loginUser must be set here.
                holder.setText(R.id.problem_feed_back_item_name, WeldemexApp.app.loginUser.nickname);
                Glide.with(view.getContext())
                        .load(WeldemexApp.app.loginUser.getMediumAvatar())
                        .into((ImageView) holder.getView(R.id.problem_feed_back_item_favtor));
                holder.setText(R.id.problem_feed_back_item_title, dataBean.getMessages());
                // Type codes "1" to "4" map to the four category labels. For an empty or any other
                // type, setText is skipped for that view.
                if (!dataBean.getType().isEmpty()) {
                    switch (dataBean.getType()) {
                        case "1":
                            holder.setText(R.id.problem_feed_back_item_type, "课件类");
                            break;
                        case "2":
                            holder.setText(R.id.problem_feed_back_item_type, "教务类");
                            break;
                        case "3":
                            holder.setText(R.id.problem_feed_back_item_type, "建议类");
                            break;
                        case "4":
                            holder.setText(R.id.problem_feed_back_item_type, "其他类");
                            break;
                        default:
                            break;
                    }
                }
                // Built from separate fields as year/month/day, followed by two spaces and the
                // hour.
                holder.setText(R.id.problem_feed_back_item_date, dataBean.getYear() + "/" + dataBean.getMonths() + "/" + dataBean.getDay() + "  " + dataBean.getHour());
                holder.setText(R.id.problem_feed_back_item_number, dataBean.getNumber());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen uses problem_feed_back_id both to fetch the thread and
                        // as the reply id, and problem_feed_back_type as the reply type.
                        bundle.putString("problem_feed_back_id", dataBean.getId());
                        bundle.putString("problem_feed_back_type", dataBean.getType());
                        ActivityUtils.startActivity(bundle, ProblemFeedBackDetailActivity.class);
                    }
                });

            }
        };
        mProblemFeedBackRv.setAdapter(quickAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getProblemFeed();
                // The refresh indicator closes after a fixed 2000 ms delay, whether or not the
                // request has finished.
                refreshlayout.finishRefresh(2000);
            }
        });
        // Paging is off because a single request returns the whole list.
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The presenter is rebuilt on every resume, in the same way the detail screen does it.
        mPresenter = new GetProblemFeedBackPresenter(this);
        mPresenter.getProblemFeed();
    }

    @Override
    public void getProblemFeedFailed(String msg) {
        mProblemFeedBackRv.setVisibility(View.GONE);
        problemFeedBackNo.setVisibility(View.VISIBLE);
    }

    @Override
    public void getProblemFeedSueess(ProblemFeedBean feedBean) {
        // Code "201" means there are no entries: the list is hidden and the empty layout shown.
        // Any other code shows the list and adds the returned rows.
        if (feedBean.getCode().equals("201")) {
            mProblemFeedBackRv.setVisibility(View.GONE);
            problemFeedBackNo.setVisibility(View.VISIBLE);
        } else {
            mProblemFeedBackRv.setVisibility(View.VISIBLE);
            problemFeedBackNo.setVisibility(View.GONE);
            quickAdapter.addDataIntoRv(feedBean.getData());
        }
    }

    /**
     * The loading callbacks do nothing, so no progress dialog appears on this screen apart from
     * the refresh indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
