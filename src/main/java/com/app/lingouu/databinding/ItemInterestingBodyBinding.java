/*
 * Gives typed access to the two id-carrying views of the item_interesting_body layout, a
 * RecyclerView and a title TextView. It creates a binding either by inflating that layout or by
 * attaching to a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the component-taking overloads, which pass
 * the layout id to ViewDataBinding. The concrete subclass finds the views and hands them in
 * through the protected constructor.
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
 * Binding for R.layout.item_interesting_body with no variables: one interest group with its chips.
 */
public abstract class ItemInterestingBodyBinding extends ViewDataBinding {
  /**
   * Set once at construction; the binding assigns it no data of its own.
   */
  @NonNull
  public final RecyclerView interestRec1;

  @NonNull
  public final TextView tvInterestingTitle;

  /**
   * Takes the views the subclass has already found; _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected ItemInterestingBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView interestRec1,
      TextView tvInterestingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestRec1 = interestRec1;
    this.tvInterestingTitle = tvInterestingTitle;
  }

  @NonNull
  public static ItemInterestingBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false lets the root supply only layout parameters, so the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInterestingBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInterestingBodyBinding>inflateInternal(inflater, R.layout.item_interesting_body, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInterestingBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInterestingBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemInterestingBodyBinding>inflateInternal(inflater, R.layout.item_interesting_body, null, false, component);
  }

  public static ItemInterestingBodyBinding bind(@NonNull View view) {
    // The view must have been inflated from item_interesting_body.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInterestingBodyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInterestingBodyBinding)bind(component, view, R.layout.item_interesting_body);
  }
}
