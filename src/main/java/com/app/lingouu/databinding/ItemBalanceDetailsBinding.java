/*
 * Declares the amount TextView and a balance-entry bean variable for one row of a balance list,
 * plus static factories for item_balance_details. inflate creates a new tree and binding, while
 * bind wraps a tree already inflated from that layout. The bean type is the ContentBean nested in
 * BalanceDetailsListBean.DataBean.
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
import com.app.lingouu.data.BalanceDetailsListBean;

/**
 * Binding for R.layout.item_balance_details: one balance change; the amount tvSum is written by the
 * adapter.
 */
public abstract class ItemBalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSum;

  /**
   * Backing value for the bean variable; getBean returns it unchanged.
   */
  @Bindable
  protected BalanceDetailsListBean.DataBean.ContentBean mBean;

  protected ItemBalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSum = tvSum;
  }

  public abstract void setBean(@Nullable BalanceDetailsListBean.DataBean.ContentBean bean);

  @Nullable
  public BalanceDetailsListBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemBalanceDetailsBinding>inflateInternal(inflater, R.layout.item_balance_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes from XML are not applied.
    return ViewDataBinding.<ItemBalanceDetailsBinding>inflateInternal(inflater, R.layout.item_balance_details, null, false, component);
  }

  public static ItemBalanceDetailsBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBalanceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_balance_details inflation for the lookup by layout id to
    // give this type.
    return (ItemBalanceDetailsBinding)bind(component, view, R.layout.item_balance_details);
  }
}
