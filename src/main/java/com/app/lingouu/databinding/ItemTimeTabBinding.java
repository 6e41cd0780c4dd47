/*
 * Holds two text views of the item_time_tab layout and a bindable time string, and offers static
 * factories that inflate or bind that layout. The abstract setTime is left to a subclass, which is
 * expected to store the value that getTime returns. Every factory without a component argument
 * passes the default binding component from DataBindingUtil to its deprecated twin, so all paths
 * end in inflateInternal or bind with R.layout.item_time_tab.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.item_time_tab: one spike time tab, drawn selected (tvSelect) or not
 * (tvUnselect).
 */
public abstract class ItemTimeTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUnselect;

  @Bindable
  protected String mTime;

  /**
   * Receives the two text views already located and cast by the caller and keeps them in final
   * fields; _localFieldCount tells the base class how many observable slots it will track.
   */
  protected ItemTimeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSelect,
      TextView tvUnselect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelect = tvSelect;
    this.tvUnselect = tvUnselect;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static ItemTimeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ItemTimeTabBinding>inflateInternal(inflater, R.layout.item_time_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<ItemTimeTabBinding>inflateInternal(inflater, R.layout.item_time_tab, null, false, component);
  }

  public static ItemTimeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.item_time_tab.
    return (ItemTimeTabBinding)bind(component, view, R.layout.item_time_tab);
  }
}
