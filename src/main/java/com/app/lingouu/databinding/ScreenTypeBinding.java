/*
 * Holds the three sort-choice text views of screen_type as final fields and offers static
 * factories that inflate the layout or attach to a view inflated from it. All overloads end in the
 * library's inflateInternal or bind with R.layout.screen_type, and these return the concrete
 * subclass.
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
 * Binding for R.layout.screen_type with no variables: the sort choices of a category's course list.
 */
public abstract class ScreenTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodGood;

  @NonNull
  public final TextView goodHot;

  @NonNull
  public final TextView goodJob;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected ScreenTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodGood,
      TextView goodHot,
      TextView goodJob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodGood = goodGood;
    this.goodHot = goodHot;
    this.goodJob = goodJob;
  }

  @NonNull
  public static ScreenTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overloads take the component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenTypeBinding>inflateInternal(inflater, R.layout.screen_type, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must place the root view into a parent
    // itself.
    return ViewDataBinding.<ScreenTypeBinding>inflateInternal(inflater, R.layout.screen_type, null, false, component);
  }

  public static ScreenTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from screen_type.
    return (ScreenTypeBinding)bind(component, view, R.layout.screen_type);
  }
}
