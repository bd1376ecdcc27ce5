/*
 * Shows one tab of practice records, either unfinished or finished depending on the is_finish
 * argument. selectProject clears the list and asks the presenter for records of the given id, with
 * type doing or finished. The JSON reply is grouped by date key, sorted newest first and summed
 * per day. It is shown as an outer list of days, and each day holds an inner list of records.
 * Tapping a record opens ExerciseDetailDoActivity with its assessment and record ids.
 */
package com.weldemex.kuozhi.v6.timu.recordhomework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.RecordBean;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.timu.dohomehomework.ExerciseDetailDoActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean;
import com.google.gson.JsonObject;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WorkHomeStateFragment extends BaseFragment<RecordHomeWorkContract.Presenter> implements RecordHomeWorkContract.StateView {
    private static final String TAG = "WorkHomeStateFragment";
    /**
     * Read from the arguments in initView. It decides the request type, the text on both list
     * levels and which counts are summed.
     */
    private boolean isfinish;
    private RecyclerView mWorkHomeRv;
    private QuickAdapter<WorkHomeRecordBean> quickAdapter;
    private ArrayList<WorkHomeRecordBean> workHomeRecordBeans = new ArrayList<>();
    private LoadDialog loadDialog;
    private LinearLayout mNothing;

    public WorkHomeStateFragment() {
    }

    /**
     * The flag travels in the arguments bundle, so it is restored when the system recreates the
     * fragment through the empty constructor.
     */
    public static WorkHomeStateFragment newInstance(boolean isFinish) {
        Bundle args = new Bundle();
        args.putBoolean("is_finish", isFinish);
        WorkHomeStateFragment fragment = new WorkHomeStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout replaces whatever the base class returned.
        view = inflater.inflate(R.layout.work_home_fragment, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        if (getArguments() != null) {
            this.isfinish = getArguments().getBoolean("is_finish");
            LogUtils.d(TAG, this.isfinish);
        }
        mWorkHomeRv = view.findViewById(R.id.work_home_rv);
        mNothing = view.findViewById(com.weldemex.selrivel.R.id.nothing);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mWorkHomeRv.setLayoutManager(manager);

        quickAdapter = new QuickAdapter<WorkHomeRecordBean>(workHomeRecordBeans) {
            @Override
            public void convert(MyViewHolder holder, WorkHomeRecordBean data, int position) {
                if (isfinish) {
                    // A finished day shows the total answered and the accuracy; for example, 7
                    // right out of 9 gives 77.8%. An unfinished day shows only the total question
                    // count.
                    holder.setText(R.id.work_home_item_time, String.format(Locale.CHINA, "%s（共答%s道 正确率%s）", data.getDate(), data.getAll_num(), accuracy(data.getRight_num(), data.getAll_num(), 1)));
                } else {
                    holder.setText(R.id.work_home_item_time, String.format(Locale.CHINA, "%s（共%s道）", data.getDate(), data.getAll_num(), data.getDone_num()));
                }

                // A new inner adapter and layout manager are built each time a day row is bound,
                // over that day's own RecordBean list.
                QuickAdapter itemAdapter = new QuickAdapter<RecordBean>(data.getRecordBean()) {
                    @Override
                    public void convert(MyViewHolder holder, RecordBean data, int position) {
                        holder.setText(R.id.work_home_item2_type, data.getType());
                        holder.setText(R.id.work_home_item2_title, data.getName());
                        holder.setText(R.id.work_home_item2_time, data.getUsed_time());
                        if (isfinish) {
                            holder.setText(R.id.work_home_item2_all, String.format(Locale.CHINA, "做了%s道题", data.getFinished_count()));
                            holder.setText(R.id.work_home_item2_num, String.format(Locale.CHINA, "做对%s道", data.getRight_question_count()));
                        } else {
                            holder.setText(R.id.work_home_item2_all, String.format(Locale.CHINA, "共%s道题", data.getItem_count()));
                            holder.getTextView(R.id.work_home_item2_num).setVisibility(View.GONE);
                        }

                        holder.itemView.setOnClickListener(v -> {
                            ExerciseNeedBean bean = new ExerciseNeedBean(isfinish,"exercise_record");
                            // Both ids are parsed with Integer.parseInt, so a non-numeric string
                            // from the server throws when the item is tapped.
                            bean.setAssessment_id(Integer.parseInt(data.getAssessment_id()));
                            bean.setRecordId(Integer.parseInt(data.getRecordId()));
                            ExerciseDetailDoActivity.actionStart(bean);
                        });
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.work_home_item2;
                    }
                };
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                holder.getRecyclerView(R.id.work_home_item_rv).setLayoutManager(manager);
                holder.getRecyclerView(R.id.work_home_item_rv).setAdapter(itemAdapter);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.work_home_item;
            }
        };
        mWorkHomeRv.setAdapter(quickAdapter);
        loadDialog = LoadDialog.create(getActivity());
        // The presenter is created only here, once the view exists, so selectProject must not be
        // called before onCreateView.
        mPresenter = new RecordHomeWorkPresenter(this);
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    /**
     * Returns num/total as a percentage with at most scale fraction digits, rounded half up, in
     * the default locale's number format. If either value is zero it returns "0.0%". Otherwise
     * trailing zeros are dropped, so accuracy(9, 9, 1) yields "100%" and accuracy(1, 3, 1) yields
     * "33.3%".
     */
    public static String accuracy(double num, double total, int scale) {
        if (num == 0.00 || total == 0.00) {
            return "0.0%";
        } else {
            DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
            df.setMaximumFractionDigits(scale);
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format((num / total) * 100) + "%";
        }
    }

    @Override
    public void getRecordHomeWorkListSuccess(JsonObject jsonObject) {
        // The backing list is emptied first so that groups from an earlier reply are not carried
        // into the list built below.
        workHomeRecordBeans.clear();
        // Code 200 means records exist and 201 means none; any other code gives the adapter no new
        // list.
        switch (jsonObject.get("code").getAsInt()) {
            case 200:
                mNothing.setVisibility(View.GONE);
                // The data object maps date keys to arrays of records. OrderedField keeps the
                // parsed order, though the sort below decides the final order.
                LinkedHashMap<String, Object> listSortMap = JSON.parseObject(jsonObject.get("data").toString(), LinkedHashMap.class, Feature.OrderedField);
                List<Map.Entry<String, Object>> list = new ArrayList<>(listSortMap.entrySet());
                // Keys are compared as strings in reverse, which for zero-padded yyyy-MM-dd keys
                // puts the newest day first.
                Collections.sort(list, (o1, o2) -> o2.getKey().compareTo(o1.getKey()));
                for (Map.Entry<String, Object> stringStringEntry : list) {
                    String s = stringStringEntry.getKey().replace("-", "/");
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                    Date date = new Date(System.currentTimeMillis());
                    // A key equal to today's date by the device clock, formatted as yyyy-MM-dd, is
                    // shown with a fixed today label instead of the slash form.
                    if (stringStringEntry.getKey().equals(df.format(date))) {
                        s = "今日";
                    }
                    List<RecordBean> recordBeans = JSONObject.parseArray(stringStringEntry.getValue().toString(), RecordBean.class);
                    WorkHomeRecordBean workHomeRecordBean = new WorkHomeRecordBean();
                    workHomeRecordBean.setDate(s);
                    workHomeRecordBean.setRecordBean(recordBeans);
                    int all_num = 0;
                    int right_num = 0;
                    // The finished tab sums the right and finished counts across the day's
                    // records. The unfinished tab sums item_count, parsed from a string, and
                    // leaves right_num at zero. For example, two finished records of 5 done with 4
                    // right and 3 done with 3 right give all_num 8 and right_num 7.
                    for (RecordBean recordBean : recordBeans) {
                        if (isfinish) {
                            right_num += recordBean.getRight_question_count();
                            all_num += recordBean.getFinished_count();
                        } else {
                            all_num += Integer.parseInt(recordBean.getItem_count());
                        }
                    }
                    workHomeRecordBean.setAll_num(all_num);
                    workHomeRecordBean.setRight_num(right_num);
                    workHomeRecordBeans.add(workHomeRecordBean);
                }
                quickAdapter.addDataIntoRv(workHomeRecordBeans);
                break;
            case 201:
                mNothing.setVisibility(View.VISIBLE);
                // This passes the list that was just cleared, so the adapter gets no rows while
                // the empty view is visible.
                quickAdapter.addDataIntoRv(workHomeRecordBeans);
                break;
        }
    }

    @Override
    public void getRecordHomeWorkListFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * The id is passed as the presenter's first argument, and the map carries only type: doing on
     * the unfinished tab and finished on the finished tab. Results come back through
     * getRecordHomeWorkListSuccess or getRecordHomeWorkListFailed.
     */
    public void selectProject(String id) {
        workHomeRecordBeans.clear();
        if (isfinish) {
            HashMap<String, String> map = new HashMap<>(3);
            map.put("type", "finished");
            mPresenter.getRecordHomeWorkList(id, map);
        } else {
            HashMap<String, String> map = new HashMap<>(3);
            map.put("type", "doing");
            mPresenter.getRecordHomeWorkList(id, map);
        }
    }
}
