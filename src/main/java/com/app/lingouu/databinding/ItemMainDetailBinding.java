/*
 * Declares the binding for a home section layout that holds one RecommendListBean as bean2. It
 * exposes the FrameLayout flBody and the nested MainDynamicItemBinding of the included layout,
 * with factories for R.layout.item_main_detail. ItemMainDetailBindingImpl writes bean2's name into
 * a text view of mainItem and rebinds mainItem together with this binding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.RecommendBean;

/**
 * Binding for R.layout.item_main_detail: one home section (bean2) in flBody, drawn by the included
 * main_dynamic_item.
 */
public abstract class ItemMainDetailBinding extends ViewDataBinding {
  /**
   * Root view of the layout, taken from binding slot 0.
   */
  @NonNull
  public final FrameLayout flBody;

  /**
   * Binding of the included main_dynamic_item layout; the subclass writes bean2's name into its
   * textView94.
   */
  @NonNull
  public final MainDynamicItemBinding mainItem;

  @Bindable
  protected RecommendBean.DataBean.RecommendListBean mBean2;

  protected ItemMainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBody,
      MainDynamicItemBinding mainItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBody = flBody;
    this.mainItem = mainItem;
  }

  public abstract void setBean2(@Nullable RecommendBean.DataBean.RecommendListBean bean2);

  @Nullable
  public RecommendBean.DataBean.RecommendListBean getBean2() {
    // Returns the stored reference, which is null until setBean2 receives a bean.
    return mBean2;
  }

  @NonNull
  public static ItemMainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only lends layout params; the view is returned unattached.
    return ViewDataBinding.<ItemMainDetailBinding>inflateInternal(inflater, R.layout.item_main_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so no parent layout params apply.
    return ViewDataBinding.<ItemMainDetailBinding>inflateInternal(inflater, R.layout.item_main_detail, null, false, component);
  }

  public static ItemMainDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_main_detail; the cast relies on that
    // layout.
    return (ItemMainDetailBinding)bind(component, view, R.layout.item_main_detail);
  }
}
