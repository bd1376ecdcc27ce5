/*
 * Shows an article or a notification as rich text, chosen by the "rich_text_type" extra and
 * identified by "rich_text_id". onCreate binds the header views first, then initData prepares the
 * RichText cache, loading dialog and presenter and sends the request. The presenter calls
 * showLoading and hideLoading around the request, then one success or failure method. Success
 * fills the header title and renders the HTML into the text view. A type other than "article" or
 * "notification" sends no request and leaves the screen empty.
 */
package com.weldemex.kuozhi.v6.show;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;
import com.google.gson.JsonObject;
import com.zzhoujay.richtext.RichText;

import java.util.Objects;

public class RichTextActivity extends BaseActivity<RichTextContract.Presenter> implements RichTextContract.View {
    private TextView mRichText;
    private ESIconView mIbBack;
    private TextView mIbHead;
    /**
     * Created in initData before the request starts, so showLoading and hideLoading find it set.
     */
    private LoadDialog loadDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rich_text_layout);
        initView();
        initData();
    }

    private void initData() {
        // The RichText cache directory is set before any content is rendered; onDestroy clears
        // this activity's RichText state.
        RichText.initCacheDir(this);
        String richTextId = getIntent().getStringExtra("rich_text_id");
        loadDialog = LoadDialog.create(this);
        // The presenter's constructor casts this activity to BaseActivity to get its lifecycle
        // provider.
        mPresenter = new RichTextPresenter(this);
        // Objects.equals tolerates a missing type extra, which simply matches neither branch.
        if(Objects.equals(getIntent().getStringExtra("rich_text_type"), "article")){
            mPresenter.getArticesRichTextContent(richTextId);
        }else if(Objects.equals(getIntent().getStringExtra("rich_text_type"), "notification")){
            mPresenter.getNotificationRichTextContent(richTextId);
        }
    }

    private void initView() {
        mRichText = findViewById(R.id.rich_text);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichTextActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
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
    public void getArticleRichTextContentSuccess(JsonObject jsonObject) {
        // The response must hold a "data" object with string "title" and "body" fields; if a field
        // is missing, get returns null and the chained call throws.
        mIbHead.setText(jsonObject.get("data").getAsJsonObject().get("title").getAsString());
        ShowHtmlUtils.showNewsTextView(this,jsonObject.get("data").getAsJsonObject().get("body").getAsString(),mRichText);
    }

    @Override
    public void getArticleRichTextContentFailed(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void getNotificationRichTextContentSuccess(JsonObject jsonObject) {
        mIbHead.setText(jsonObject.get("data").getAsJsonObject().get("title").getAsString());
        // Notifications carry their HTML in "content", unlike articles, which use "body".
        ShowHtmlUtils.showNewsTextView(this,jsonObject.get("data").getAsJsonObject().get("content").getAsString(),mRichText);
    }

    @Override
    public void getNotificationRichTextContentFailed(String error) {
        ToastUtils.showShort(error);
    }
}
