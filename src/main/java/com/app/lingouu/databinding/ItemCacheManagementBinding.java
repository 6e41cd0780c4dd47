/*
 * Holds the typed handles for the item_cache_management layout, a title TextView and a
 * RecyclerView, with no bindable variable. Callers get it through an inflate overload or through
 * bind on an existing view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which pass the
 * layout id to ViewDataBinding. Any text or adapter must be set on these views directly.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.item_cache_management with no variables: a cache group title with its list.
 */
public abstract class ItemCacheManagementBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from slot 1 of the mapped views.
   */
  @NonNull
  public final TextView itemName;

  /**
   * Assigned from slot 2; the binding never touches its adapter or items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ItemCacheManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemCacheManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCacheManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only given its layout params.
    return ViewDataBinding.<ItemCacheManagementBinding>inflateInternal(inflater, R.layout.item_cache_management, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCacheManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCacheManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<ItemCacheManagementBinding>inflateInternal(inflater, R.layout.item_cache_management, null, false, component);
  }

  public static ItemCacheManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCacheManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or finds the binding for a view made from item_cache_management and casts it to this
    // type.
    return (ItemCacheManagementBinding)bind(component, view, R.layout.item_cache_management);
  }
}
