/*
 * Holds typed references to the views of the register phone layout and the EnterPhoneViewModel
 * bound to it, with static inflate and bind factories over R.layout.activity_register_phone. The
 * overloads without a component fill in DataBindingUtil's default component.
 * ActivityRegisterPhoneBindingImpl implements setEnterphoneviewmodel and wires the model into the
 * views.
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
import com.app.lingouu.function.register.phone.EnterPhoneViewModel;

/**
 * Binding for R.layout.activity_register_phone: the phone step of registering or resetting the
 * password.
 */
public abstract class ActivityRegisterPhoneBinding extends ViewDataBinding {
  /**
   * The subclass gives agreeCop the model's agreeClick as its click listener. None of the other
   * views gets a bound value.
   */
  @NonNull
  public final ImageView agreeCop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView textView15;

  /**
   * Set by setEnterphoneviewmodel and read back by getEnterphoneviewmodel. It stays null until the
   * setter runs.
   */
  @Bindable
  protected EnterPhoneViewModel mEnterphoneviewmodel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields of the model.
   */
  protected ActivityRegisterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView agreeCop,
      ImageView back,
      LinearLayout backLayout,
      EditText etPhone,
      ImageView ivDel,
      Button next,
      TextView textView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCop = agreeCop;
    this.back = back;
    this.backLayout = backLayout;
    this.etPhone = etPhone;
    this.ivDel = ivDel;
    this.next = next;
    this.textView15 = textView15;
  }

  /**
   * The implementation stores the model and schedules a rebind, which attaches or removes the
   * agreeCop click handler.
   */
  public abstract void setEnterphoneviewmodel(@Nullable EnterPhoneViewModel enterphoneviewmodel);

  @Nullable
  public EnterPhoneViewModel getEnterphoneviewmodel() {
    return mEnterphoneviewmodel;
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityRegisterPhoneBinding>inflateInternal(inflater, R.layout.activity_register_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityRegisterPhoneBinding>inflateInternal(inflater, R.layout.activity_register_phone, null, false, component);
  }

  public static ActivityRegisterPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_register_phone layout.
    return (ActivityRegisterPhoneBinding)bind(component, view, R.layout.activity_register_phone);
  }
}
