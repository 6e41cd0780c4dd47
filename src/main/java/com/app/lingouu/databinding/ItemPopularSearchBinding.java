/*
 * Abstract binding for the item_popular_search layout that exposes its root LinearLayout as
 * itemLine and a TextView as tvContent, so callers fill them directly. Every static inflate and
 * bind method routes through ViewDataBinding with R.layout.item_popular_search, and the result is
 * cast to this type.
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
 * Binding for R.layout.item_popular_search with no variables: one popular search word.
 */
public abstract class ItemPopularSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLine;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemPopularSearchBindingImpl passes 0.
   */
  protected ItemPopularSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLine,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app's default DataBindingComponent. With attachToRoot true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularSearchBinding>inflateInternal(inflater, R.layout.item_popular_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back unattached and without layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularSearchBinding>inflateInternal(inflater, R.layout.item_popular_search, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_popular_search layout, because the result is
   * cast to ItemPopularSearchBinding.
   */
  public static ItemPopularSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopularSearchBinding)bind(component, view, R.layout.item_popular_search);
  }
}
