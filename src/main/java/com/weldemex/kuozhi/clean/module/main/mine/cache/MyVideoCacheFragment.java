/*
 * Lists, per course, the logged-in user's cached videos on this device. cachedCourses filters the
 * shared download list by user id and groups it by course title, keeping the order in which
 * courses first appear. Each row counts only the complete videos and sums their sizes. Tapping a
 * row opens the cached-video list screen with that course title. The list is built once, when the
 * view is made.
 */
package com.weldemex.kuozhi.clean.module.main.mine.cache;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.Global;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.selrivel.learn.ui.activity.AliyunPlayerDownloadListActivity;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The courses of which the logged-in user has cached videos on this device, each with how many of
 * its videos are complete and the space they take; a course opens the app's list of its cached
 * videos, where they play.
 */
public class MyVideoCacheFragment extends Fragment {

    /**
     * Takes no arguments; the fragment reads everything from the app's login user and the shared
     * download list.
     */
    public static MyVideoCacheFragment newInstance() {
        return new MyVideoCacheFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_video_cache_fragment, container, false);
        RecyclerView list = view.findViewById(R.id.video_cache_rv);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Read once per view creation, so downloads that change while the view exists show only
        // after it is rebuilt.
        List<List<AliyunDownloadMediaInfo>> courses = cachedCourses();
        // The empty notice shows when no course has a video of this user, including when no one is
        // logged in.
        view.findViewById(com.weldemex.selrivel.R.id.nothing).setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        list.setAdapter(new QuickAdapter<List<AliyunDownloadMediaInfo>>(courses) {
            @Override
            public void convert(MyViewHolder holder, List<AliyunDownloadMediaInfo> videos, int position) {
                // Only videos with status Complete count toward the number and the size; a row can
                // therefore read 0 even though the course has videos in progress.
                long size = 0;
                int complete = 0;
                for (AliyunDownloadMediaInfo video : videos) {
                    if (video.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                        complete++;
                        // For example, three videos with two complete, of 100 MB and 50 MB, give a
                        // count of 2 and a size of 150 MB.
                        size += video.getSize();
                    }
                }
                // Every group holds at least one video, since a course list is only created as a
                // video is added, so index 0 exists.
                String courseTitle = videos.get(0).getCourseTitle();
                holder.setText(R.id.video_cache_item_title, courseTitle);
                holder.setText(R.id.video_cache_item_classroom, videos.get(0).getClassroomTitle());
                // The label reads as the cached count followed by the size, formatted in the
                // device's locale.
                holder.setText(R.id.video_cache_item_num, "已缓存" + complete + "课 " + Formatter.formatFileSize(holder.itemView.getContext(), size));
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // Only the course title is passed, so the next screen finds the course's
                    // videos by title alone.
                    bundle.putString("courseTitle", courseTitle);
                    ActivityUtils.startActivity(bundle, AliyunPlayerDownloadListActivity.class);
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.my_video_cache_item;
            }
        });
        return view;
    }

    /** The user's cached videos, by course, in the order the courses were first cached. */
    private static List<List<AliyunDownloadMediaInfo>> cachedCourses() {
        // LinkedHashMap keeps the order of first appearance, so a course sits where its earliest
        // listed video was.
        Map<String, List<AliyunDownloadMediaInfo>> byCourse = new LinkedHashMap<>();
        // With no user logged in or no download list, the map stays empty and an empty list is
        // returned.
        if (WeldemexApp.app.loginUser != null && Global.mDownloadMediaLists != null) {
            // The user id is compared as text with each video's user id, so a video with a null
            // user id never matches.
            String userId = String.valueOf(WeldemexApp.app.loginUser.id);
            for (AliyunDownloadMediaInfo video : Global.mDownloadMediaLists) {
                if (userId.equals(video.getUserId())) {
                    // Courses are keyed by title, so videos of two courses with the same title
                    // fall into one row.
                    byCourse.computeIfAbsent(video.getCourseTitle(), k -> new ArrayList<>()).add(video);
                }
            }
        }
        // The groups are copied into a new list, which becomes the adapter's data.
        return new ArrayList<>(byCourse.values());
    }
}
