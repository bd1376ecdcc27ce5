/*
 * Screen for reporting an error in one question: the user picks one of four fixed problem types
 * from a single-choice list, types a description, and the commit button sends question id, type
 * index and text through ChangeExercisePresenter as multipart form fields. The presenter drives
 * the loading dialog and answers through the success and failure callbacks; a 200 code shows a
 * confirmation dialog whose button closes the screen.
 */
package com.weldemex.kuozhi.v6.timu.changeexercise;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.hyphenate.easeim.view.PushDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

public class ChangeExerciseActivity extends BaseActivity<ChangeExerciseContract.ChangeExercisePresenter> implements ChangeExerciseContract.ChangeExerciseView {

    private LoadDialog loadDialog;
    private final String[] question = {"题干有误", "答案有误", "解析有误", "其他问题"};
    /**
     * Adapter data; a row's index in this list is the value sent as the type field.
     */
    private final ArrayList<String> listData = new ArrayList<>(Arrays.asList(question));
    /**
     * Index of the highlighted row; it starts beyond the four rows, so no row is highlighted at
     * first.
     */
    private int selPosition = 101;
    /**
     * Stays -1 until the first row tap, when it takes the old selPosition; the commit check uses
     * it to tell whether any type was picked.
     */
    private int previousPosition = -1;
    /**
     * Question id from the "id" extra, 0 if absent.
     */
    private int chooseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_exercise_layout);
        initView();
        initData();
    }

    private void initData() {
        loadDialog = LoadDialog.create(this);
        mPresenter = new ChangeExercisePresenter(this);
        chooseId = getIntent().getIntExtra("id", 0);
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.change_exercise_rv);
        ESIconView back = findViewById(com.weldemex.selrivel.R.id.ib_back);
        back.setOnClickListener(v -> onBackPressed());
        TextView head = findViewById(com.weldemex.selrivel.R.id.ib_head);
        head.setText("题目纠错");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cast assumes the default animator; turning off change animations keeps a rebound row
        // from cross-fading when its selection changes.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        QuickAdapter<String> quickAdapter = new QuickAdapter<String>(listData) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.change_exercise_item;
            }

            @Override
            public void convert(MyViewHolder holder, String data, int position) {
                holder.setText(R.id.change_exercise_item_question, data);
                // Rebinding derives the highlight from selPosition, so a row redrawn by
                // notifyItemChanged loses it unless it is the selected one.
                holder.itemView.setSelected(holder.getLayoutPosition() == selPosition);
                // The tapped row is marked directly and only the previous row is rebound: tapping
                // row 2 after row 0 sets selPosition to 2 and redraws row 0 unselected.
                holder.itemView.setOnClickListener(v -> {
                    holder.itemView.setSelected(true);
                    previousPosition = selPosition;
                    selPosition = holder.getLayoutPosition();
                    notifyItemChanged(previousPosition);
                });
            }
        };
        recyclerView.setAdapter(quickAdapter);
        TextView commit = findViewById(R.id.change_exercise_commit);
        EditText editText = findViewById(R.id.change_exercise_edit);
        commit.setOnClickListener(v -> {
            if (previousPosition == -1) {
                ToastUtils.showShort("请选择一个类型提交！");
                return;
            }
            String content = editText.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入纠错内容，谢谢！");
                return;
            }
            List<MultipartBody.Part> params = new ArrayList<>();
            params.add(MultipartBody.Part.createFormData("questionId", String.valueOf(chooseId)));
            // Type is the zero-based row index: the second label, "答案有误", is sent as "1".
            params.add(MultipartBody.Part.createFormData("type", String.valueOf(selPosition)));
            params.add(MultipartBody.Part.createFormData("content", content));
            mPresenter.submitChangeExercise(params);
        });
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    @Override
    public void submitChangeExerciseSuccess(JsonObject jsonObject) {
        // Any other code shows nothing and the screen stays open.
        if (jsonObject.get("code").getAsInt() == 200) {
            PushDialog.Builder builder = new PushDialog.Builder(this);
            builder.setTitle("提交成功");
            builder.setContent("您的反馈已提交，我们会及时处理~");
            builder.setNegativeButton((dialog, which) -> finish());
            builder.create().show();
        }
    }

    @Override
    public void submitChangeExerciseFailed(String message) {
        ToastUtils.showShort(message);
    }
}
