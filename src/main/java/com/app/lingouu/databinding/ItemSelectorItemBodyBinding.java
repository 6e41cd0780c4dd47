/*
 * Gives typed access to the one TextView of item_selector_item_body, and creates or attaches the
 * binding for that layout. Each inflate or bind overload without a component forwards
 * DataBindingUtil's default component to its deprecated twin. The twins call inflateInternal or
 * bind with R.layout.item_selector_item_body, and the data binding library returns the concrete
 * binding for that layout id.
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
 * Binding for R.layout.item_selector_item_body with no variables: one row of the list picker.
 */
public abstract class ItemSelectorItemBodyBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass located. It is final, so the reference
   * stays fixed for the binding's life.
   */
  @NonNull
  public final TextView textView64;

  protected ItemSelectorItemBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView64) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView64 = textView64;
  }

  @NonNull
  public static ItemSelectorItemBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectorItemBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's rules: attachToRoot true adds the inflated view to root, while
    // false uses root only for layout params.
    return ViewDataBinding.<ItemSelectorItemBodyBinding>inflateInternal(inflater, R.layout.item_selector_item_body, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectorItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectorItemBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<ItemSelectorItemBodyBinding>inflateInternal(inflater, R.layout.item_selector_item_body, null, false, component);
  }

  public static ItemSelectorItemBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectorItemBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_selector_item_body; the result is cast to this type.
    return (ItemSelectorItemBodyBinding)bind(component, view, R.layout.item_selector_item_body);
  }
}
