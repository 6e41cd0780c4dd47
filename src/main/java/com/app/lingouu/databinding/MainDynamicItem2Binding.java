/*
 * Abstract binding for R.layout.main_dynamic_item2 that gives callers typed, non-null references
 * to seven views: two ImageViews, two TextViews, two LinearLayouts and a RecyclerView. It declares
 * no variables, so callers set content on the fields directly. The static inflate and bind
 * overloads all reach ViewDataBinding with the main_dynamic_item2 layout id and return the
 * concrete subclass built from the inflated tree.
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
 * Binding for R.layout.main_dynamic_item2 with no variables: the header of a category section whose
 * tv_all link holds the filter label All and the arrow im_more, over rv_show_content.
 */
public abstract class MainDynamicItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView All;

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
  public final LinearLayout tvAll;

  /**
   * Stores each view as given; in the concrete subclass linearLayout is the layout root and the
   * others are found by id.
   */
  protected MainDynamicItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView All,
      ImageView imMore,
      ImageView ivTitle,
      LinearLayout linearLayout,
      RecyclerView rvShowContent,
      TextView textView94,
      LinearLayout tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.All = All;
    this.imMore = imMore;
    this.ivTitle = ivTitle;
    this.linearLayout = linearLayout;
    this.rvShowContent = rvShowContent;
    this.textView94 = textView94;
    this.tvAll = tvAll;
  }

  @NonNull
  public static MainDynamicItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDynamicItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; the binding of the inflated layout is
    // returned either way.
    return ViewDataBinding.<MainDynamicItem2Binding>inflateInternal(inflater, R.layout.main_dynamic_item2, root, attachToRoot, component);
  }

  @NonNull
  public static MainDynamicItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDynamicItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached.
    return ViewDataBinding.<MainDynamicItem2Binding>inflateInternal(inflater, R.layout.main_dynamic_item2, null, false, component);
  }

  public static MainDynamicItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDynamicItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from main_dynamic_item2, because the layout id
    // picks the binding class.
    return (MainDynamicItem2Binding)bind(component, view, R.layout.main_dynamic_item2);
  }
}
