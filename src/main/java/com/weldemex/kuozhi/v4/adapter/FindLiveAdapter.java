/*
 * Lists live course cards. Each card shows a title, a student count, a cover image and a status
 * label that comes from the entry's start and end times in seconds and its stream ids.
 * addLiveDataToFind sets the data and clear empties it, and the viewstyle given to the constructor
 * picks one of two card layouts. A click, throttled to the first in each second, works out the
 * status as a string and passes it, with the entry's cclive data, to the listener set by
 * setOnItemminiClickListener.
 */
package com.weldemex.kuozhi.v4.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.utils.TimeUtils;
import com.weldemex.kuozhi.v4.live.LiveOpenCourseFind;
import com.weldemex.kuozhi.v5.util.MyOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class FindLiveAdapter extends RecyclerView.Adapter<FindLiveAdapter.ViewHolder> {
    private Context context;
    /**
     * "more" picks the find_live_more layout and any other value picks find_live. It must not be
     * null, since equals is called on it.
     */
    private String viewstyle;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty. addLiveDataToFind replaces the reference, so after that clear() empties the
     * caller's own list.
     */
    private List<LiveOpenCourseFind.ResponseBean.DataBean> entityList;

    public FindLiveAdapter(Context context, String viewstyle) {
        this.viewstyle = viewstyle;
        this.context = context;
        entityList = new ArrayList<>();
    }

    public interface OnItemClickListener {
        /**
         * state is one of WILLLIVE, LIVEING, LIVEOVER or LIVEREPLAY, as returned by getLiveState.
         */
        void onItemClick(String state, LiveOpenCourseFind.ResponseBean.DataBean.CcliveBean entity);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImgChooseFindLive;
        public TextView mTxtNameFindLive,mTxtNumFindLive, mTxtPaceFindLive;
        /**
         * The label background from the layout, saved so that a holder recycled from another state
         * can return to it for upcoming lives.
         */
        public Drawable mPaceDefaultBackground;

        public ViewHolder(View view) {
            super(view);
            mImgChooseFindLive = (ImageView) view.findViewById(R.id.card_cover);
            mTxtNameFindLive = (TextView) view.findViewById(R.id.txt_name_find_live);
            mTxtNumFindLive = (TextView) view.findViewById(R.id.txt_num_find_live);
            mTxtPaceFindLive = (TextView) view.findViewById(R.id.txt_pace_find_live);
            mPaceDefaultBackground = mTxtPaceFindLive.getBackground();
        }
    }

    /**
     * 数据的绑定显示
     */


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTxtNameFindLive.setText(entityList.get(position).getTitle());
        holder.mTxtNumFindLive.setText(entityList.get(position).getStudentNum()+"人已学");
        // The "public:/" prefix of the picture path is replaced with the site's base address to
        // make a full URL before Glide loads it. getMiddlePicture must not be null.
        Glide.with(context).load(entityList.get(position).getMiddlePicture().replace("public:/","https://www.school.example")).into(holder.mImgChooseFindLive);
        // Sets the status label's text, colour and background together, because the holder may be
        // recycled.
        setLiveState(entityList.get(position),holder);
        holder.mImgChooseFindLive.setScaleType(ImageView.ScaleType.FIT_XY);

        // 防止重复点击：1秒内只响应第一次点击
        Observable.create(new MyOnSubscribe(holder.itemView))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        // The status is worked out at click time, so it follows the current clock
                        // rather than the time of binding. The position is the one captured at
                        // bind.
                        String state = getLiveState(entityList.get(position));
                        mOnItemClickListener.onItemClick(state,entityList.get(position).getCclive());
                    }
                });
    }


    private String getLiveState(LiveOpenCourseFind.ResponseBean.DataBean mEntity) {

        // Works in seconds. Example with start 1000 and end 4600: now 999 gives WILLLIVE, now 2000
        // with all ids set gives LIVEING, and now 5000 with a record id, token and room id gives
        // LIVEREPLAY.
        long nowTime = System.currentTimeMillis() / 1000;
        long startTime = Long.parseLong(mEntity.getStartTime());
        long finishTime = Long.parseLong(mEntity.getEndTime());
        if (nowTime < startTime) {
            return "WILLLIVE";
        }
        if (nowTime > startTime && nowTime <= finishTime) {
            // If any of viewer token, room id or live id is empty during the live window, the live
            // counts as not started. These getters must not return null, since equals is called on
            // them.
            if (mEntity.getCclive().getViewerToken().equals("") || mEntity.getCclive().getRoomId().equals("") || mEntity.getCclive().getLiveId().equals("")) {
                return "WILLLIVE";
            }
            return "LIVEING";
        }
        if (nowTime > finishTime) {
            // A null or empty record id means no replay exists.
            if (mEntity.getCclive().getRecordId() == null || mEntity.getCclive().getRecordId().equals("")) {
                return "LIVEOVER";
            }
            // A replay needs the viewer token and the room id, but not the live id.
            if (mEntity.getCclive().getViewerToken().equals("") || mEntity.getCclive().getRoomId().equals("")) {
                Log.d("replaycc", "参数错误");
                return "LIVEOVER";
            }
            return "LIVEREPLAY";
        }
        // Reached when now equals startTime exactly, because the middle branch needs now to be
        // strictly after the start.
        return "WILLLIVE";
    }

    private void setLiveState(LiveOpenCourseFind.ResponseBean.DataBean mEntity, ViewHolder holder) {
        //直播以进行，回放，结束，将要直播
        long nowTime = System.currentTimeMillis();
        long startTime = Long.parseLong(mEntity.getStartTime())*1000;
        long finishTime = Long.parseLong(mEntity.getEndTime())*1000;
        // Equality counts as upcoming here as well. The label shows the start time in the layout's
        // default style.
        if(nowTime<=startTime){
            holder.mTxtPaceFindLive.setBackground(holder.mPaceDefaultBackground);
            holder.mTxtPaceFindLive.setTextColor(context.getResources().getColor(R.color.secondary_font_color));
            holder.mTxtPaceFindLive.setText(TimeUtils.getTime(startTime));
            //将要直播
        }else if (nowTime > finishTime){
            if(mEntity.getCclive().getRecordId() ==null || mEntity.getCclive().getRecordId().equals("")){
                //直播结束
                holder.mTxtPaceFindLive.setText(R.string.live_state_finish);
                holder.mTxtPaceFindLive.setTextColor(ContextCompat.getColor(context,R.color.secondary2_font_color));
                holder.mTxtPaceFindLive.setBackground(ContextCompat.getDrawable(context,R.drawable.live_state_finish));
            }else {
                if(mEntity.getCclive().getViewerToken().equals("") || mEntity.getCclive().getRoomId().equals("")){
                    Log.d("replaycc", "参数错误");
                    //直播结束
                    holder.mTxtPaceFindLive.setText(R.string.live_state_finish);
                    holder.mTxtPaceFindLive.setTextColor(ContextCompat.getColor(context,R.color.secondary2_font_color));
                    holder.mTxtPaceFindLive.setBackground(ContextCompat.getDrawable(context,R.drawable.live_state_finish));
                }else {
                    holder.mTxtPaceFindLive.setText(R.string.live_state_replay);
                    holder.mTxtPaceFindLive.setTextColor(context.getResources().getColor(R.color.secondary2_color));
                    holder.mTxtPaceFindLive.setBackground(ContextCompat.getDrawable(context,R.drawable.live_state_replay));
                    //回放
                }
            }
        }else {
            // If any id is missing inside the window, the label is drawn like an upcoming live,
            // which matches getLiveState returning WILLLIVE.
            if(mEntity.getCclive().getViewerToken().equals("") || mEntity.getCclive().getRoomId().equals("") || mEntity.getCclive().getLiveId().equals("")){
                Log.d("playcc", "参数错误");
                holder.mTxtPaceFindLive.setBackground(holder.mPaceDefaultBackground);
                holder.mTxtPaceFindLive.setTextColor(context.getResources().getColor(R.color.secondary_font_color));
                holder.mTxtPaceFindLive.setText(TimeUtils.getTime(startTime));
            }else {
                //直播中
                holder.mTxtPaceFindLive.setText(R.string.live_state_ing);
                holder.mTxtPaceFindLive.setTextColor(context.getResources().getColor(R.color.primary_color));
                holder.mTxtPaceFindLive.setBackground(ContextCompat.getDrawable(context,R.drawable.live_state_ing));
            }
        }
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public FindLiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(viewstyle.equals("more")){
            view= LayoutInflater.from(context).inflate(R.layout.find_live_more,parent,false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.find_live, parent, false);
        }
        return new ViewHolder(view);
    }
    /**
     * 总条数，有多少条数据
     */
    @Override
    public int getItemCount() {
        return entityList.size();
    }

    public void addLiveDataToFind(List<LiveOpenCourseFind.ResponseBean.DataBean> data) {
        // The list is stored by reference, and every row is rebound.
        this.entityList = data;
        notifyDataSetChanged();
    }

    public void setOnItemminiClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void clear() {
        // Empties the stored list in place. After addLiveDataToFind, that is the caller's list.
        entityList.clear();
        notifyDataSetChanged();
    }
}
