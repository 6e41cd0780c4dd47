/*
 * Exposes the TextViews tvFeeType and tvTime of pre_item_catalog_item and holds the layout's one
 * variable, a LessonsBean. The abstract setBean leaves it to the subclass how a new bean reaches
 * the views, while the field and getBean live here so any caller can read the current value back.
 * The inflate and bind overloads without a component forward to those that take one, using
 * DataBindingUtil's default component. Those in turn delegate to ViewDataBinding for
 * R.layout.pre_item_catalog_item.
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
import com.app.lingouu.data.ChapterListResponse;

/**
 * Binding for R.layout.pre_item_catalog_item: one lesson of an organisation course with its name
 * from bean; lock and time are set by the adapter.
 */
public abstract class PreItemCatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFeeType;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by setBean, and null until the first call.
   */
  @Bindable
  protected ChapterListResponse.DataBean.LessonsBean mBean;

  protected PreItemCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFeeType,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFeeType = tvFeeType;
    this.tvTime = tvTime;
  }

  /**
   * A null bean is accepted; in PreItemCatalogItemBindingImpl it empties the name text on the next
   * rebind.
   */
  public abstract void setBean(@Nullable ChapterListResponse.DataBean.LessonsBean bean);

  @Nullable
  public ChapterListResponse.DataBean.LessonsBean getBean() {
    return mBean;
  }

  @NonNull
  public static PreItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root before this returns.
    return ViewDataBinding.<PreItemCatalogItemBinding>inflateInternal(inflater, R.layout.pre_item_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PreItemCatalogItemBinding>inflateInternal(inflater, R.layout.pre_item_catalog_item, null, false, component);
  }

  public static PreItemCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreItemCatalogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pre_item_catalog_item layout.
    return (PreItemCatalogItemBinding)bind(component, view, R.layout.pre_item_catalog_item);
  }
}
