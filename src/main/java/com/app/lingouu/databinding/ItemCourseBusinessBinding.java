/*
 * Declares the course row's discount, newest and price text views along with its bean, plus
 * factories for R.layout.item_course_business. Every factory reaches
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass. That subclass
 * implements setBean and copies only the banner and name from the bean. The three public text
 * views are fixed at construction and not touched by that copy.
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
import com.app.lingouu.data.CourseDataBean;

/**
 * Binding for R.layout.item_course_business: one course with its banner and name from bean; the
 * prices are written by the adapter.
 */
public abstract class ItemCourseBusinessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvPrice;

  /**
   * Holds the course shown in this row; it is null until setBean is called.
   */
  @Bindable
  protected CourseDataBean mBean;

  /**
   * The three views arrive already located by id in the inflated layout.
   */
  protected ItemCourseBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiscount,
      TextView tvNewest,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvNewest = tvNewest;
    this.tvPrice = tvPrice;
  }

  /**
   * The subclass stores the bean and requests a rebind; the banner and name update on the next
   * pass.
   */
  public abstract void setBean(@Nullable CourseDataBean bean);

  @Nullable
  public CourseDataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCourseBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built for item_course_business when it is inflated.
    return ViewDataBinding.<ItemCourseBusinessBinding>inflateInternal(inflater, R.layout.item_course_business, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseBusinessBinding>inflateInternal(inflater, R.layout.item_course_business, null, false, component);
  }

  /**
   * Wraps an existing view from item_course_business instead of inflating a new one.
   */
  public static ItemCourseBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseBusinessBinding)bind(component, view, R.layout.item_course_business);
  }
}
