/*
 * Links this module's layout resources to their binding classes and answers the reverse lookups
 * the data binding runtime asks for. getDataBinder turns a layout resource id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names that same
 * layout, and then builds the matching binding class. getLayoutId goes the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup. convertBrIdToString maps variable ids to
 * names through InnerBrLookup. collectDependencies hands back the mappers of the other libraries,
 * so layouts that are not in these tables can be resolved there.
 */
package com.selrivel.mineinfo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivel.mineinfo.databinding.ActivityApplyInvoiceBindingImpl;
import com.selrivel.mineinfo.databinding.ActivityChangeAddressBindingImpl;
import com.selrivel.mineinfo.databinding.ActivityChangePasswordBindingImpl;
import com.selrivel.mineinfo.databinding.ActivityCourseAnwser3BindingImpl;
import com.selrivel.mineinfo.databinding.ActivityHostBindingImpl;
import com.selrivel.mineinfo.databinding.ActivityLearnAskAnwser3BindingImpl;
import com.selrivel.mineinfo.databinding.ActivityLearnAskAnwserDetail3BindingImpl;
import com.selrivel.mineinfo.databinding.ActivityMineInfoBindingImpl;
import com.selrivel.mineinfo.databinding.ActivityMyAgreementBindingImpl;
import com.selrivel.mineinfo.databinding.ActivityMyReceiptBindingImpl;
import com.selrivel.mineinfo.databinding.ActivityOrderDetailBindingImpl;
import com.selrivel.mineinfo.databinding.ActivityPdfDetailBindingImpl;
import com.selrivel.mineinfo.databinding.ActivitySaoPictureBindingImpl;
import com.selrivel.mineinfo.databinding.ActivitySettingBindingImpl;
import com.selrivel.mineinfo.databinding.ActivitySignInRecordBindingImpl;
import com.selrivel.mineinfo.databinding.ClassDetailBottomCommit2BindingImpl;
import com.selrivel.mineinfo.databinding.FragmentMineProjectBindingImpl;
import com.selrivel.mineinfo.databinding.FragmentNoticeNewsBindingImpl;
import com.selrivel.mineinfo.databinding.LayoutLogisticsBindingImpl;
import com.selrivel.mineinfo.databinding.LayoutMaterialsmMailedBindingImpl;
import com.selrivel.mineinfo.databinding.LayoutNewsBindingImpl;
import com.selrivel.mineinfo.databinding.MineAccountLayoutBindingImpl;
import com.selrivel.mineinfo.databinding.MineAddressLayoutBindingImpl;
import com.selrivel.mineinfo.databinding.MineCouponLayoutBindingImpl;
import com.selrivel.mineinfo.databinding.MineErrorLayoutBindingImpl;
import com.selrivel.mineinfo.databinding.MineGzhLayoutBindingImpl;
import com.selrivel.mineinfo.databinding.MineNewsLayoutBindingImpl;
import com.selrivel.mineinfo.databinding.MineOrderLayoutBindingImpl;
import com.selrivel.mineinfo.databinding.MineQuestionLayoutBindingImpl;
import com.selrivel.mineinfo.databinding.PayOrderLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled once when the class loads, so every instance shares the same
 * read-only tables. Adding a layout means updating four places together: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and an InnerLayoutIdLookup
 * entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 30 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key. That 0 is how getDataBinder tells a layout of another module apart from one of
   * these 30.
   */
  private static final int LAYOUT_ACTIVITYAPPLYINVOICE = 1;

  private static final int LAYOUT_ACTIVITYCHANGEADDRESS = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCOURSEANWSER3 = 4;

  private static final int LAYOUT_ACTIVITYHOST = 5;

  private static final int LAYOUT_ACTIVITYLEARNASKANWSER3 = 6;

  private static final int LAYOUT_ACTIVITYLEARNASKANWSERDETAIL3 = 7;

  private static final int LAYOUT_ACTIVITYMINEINFO = 8;

  private static final int LAYOUT_ACTIVITYMYAGREEMENT = 9;

  private static final int LAYOUT_ACTIVITYMYRECEIPT = 10;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPDFDETAIL = 12;

  private static final int LAYOUT_ACTIVITYSAOPICTURE = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSIGNINRECORD = 15;

  private static final int LAYOUT_CLASSDETAILBOTTOMCOMMIT2 = 16;

  private static final int LAYOUT_FRAGMENTMINEPROJECT = 17;

  private static final int LAYOUT_FRAGMENTNOTICENEWS = 18;

  private static final int LAYOUT_LAYOUTLOGISTICS = 19;

  private static final int LAYOUT_LAYOUTMATERIALSMMAILED = 20;

  private static final int LAYOUT_LAYOUTNEWS = 21;

  private static final int LAYOUT_MINEACCOUNTLAYOUT = 22;

  private static final int LAYOUT_MINEADDRESSLAYOUT = 23;

  private static final int LAYOUT_MINECOUPONLAYOUT = 24;

  private static final int LAYOUT_MINEERRORLAYOUT = 25;

  private static final int LAYOUT_MINEGZHLAYOUT = 26;

  private static final int LAYOUT_MINENEWSLAYOUT = 27;

  private static final int LAYOUT_MINEORDERLAYOUT = 28;

  private static final int LAYOUT_MINEQUESTIONLAYOUT = 29;

  private static final int LAYOUT_PAYORDERLAYOUT = 30;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 30
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each resource id maps to a distinct constant. Two layouts sharing one constant would send
    // the second to the wrong switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_invoice, LAYOUT_ACTIVITYAPPLYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_address, LAYOUT_ACTIVITYCHANGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_anwser3, LAYOUT_ACTIVITYCOURSEANWSER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_host, LAYOUT_ACTIVITYHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_ask_anwser3, LAYOUT_ACTIVITYLEARNASKANWSER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_ask_anwser_detail3, LAYOUT_ACTIVITYLEARNASKANWSERDETAIL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_info, LAYOUT_ACTIVITYMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_agreement, LAYOUT_ACTIVITYMYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_receipt, LAYOUT_ACTIVITYMYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_detail, LAYOUT_ACTIVITYPDFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sao_picture, LAYOUT_ACTIVITYSAOPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_record, LAYOUT_ACTIVITYSIGNINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_detail_bottom_commit2, LAYOUT_CLASSDETAILBOTTOMCOMMIT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_project, LAYOUT_FRAGMENTMINEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_news, LAYOUT_FRAGMENTNOTICENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_logistics, LAYOUT_LAYOUTLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_materialsm_mailed, LAYOUT_LAYOUTMATERIALSMMAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news, LAYOUT_LAYOUTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_account_layout, LAYOUT_MINEACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_address_layout, LAYOUT_MINEADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_coupon_layout, LAYOUT_MINECOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_error_layout, LAYOUT_MINEERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_gzh_layout, LAYOUT_MINEGZHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_news_layout, LAYOUT_MINENEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_order_layout, LAYOUT_MINEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_question_layout, LAYOUT_MINEQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_order_layout, LAYOUT_PAYORDERLAYOUT);
  }

  /**
   * Single-root binding lookup. Its outcomes are null for a layout that is not in the table,
   * RuntimeException for an untagged root, IllegalArgumentException for a tag naming something
   * else, and otherwise a new binding built on the given view and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, so the method falls through to return null without
    // touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. An untagged view of another
      // module's layout therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws otherwise. A view inflated from
      // another layout, or with a different suffix, cannot be bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYINVOICE: {
          // equals is called on the literal, so a non-String tag simply fails the comparison and
          // reaches the throw. The tag has already been checked for null above.
          if ("layout/activity_apply_invoice_0".equals(tag)) {
            return new ActivityApplyInvoiceBindingImpl(component, view);
          }
          // The message carries the received tag, which shows which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEADDRESS: {
          if ("layout/activity_change_address_0".equals(tag)) {
            return new ActivityChangeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEANWSER3: {
          if ("layout/activity_course_anwser3_0".equals(tag)) {
            return new ActivityCourseAnwser3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_anwser3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOST: {
          if ("layout/activity_host_0".equals(tag)) {
            return new ActivityHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNASKANWSER3: {
          if ("layout/activity_learn_ask_anwser3_0".equals(tag)) {
            return new ActivityLearnAskAnwser3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_ask_anwser3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNASKANWSERDETAIL3: {
          if ("layout/activity_learn_ask_anwser_detail3_0".equals(tag)) {
            return new ActivityLearnAskAnwserDetail3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_ask_anwser_detail3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINFO: {
          if ("layout/activity_mine_info_0".equals(tag)) {
            return new ActivityMineInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAGREEMENT: {
          if ("layout/activity_my_agreement_0".equals(tag)) {
            return new ActivityMyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRECEIPT: {
          if ("layout/activity_my_receipt_0".equals(tag)) {
            return new ActivityMyReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFDETAIL: {
          if ("layout/activity_pdf_detail_0".equals(tag)) {
            return new ActivityPdfDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAOPICTURE: {
          if ("layout/activity_sao_picture_0".equals(tag)) {
            return new ActivitySaoPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sao_picture is invalid. Received: " + tag);
        }
        // For example, R.layout.activity_setting maps to 14 in the lookup. A root tagged
        // "layout/activity_setting_0" then produces an ActivitySettingBindingImpl, and a root
        // tagged "layout/mine_news_layout_0" throws here instead.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINRECORD: {
          if ("layout/activity_sign_in_record_0".equals(tag)) {
            return new ActivitySignInRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSDETAILBOTTOMCOMMIT2: {
          if ("layout/class_detail_bottom_commit2_0".equals(tag)) {
            return new ClassDetailBottomCommit2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_detail_bottom_commit2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEPROJECT: {
          if ("layout/fragment_mine_project_0".equals(tag)) {
            return new FragmentMineProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICENEWS: {
          if ("layout/fragment_notice_news_0".equals(tag)) {
            return new FragmentNoticeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGISTICS: {
          if ("layout/layout_logistics_0".equals(tag)) {
            return new LayoutLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATERIALSMMAILED: {
          if ("layout/layout_materialsm_mailed_0".equals(tag)) {
            return new LayoutMaterialsmMailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_materialsm_mailed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWS: {
          if ("layout/layout_news_0".equals(tag)) {
            return new LayoutNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_news is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACCOUNTLAYOUT: {
          if ("layout/mine_account_layout_0".equals(tag)) {
            return new MineAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_account_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEADDRESSLAYOUT: {
          if ("layout/mine_address_layout_0".equals(tag)) {
            return new MineAddressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_address_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOUPONLAYOUT: {
          if ("layout/mine_coupon_layout_0".equals(tag)) {
            return new MineCouponLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEERRORLAYOUT: {
          if ("layout/mine_error_layout_0".equals(tag)) {
            return new MineErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEGZHLAYOUT: {
          if ("layout/mine_gzh_layout_0".equals(tag)) {
            return new MineGzhLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_gzh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINENEWSLAYOUT: {
          if ("layout/mine_news_layout_0".equals(tag)) {
            return new MineNewsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_news_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEORDERLAYOUT: {
          if ("layout/mine_order_layout_0".equals(tag)) {
            return new MineOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEQUESTIONLAYOUT: {
          if ("layout/mine_question_layout_0".equals(tag)) {
            return new MineQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_question_layout is invalid. Received: " + tag);
        }
        // This is the last of the 30 cases. Every constant put in the lookup has a case, so no
        // positive localizedLayoutId leaves the switch without a return or a throw.
        case  LAYOUT_PAYORDERLAYOUT: {
          if ("layout/pay_order_layout_0".equals(tag)) {
            return new PayOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_order_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A null result leaves
    // the caller free to try another mapper.
    return null;
  }

  /**
   * Multi-root lookup, which receives an array of root views instead of one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be non-null for any of this module's
      // layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the 30 layouts has a multi-root binding in this class, so the switch has no cases.
      // A known layout with a tagged first view still yields null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check. It turns a root tag such as "layout/mine_news_layout_0"
   * into R.layout.mine_news_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers treat both as "not a
    // layout of this module".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because HashMap.get returns null for a missing key and
    // unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id back to its name through InnerBrLookup. For example, 2 gives "statusModel",
   * and any id outside 0 to 4 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list with new mapper instances is built on every call. The initial capacity of 6 matches
   * the six mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.selrivel.common.DataBinderMapperImpl());
    result.add(new com.blankj.utilcode.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is initialized only when convertBrIdToString first touches it, so the name
   * table is not built for code that never asks for names.
   */
  private static class InnerBrLookup {
    /**
     * The entries pair the same ids and names as the BR constants. A change to one side must be
     * made on the other, or names and ids will disagree.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
    }
  }

  /**
   * This holder is initialized on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its keys must be the exact tag strings that getDataBinder compares against. If a literal
     * differs between the two places, getLayoutId and getDataBinder will disagree about the same
     * view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // The values are the same resource ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP. A non-zero
      // result of getLayoutId can therefore be passed straight to getDataBinder, and it reaches
      // the case whose tag check accepts the same string.
      sKeys.put("layout/activity_apply_invoice_0", com.selrivel.mineinfo.R.layout.activity_apply_invoice);
      sKeys.put("layout/activity_change_address_0", com.selrivel.mineinfo.R.layout.activity_change_address);
      sKeys.put("layout/activity_change_password_0", com.selrivel.mineinfo.R.layout.activity_change_password);
      sKeys.put("layout/activity_course_anwser3_0", com.selrivel.mineinfo.R.layout.activity_course_anwser3);
      sKeys.put("layout/activity_host_0", com.selrivel.mineinfo.R.layout.activity_host);
      sKeys.put("layout/activity_learn_ask_anwser3_0", com.selrivel.mineinfo.R.layout.activity_learn_ask_anwser3);
      sKeys.put("layout/activity_learn_ask_anwser_detail3_0", com.selrivel.mineinfo.R.layout.activity_learn_ask_anwser_detail3);
      sKeys.put("layout/activity_mine_info_0", com.selrivel.mineinfo.R.layout.activity_mine_info);
      sKeys.put("layout/activity_my_agreement_0", com.selrivel.mineinfo.R.layout.activity_my_agreement);
      sKeys.put("layout/activity_my_receipt_0", com.selrivel.mineinfo.R.layout.activity_my_receipt);
      sKeys.put("layout/activity_order_detail_0", com.selrivel.mineinfo.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pdf_detail_0", com.selrivel.mineinfo.R.layout.activity_pdf_detail);
      sKeys.put("layout/activity_sao_picture_0", com.selrivel.mineinfo.R.layout.activity_sao_picture);
      sKeys.put("layout/activity_setting_0", com.selrivel.mineinfo.R.layout.activity_setting);
      sKeys.put("layout/activity_sign_in_record_0", com.selrivel.mineinfo.R.layout.activity_sign_in_record);
      sKeys.put("layout/class_detail_bottom_commit2_0", com.selrivel.mineinfo.R.layout.class_detail_bottom_commit2);
      sKeys.put("layout/fragment_mine_project_0", com.selrivel.mineinfo.R.layout.fragment_mine_project);
      sKeys.put("layout/fragment_notice_news_0", com.selrivel.mineinfo.R.layout.fragment_notice_news);
      sKeys.put("layout/layout_logistics_0", com.selrivel.mineinfo.R.layout.layout_logistics);
      sKeys.put("layout/layout_materialsm_mailed_0", com.selrivel.mineinfo.R.layout.layout_materialsm_mailed);
      sKeys.put("layout/layout_news_0", com.selrivel.mineinfo.R.layout.layout_news);
      sKeys.put("layout/mine_account_layout_0", com.selrivel.mineinfo.R.layout.mine_account_layout);
      sKeys.put("layout/mine_address_layout_0", com.selrivel.mineinfo.R.layout.mine_address_layout);
      sKeys.put("layout/mine_coupon_layout_0", com.selrivel.mineinfo.R.layout.mine_coupon_layout);
      sKeys.put("layout/mine_error_layout_0", com.selrivel.mineinfo.R.layout.mine_error_layout);
      sKeys.put("layout/mine_gzh_layout_0", com.selrivel.mineinfo.R.layout.mine_gzh_layout);
      sKeys.put("layout/mine_news_layout_0", com.selrivel.mineinfo.R.layout.mine_news_layout);
      sKeys.put("layout/mine_order_layout_0", com.selrivel.mineinfo.R.layout.mine_order_layout);
      sKeys.put("layout/mine_question_layout_0", com.selrivel.mineinfo.R.layout.mine_question_layout);
      sKeys.put("layout/pay_order_layout_0", com.selrivel.mineinfo.R.layout.pay_order_layout);
    }
  }
}
