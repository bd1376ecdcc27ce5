/*
 * Declares the ten views of the login screen as public final fields, including the back icon, name
 * and password inputs, password clear and hint controls, and the register and forgot password
 * links. Static inflate and bind methods return this binding. The subclass constructor sets the
 * fields once. Overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads that take one.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final CheckBox loginBottomCheckbox;

  @NonNull
  public final TextView loginBottomHint;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginForgetPassword;

  @NonNull
  public final EditText loginInputName;

  @NonNull
  public final EditText loginInputPassword;

  @NonNull
  public final ImageView loginPasswordClear;

  @NonNull
  public final CheckBox loginPasswordHint;

  @NonNull
  public final TextView loginRegister;

  /**
   * View arguments arrive in field-name order. _localFieldCount counts observed fields, and the
   * login implementation passes 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loginBack,
      CheckBox loginBottomCheckbox,
      TextView loginBottomHint,
      Button loginBtn,
      TextView loginForgetPassword,
      EditText loginInputName,
      EditText loginInputPassword,
      ImageView loginPasswordClear,
      CheckBox loginPasswordHint,
      TextView loginRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBack = loginBack;
    this.loginBottomCheckbox = loginBottomCheckbox;
    this.loginBottomHint = loginBottomHint;
    this.loginBtn = loginBtn;
    this.loginForgetPassword = loginForgetPassword;
    this.loginInputName = loginInputName;
    this.loginInputPassword = loginInputPassword;
    this.loginPasswordClear = loginPasswordClear;
    this.loginPasswordHint = loginPasswordHint;
    this.loginRegister = loginRegister;
  }

  /**
   * Inflates activity_login for root. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_login. Its root must carry the layout's tag,
   * or the login mapper throws.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the login mapper returns ActivityLoginBindingImpl for this layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
