/*
 * Exposes tvSum, the one id-carrying view of item_intergel_details, and a bindable bean of type
 * IntegralDetailsListBean.DataBean.ContentBean. Callers create the binding through inflate or
 * bind, pass the entry to setBean, and can read it back with getBean. The abstract setBean leaves
 * it to the subclass to decide what a new bean triggers. Overloads without a component fill in
 * DataBindingUtil's default and forward to the ones that pass the layout id to ViewDataBinding.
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
import com.app.lingouu.data.IntegralDetailsListBean;

/**
 * Binding for R.layout.item_intergel_details: one points change; the amount tvSum is written by the
 * adapter.
 */
public abstract class ItemIntergelDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSum;

  /**
   * Written only through setBean; null is allowed, and getBean also returns null before any bean
   * is set.
   */
  @Bindable
  protected IntegralDetailsListBean.DataBean.ContentBean mBean;

  /**
   * Receives tvSum from the subclass, which finds it by id in the inflated layout.
   */
  protected ItemIntergelDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSum = tvSum;
  }

  /**
   * The subclass decides whether a new bean marks the views for rebinding.
   */
  public abstract void setBean(@Nullable IntegralDetailsListBean.DataBean.ContentBean bean);

  @Nullable
  public IntegralDetailsListBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemIntergelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false lets the root supply only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntergelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntergelDetailsBinding>inflateInternal(inflater, R.layout.item_intergel_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntergelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntergelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIntergelDetailsBinding>inflateInternal(inflater, R.layout.item_intergel_details, null, false, component);
  }

  public static ItemIntergelDetailsBinding bind(@NonNull View view) {
    // The view must have been inflated from item_intergel_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntergelDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIntergelDetailsBinding)bind(component, view, R.layout.item_intergel_details);
  }
}
