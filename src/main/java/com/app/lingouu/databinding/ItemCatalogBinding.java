/*
 * Declares typed handles for the item_catalog layout with no bindable variable: a
 * ConstraintLayout, a right-side text, an ImageView and a NestFixRecycleView. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to deprecated twins,
 * which give the layout id to ViewDataBinding. Contents, click handling and the list adapter are
 * left to code holding the binding.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.lingouu.widget.NestFixRecycleView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.item_catalog with no variables: one stage of a course catalogue with its
 * lesson list.
 */
public abstract class ItemCatalogBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 in the subclass constructor.
   */
  @NonNull
  public final ConstraintLayout constraintLayout24;

  /**
   * Filled from slot 4, after tvRightText in slot 2 and push in slot 3.
   */
  @NonNull
  public final NestFixRecycleView itemCatalogRecycler;

  @NonNull
  public final ImageView push;

  @NonNull
  public final TextView tvRightText;

  protected ItemCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout24,
      NestFixRecycleView itemCatalogRecycler,
      ImageView push,
      TextView tvRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout24 = constraintLayout24;
    this.itemCatalogRecycler = itemCatalogRecycler;
    this.push = push;
    this.tvRightText = tvRightText;
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only sized by it.
    return ViewDataBinding.<ItemCatalogBinding>inflateInternal(inflater, R.layout.item_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ItemCatalogBinding>inflateInternal(inflater, R.layout.item_catalog, null, false, component);
  }

  public static ItemCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built before the cast, so the view should come
    // from item_catalog.
    return (ItemCatalogBinding)bind(component, view, R.layout.item_catalog);
  }
}
