/*
 * Declares a binding with no variables for a section layout. It exposes the FrameLayout flBody and
 * the nested MainDynamicItem2Binding of the included layout, along with factories for
 * R.layout.item_main_detail2. Callers fill the section through mainItem.
 * ItemMainDetail2BindingImpl links the included binding so that invalidating or rebinding this one
 * reaches it too.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.item_main_detail2 with no variables: one category section in flBody, drawn
 * by the included main_dynamic_item2.
 */
public abstract class ItemMainDetail2Binding extends ViewDataBinding {
  /**
   * Root view of the layout, taken from binding slot 0.
   */
  @NonNull
  public final FrameLayout flBody;

  /**
   * Binding of the included main_dynamic_item2 layout; assigned once here and never replaced.
   */
  @NonNull
  public final MainDynamicItem2Binding mainItem;

  protected ItemMainDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBody,
      MainDynamicItem2Binding mainItem) {
    // The local field count comes from the subclass; it uses one slot to track mainItem.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBody = flBody;
    this.mainItem = mainItem;
  }

  @NonNull
  public static ItemMainDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is only measured against root's layout params and
    // is not added.
    return ViewDataBinding.<ItemMainDetail2Binding>inflateInternal(inflater, R.layout.item_main_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ItemMainDetail2Binding>inflateInternal(inflater, R.layout.item_main_detail2, null, false, component);
  }

  public static ItemMainDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_main_detail2; the cast relies
    // on that layout.
    return (ItemMainDetail2Binding)bind(component, view, R.layout.item_main_detail2);
  }
}
