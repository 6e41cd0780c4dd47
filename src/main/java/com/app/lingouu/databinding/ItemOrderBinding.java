/*
 * Exposes the order item's eight id-bearing views as public final fields and holds the order bean
 * in mBean for the subclass to bind. The constructor fills the fields once from views the subclass
 * has already mapped, and they never change afterwards. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_order. DataBindingUtil.getDefaultComponent() is used when no
 * component is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.MyOrderListBean;

/**
 * Binding for R.layout.item_order: one order with its number from bean; picture, name, price, state
 * and the pay buttons are set by the adapter.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancellationOfOrder;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final TextView immediatePayment;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView tvPayType;

  /**
   * Only the subclass's setBean writes this field, and getBean returns it; it may be null.
   */
  @Bindable
  protected MyOrderListBean.DataBean.ContentBean mBean;

  /**
   * The argument order must match the subclass call, which passes mapped slots 8, 3, 9, 7, 4, 5, 6
   * and 2 in that order. Swapping two views of the same type would still compile but would bind
   * the wrong view.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancellationOfOrder,
      ImageView imageView43,
      TextView immediatePayment,
      LinearLayout payLayout,
      TextView textView53,
      TextView textView55,
      TextView textView57,
      TextView tvPayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationOfOrder = cancellationOfOrder;
    this.imageView43 = imageView43;
    this.immediatePayment = immediatePayment;
    this.payLayout = payLayout;
    this.textView53 = textView53;
    this.textView55 = textView55;
    this.textView57 = textView57;
    this.tvPayType = tvPayType;
  }

  /**
   * The subclass stores the bean and schedules a rebind that reads only the order id.
   */
  public abstract void setBean(@Nullable MyOrderListBean.DataBean.ContentBean bean);

  @Nullable
  public MyOrderListBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a parent, the item takes that parent's layout params without
    // being added to it.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so layout params from a container are not applied.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only for a view inflated from item_order.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
