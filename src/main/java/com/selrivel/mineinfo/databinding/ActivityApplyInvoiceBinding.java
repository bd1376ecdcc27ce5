/*
 * Holds typed references to the views of the activity_apply_invoice layout, so callers reach the
 * form fields without searching the view tree. The static inflate overloads build the tree from
 * R.layout.activity_apply_invoice, and the bind overloads attach to a tree that is already
 * inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. The class itself only stores
 * the views that a subclass passes to its protected constructor.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class ActivityApplyInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDiZhi;

  @NonNull
  public final EditText etDianHua;

  @NonNull
  public final EditText etFaPiao;

  @NonNull
  public final EditText etKaiHu;

  @NonNull
  public final EditText etShuiHao;

  @NonNull
  public final EditText etYinHang;

  @NonNull
  public final EditText etYouXiang;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final LinearLayout llDiZhi;

  @NonNull
  public final LinearLayout llDianHua;

  @NonNull
  public final LinearLayout llKaiHu;

  @NonNull
  public final LinearLayout llShuiHao;

  @NonNull
  public final LinearLayout llYinHang;

  @NonNull
  public final RadioButton rbGr;

  @NonNull
  public final RadioButton rbQy;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvTiJiao;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the base class
   * tracks. The view arguments are positional, so a subclass must pass them in exactly this order
   * or fields receive the wrong views.
   */
  protected ActivityApplyInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDiZhi, EditText etDianHua, EditText etFaPiao, EditText etKaiHu, EditText etShuiHao,
      EditText etYinHang, EditText etYouXiang, HeaderViewLayout headerTitle, LinearLayout llDiZhi,
      LinearLayout llDianHua, LinearLayout llKaiHu, LinearLayout llShuiHao, LinearLayout llYinHang,
      RadioButton rbGr, RadioButton rbQy, RadioGroup rg, TextView tvTiJiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDiZhi = etDiZhi;
    this.etDianHua = etDianHua;
    this.etFaPiao = etFaPiao;
    this.etKaiHu = etKaiHu;
    this.etShuiHao = etShuiHao;
    this.etYinHang = etYinHang;
    this.etYouXiang = etYouXiang;
    this.headerTitle = headerTitle;
    this.llDiZhi = llDiZhi;
    this.llDianHua = llDianHua;
    this.llKaiHu = llKaiHu;
    this.llShuiHao = llShuiHao;
    this.llYinHang = llYinHang;
    this.rbGr = rbGr;
    this.rbQy = rbQy;
    this.rg = rg;
    this.tvTiJiao = tvTiJiao;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it. With true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it, typed as
    // this class.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so no container layout parameters apply and the caller must add
   * the root view itself.
   */
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the parent-less overload above.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, null, false, component);
  }

  public static ActivityApplyInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view. The view is expected to be the root
    // inflated from activity_apply_invoice, because the layout id given here selects the binding
    // class.
    return (ActivityApplyInvoiceBinding)bind(component, view, R.layout.activity_apply_invoice);
  }
}
