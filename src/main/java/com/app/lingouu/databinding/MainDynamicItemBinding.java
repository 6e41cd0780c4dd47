/*
 * Abstract binding for R.layout.main_dynamic_item that exposes seven non-null views: two
 * ImageViews, two TextViews, a LinearLayout and two RecyclerViews, timeTab and rvShowContent. It
 * declares no variables, so callers configure the fields directly. Every static inflate and bind
 * overload resolves through ViewDataBinding with the main_dynamic_item layout id to the concrete
 * subclass.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.main_dynamic_item with no variables: a home section header (icon, title,
 * more link) over its list rv_show_content.
 */
public abstract class MainDynamicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvShowContent;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final RecyclerView timeTab;

  @NonNull
  public final TextView tvAll;

  /**
   * Parameters arrive in alphabetical order of the field names, and the subclass must pass its
   * array slots in that same order.
   */
  protected MainDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imMore,
      ImageView ivTitle,
      LinearLayout linearLayout,
      RecyclerView rvShowContent,
      TextView textView94,
      RecyclerView timeTab,
      TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imMore = imMore;
    this.ivTitle = ivTitle;
    this.linearLayout = linearLayout;
    this.rvShowContent = rvShowContent;
    this.textView94 = textView94;
    this.timeTab = timeTab;
    this.tvAll = tvAll;
  }

  @NonNull
  public static MainDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; the binding is returned in both cases.
    return ViewDataBinding.<MainDynamicItemBinding>inflateInternal(inflater, R.layout.main_dynamic_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root view is returned detached, without parent layout params.
    return ViewDataBinding.<MainDynamicItemBinding>inflateInternal(inflater, R.layout.main_dynamic_item, null, false, component);
  }

  public static MainDynamicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDynamicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from main_dynamic_item; the layout id selects the binding
    // class the cast expects.
    return (MainDynamicItemBinding)bind(component, view, R.layout.main_dynamic_item);
  }
}
