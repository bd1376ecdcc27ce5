/*
 * Declares the views of the register screen as public final fields and provides static inflate and
 * bind methods for this binding. The fields include a send-code control of this module's own
 * SendCode type and a bottom checkbox that shares its name with the login screen's. The subclass
 * constructor fills each field once. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms.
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

public abstract class ActivityResgisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox loginBottomCheckbox;

  @NonNull
  public final ImageView registerBack;

  @NonNull
  public final TextView registerBottomHint;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final EditText registerCodeName;

  @NonNull
  public final EditText registerInputName;

  @NonNull
  public final EditText registerInputPassword;

  @NonNull
  public final CheckBox registerPasswordHint;

  @NonNull
  public final SendCode registerSendCode;

  /**
   * View arguments arrive in field-name order, which is why loginBottomCheckbox comes first.
   * _localFieldCount is the number of observed fields the subclass declares.
   */
  protected ActivityResgisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox loginBottomCheckbox,
      ImageView registerBack,
      TextView registerBottomHint,
      Button registerBtn,
      EditText registerCodeName,
      EditText registerInputName,
      EditText registerInputPassword,
      CheckBox registerPasswordHint,
      SendCode registerSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBottomCheckbox = loginBottomCheckbox;
    this.registerBack = registerBack;
    this.registerBottomHint = registerBottomHint;
    this.registerBtn = registerBtn;
    this.registerCodeName = registerCodeName;
    this.registerInputName = registerInputName;
    this.registerInputPassword = registerInputPassword;
    this.registerPasswordHint = registerPasswordHint;
    this.registerSendCode = registerSendCode;
  }

  /**
   * Inflates activity_resgister for root. Passing false for attachToRoot lets root supply layout
   * parameters without the view being added to it.
   */
  @NonNull
  public static ActivityResgisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResgisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResgisterBinding>inflateInternal(inflater, R.layout.activity_resgister, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static ActivityResgisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResgisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResgisterBinding>inflateInternal(inflater, R.layout.activity_resgister, null, false, component);
  }

  /**
   * Binds an existing view tree of activity_resgister. Its root must carry this layout's tag, or
   * the login mapper throws.
   */
  public static ActivityResgisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResgisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the login mapper returns ActivityResgisterBindingImpl for this layout
    // id.
    return (ActivityResgisterBinding)bind(component, view, R.layout.activity_resgister);
  }
}
