/*
 * Holds typed references to the views of the register password layout and the EnterPsdViewModel
 * bound to it, with static inflate and bind factories over R.layout.activity_register_psd. The
 * overloads without a component fill in DataBindingUtil's default component before calling
 * ViewDataBinding. setViewModel is left to a subclass.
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
import com.app.lingouu.function.register.psd.EnterPsdViewModel;

/**
 * Binding for R.layout.activity_register_psd: the password step of registering or resetting the
 * password.
 */
public abstract class ActivityRegisterPsdBinding extends ViewDataBinding {
  /**
   * The five view fields are final and are set once by the constructor, from views that a subclass
   * resolves.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final EditText etPsd;

  @NonNull
  public final Button rAndLNext;

  @NonNull
  public final ImageView tvDel;

  /**
   * Read by getViewModel. It stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected EnterPsdViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of fields the subclass
   * observes.
   */
  protected ActivityRegisterPsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      EditText etPsd,
      Button rAndLNext,
      ImageView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.etPsd = etPsd;
    this.rAndLNext = rAndLNext;
    this.tvDel = tvDel;
  }

  public abstract void setViewModel(@Nullable EnterPsdViewModel viewModel);

  @Nullable
  public EnterPsdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityRegisterPsdBinding>inflateInternal(inflater, R.layout.activity_register_psd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityRegisterPsdBinding>inflateInternal(inflater, R.layout.activity_register_psd, null, false, component);
  }

  public static ActivityRegisterPsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterPsdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_register_psd layout.
    return (ActivityRegisterPsdBinding)bind(component, view, R.layout.activity_register_psd);
  }
}
