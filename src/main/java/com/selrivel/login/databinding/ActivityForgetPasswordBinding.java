/*
 * Declares the views of the forgot password screen as public final fields and offers static
 * inflate and bind methods that return this binding. The subclass constructor fills the fields
 * once. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.selrivel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrivel.login.R;
import com.selrivel.login.SendCode;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView forgetBack;

  @NonNull
  public final TextView forgetBottomHint;

  @NonNull
  public final Button forgetBtn;

  @NonNull
  public final EditText forgetCodeName;

  @NonNull
  public final EditText forgetInputName;

  @NonNull
  public final EditText forgetInputPassword;

  @NonNull
  public final CheckBox forgetPasswordHint;

  @NonNull
  public final SendCode forgetSendCode;

  @NonNull
  public final CheckBox loginBottomCheckbox;

  /**
   * View arguments arrive in field-name order. _localFieldCount is the number of observables the
   * subclass watches, and the implementation passes 0.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView forgetBack,
      TextView forgetBottomHint,
      Button forgetBtn,
      EditText forgetCodeName,
      EditText forgetInputName,
      EditText forgetInputPassword,
      CheckBox forgetPasswordHint,
      SendCode forgetSendCode,
      CheckBox loginBottomCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetBack = forgetBack;
    this.forgetBottomHint = forgetBottomHint;
    this.forgetBtn = forgetBtn;
    this.forgetCodeName = forgetCodeName;
    this.forgetInputName = forgetInputName;
    this.forgetInputPassword = forgetInputPassword;
    this.forgetPasswordHint = forgetPasswordHint;
    this.forgetSendCode = forgetSendCode;
    this.loginBottomCheckbox = loginBottomCheckbox;
  }

  /**
   * Inflates activity_forget_password for root. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  /**
   * Binds a view tree that already holds this layout. Its root must carry this layout's tag, or
   * the login mapper throws.
   */
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the login mapper builds ActivityForgetPasswordBindingImpl for this
    // layout id.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
