package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;

/**
 * The video player area. The vendor's player SDK that would render the video is not in this
 * build, so the view shows the video's cover and title over black with a line saying that video
 * playback is not available here; the video it was given (setAuthInfo, setLocalSource) is only kept.
 */
public class AliyunVodPlayerView extends FrameLayout {

    /** The line shown under the title. */
    public static final String NOT_AVAILABLE = "此版本无法播放视频";

    private final ImageView coverView;
    private final TextView titleView;
    private VidAuth authInfo;
    private UrlSource localSource;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setAlpha(0.5f);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = line(context, 16);
        texts.addView(titleView);
        texts.addView(line(context, 13));
        ((TextView) texts.getChildAt(1)).setText(NOT_AVAILABLE);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static TextView line(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Loads the cover picture from a URL or file path. */
    public void setCoverUri(String uri) {
        Glide.with(coverView).load(uri).into(coverView);
    }

    /** The video to show: kept, since it can't be played here. */
    public void setAuthInfo(VidAuth authInfo) {
        this.authInfo = authInfo;
    }

    public VidAuth getAuthInfo() {
        return authInfo;
    }

    /** A video saved on the device: kept, since it can't be played here. */
    public void setLocalSource(UrlSource localSource) {
        this.localSource = localSource;
    }

    public UrlSource getLocalSource() {
        return localSource;
    }
}
