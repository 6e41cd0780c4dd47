/*
 * Gives typed access to the discount and newest text views of the search class item layout, which
 * binds no variables. Instances come only from the static inflate and bind methods, and nothing in
 * the binding writes to these views.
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
 * Binding for R.layout.item_search_class with no variables: one course of a teacher list with the
 * price tags.
 */
public abstract class ItemSearchClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNewest;

  /**
   * _localFieldCount is forwarded unchanged; the subclass passes 0.
   */
  protected ItemSearchClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiscount,
      TextView tvNewest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvNewest = tvNewest;
  }

  /**
   * Passes the default binding component. Pass the parent as root with attachToRoot false to give
   * the item that parent's layout params without adding it.
   */
  @NonNull
  public static ItemSearchClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchClassBinding>inflateInternal(inflater, R.layout.item_search_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchClassBinding>inflateInternal(inflater, R.layout.item_search_class, null, false, component);
  }

  /**
   * The view must be the root of an item_search_class layout for the cast to hold.
   */
  public static ItemSearchClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchClassBinding)bind(component, view, R.layout.item_search_class);
  }
}
