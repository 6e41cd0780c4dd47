/*
 * Holds the content text view of water_drop and offers static factories that inflate
 * R.layout.water_drop or attach to a view already inflated from it. Each returns the concrete
 * subclass through the library's inflateInternal or bind.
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

import com.app.lingouu.R;

/**
 * Binding for R.layout.water_drop with no variables: the small delete bubble.
 */
public abstract class WaterDropBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  protected WaterDropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    // The subclass passes 0 local fields, as nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static WaterDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the deprecated overload accepts one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterDropBinding>inflateInternal(inflater, R.layout.water_drop, root, attachToRoot, component);
  }

  @NonNull
  public static WaterDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is not attached to any parent, so the caller places getRoot() itself.
    return ViewDataBinding.<WaterDropBinding>inflateInternal(inflater, R.layout.water_drop, null, false, component);
  }

  public static WaterDropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaterDropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from water_drop.
    return (WaterDropBinding)bind(component, view, R.layout.water_drop);
  }
}
