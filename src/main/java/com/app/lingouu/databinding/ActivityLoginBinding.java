/*
 * Declares typed fields for the named views of the login screen plus two bindable model slots: a
 * LoginAccountViewModel under viewCountmodel and a LoginViewModel under viewmodel. The setters are
 * abstract. ActivityLoginBindingImpl implements them by storing the model, marking it dirty and
 * requesting a rebind, while the getters here only return the stored field. The factories inflate
 * R.layout.activity_login or wrap a root that is already inflated, filling in the default
 * component when none is given.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.function.login.login_account.LoginAccountViewModel;
import com.app.lingouu.function.login.login_phone.LoginViewModel;

/**
 * Binding for R.layout.activity_login: login with a phone code. The send-code label shows the
 * countdown of the LoginViewModel bound as viewmodel.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button button3;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView fastRegister;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Supplies the click handlers the subclass wires to three image views; null until a model is
   * set.
   */
  @Bindable
  protected LoginAccountViewModel mViewCountmodel;

  /**
   * Its timeString field is observed by the subclass, so text set there reaches the screen without
   * calling the setter again.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * A subclass must pass the views in this order; several share the TextView or EditText type, so
   * a swap would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      Button button3,
      EditText etCode,
      EditText etPhone,
      TextView fastRegister,
      TextView textView6,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.button3 = button3;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.fastRegister = fastRegister;
    this.textView6 = textView6;
    this.tvSendCode = tvSendCode;
  }

  /**
   * Accepts null; the next rebind then clears the listeners on the three image views.
   */
  public abstract void setViewCountmodel(@Nullable LoginAccountViewModel viewCountmodel);

  /**
   * Returns the stored reference only and does not start a rebind.
   */
  @Nullable
  public LoginAccountViewModel getViewCountmodel() {
    return mViewCountmodel;
  }

  /**
   * Accepts null; the next rebind then sets null text on the label and stops observing the
   * previous timeString.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root is returned unattached, with no parent layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
