/*
 * Exposes the period item's two id views and holds a PeriodBean in mBean for the subclass to bind
 * and observe. The constructor stores the views once. Each inflate and bind overload goes through
 * ViewDataBinding with R.layout.item_period. DataBindingUtil.getDefaultComponent() is used when no
 * component is passed.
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
import com.app.lingouu.databindingbean.PeriodBean;

/**
 * Binding for R.layout.item_period: one period with its name and number from the PeriodBean; type
 * and lock labels are set by the adapters.
 */
public abstract class ItemPeriodBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvPeriodType;

  /**
   * Only setBean writes this field. The subclass also listens to this bean, so changes to its name
   * and number reach the views.
   */
  @Bindable
  protected PeriodBean mBean;

  /**
   * The subclass passes slot 4 and then slot 3, so tvLeftTitle must come before tvPeriodType.
   */
  protected ItemPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeftTitle,
      TextView tvPeriodType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeftTitle = tvLeftTitle;
    this.tvPeriodType = tvPeriodType;
  }

  /**
   * The subclass moves its change listener to the new bean before storing it; passing null only
   * drops the old listener.
   */
  public abstract void setBean(@Nullable PeriodBean bean);

  @Nullable
  public PeriodBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a parent, the view only takes that parent's layout params.
    return ViewDataBinding.<ItemPeriodBinding>inflateInternal(inflater, R.layout.item_period, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout params are applied.
    return ViewDataBinding.<ItemPeriodBinding>inflateInternal(inflater, R.layout.item_period, null, false, component);
  }

  public static ItemPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only for a view inflated from item_period.
    return (ItemPeriodBinding)bind(component, view, R.layout.item_period);
  }
}
