/*
 * Declares the typed face of the item_my_friend layout, holding an InviteListBean.DataBean and
 * offering inflate and bind entry points. The layout exposes no views by id, so the constructor
 * takes only the component, root and field count. The overloads without a component all pass
 * DataBindingUtil's default component on to the forms that use R.layout.item_my_friend.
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
import com.app.lingouu.data.InviteListBean;

/**
 * Binding for R.layout.item_my_friend: one invited friend with the nickname and time from bean.
 */
public abstract class ItemMyFriendBinding extends ViewDataBinding {
  @Bindable
  protected InviteListBean.DataBean mBean;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected ItemMyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable InviteListBean.DataBean bean);

  @Nullable
  public InviteListBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; either way the binding of the
    // inflated layout is returned.
    return ViewDataBinding.<ItemMyFriendBinding>inflateInternal(inflater, R.layout.item_my_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false means the view is created detached, ready for the caller to add.
    return ViewDataBinding.<ItemMyFriendBinding>inflateInternal(inflater, R.layout.item_my_friend, null, false, component);
  }

  public static ItemMyFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_my_friend, because the lookup uses that layout
    // id.
    return (ItemMyFriendBinding)bind(component, view, R.layout.item_my_friend);
  }
}
