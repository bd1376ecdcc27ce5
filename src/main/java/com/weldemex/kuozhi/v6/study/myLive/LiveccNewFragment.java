/*
 * Shows a month calendar above a grouped list of live lessons, keeps the two in step, and turns a
 * tapped lesson into a live or replay session. On creation it builds the presenter and asks for
 * lessons in a window around today. The reply is parsed into one date group per day, newest first;
 * those groups both mark days on the calendar and feed the list adapter. Tapping a day scrolls the
 * list to that day's group, and scrolling the list moves the calendar to the group in view.
 * Tapping a lesson fetches its task and picks live or replay by status; after SDK login the
 * matching player screen opens, with a prompt first when not on Wi-Fi.
 */
package com.weldemex.kuozhi.v6.study.myLive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.clean.bean.LiveNewItem;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.util.AppUtil;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v3.view.dialog.PopupDialog;
import com.weldemex.kuozhi.v4.live.GroupItemDecoration;
import com.weldemex.kuozhi.v4.live.GroupRecyclerView;
import com.weldemex.kuozhi.v4.live.TimeTool;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LiveccNewFragment extends BaseFragment<LiveccNewContract.Presenter>implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        LiveccNewContract.View {

    private static final String TAG = LiveccNewFragment.class.getName();

    /**
     * Bounds of the request window, taken from TimeTool around today and passed unchanged to the
     * presenter in initData.
     */
    private long starttime;
    private long endtime;
    private LiveCourseNewAdapter liveCourseAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One single-entry map per day, keyed by the date with dashes removed. List order is newest
     * day first, and each index is the group position that setScrollDate returns and
     * moveToPosition scrolls to. Null until the first successful reply.
     */
    private List<LinkedHashMap<String, List<LiveNewItem>>> datalist;
    private LoadDialog loadDialog;

    public static LiveccNewFragment newInstance() {
        return new LiveccNewFragment();
    }

    CalendarLayout mCalendarLayout;
    GroupRecyclerView mRecyclerView;
    RelativeLayout mRelativeTool;
    CalendarView mCalendarView;
    TextView mTextMonthDay;
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;
    /**
     * Year currently shown in the header. Each calendar selection updates it, and it is passed to
     * the year picker when the month/day text is tapped on an expanded calendar.
     */
    private int mYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.live_new_fragment, container, false);

        // View lookup runs before initData because the reply handlers write into the calendar and
        // list views found here.
        initView(view);
        initData();
        return view;
    }

    protected void initView(View view) {
        loadDialog = LoadDialog.create(getContext());
        mTextMonthDay = view.findViewById(R.id.tv_month_day);
        mTextYear = view.findViewById(R.id.tv_year);
        mTextLunar = view.findViewById(R.id.tv_lunar);
        mRelativeTool = view.findViewById(R.id.rl_tool);
        mCalendarView = view.findViewById(R.id.calendarView);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The decoration reports the year, month and day of the group now at the top as strings;
        // they are parsed to ints and used to move the calendar to that day.
        GroupItemDecoration groupRecyclerDecoration = new GroupItemDecoration<String>();
        mRecyclerView.addItemDecoration(groupRecyclerDecoration);
        groupRecyclerDecoration.setOnGroupChangeListener(new GroupItemDecoration.OnGroupChangeListener() {
            @Override
            public void onGroupChange(String year, String month, String data) {
                mCalendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(data));
            }
        });
        // Starts the calendar on today; the header texts below are filled from the same current
        // date.
        mCalendarView.scrollToCurrent();
        mTextCurrentDay = view.findViewById(R.id.tv_current_day);
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a collapsed calendar only expands it. A tap on an expanded one opens
                // the year picker for mYear and replaces the header with the bare year.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        view.findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        // mCalendarLayout is read only inside the click listener above, so assigning it after that
        // listener is registered still serves every tap.
        mCalendarLayout = view.findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(String.format(Locale.CHINESE, "%d月%d日",mCalendarView.getCurMonth(), mCalendarView.getCurDay()));
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    private void initData() {
        // The presenter is created here and must exist before the fetch below; results come back
        // to getDiscoveryDataSuccess or getDiscoveryDataFail.
        mPresenter = new LiveccNewPresenter(this);
        starttime = TimeTool.getBeforeDay();
        endtime = TimeTool.getAfterDay();
        mPresenter.getDiscoveryData(starttime,endtime);
    }

    /**
     * Builds a marked day for the calendar. Colour and text set the main mark, then one empty
     * scheme and two labelled green schemes are added to the same day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(String.format("%s月%s日", calendar.getMonth(), calendar.getDay()));
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        // Only clicks move the list; other selections just refresh the header. Before any data
        // arrives, or when the reply held no days, there is nothing to scroll to.
        if (isClick) {
            if (datalist == null || datalist.isEmpty()) {
                return;
            }
            // A negative result means the tapped day has no lessons, so the list stays where it
            // is.
            int setScrollDate = setScrollDate(calendar,datalist);
            if (setScrollDate >= 0) {
                moveToPosition(setScrollDate);
            }
        }
    }

    /**
     * Builds a text describing the gregorian and lunar date, festivals, solar term and leap month.
     */
    private static String getCalendarText(Calendar calendar) {
        // Empty festival and solar-term values print as a placeholder, and a leap month of 0
        // prints as a plain no.
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    @Override
    public void onYearChange(int year) {
        // While the year picker is open, the header shows only the year being browsed.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void getDiscoveryDataSuccess(JsonObject liveCourseJson) {
        // Any code other than 200 leaves the previous list, calendar marks and datalist untouched.
        if (liveCourseJson.get("code").getAsInt()!=200) {
            return;
        }
        try {
            // The data field is an object keyed by date text, with an array of lessons per key;
            // fastjson re-parses it from its string form.
            LinkedHashMap<String,Object> jsonObject = JSON.parseObject(liveCourseJson.get("data").toString(), LinkedHashMap.class, Feature.OrderedField);
            List<Map.Entry<String, Object>> entryList = new ArrayList<>(jsonObject.entrySet());
            // Keys are sorted as strings and then reversed, giving newest first. This equals date
            // order only while every key shares one zero-padded year-month-day layout; for
            // example, keys ending 05-01 and 05-03 come out as 05-03 then 05-01.
            Collections.sort(entryList, (entry1, entry2)->{
                String key1 = entry1.getKey();
                String key2 = entry2.getKey();
                return key1.compareTo(key2);
            });
            Collections.reverse(entryList);
            Map<String, Calendar> map = new HashMap<>();
            datalist = new ArrayList<>();
            for (Map.Entry<String, Object> entry : entryList) {
                // The key is split on dashes into year, month and day for the calendar mark.
                // Separately, it is stripped of dashes to serve as the group key that
                // setScrollDate matches.
                String[] data = entry.getKey().split("-");
                String nodata = entry.getKey().replace("-","");
                // The map key is the Calendar's string form, so a day repeated in the data yields
                // a single mark.
                map.put(getSchemeCalendar(Integer.parseInt(data[0]), Integer.parseInt(data[1]), Integer.parseInt(data[2]), Color.parseColor("#3296E1"), "课").toString(),
                        getSchemeCalendar(Integer.parseInt(data[0]), Integer.parseInt(data[1]), Integer.parseInt(data[2]), Color.parseColor("#3296E1"), "课"));
                List<LiveNewItem> classroomInfos = JSONObject.parseArray(entry.getValue().toString(), LiveNewItem.class);
                LinkedHashMap<String,List<LiveNewItem>> orderMap = new LinkedHashMap<>();
                orderMap.put(nodata,classroomInfos);
                datalist.add(orderMap);
            }
            // All marks are applied in one call, replacing whatever set the calendar held before.
            mCalendarView.setSchemeDate(map);


            // A new adapter is built on every successful reply, so the list always reflects the
            // latest datalist.
            liveCourseAdapter = new LiveCourseNewAdapter(getContext(), datalist);
            liveCourseAdapter.setOnItemClickListener(new LiveCourseNewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(LiveNewItem liveClassroomEntity) {
                    // The lesson's status travels through the presenter unchanged and decides
                    // between live and replay in getClassTaskInfoSuccess.
                    mPresenter.getClassTaskInfo(liveClassroomEntity.getStatus(),liveClassroomEntity.getCourseId(),liveClassroomEntity.getTaskId());
                }
            });
            mRecyclerView.setAdapter(liveCourseAdapter);
            mRecyclerView.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void goTo263LivingSuccess(CourseTask courseTask) {

    }

    @Override
    public void getDiscoveryDataFail(String str) {
        Log.i(TAG,"onError:" + str);
    }

    @Override
    public void goTo263LivingFaile(String str) {
        Log.i(TAG,"onError:" + str);
    }

    @Override
    public void ccDoLiveLoginSuccess(Marquee sdkViewer) {
        // With no network, the login result is dropped with a toast. On mobile data, the user must
        // confirm, and only choice 2 continues. On Wi-Fi, the player opens directly.
        if (!AppUtil.isNetConnect(requireActivity())) {
            ToastUtils.showShort("网络连接异常，请检查网络！");
            return;
        }
        if (!AppUtil.isWiFiConnect(requireActivity())) {

            PopupDialog popupDialog = PopupDialog.createMuilt(getActivity(), getResources()
                            .getString(R.string.notification),
                    getResources().getString(R.string.player_4g_info),
                    popuDialog -> {
                        if (popuDialog == 2) {
                            Bundle bundle = new Bundle();
                            // Same bundle as the Wi-Fi branch below, so either path starts the
                            // player with identical extras.
                            bundle.putSerializable("marquee", sdkViewer);
                            go(LivePlayActivity.class, bundle);
                        }
                    });
            popupDialog.setOkText(getResources().getString(R.string.yes));
            popupDialog.setCancelText(getResources().getString(R.string.no));
            popupDialog.setCanceledOnTouchOutside(false);
            popupDialog.show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("marquee", sdkViewer);
            go(LivePlayActivity.class, bundle);
        }
    }

    @Override
    public void ccDoLiveLoginStart() {
        // Shown while the presenter's live login runs; ccDoLiveLoginEnd dismisses it on both
        // success and failure.
        loadDialog.setMessage("正在登录直播间，请稍后！");
        loadDialog.show();
    }

    @Override
    public void ccDoLiveLoginEnd() {
        loadDialog.dismiss();
    }

    @Override
    public void ccReplayLoginStart() {
        // Shown while the replay login runs; ccReplayLoginEnd dismisses it whichever way the login
        // ends.
        loadDialog.setMessage("正在播放回放，请稍后！");
        loadDialog.show();
    }

    @Override
    public void ccReplayLoginEnd() {
        loadDialog.dismiss();
    }

    public void goReplayCcFailed(DWLiveException pMsg) {
        LogUtils.d("登录回放失败");
    }

    @Override
    public void goReplayCcSuccess(Marquee marquee, String recordId) {
        // Same network gate as the live path, but the bundle also carries recordId for the replay
        // screen.
        if (!AppUtil.isNetConnect(requireActivity())) {
            ToastUtils.showShort("网络连接异常，请检查网络！");
            return;
        }
        if (!AppUtil.isWiFiConnect(requireActivity())) {

            PopupDialog popupDialog = PopupDialog.createMuilt(getActivity(), getResources()
                            .getString(R.string.notification),
                    getResources().getString(R.string.player_4g_info),
                    popuDialog -> {
                        if (popuDialog == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("marquee", marquee);
                            bundle.putString("recordId", recordId);
                            go(ReplayPlayActivity.class, bundle);
                        }
                    });
            popupDialog.setOkText(getResources().getString(R.string.yes));
            popupDialog.setCancelText(getResources().getString(R.string.no));
            popupDialog.setCanceledOnTouchOutside(false);
            popupDialog.show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("marquee", marquee);
            bundle.putString("recordId", recordId);
            go(ReplayPlayActivity.class, bundle);
        }
    }

    /**
     * Explicit intent to the given activity with the bundle copied in as extras; both player paths
     * use it.
     */
    public void go(Class cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void ccDoLiveLoginFailed(String pMsg){
        LogUtils.d("直播间登录失败");
    }

    @Override
    public void getClassTaskInfoSuccess(String status, CourseTask courseTask) {
        // Finished lessons go to replay only when a replay has been generated. Any other status,
        // including null, goes to live login.
        if ("finish".equals(status)) {
            if (!"ungenerated".equals(courseTask.activity.replayStatus)) {
                //回放登录
                mPresenter.doReplayLogin(courseTask);
            }else {
                showToast("当前直播没有回放！");
            }
        }else {
            //直播登录
            mPresenter.doLiveLogin(courseTask);
        }
    }

    @Override
    public void getClassTaskInfoFaile(String message) {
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

    /**
     * Returns the index of the group whose date key matches the given calendar, or -1 if none does.
     */
    private int setScrollDate(Calendar sDate, List<LinkedHashMap<String,List<LiveNewItem>>> mDateList) {
        // Linear scan over the groups. Each map holds one key, compared as text with the
        // Calendar's string form, and the first match wins; with no match, -1 is returned.
        int date_position = -1;
        for(int j=0; j < mDateList.size(); j++) {
            LinkedHashMap<String, List<LiveNewItem>> calendar = mDateList.get(j);
            for (Map.Entry<String, List<LiveNewItem>> entry : calendar.entrySet()) {
                if (TextUtils.equals(entry.getKey(), String.valueOf(sDate))) {
                    date_position = j;
                    break;
                }
            }

            if (date_position != -1) {
                break;
            }
        }
        return date_position;
    }


    /**
     * Scrolls the list so that the item at the given position is brought to the top when possible.
     */
    public void moveToPosition(int n) {
        // Picks one of three cases by where the target sits relative to the visible range.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            // Target above the view: scrollToPosition brings it in at the top.
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Target on screen: its child index is n minus the first visible position, and
            // scrolling by that child's top offset lifts it to the top. For example, with first
            // visible 4 and n 6, child 2 is used.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // Target below the view: scrollToPosition only brings it into view, usually at the
            // bottom edge rather than the top.
            mRecyclerView.scrollToPosition(n);
        }
    }
}
