/*
 * Gives typed access to the four named text views of the rush-to-buy item layout and to the
 * spike-detail bean that the layout shows. Callers get an instance from one of the static inflate
 * or bind methods and then call setBean. The concrete subclass stores the bean and writes it into
 * the views on the next rebind. The public text view fields keep the same view for the life of the
 * binding.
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
import com.app.lingouu.data.RecommendBean;

/**
 * Binding for R.layout.item_rush_to_buy: one spike course with its banner, name and spike price
 * from bean; stock lines and buttons are set by the adapter.
 */
public abstract class ItemRushToBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRobBuy;

  /**
   * Null until setBean runs; getBean returns this same reference.
   */
  @Bindable
  protected RecommendBean.DataBean.RecommendListBean.SpikeListBean.SpikeDetailListBean mBean;

  protected ItemRushToBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBuy,
      TextView tvDiscount2,
      TextView tvLimit,
      TextView tvRobBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuy = tvBuy;
    this.tvDiscount2 = tvDiscount2;
    this.tvLimit = tvLimit;
    this.tvRobBuy = tvRobBuy;
  }

  /**
   * The subclass stores the bean and marks it dirty, so the views change on the next rebind rather
   * than during this call.
   */
  public abstract void setBean(@Nullable RecommendBean.DataBean.RecommendListBean.SpikeListBean.SpikeDetailListBean bean);

  @Nullable
  public RecommendBean.DataBean.RecommendListBean.SpikeListBean.SpikeDetailListBean getBean() {
    return mBean;
  }

  /**
   * Passes the library's default binding component. Pass the parent as root with attachToRoot
   * false to give the item that parent's layout params without adding it.
   */
  @NonNull
  public static ItemRushToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRushToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRushToBuyBinding>inflateInternal(inflater, R.layout.item_rush_to_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRushToBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRushToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRushToBuyBinding>inflateInternal(inflater, R.layout.item_rush_to_buy, null, false, component);
  }

  /**
   * The view must be the root of an item_rush_to_buy layout for the cast of the library's result
   * to hold.
   */
  public static ItemRushToBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRushToBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRushToBuyBinding)bind(component, view, R.layout.item_rush_to_buy);
  }
}
