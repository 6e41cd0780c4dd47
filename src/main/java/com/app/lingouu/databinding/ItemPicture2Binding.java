/*
 * Gives typed access to the single image view of the picture2 item, which has no data variables.
 * All inflate and bind overloads reach ViewDataBinding with R.layout.item_picture2.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.item_picture2 with no variables: one picture of the picture strip.
 */
public abstract class ItemPicture2Binding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the mapped views.
   */
  @NonNull
  public final ImageView imageView3;

  protected ItemPicture2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
  }

  @NonNull
  public static ItemPicture2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPicture2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a parent, the view only takes that parent's layout params.
    return ViewDataBinding.<ItemPicture2Binding>inflateInternal(inflater, R.layout.item_picture2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPicture2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent, so no container layout params apply.
    return ViewDataBinding.<ItemPicture2Binding>inflateInternal(inflater, R.layout.item_picture2, null, false, component);
  }

  public static ItemPicture2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicture2Binding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only for a view inflated from item_picture2.
    return (ItemPicture2Binding)bind(component, view, R.layout.item_picture2);
  }
}
