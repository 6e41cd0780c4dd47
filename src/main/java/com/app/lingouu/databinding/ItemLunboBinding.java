/*
 * Declares the binding for a banner item layout that holds one MainWheelPlantingBean, with static
 * factories that inflate R.layout.item_lunbo or attach to a view that already exists. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. ItemLunboBindingImpl, a subclass,
 * implements setBean and writes the view.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.MainWheelPlantingBean;

/**
 * Binding for R.layout.item_lunbo: one banner picture from bean.
 */
public abstract class ItemLunboBinding extends ViewDataBinding {
  @Bindable
  protected MainWheelPlantingBean mBean;

  protected ItemLunboBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable MainWheelPlantingBean bean);

  @Nullable
  public MainWheelPlantingBean getBean() {
    // Returns the stored reference as it is, which is null until setBean is called with a bean.
    return mBean;
  }

  @NonNull
  public static ItemLunboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLunboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemLunboBinding>inflateInternal(inflater, R.layout.item_lunbo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLunboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLunboBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the layout is inflated on its own, so no parent layout params are
    // applied to its root.
    return ViewDataBinding.<ItemLunboBinding>inflateInternal(inflater, R.layout.item_lunbo, null, false, component);
  }

  public static ItemLunboBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLunboBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_lunbo; the cast relies on the view
    // coming from that layout.
    return (ItemLunboBinding)bind(component, view, R.layout.item_lunbo);
  }
}
