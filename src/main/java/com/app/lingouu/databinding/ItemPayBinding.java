/*
 * Gives typed access to the pay-choice sheet's three views: two image views and a cancel text
 * view. The layout has no data variables to bind. The constructor stores the views once. All
 * inflate and bind overloads reach ViewDataBinding with R.layout.item_pay, using the default
 * component when none is passed.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.item_pay with no variables: the pay-way sheet with WeChat, Alipay and
 * cancel.
 */
public abstract class ItemPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alipay;

  @NonNull
  public final TextView tvCancelPay;

  @NonNull
  public final ImageView wechatPay;

  /**
   * The subclass passes slots 2, 3 and 1, so alipay, tvCancelPay and wechatPay must keep this
   * order.
   */
  protected ItemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alipay,
      TextView tvCancelPay,
      ImageView wechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipay = alipay;
    this.tvCancelPay = tvCancelPay;
    this.wechatPay = wechatPay;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a parent, the view takes that parent's layout params without
    // being added to it.
    return ViewDataBinding.<ItemPayBinding>inflateInternal(inflater, R.layout.item_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so no container layout params apply.
    return ViewDataBinding.<ItemPayBinding>inflateInternal(inflater, R.layout.item_pay, null, false, component);
  }

  public static ItemPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_pay yields this binding type.
    return (ItemPayBinding)bind(component, view, R.layout.item_pay);
  }
}
