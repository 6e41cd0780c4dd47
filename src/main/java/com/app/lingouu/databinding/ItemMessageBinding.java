/*
 * Declares the binding for a message row layout that holds one MessageItemBean and exposes the
 * delete label tvItemDelete. It also provides factories that inflate R.layout.item_message or
 * attach to a view that already exists. ItemMessageBindingImpl observes the bean and rewrites the
 * row when the bean reports changes. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.app.lingouu.databindingbean.MessageItemBean;

/**
 * Binding for R.layout.item_message: one message with its title, summary, time and unread dot from
 * the MessageItemBean; tvItemDelete shows while showDel is on.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  /**
   * The only view exposed by name, so callers can reach it directly; it is taken from binding slot
   * 5.
   */
  @NonNull
  public final TextView tvItemDelete;

  @Bindable
  protected MessageItemBean mBean;

  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemDelete = tvItemDelete;
  }

  public abstract void setBean(@Nullable MessageItemBean bean);

  @Nullable
  public MessageItemBean getBean() {
    // Returns the stored reference, which is null before any setBean.
    return mBean;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is inflated against root's params but not added to it.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so no parent layout params apply to the row's root.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_message; the cast relies on that layout.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
