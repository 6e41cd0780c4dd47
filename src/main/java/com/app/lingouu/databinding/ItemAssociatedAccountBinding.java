/*
 * Declares typed references to the four views of a linked-account row, plus static factories for
 * item_associated_account. The binding has no variables, so callers fill the icon and text views
 * directly through these fields. inflate creates a new tree, while bind wraps one already inflated
 * from that layout.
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
 * Binding for R.layout.item_associated_account with no variables: one linked account row.
 */
public abstract class ItemAssociatedAccountBinding extends ViewDataBinding {
  /**
   * This field and the next three are looked up by id, so each must exist in the layout.
   */
  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final TextView tvAaName;

  protected ItemAssociatedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button5,
      TextView content,
      ImageView imageView48,
      TextView tvAaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button5 = button5;
    this.content = content;
    this.imageView48 = imageView48;
    this.tvAaName = tvAaName;
  }

  @NonNull
  public static ItemAssociatedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssociatedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemAssociatedAccountBinding>inflateInternal(inflater, R.layout.item_associated_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociatedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssociatedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_* attributes from XML are not applied.
    return ViewDataBinding.<ItemAssociatedAccountBinding>inflateInternal(inflater, R.layout.item_associated_account, null, false, component);
  }

  public static ItemAssociatedAccountBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociatedAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_associated_account inflation for the lookup by layout id to
    // give this type.
    return (ItemAssociatedAccountBinding)bind(component, view, R.layout.item_associated_account);
  }
}
