/*
 * "Mine" tab screen that shows the user's name, signature, avatar and three learning counters
 * above a two-section menu drawn by MineAdapter. initView builds the section list. initData
 * creates the view model, observes user-info results, and either shows logged-out placeholders or
 * requests fresh info. setClickEvent wires the header views and menu entries, relying on
 * quickAdapter from initView. Login and logout messages and the "change_user_info" bus event all
 * trigger a refetch. Navigation goes through jumpTo, which sends logged-out users to the login
 * screen instead.
 */
package com.weldemex.kuozhi.v6.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.listener.NormalCallback;
import com.weldemex.kuozhi.v3.model.sys.MessageType;
import com.weldemex.kuozhi.v3.model.sys.WidgetMessage;
import com.weldemex.kuozhi.v3.ui.im.BaseFragment;
import com.weldemex.kuozhi.v6.http.SelrivelViewModel;
import com.weldemex.kuozhi.v6.my.address.AddressActivity;
import com.weldemex.kuozhi.v6.my.contractus.ContactCustomerActivity;
import com.weldemex.kuozhi.v6.my.electronicInvoice.ElectronicInvoiceActivity;
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseActivity;
import com.weldemex.kuozhi.v6.my.myInfo.MyInformationActivity;
import com.weldemex.kuozhi.v6.my.mycoupon.MyCouponActivity;
import com.weldemex.kuozhi.v6.my.myorder.MyOrderActivity;
import com.weldemex.kuozhi.v6.my.myteacher.MyTeacherActivity;
import com.weldemex.kuozhi.v6.my.problemfeedback.ProblemFeedBackActivity;
import com.weldemex.kuozhi.v6.my.protocol.ProtocolListActivity;
import com.weldemex.kuozhi.v6.my.qrcode.QrCodeActivity;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintActivity;
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.ShareAndGetMoneyActivity;
import com.weldemex.kuozhi.v6.rebuild.Resource;
import com.weldemex.kuozhi.v6.setting.SettingNewActivity;
import com.weldemex.kuozhi.v6.until.ClickUtils;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineNewFragment extends BaseFragment {

   private TextView tvName;
   private TextView mTvTag;
   private CircleImageView ivAvatar;
   private LinearLayout mMySetting;
   private RecyclerView mineRecycler;
   private MineAdapter quickAdapter;
   private SelrivelViewModel selrivelViewModel;
   private LinearLayout mMyQianDao;
   private TextView mMySeeTime;
   private TextView mMyDoHome;
   private TextView mMyStudyDay;
   private TextView mActivityRunning;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContainerView(R.layout.fragment_mine_new);
   }

   @Override
   protected void initView(View view) {
      tvName = view.findViewById(R.id.tv_name);
      mTvTag = view.findViewById(R.id.tv_tag);
      ivAvatar = view.findViewById(R.id.iv_avatar);
      mMySetting = view.findViewById(R.id.my_setting);
      mMySeeTime = view.findViewById(R.id.my_see_time);
      mMyDoHome = view.findViewById(R.id.my_do_home);
      mMyStudyDay = view.findViewById(R.id.my_study_day);
      mMyQianDao = view.findViewById(R.id.my_qian_dao);
      mineRecycler = view.findViewById(R.id.mine_recycler);
      mActivityRunning = view.findViewById(R.id.mine_activity);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
      linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
      mineRecycler.setLayoutManager(linearLayoutManager);
      // These titles must equal the strings MineAdapter compares; any other text would render an
      // empty grid.
      List<String> itemTops = new ArrayList<>();
      itemTops.add("账户中心");
      itemTops.add("服务中心");
      quickAdapter = new MineAdapter(mContext,itemTops);
      mineRecycler.setAdapter(quickAdapter);
   }

   @Override
   protected void initData() {
      // Scoped to this fragment, so later getUserInfo calls go through the same instance whose
      // results the observer receives.
      selrivelViewModel = new ViewModelProvider(this).get(SelrivelViewModel.class);
      // The observer is attached before any request, so the result of the getUserInfo call below
      // is delivered to it.
      selrivelViewModel.getUserInfoObserable().observe(this, getUserInfoListener());
      // With no logged-in user, placeholders are shown and no request is made.
      if (app.loginUser == null) {
         initUserInfo();
      } else {
         selrivelViewModel.getUserInfo();
      }
      // Any post on "change_user_info" triggers a refetch whatever its Boolean value. The
      // subscription is tied to the view lifecycle, so it ends when the view is destroyed.
      LiveDataBus.get().with("change_user_info", Boolean.class).
            observe(getViewLifecycleOwner(), b -> selrivelViewModel.getUserInfo());

   }

   /**
    * Resets the header to its logged-out state: login prompt, default signature, default avatar,
    * and "0" for all three counters.
    */
   private void initUserInfo(){
      tvName.setText(getString(R.string.tap_to_login));
      mTvTag.setText("还没有个性签名哦");
      Glide.with(requireContext()).load(ResourcesCompat.getDrawable(getResources(), R.drawable.new_default_avatar, null)).into(ivAvatar);
      mMySeeTime.setText("0");
      mMyDoHome.setText("0");
      mMyStudyDay.setText("0");
   }

   private Observer<Resource<JsonObject>> getUserInfoListener() {
     return (Observer<Resource<JsonObject>>) jsonObjectResource -> {
         // Code 1000 takes the same path as having no login: placeholders are shown and the data
         // is not read.
         if (jsonObjectResource.code == 1000) {
            initUserInfo();
            return;
         }
         // Every other code reads app.loginUser and the learntime, learnDay and learnQuestion
         // keys, so both must be present here.
         tvName.setText(app.loginUser.nickname);
         mTvTag.setText(app.loginUser.signature);
         Glide.with(requireContext()).load(app.loginUser.getMediumAvatar()).into(ivAvatar);
         // Empty values get defaults that differ per counter: learntime "" shows "0.0" and
         // learnDay "" shows "0", while learnQuestion "" stays blank. Non-empty values such as
         // "12.5" are shown as they are.
         mMySeeTime.setText(jsonObjectResource.data.get("learntime").getAsString().isEmpty()?"0.0":jsonObjectResource.data.get("learntime").getAsString());
         mMyStudyDay.setText(jsonObjectResource.data.get("learnDay").getAsString().isEmpty()?"0":jsonObjectResource.data.get("learnDay").getAsString());
         mMyDoHome.setText(jsonObjectResource.data.get("learnQuestion").getAsString().isEmpty()?"":jsonObjectResource.data.get("learnQuestion").getAsString());
      };
   }

   @Override
   protected void setClickEvent() {
      ClickUtils.fastClickChecked(mMySetting, getClickSettingListener());
      // Name and avatar open the same screen through jumpTo, so both need a login.
      ClickUtils.fastClickChecked(tvName, getUserViewClickListener());
      ClickUtils.fastClickChecked(ivAvatar, getUserViewClickListener());
      ClickUtils.fastClickChecked(mMyQianDao,getClickQianDaoListener());
      ClickUtils.fastClickChecked(mActivityRunning,getClickActivityRunningListener());
      // Menu names must match the strings built in MineAdapter exactly; a name with no case falls
      // through the switch and nothing opens.
      quickAdapter.setOnClickItemListener(new MineAdapter.OnClickItemListener() {
         @Override
         public void onClickItemListener(String itemName) {
            switch (itemName) {
               case "我的订单":
                  jumpTo(MyOrderActivity.class);
                  break;
               case "我的收据":
                  jumpTo(ElectronicInvoiceActivity.class);
                  break;
               case "电子协议":
                  jumpTo(ProtocolListActivity.class);
                  break;
               case "收货地址":
                  jumpTo(AddressActivity.class);
                  break;
               case "优惠券":
                  jumpTo(MyCouponActivity.class);
                  break;
               case "班主任":
                  jumpTo(MyTeacherActivity.class);
                  break;
               case "联系客服":
                  jumpTo(ContactCustomerActivity.class);
                  break;
               case "问题反馈":
                  jumpTo(ProblemFeedBackActivity.class);
                  break;
               case "服务投诉":
                  jumpTo(ServiceComplaintActivity.class);
                  break;
               case "错题反馈":
                  jumpTo(ErrorExerciseActivity.class);
                  break;
            }
         }
      });
   }

   private View.OnClickListener getClickActivityRunningListener() {
      return view -> jumpTo(ShareAndGetMoneyActivity.class);
   }

   private View.OnClickListener getClickQianDaoListener() {
      return view -> jumpTo(QrCodeActivity.class);
   }

   private View.OnClickListener getClickSettingListener() {
      // Settings is opened directly, skipping the login check that jumpTo applies.
      return view -> ActivityUtils.startActivity(SettingNewActivity.class);
   }

   private View.OnClickListener getUserViewClickListener() {
      return view -> jumpTo(MyInformationActivity.class);
   }
   /**
    * A logged-in user goes straight to clazz. Otherwise the login plugin is started by name and
    * plays a down-to-up animation on success; the requested screen is not opened after login.
    */
   public void jumpTo(Class clazz) {
      if (app.loginUser != null) {
         startActivity(new Intent(getActivity(), clazz));
      } else {
         app.mEngine.runNormalPluginWithAnim("LoginNewActivity", mContext, null, new NormalCallback() {
            @Override
            public void success(Object obj) {
               mActivity.overridePendingTransition(R.anim.down_to_up, R.anim.none);
            }
         });
      }
   }

   @Override
   public MessageType[] getMsgTypes() {
      MessageType[] messageTypes = new MessageType[]{
              new MessageType("login_success"),
              new MessageType("third_party_login_success"),
              new MessageType("logout_success")
      };
      return messageTypes;
   }

   @Override
   public void invoke(WidgetMessage message) {
      MessageType messageType = message.type;
      // All three messages trigger the same refetch; the user-info observer then shows either the
      // profile or the placeholders.
      if (messageType.type.equals("login_success") || messageType.type.equals("third_party_login_success")
              || messageType.type.equals("logout_success")) {
         // The refetch is posted to the UI thread. selrivelViewModel must already have been created
         // by initData.
         mActivity.runOnUiThread(new Runnable() {
            public void run() {
               selrivelViewModel.getUserInfo();
            }
         });
      }
   }
}
