/*
 * Defines the abstract binding for the dialog_ layout and exposes its four text views. It has no
 * bindable variables. Each inflate and bind overload resolves to R.layout.dialog_ through
 * ViewDataBinding, and the shorter overloads add DataBindingUtil's default component.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.dialog_, the confirm dialog with a title, a message and the sure and cancel
 * buttons.
 */
public abstract class DialogBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order. The subclass fills them from slots 3, 2, 4 and 1.
   */
  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Parameters are assigned in the same order as the fields. All four are TextView, so a swap
   * compiles but links the wrong view.
   */
  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogCancel,
      TextView tvDialogContent,
      TextView tvDialogSure,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding mapper, so the result is the binding class registered for
    // dialog_.
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.dialog_, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach the view.
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.dialog_, null, false, component);
  }

  public static DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a dialog view that has already been inflated.
    return (DialogBinding)bind(component, view, R.layout.dialog_);
  }
}
