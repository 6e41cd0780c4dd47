/*
 * Declares the card variable and static factories for item_big_shot. There are no public view
 * fields, because all views are filled from the bean. inflate creates a new tree with its binding,
 * and bind wraps one already inflated from that layout. The shown subclass schedules a rebind from
 * setBean, so calling it is enough to refresh the card.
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
import com.app.lingouu.data.BigShotBean;

/**
 * Binding for R.layout.item_big_shot: one teacher card with the avatar, name and hospital of bean.
 */
public abstract class ItemBigShotBinding extends ViewDataBinding {
  /**
   * Backing value for the bean variable; a null value leaves every bound view with null input on
   * the next pass.
   */
  @Bindable
  protected BigShotBean mBean;

  protected ItemBigShotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable BigShotBean bean);

  @Nullable
  public BigShotBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBigShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemBigShotBinding>inflateInternal(inflater, R.layout.item_big_shot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent here, so the root's layout_* attributes from XML are not applied.
    return ViewDataBinding.<ItemBigShotBinding>inflateInternal(inflater, R.layout.item_big_shot, null, false, component);
  }

  public static ItemBigShotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigShotBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_big_shot inflation for the lookup by layout id to give this
    // type.
    return (ItemBigShotBinding)bind(component, view, R.layout.item_big_shot);
  }
}
