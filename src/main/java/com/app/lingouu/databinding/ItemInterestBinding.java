/*
 * Gives typed access to an item_interest cell's root itemLine and its text button6, with no bean.
 * Inflation ends in ViewDataBinding.inflateInternal for this layout id, and bind casts the binding
 * for an existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.item_interest with no variables: one interest chip.
 */
public abstract class ItemInterestBinding extends ViewDataBinding {
  /**
   * button6 is held as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView button6;

  /**
   * itemLine is the layout's root; the implementation takes it from slot 0.
   */
  @NonNull
  public final LinearLayout itemLine;

  /**
   * The two views have different types, so their order cannot be mixed up without a compile error.
   */
  protected ItemInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button6,
      LinearLayout itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button6 = button6;
    this.itemLine = itemLine;
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the cell is attached only when attachToRoot is true.
    return ViewDataBinding.<ItemInterestBinding>inflateInternal(inflater, R.layout.item_interest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached cell.
    return ViewDataBinding.<ItemInterestBinding>inflateInternal(inflater, R.layout.item_interest, null, false, component);
  }

  public static ItemInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an item_interest layout.
    return (ItemInterestBinding)bind(component, view, R.layout.item_interest);
  }
}
