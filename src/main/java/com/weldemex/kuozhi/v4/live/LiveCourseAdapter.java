/*
 * Turns course calendar responses into a grouped RecyclerView list. addDataToRecyclerView stores
 * the responses, builds one item list per group title through create, and hands the titled groups
 * to the grouping base class with resetGroups. Binding fills each row from a LiveItem, loads its
 * cover with Glide and styles a state label by comparing the current time with the item's start
 * and end strings. A row click recomputes that state and passes it, with the task and course ids,
 * to the listener registered through setOnItemClickListener.
 */
package com.weldemex.kuozhi.v4.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class LiveCourseAdapter extends GroupRecyclerAdapter<String, LiveItem> {

    private Context mContext;
    /**
     * Read by create; each addDataToRecyclerView call replaces it, so create always works on the
     * latest responses.
     */
    private List<LiveCourseCalendar.ResponseBean> mDatas;
    /**
     * Built from the application context, so image loads are not tied to the lifecycle of the
     * context passed in.
     */
    private RequestManager mLoader;
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {

        /**
         * liveState is WILLLIVE, LIVEOVER or LIVEING as returned by getLiveState; courseId is the
         * item id, which create fills from the response's course id.
         */
        void onItemClick(String liveState, String taskId, String courseId);
    }

    /**
     * Only stores the responses; the constructor builds no groups, so rows come from a later
     * addDataToRecyclerView call.
     */
    public LiveCourseAdapter(Context context, List<LiveCourseCalendar.ResponseBean> response) {
        super(context);
        mContext = context;
        mLoader = Glide.with(context.getApplicationContext());
        mDatas = response;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LiveCourseViewHolder(mInflater.inflate(R.layout.item_list_live, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final LiveItem item, final int position) {
        LiveCourseViewHolder viewHolder = (LiveCourseViewHolder) holder;
        viewHolder.mTextTitle.setText(item.getTitle());
        viewHolder.mTextContent.setText(item.getContent());
        viewHolder.mTextTime.setText(item.getDate());
        mLoader.load(item.getImgUrl())
                .centerCrop()
                .into(viewHolder.mImageView);
        //根据直播时间设置直播状态
        setLiveState(item,viewHolder);


        // A fresh listener on each bind captures this row's item, so a recycled view reports the
        // item it now shows. The state is worked out again at click time rather than read from the
        // label, so it follows the clock at the moment of the tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String liveState = getLiveState(item);
                onItemClickListener.onItemClick(liveState, item.getTaskid(), item.getId());
            }
        });
    }

    /**
     * With a start of 10:00:00 and an end of 11:00:00, a current time of exactly 10:00:00 still
     * shows the start time, 11:00:00 counts as live, and 11:00:01 counts as finished.
     */
    private void setLiveState(LiveItem item, LiveCourseViewHolder holder) {
        long now = System.currentTimeMillis();
        long startMillis = parseDateTime(item.getStarttime());
        long endMillis = parseDateTime(item.getEndtime());

        if (now <= startMillis) {
            holder.mTextState.setTextColor(mContext.getResources().getColor(R.color.secondary_font_color));
            // Clearing the background stops a recycled row from keeping the badge drawn for an
            // earlier state.
            holder.mTextState.setBackground(null);
            String times = TimeUtils.getTime(startMillis);
            holder.mTextState.setText(times);
        } else if (now > endMillis) {
            holder.mTextState.setText(R.string.live_state_finish);
            holder.mTextState.setTextColor(ContextCompat.getColor(mContext, R.color.secondary2_font_color));
            holder.mTextState.setBackground(ContextCompat.getDrawable(mContext,R.drawable.live_state_finish));
        } else {
            holder.mTextState.setText(R.string.live_state_ing);
            holder.mTextState.setTextColor(mContext.getResources().getColor(R.color.primary_color));
            holder.mTextState.setBackground(ContextCompat.getDrawable(mContext,R.drawable.live_state_ing));
        }
    }
    /**
     * Uses the same bounds as setLiveState, so the state passed to the listener matches the label
     * shown; keep both in step.
     */
    private String getLiveState(LiveItem item) {
        long now = System.currentTimeMillis();
        long startMillis = parseDateTime(item.getStarttime());
        long endMillis = parseDateTime(item.getEndtime());
        if (now <= startMillis) {
            //未开始
            return "WILLLIVE";
        } else {
            if (now > endMillis) {
                //已结束
                return "LIVEOVER";
            } else {
                //已开始
                return "LIVEING";
            }
        }
    }



    private long parseDateTime(String dateTime) {
        // The pattern needs year-month-day, then 24-hour time with seconds, read in the device's
        // default time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing fails, date stays null and this throws NullPointerException, so one bad
        // time string stops the bind or click that asked for it.
        Objects.requireNonNull(date);
        return (date.getTime());
    }

    public void addDataToRecyclerView(List<LiveCourseCalendar.ResponseBean> response) {
        mDatas = response;
        // LinkedHashMap keeps insertion order, and keys lists the same three titles in that order,
        // so groups appear as public, paid, then recorded.
        LinkedHashMap<String, List<LiveItem>> map = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        map.put("公开直播课", create(0));
        map.put("付费直播课", create(1));
        map.put("录播课", create(2));

        keys.add("公开直播课");
        keys.add("付费直播课");
        keys.add("录播课");
        resetGroups(map, keys);
    }

    /**
     * Only position 0 turns responses into items; positions 1 and 2 return empty lists, so every
     * response lands in the first group.
     */
    private List<LiveItem> create(int postion) {
        List<LiveItem> items = new ArrayList<>();
        if (postion == 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                LiveItem item = new LiveItem();
                item.setId(mDatas.get(i).getCourseId());
                item.setTitle(mDatas.get(i).getTitle());
                item.setContent(mDatas.get(i).getEvent());
                //开播时间
                item.setDate(mDatas.get(i).getStartTime());
                // Assumes each response has a cover object; the small image URL is what Glide
                // loads for the row.
                item.setImgUrl(mDatas.get(i).getCover().getSmall());
                item.setTaskid(mDatas.get(i).getTaskId());
                //开始时间
                item.setStarttime(mDatas.get(i).getStartTime());
                //结束时间
                item.setEndtime(mDatas.get(i).getEndTime());
                items.add(item);
            }
        }
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the five row views once per inflated layout so binding only sets their content.
     */
    private static class LiveCourseViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextTitle;
        private TextView mTextContent;
        private ImageView mImageView;
        private TextView mTextTime;
        private TextView mTextState;

        private LiveCourseViewHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.tv_title);
            mTextContent = itemView.findViewById(R.id.tv_content);
            mImageView = itemView.findViewById(R.id.imageView);
            mTextTime = itemView.findViewById(R.id.tv_time);
            mTextState = itemView.findViewById(R.id.tv_state);
        }
    }
}
