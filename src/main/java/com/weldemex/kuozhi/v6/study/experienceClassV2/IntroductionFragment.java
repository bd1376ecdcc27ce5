/*
 * Shows a teacher's profile and a course description for one course set. initData works out a
 * teacher id and a course set id, lazyLoad sends them to ExperienceClassV2Presenter, and
 * getIntroductionInfoSuccess fills in the name, two HTML text views and the avatar. The ids come
 * from a serialized CourseProject stored under COURSE_PROJECT_MODEL if one is present, and
 * otherwise from the plain strings that newInstance writes.
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.CourseProject;
import com.weldemex.kuozhi.clean.bean.IntroductionInfo;
import com.weldemex.kuozhi.clean.module.course.CourseProjectFragmentListener;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Objects;

public class IntroductionFragment extends MyBaseLazyFragment<ExperienceClassV2Contract.Presenter> implements ExperienceClassV2Contract.IntroductionInfoView, CourseProjectFragmentListener {

    private CircleImageView mIntroductionImg;
    private TextView mIntroductionName;
    private TextView mIntroductionContent;
    private TextView mIntroductionClassContent;

    /**
     * Both ids stay empty strings when the fragment has no arguments, and lazyLoad sends them to
     * the presenter unchanged.
     */
    private String courseSet_id = "";
    private String teacher_id = "";
    private CourseProject mCourseProject;
    /**
     * Bundle key under which a serialized CourseProject may be supplied; getBundleKey returns it
     * and initData reads it.
     */
    public static final String COURSE_PROJECT_MODEL = "CourseProjectModel";

    /**
     * Stores the ids under the same keys that initData reads back. No CourseProject is added here,
     * so initData takes its string branch.
     */
    public static IntroductionFragment newInstance(String teacher_id,String courseSet_id) {
        Bundle args = new Bundle();
        args.putString("teacher_id",teacher_id);
        args.putString("courseSet_id",courseSet_id);
        IntroductionFragment fragment = new IntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.introduction_class_layout;
    }

    @Override
    protected void initData() {
        // Objects.requireNonNull throws NullPointerException if the fragment has no context when
        // this runs.
        RichText.initCacheDir(Objects.requireNonNull(getContext()));
        if (getArguments() != null) {
            mCourseProject = (CourseProject) getArguments().getSerializable(COURSE_PROJECT_MODEL);
            if (mCourseProject == null) {
                teacher_id = getArguments().getString("teacher_id");
                courseSet_id = getArguments().getString("courseSet_id");
            } else {
                // Numeric ids are turned into text, so courseSet.id 15 becomes "15". Only the
                // first entry of teachers is used, so the project must list at least one teacher
                // or the index throws.
                courseSet_id = String.valueOf(mCourseProject.courseSet.id);
                teacher_id = String.valueOf(mCourseProject.teachers[0].id);
            }

        }
        mPresenter = new ExperienceClassV2Presenter(this);
        // Views are looked up on mRootView, which must already hold the inflated
        // introduction_class_layout.
        mIntroductionImg = mRootView.findViewById(R.id.introduction_img);
        mIntroductionName = mRootView.findViewById(R.id.introduction_name);
        mIntroductionContent = mRootView.findViewById(R.id.introduction_content);
        mIntroductionClassContent = mRootView.findViewById(R.id.introduction_class_content);
    }

    @Override
    protected void lazyLoad() {
        // The request uses the keys teacherId and courseSetId, not the bundle keys. The values
        // come from initData, so initData must run before this.
        HashMap<String, String> map = new HashMap<>();
        map.put("teacherId",teacher_id);
        map.put("courseSetId",courseSet_id);
        mPresenter.getIntroductionInfo(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getIntroductionInfoSuccess(IntroductionInfo introductionInfo) {
        if (introductionInfo.getData() != null) {
            mIntroductionName.setText(introductionInfo.getData().getTeacherName());
            // A null about text becomes an empty string, so the view is cleared rather than given
            // null. The course description gets the same treatment on the next call.
            ShowHtmlUtils.showHtmlTextView(getContext(), introductionInfo.getData().getAbout() ==null ? "":introductionInfo.getData().getAbout(), mIntroductionContent);
            ShowHtmlUtils.showHtmlTextView(getContext(), introductionInfo.getData().getCourseAbout() !=null
                ? introductionInfo.getData().getCourseAbout() : "", mIntroductionClassContent);
            // If there is no cover, the image view keeps what the layout gives it. Otherwise
            // Glide, bound to the activity, loads the small variant.
            if (introductionInfo.getData().getCover() != null) {
                Glide.with(Objects.requireNonNull(getActivity())).load(introductionInfo.getData().getCover().getSmall())
                    .into(mIntroductionImg);
            }
        }

    }

    @Override
    public void getIntroductionInfoFailed(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getBundleKey() {
        return COURSE_PROJECT_MODEL;
    }

}
