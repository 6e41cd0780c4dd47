/*
 * Declares the collected-course row's two id'd text views and its bean, and offers factories bound
 * to R.layout.item_class. Each factory reaches ViewDataBinding.inflateInternal or bind, which
 * build the concrete subclass that implements setBean and copies the bean into the tagged views.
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
import com.app.lingouu.data.MyCollectionCourseBean;

/**
 * Binding for R.layout.item_class: one collected course with its banner and name from bean.
 */
public abstract class ItemClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView textView81;

  /**
   * Holds the course entry from the collection list; it is null until setBean is called.
   */
  @Bindable
  protected MyCollectionCourseBean.DataBean.ContentBean mBean;

  /**
   * Receives button7 and textView81, already found by id in the inflated layout.
   */
  protected ItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button7,
      TextView textView81) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button7 = button7;
    this.textView81 = textView81;
  }

  /**
   * The subclass schedules a rebind, so the banner and name refresh on the next pass.
   */
  public abstract void setBean(@Nullable MyCollectionCourseBean.DataBean.ContentBean bean);

  @Nullable
  public MyCollectionCourseBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding instance built when item_class is inflated.
    return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, null, false, component);
  }

  /**
   * Use this when the view already exists, for example a recycled row root.
   */
  public static ItemClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassBinding)bind(component, view, R.layout.item_class);
  }
}
