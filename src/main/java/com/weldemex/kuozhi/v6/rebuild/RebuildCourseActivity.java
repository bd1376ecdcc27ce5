/*
 * Collects one score per subject, a province and a transcript photo, then submits them. The intent
 * extras read in initView set the mode. In "change_grades" mode the rows come from a passed review
 * record, and in "add_grades" mode they come from a course list fetched by category. Each row
 * view's tag holds the Cate it stands for. On submit, onClick walks the row views, copies each
 * typed score into its tagged Cate, maps the chosen province name back to its id and posts
 * everything through the view model. The view model's observer then forwards upload progress to
 * the photo view, opens the review screen on success or shows a closing dialog on error.
 */
package com.weldemex.kuozhi.v6.rebuild;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weldemex.selrivel.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.study.showImg.ShowBigImageActivity;
import com.hyphenate.easeim.view.PushDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hyphenate.easeim.section.base.BaseInitActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RebuildCourseActivity extends BaseInitActivity implements View.OnClickListener {

    /**
     * Request code given to the photo album and matched again in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;

    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView rebuildChooseLocation;
    private TextView rebuildUploadFile;
    private RebuildCourseImg rebuildUploadFileImg;
    private RecyclerView rebuildRecyclerview;
    private Button rebuildBtn;

    private RebuildCourseViewModel rebuildCourseViewModel;
    /**
     * Filled only when the province request succeeds. While it is null, the province picker and
     * the submit step both return early without doing anything.
     */
    private List<ProvinceBean> provinceBeans;
    private OptionsPickerView<String> provinceOptions;
    /**
     * Expected to be "change_grades" or "add_grades". Any other value leaves the header, the rows
     * and the province text unset.
     */
    private String gradesType;
    private CheckReviewSituationBean checkReviewSituationBean;
    private String categoryId;

    /**
     * Set only in add mode, by getProjectGradesObserve, and read by convert to show the project
     * name on every row.
     */
    private ProjectCourseBean projectCourseBean;

    private QuickAdapter<Cate> quickAdapter;
    /**
     * Path of the chosen transcript photo. It is null until a photo is picked and again after the
     * delete icon is tapped, and both preview and submit refuse to proceed while it is null.
     */
    private String imgPath;

    /**
     * Every Cate with direction "2" from the fetched list. Only its first entry becomes a row, but
     * that row's picker offers all of them.
     */
    private ArrayList<Cate> practiceList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        gradesType = getIntent().getStringExtra("grades_type");
        categoryId = getIntent().getStringExtra("category_Id");
        checkReviewSituationBean = getIntent().getParcelableExtra("REVIEW_SITUATION_BODY");
        mIbBack = findViewById(R.id.ib_back);
        mIbHead = findViewById(R.id.ib_head);
        rebuildChooseLocation = findViewById(com.weldemex.kuozhi.R.id.rebuild_choose_location);
        rebuildUploadFile = findViewById(com.weldemex.kuozhi.R.id.rebuild_upload_file);
        rebuildUploadFileImg = findViewById(com.weldemex.kuozhi.R.id.rebuild_upload_file_img);
        rebuildRecyclerview = findViewById(com.weldemex.kuozhi.R.id.rebuild_recyclerview);
        rebuildBtn = findViewById(com.weldemex.kuozhi.R.id.rebuild_btn);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rebuildRecyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no data, and rows are added later through addDataIntoRv from
        // initData or the course-list observer.
        quickAdapter = new QuickAdapter<Cate>(null) {
            @Override
            public void convert(MyViewHolder holder, Cate bean, int position) {
                // The project name on each row comes from the review record in change mode or from
                // the fetched course bean in add mode.
                if (gradesType.equals("change_grades")) {
                    holder.setText(com.weldemex.kuozhi.R.id.rebuild_course_item_project, checkReviewSituationBean.getItem_name());
                } else if (gradesType.equals("add_grades")) {
                    holder.setText(com.weldemex.kuozhi.R.id.rebuild_course_item_project, projectCourseBean.getItem_name());
                }


                // Direction "2" marks a practice row with no choice made yet. It shows a prompt,
                // gets no background and sets no tag, so submit rejects it until a choice from the
                // picker tags the row.
                if ("2".equals(bean.getDirection())) {
                    holder.getTextView(com.weldemex.kuozhi.R.id.rebuild_course_item_course).setText("请选择实务");
                    holder.getTextView(com.weldemex.kuozhi.R.id.rebuild_course_item_course).setBackground(null);
                    holder.getTextView(com.weldemex.kuozhi.R.id.rebuild_course_item_course).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            provinceOptions = new OptionsPickerView<>(RebuildCourseActivity.this);
                            provinceOptions.setTitle("选择实务");
                            ArrayList<String> chooseRepair = new ArrayList<>();
                            // The picker object is created before this check, but with an empty
                            // practiceList nothing is shown.
                            if (practiceList == null || practiceList.isEmpty()) {
                                return;
                            }
                            for (Cate cate : practiceList) {
                                String name = cate.getName();
                                chooseRepair.add(name);
                            }
                            provinceOptions.setPicker(chooseRepair);
                            provinceOptions.setCyclic(false);
                            provinceOptions.setSelectOptions(0);
                            provinceOptions.setCancelable(true);
                            // On selection, the field's background is restored and the chosen name
                            // shown. The loop then finds the Cate in practiceList with that name
                            // and tags the row with it. For example, picking index 1 from ["x",
                            // "y"] tags the row with the Cate named "y".
                            provinceOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
                                holder.getTextView(com.weldemex.kuozhi.R.id.rebuild_course_item_course).setBackground(ResourcesCompat.getDrawable(getResources(), com.weldemex.kuozhi.R.drawable.rebuild_course_item_bg, null));
                                holder.getTextView(com.weldemex.kuozhi.R.id.rebuild_course_item_course).setText(chooseRepair.get(options1));
                                for (Cate cate : practiceList) {
                                    // A Cate with a null name ends the search at that point,
                                    // leaving the row untagged.
                                    if (cate.getName() == null) {
                                        return;
                                    }
                                    if (cate.getName().equals(chooseRepair.get(options1))) {
                                        // This changes the shared Cate in practiceList. When it is
                                        // the first entry, it is also the object bound to this
                                        // row, so a later rebind draws it as a fixed direction "1"
                                        // row.
                                        cate.setDirection("1");
                                        holder.itemView.setTag(cate);
                                        break;
                                    }
                                }
                            });
                            provinceOptions.show();
                        }
                    });
                } else if ("1".equals(bean.getDirection())) {
                    holder.itemView.setTag(bean);
                    holder.setText(com.weldemex.kuozhi.R.id.rebuild_course_item_course, bean.getName());
                }


                // Only change mode fills the score field, and only with a non-empty, non-zero
                // integer. A stored "85" shows 85, while "0" or "" leave the field blank. The
                // score must be numeric text here, since Integer.parseInt throws on anything else.
                if (gradesType.equals("change_grades")) {
                    if (bean.getScore() == null) {
                        return;
                    }
                    if (bean.getScore().isEmpty()) {
                        return;
                    }
                    if (Integer.parseInt(bean.getScore()) == 0) {
                        return;
                    }
                    holder.setText(com.weldemex.kuozhi.R.id.rebuild_course_item_dt, bean.getScore());
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return com.weldemex.kuozhi.R.layout.rebuild_course_item;
            }
        };
        rebuildRecyclerview.setAdapter(quickAdapter);
        rebuildRecyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model is scoped to this activity. The province list is observed in both modes.
        rebuildCourseViewModel = new ViewModelProvider(this).get(RebuildCourseViewModel.class);
        rebuildCourseViewModel.getProvinceListObserve().observe(this, getProvinceListObserve);
        if (gradesType.equals("change_grades")) {
            mIbHead.setText("修改成绩");
            // In change mode the record's score field holds a JSON array of Cate, which Gson
            // parses straight into rows, so no course list is fetched.
            String score = checkReviewSituationBean.getScore();
            Type type = new TypeToken<List<Cate>>() {
            }.getType();
            List<Cate> cates = new Gson().fromJson(score, type);
            quickAdapter.addDataIntoRv(cates);
        } else if (gradesType.equals("add_grades")) {
            mIbHead.setText("填写成绩");
            // Add mode fetches the subject list for the categoryId taken from the intent.
            rebuildCourseViewModel.getProjectGradesListObserve(categoryId).observe(this, getProjectGradesObserve);
        }

    }


    @Override
    protected void initListener() {
        super.initListener();
        mIbBack.setOnClickListener(this);
        rebuildChooseLocation.setOnClickListener(this);
        rebuildUploadFile.setOnClickListener(this);
        rebuildUploadFileImg.setOnClickListener(this);
        rebuildBtn.setOnClickListener(this);
    }


    /**
     * On success the list is stored. Add mode shows the placeholder prompt, which submit compares
     * against to detect that no province was chosen. Change mode shows the district whose id
     * equals the record's province and leaves the text unchanged if none matches. On failure only
     * the message is shown.
     */
    private final Observer<Resource<List<ProvinceBean>>> getProvinceListObserve = provinceBeanResource -> {
        if (provinceBeanResource.code == ResourceError.SUCCESS) {
            provinceBeans = provinceBeanResource.data;
            if (gradesType.equals("add_grades")) {
                rebuildChooseLocation.setText("请选择省份");
            } else if (gradesType.equals("change_grades")) {
                for (ProvinceBean provinceBean : provinceBeanResource.data) {
                    if (provinceBean.getId().equals(checkReviewSituationBean.getProvince())) {
                        rebuildChooseLocation.setText(provinceBean.getDistrict());
                        break;
                    }
                }
            }

            return;
        }
        ToastUtils.showShort(provinceBeanResource.msg);
    };

    /**
     * The dialog's negative button closes this activity, so it is used only for states where the
     * form cannot continue.
     */
    private void pushDialog(String info) {
        DialogInterface.OnClickListener dialogInterface = (dialog, which) -> {
            finish();
        };
        PushDialog.Builder builder = new PushDialog.Builder(this);
        builder.setTitle("提示").setContent(info).setNegativeButton(dialogInterface).create().show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        }

        if (v.getId() == com.weldemex.kuozhi.R.id.rebuild_choose_location) {
            if (provinceBeans == null) {
                return;
            }
            // The picker lists districts in provinceBeans order. The chosen name goes into the
            // TextView and is mapped back to an id only by name at submit time.
            provinceOptions = new OptionsPickerView<>(RebuildCourseActivity.this);
            provinceOptions.setTitle("选择省份");
            ArrayList<String> areas = new ArrayList<>();
            for (ProvinceBean provinceBean : provinceBeans) {
                String provinceBeanDistrict = provinceBean.getDistrict();
                areas.add(provinceBeanDistrict);
            }
            provinceOptions.setPicker(areas);
            provinceOptions.setCyclic(false);
            provinceOptions.setSelectOptions(0);
            provinceOptions.setCancelable(true);
            provinceOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
                rebuildChooseLocation.setText(areas.get(options1));
            });
            provinceOptions.show();
        }

        if (v.getId() == com.weldemex.kuozhi.R.id.rebuild_upload_file) {
            choicePhotoWrapper();
        }

        // Opens the full-screen viewer with a one-item list holding the chosen photo path.
        if (v.getId() == com.weldemex.kuozhi.R.id.rebuild_upload_file_img) {
            if (imgPath == null) {
                ToastUtils.showShort("请选择一张图片");
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            list.add(imgPath);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("image_url_list", list);
            ActivityUtils.startActivity(bundle, ShowBigImageActivity.class);

        }

        if (v.getId() == com.weldemex.kuozhi.R.id.rebuild_btn) {

            // Checks run in a fixed order: province first, then photo, then each row. The first
            // failure shows a toast and stops.
            if (rebuildChooseLocation.getText().toString().equals("请选择省份")) {
                ToastUtils.showShort("请选择您报考的省！");
                return;
            }

            if (imgPath == null) {
                ToastUtils.showShort("请上传您的成绩单！");
                return;
            }

            List<Cate> cateList = new ArrayList<>();
            // getChildCount counts only the row views attached to the RecyclerView. Each is cast
            // to LinearLayout, and its tag, set in convert, receives the typed score. For example,
            // rows "A" with "80" and "B" with "75" produce two Cate entries scored "80" and "75".
            for (int i = 0; i < rebuildRecyclerview.getChildCount(); i++) {
                LinearLayout childAt = (LinearLayout) rebuildRecyclerview.getChildAt(i);
                EditText scoreItemDt = childAt.findViewById(com.weldemex.kuozhi.R.id.rebuild_course_item_dt);
                TextView scoreItemCourse = childAt.findViewById(com.weldemex.kuozhi.R.id.rebuild_course_item_course);

                Cate data = (Cate) childAt.getTag();
                if (data == null) {
                    ToastUtils.showShort("请选择您要考的实务课目！");
                    return;
                }
                if (scoreItemDt.getText().toString().isEmpty()) {
                    ToastUtils.showShort(String.format("请填写%s成绩！", scoreItemCourse.getText().toString()));
                    return;
                }
                // This writes into the Cate held by the adapter or practiceList, so a score typed
                // on one tap is still on that object at the next tap.
                data.setScore(scoreItemDt.getText().toString());
                cateList.add(data);
            }
            if (cateList.isEmpty()) {
                ToastUtils.showShort("请填写你的科目成绩！");
                return;
            }
            LogUtils.d("RebuildCourseActivity", JSON.toJSONString(cateList));

            // The province id is found by matching the displayed district name. If no name
            // matches, nothing is sent. Each successful tap starts a fresh commit and observes the
            // new LiveData.
            if (provinceBeans == null) {
                return;
            }
            for (ProvinceBean provinceBean : provinceBeans) {
                if (provinceBean.getDistrict().equals(rebuildChooseLocation.getText().toString())) {
                    rebuildCourseViewModel.commitYourGradesObserve(provinceBean.getId(), imgPath, JSON.toJSONString(cateList), categoryId).observe(this, commitYourGradesObserve);
                    break;
                }
            }

        }
    }

    /**
     * SUCCESS opens the review screen with the same categoryId and closes this one. ERROR shows a
     * dialog whose button closes this activity. LOADING carries upload progress for the photo
     * view.
     */
    private final Observer<Resource> commitYourGradesObserve = it -> {
        switch (it.code) {
            case ResourceError.SUCCESS:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("category_Id", categoryId);
                        ActivityUtils.startActivity(bundle, ReviewSituationActivity.class);
                        finish();
                    }
                });
                break;
            case ResourceError.ERROR:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pushDialog("当前服务异常，请稍后再试！");
                    }
                });
                break;
            case ResourceError.LOADING:
                // LOADING data must be an Integer, since it is cast directly.
                rebuildUploadFileImg.setProgress((Integer) it.data);
                break;

        }
    };

    /**
     * In add mode an empty list shows a dialog that closes the activity. Otherwise, direction "1"
     * entries become rows in order, direction "2" entries go to practiceList, and any other
     * direction is dropped. One practice row, the first entry, is appended after the fixed rows.
     * For example, [1a, 2x, 1b, 2y] gives rows a, b, x, and the picker offers x and y.
     */
    private final Observer<Resource<ProjectCourseBean>> getProjectGradesObserve = bean -> {
        if (bean.code == ResourceError.SUCCESS) {
            projectCourseBean = bean.data;
            List<Cate> lists = bean.data.getCate_list();
            if (lists.isEmpty()) {
                pushDialog("当前课时不可申请重修！");
                return;
            }
            ArrayList<Cate> cateList = new ArrayList<>();
            practiceList = new ArrayList<Cate>();
            for (Cate cate : bean.data.getCate_list()) {
                if ("1".equals(cate.getDirection())) {
                    cateList.add(cate);
                    continue;
                }
                if ("2".equals(cate.getDirection())) {
                    practiceList.add(cate);
                    continue;
                }
            }
            if (!practiceList.isEmpty()) {
                Cate cate = practiceList.get(0);
                cateList.add(cate);
            }
            quickAdapter.addDataIntoRv(cateList);
        }
    };

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据，图片加载引擎
                    .setFileProviderAuthority("com.weldemex.selrivel.fileprovider")
                    .start(RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the album result is handled. The upload prompt is swapped for the image view, reset
        // to progress 0, before the photo list is checked.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            rebuildUploadFile.setVisibility(View.GONE);
            rebuildUploadFileImg.setVisibility(View.VISIBLE);
            rebuildUploadFileImg.setProgress(0);
            if (resultPhotos != null) {
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                // Only the first returned photo is used, and its path becomes the one submitted.
                imgPath = resultPhotos.get(0).path;
                Glide.with(this).load(imgPath).apply(requestOptions).into(rebuildUploadFileImg.getImg());
                // Deleting clears the chosen path and swaps the visibility back to the upload prompt.
                rebuildUploadFileImg.setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgPath = null;
                        rebuildUploadFile.setVisibility(View.VISIBLE);
                        rebuildUploadFileImg.setVisibility(View.GONE);
                    }
                });
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取触摸动作，如果ACTION_DOWN，回收键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN && KeyboardUtils.isSoftInputVisible(mContext)) {
            KeyboardUtils.hideSoftInput(mContext);
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getLayoutId() {
        return com.weldemex.kuozhi.R.layout.activity_rebuild_course;
    }


}
