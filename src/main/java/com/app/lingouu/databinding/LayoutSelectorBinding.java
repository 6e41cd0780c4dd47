/*
 * Exposes the RecyclerView and the cancel TextView of layout_selector and static factories for
 * that layout; it declares no bindable variable. Overloads without a component pass the default
 * one from DataBindingUtil to the deprecated versions, which call inflateInternal or bind with
 * R.layout.layout_selector.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.layout_selector, the bottom list picker with its cancel row.
 */
public abstract class LayoutSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView selectorSelector;

  @NonNull
  public final TextView tvCancel;

  /**
   * The views arrive already located and cast; _localFieldCount tells the base class how many
   * observables it tracks.
   */
  protected LayoutSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView selectorSelector,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectorSelector = selectorSelector;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static LayoutSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A false attachToRoot leaves the view unattached, and root then only shapes its layout
    // parameters.
    return ViewDataBinding.<LayoutSelectorBinding>inflateInternal(inflater, R.layout.layout_selector, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so nothing is attached and no container layout parameters apply.
    return ViewDataBinding.<LayoutSelectorBinding>inflateInternal(inflater, R.layout.layout_selector, null, false, component);
  }

  public static LayoutSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.layout_selector.
    return (LayoutSelectorBinding)bind(component, view, R.layout.layout_selector);
  }
}
