/*
 * Defines the abstract binding for the buy bar layout, exposing only its start button. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.buy_bar. The shorter overloads
 * only add DataBindingUtil's default component.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.buy_bar, the bottom bar of a course page with its start button.
 */
public abstract class BuyBarBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's binding slot 1.
   */
  @NonNull
  public final Button btStartStudy;

  protected BuyBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btStartStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStartStudy = btStartStudy;
  }

  @NonNull
  public static BuyBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form using the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: if attachToRoot is false, root only supplies layout params and
    // the view is not added to it.
    return ViewDataBinding.<BuyBarBinding>inflateInternal(inflater, R.layout.buy_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BuyBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned view is detached.
    return ViewDataBinding.<BuyBarBinding>inflateInternal(inflater, R.layout.buy_bar, null, false, component);
  }

  public static BuyBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated buy bar view instead of creating a new one.
    return (BuyBarBinding)bind(component, view, R.layout.buy_bar);
  }
}
