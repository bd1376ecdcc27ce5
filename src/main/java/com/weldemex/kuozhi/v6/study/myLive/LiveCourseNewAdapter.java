/*
 * Flattens a list of ordered key-to-items maps into one grouped live-course list and binds each
 * LiveNewItem to a row. The constructor copies every entry, in list order and then map order, into
 * a single LinkedHashMap plus a parallel title list, and hands both to resetGroups from
 * GroupRecyclerAdapter. Binding fills in the times, title, a center-cropped cover and a status
 * label. It also forwards throttled row clicks to the listener given to setOnItemClickListener,
 * which has to be set before any row is clicked.
 */
package com.weldemex.kuozhi.v6.study.myLive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.LiveNewItem;
import com.weldemex.kuozhi.v4.live.GroupRecyclerAdapter;
import com.weldemex.kuozhi.v5.util.MyOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class LiveCourseNewAdapter extends GroupRecyclerAdapter<String, LiveNewItem> {
    /**
     * Kept as passed in; the groups themselves are built from the merged copies below.
     */
    private List<LinkedHashMap<String, List<LiveNewItem>>> hashMapList;
    private RequestManager mLoader;
    private LinkedHashMap<String, List<LiveNewItem>> hashMap;
    private List<String> titles ;
    private OnItemClickListener onItemClickListener ;

    public LiveCourseNewAdapter(Context context, List<LinkedHashMap<String, List<LiveNewItem>>> list) {
        super(context);
        hashMapList = list;
        mLoader = Glide.with(context);
        hashMap = new LinkedHashMap<>();
        titles = new ArrayList<>();
        // A key found in two maps is put twice: hashMap keeps the later list at the key's first
        // position, while titles gets the key twice. For example, {A:[x]} then {A:[y]} gives
        // hashMap {A:[y]} and titles [A, A].
        for (int i = 0; i < list.size(); i++) {
            for (Map.Entry<String,List<LiveNewItem>> entry : list.get(i).entrySet())
            {
                hashMap.put(entry.getKey(), entry.getValue());
                titles.add(entry.getKey()) ;
            }
        }
        resetGroups(hashMap, titles);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LiveCourseViewHolder(mInflater.inflate(R.layout.item_list_live_new, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final LiveNewItem item, final int position) {
        LiveCourseViewHolder liveCourseViewHolder = (LiveCourseViewHolder) holder;
        liveCourseViewHolder.mStartTime.setText(item.getStartTime());
        liveCourseViewHolder.mEndTime.setText(item.getEndTime());
        liveCourseViewHolder.mTitle.setText(item.getTitle());
        // Loads the cover's middle-size image into the row's image view, center-cropped.
        mLoader.load(item.getCover().getMiddle()).centerCrop().into(liveCourseViewHolder.mImageView);

        // Each bind subscribes to MyOnSubscribe on the row layout, and throttleFirst passes only
        // the first emission in each 500 ms window, so two taps 300 ms apart open the item once.
        Observable.create(new MyOnSubscribe(liveCourseViewHolder.linearLayout)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        onItemClickListener.onItemClick(item);
                    }
                });
        String status = item.getStatus();
        // Maps status strings to labels: living shows live now, finish shows ended, willing shows
        // not started. Any other value leaves whatever text the recycled holder already had. A
        // null status throws here, because switching on a String calls its hashCode.
        switch (status) {
            case "living":
                liveCourseViewHolder.mState.setText("直播中");
                break;
            case "finish":
                liveCourseViewHolder.mState.setText("已结束");
                break;
            case "willing":
                liveCourseViewHolder.mState.setText("未开始");
                break;
        }
    }

    /**
     * Looks up the row's child views once per inflated item_list_live_new layout, so binding can
     * reuse them.
     */
    private static class LiveCourseViewHolder extends RecyclerView.ViewHolder {
        private TextView mStartTime;
        private TextView mEndTime;
        private AppCompatImageView mImageView;
        private LinearLayout linearLayout;
        private TextView mTitle;
        private TextView mState;

        private LiveCourseViewHolder(View itemView) {
            super(itemView);
            mStartTime = itemView.findViewById(R.id.study_live_item_starttime);
            mEndTime = itemView.findViewById(R.id.study_live_item_endtime);
            mImageView = itemView.findViewById(R.id.study_live_item_image);
            linearLayout = itemView.findViewById(R.id.study_live_item);
            mTitle = itemView.findViewById(R.id.study_live_item_title);
            mState = itemView.findViewById(R.id.study_live_item_state);
        }

    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener ;
    }
    /**
     * Receives the bound LiveNewItem when a click on its row passes the throttle.
     */
    public interface OnItemClickListener {
        void onItemClick(LiveNewItem item) ;
    }

}
