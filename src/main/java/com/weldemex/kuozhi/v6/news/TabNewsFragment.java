/*
 * Shows a tab of news and notification sections, each with its own inner list, for a project
 * category id stored in shared preferences under "newsCategroy". initData creates the
 * TabNewsPresenter and requests that category's data, or opens ChooseProjectActivity when no
 * category is stored. It also reloads when a "choose_project_new" LiveDataBus event carries true,
 * and again on pull-to-refresh. The presenter hands the JSON back to getTabNewsDataSuccess, which
 * turns the "data" object into an ordered list of key/value entries for the outer adapter, whose
 * convert picks a section by key and builds a nested adapter whose rows open RichTextActivity.
 */
package com.weldemex.kuozhi.v6.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v4.examclass.ChooseProjectActivity;
import com.weldemex.kuozhi.v6.OnClickEvent;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.bean.NewsBean;
import com.weldemex.kuozhi.v6.bean.NotificationBean;
import com.weldemex.kuozhi.v6.show.RichTextActivity;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TabNewsFragment extends BaseFragment<TabNewsContract.TabNewsPresenter> implements TabNewsContract.TabNewsView {
    private SmartRefreshLayout refreshLayout;
    private QuickAdapter<Map.Entry<String,Object>> quickAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.tab_news_fragment, container, false);
        // initView must run before initData, because initData's observer and the data callback
        // both use quickAdapter, which initView creates.
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View inflate) {
        RecyclerView rv = inflate.findViewById(R.id.tab_news_rv);
        // The refresh layout id comes from another module's R class, not this app's R.
        refreshLayout = inflate.findViewById(com.weldemex.selrivel.R.id.refreshLayout);
        // The outer list has one row per top-level key of the response's data object. The entry
        // value is the raw section payload and is parsed again on every bind.
        quickAdapter = new QuickAdapter<Map.Entry<String,Object>>(new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, Map.Entry<String, Object> data, int position) {
                // Keys are matched exactly. Any other key still gets a row from
                // tab_news_item_layout, but convert sets nothing on it.
                if("article".equals(data.getKey())){
                    holder.setText(R.id.tab_news_item_type,"考试资讯");
                    // The value's toString must be a JSON array of news objects, which fastjson
                    // maps into NewsBean items.
                    List<NewsBean> newsList = JSONObject.parseArray(data.getValue().toString(),NewsBean.class);
                    RecyclerView recyclerView = holder.getRecyclerView(R.id.tab_news_item_rv);
                    // A fresh layout manager and adapter are set on each bind, so a recycled row
                    // does not keep the previous section's items.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(new QuickAdapter<NewsBean>(newsList) {
                        @Override
                        public void convert(MyViewHolder holder, NewsBean data, int position) {
                            // Rows without a picture hide the image view. The VISIBLE branch is
                            // needed because a recycled holder may have been hidden earlier.
                            if(data.getPicture()==null||data.getPicture().isEmpty()){
                                holder.getView(R.id.news_item_image).setVisibility(View.GONE);
                            }else {
                                holder.getView(R.id.news_item_image).setVisibility(View.VISIBLE);
                                // Glide is tied to the hosting activity and shows default_course
                                // until the picture loads.
                                Glide.with(requireActivity())
                                        .load(data.getPicture())
                                        .placeholder(R.drawable.default_course)
                                        .into((ImageView) holder.getView(R.id.news_item_image));
                            }

                            holder.setText(R.id.news_item_title,data.getTitle());
                            // publishedTime is a string of seconds. Multiplying by 1000 gives the
                            // milliseconds that millis2String expects, e.g. "1500000000" becomes
                            // 1500000000000.
                            holder.setText(R.id.news_item_date,TimeUtils.millis2String(Long.parseLong(data.getPublishedTime())*1000));
                            holder.setText(R.id.news_item_num,data.getHits());
                            holder.itemView.setOnClickListener(v->{
                                Bundle bundle = new Bundle();
                                // RichTextActivity receives the item id, this fragment as source
                                // and the type "article". Notification rows send the same keys
                                // with type "notification".
                                bundle.putString("rich_text_id",data.getId());
                                bundle.putString("rich_text_from","TabNewsFragment");
                                bundle.putString("rich_text_type","article");
                                ActivityUtils.startActivity(bundle, RichTextActivity.class);
                            });
                        }

                        @Override
                        public int getLayoutId(int viewType) {
                            return R.layout.tab_news_new_item;
                        }
                    });
                    holder.setText(R.id.tab_news_item_more,"全部");
                    // The header's "全部" link opens the full news list in MoreNewsActivity through
                    // OnClickEvent's singleClick.
                    holder.getView(R.id.tab_news_item_more).setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View view) {
                            ActivityUtils.startActivity(MoreNewsActivity.class);
                        }
                    });
                }else if("notification".equals(data.getKey())){
                    holder.setText(R.id.tab_news_item_type,"通知中心");
                    // Notification sections follow the same pattern, with NotificationBean rows in
                    // tab_news_natification_item and a link to MoreNotesActivity.
                    List<NotificationBean> notify = JSONObject.parseArray(data.getValue().toString(),NotificationBean.class);
                    QuickAdapter<NotificationBean> quickAdapter1 = new QuickAdapter<NotificationBean>(notify){

                        @Override
                        public void convert(MyViewHolder holder, NotificationBean data, int position) {
                            holder.setText(R.id.notification_item_title,data.getTitle());
                            // sendedTime is also in seconds and gets the same ×1000 conversion
                            // before formatting.
                            holder.setText(R.id.notification_item_date,TimeUtils.millis2String(Long.parseLong(data.getSendedTime())*1000));
                            holder.itemView.setOnClickListener(v->{
                                Bundle bundle = new Bundle();
                                bundle.putString("rich_text_id",data.getId());
                                bundle.putString("rich_text_from","TabNewsFragment");
                                bundle.putString("rich_text_type","notification");
                                ActivityUtils.startActivity(bundle, RichTextActivity.class);
                            });
                        }

                        @Override
                        public int getLayoutId(int viewType) {
                            return R.layout.tab_news_natification_item;
                        }
                    };
                    RecyclerView recyclerView = holder.getRecyclerView(R.id.tab_news_item_rv);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(quickAdapter1);
                    holder.setText(R.id.tab_news_item_more,"全部");
                    holder.getView(R.id.tab_news_item_more).setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View view) {
                            ActivityUtils.startActivity(MoreNotesActivity.class);
                        }
                    });
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.tab_news_item_layout;
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(quickAdapter);
        // Only pull-to-refresh is enabled; this tab has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Without a stored category a refresh sends no request. finishRefresh(2000) ends the
            // animation after a fixed two-second delay either way, not when the response arrives.
            if (SPStaticUtils.contains("newsCategroy"))
                mPresenter.getTabNewsData(Integer.parseInt(SPStaticUtils.getString("newsCategroy")));
            refreshLayout.finishRefresh(2000);
        });

    }
    private void initData() {
        // The presenter's constructor casts this fragment to NaviComponent to bind its requests to
        // the fragment lifecycle.
        mPresenter = new TabNewsPresenter(this);
        // The observer is scoped to the view lifecycle, so events stop arriving once the view is
        // destroyed. A true value clears the current sections before loading the newly stored
        // category, so two categories' sections are not mixed.
        LiveDataBus.get().with("choose_project_new", Boolean.class).observe(getViewLifecycleOwner(),new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    quickAdapter.removeAllDatas();
                    mPresenter.getTabNewsData(Integer.parseInt(SPStaticUtils.getString("newsCategroy")));
                }
            }
        });
        // When no category is stored, the user is sent to pick a project with an empty
        // FIRST_CHOOSE extra. Data then loads only through the choose_project_new event or a
        // refresh.
        if(SPStaticUtils.contains("newsCategroy"))
           mPresenter.getTabNewsData(Integer.parseInt(SPStaticUtils.getString("newsCategroy")));
        else{
            Bundle bundle = new Bundle();
            bundle.putString("FIRST_CHOOSE","");
            ActivityUtils.startActivity(bundle, ChooseProjectActivity.class);
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getTabNewsDataSuccess(JsonObject object) {
        // A non-200 body still arrives here through the presenter's onNext and is dropped without
        // any message. Only errors reach getTabNewsDatasFailed.
        if(object.get("code").getAsInt()!=200) return;
        // Feature.OrderedField keeps keys in response order, so sections appear as the server
        // sends them. For example, {"article":[...],"notification":[...]} puts the news section
        // first.
        LinkedHashMap<String, Object> map = JSON.parseObject(object.get("data").toString(), LinkedHashMap.class,Feature.OrderedField);
        List<Map.Entry<String, Object>> list = new ArrayList<>(map.entrySet());
        // This method does not clear existing rows; only the choose_project_new observer calls
        // removeAllDatas before a new load.
        quickAdapter.addDataIntoRv(list);
    }
    @Override
    public void getTabNewsDatasFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are also bound to the fragment lifecycle inside the presenter, apart from this
        // unsubscribe call.
        mPresenter.unsubscribe();
    }

}
