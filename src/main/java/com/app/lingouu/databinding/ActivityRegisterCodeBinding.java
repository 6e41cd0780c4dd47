/*
 * Holds typed references to the views of the register code layout and the EnterCodeViewModel bound
 * to it, with static inflate and bind factories over R.layout.activity_register_code. The
 * overloads without a component pass DataBindingUtil's default component on to the ones that take
 * one. ActivityRegisterCodeBindingImpl implements setViewModer and does the view writes.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.function.register.code.EnterCodeViewModel;

/**
 * Binding for R.layout.activity_register_code: the code step of registering. The countdown label
 * comes from the EnterCodeViewModel and a tap on it asks to resend.
 */
public abstract class ActivityRegisterCodeBinding extends ViewDataBinding {
  /**
   * The four view fields are set once in the constructor, from slots that the subclass resolves by
   * id.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button codeNext;

  @NonNull
  public final EditText editText3;

  /**
   * Written by setViewModer in the subclass and read back by getViewModer. It stays null until
   * that setter runs.
   */
  @Bindable
  protected EnterCodeViewModel mViewModer;

  /**
   * The subclass passes 2 for _localFieldCount: one slot for each of the two observable strings of
   * the view model that it watches.
   */
  protected ActivityRegisterCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      Button codeNext,
      EditText editText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.codeNext = codeNext;
    this.editText3 = editText3;
  }

  /**
   * The implementation also marks the model dirty and schedules a rebind, so the bound texts and
   * the click listener follow the new model.
   */
  public abstract void setViewModer(@Nullable EnterCodeViewModel viewModer);

  @Nullable
  public EnterCodeViewModel getViewModer() {
    return mViewModer;
  }

  @NonNull
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated layout.
    return ViewDataBinding.<ActivityRegisterCodeBinding>inflateInternal(inflater, R.layout.activity_register_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the layout is inflated detached.
    return ViewDataBinding.<ActivityRegisterCodeBinding>inflateInternal(inflater, R.layout.activity_register_code, null, false, component);
  }

  public static ActivityRegisterCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_register_code layout.
    return (ActivityRegisterCodeBinding)bind(component, view, R.layout.activity_register_code);
  }
}
