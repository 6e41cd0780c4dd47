/*
 * Declares the typed view handles and the CourseDataBean variable for the item_big_shot_class
 * layout, and offers factories that inflate that layout or bind to a view already built from it.
 * Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which hands the layout id to
 * ViewDataBinding. The concrete subclass then fills the fields and decides how setBean refreshes
 * the views.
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
 * Binding for R.layout.item_big_shot_class: one course of a teacher with its banner, name, teacher
 * and learner count; the prices are written by the adapter.
 */
public abstract class ItemBigShotClassBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor from mapped slot 6; no layout expression writes to it.
   */
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Holds the last value passed to setBean; getBean returns it unchanged, and it may be null.
   */
  @Bindable
  protected CourseDataBean mBean;

  protected ItemBigShotClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiscount,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind rather than updating the
   * views at once.
   */
  public abstract void setBean(@Nullable CourseDataBean bean);

  @Nullable
  public CourseDataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBigShotClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigShotClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses root only for layout params unless attachToRoot is true; the layout id ties the result
    // to this binding type.
    return ViewDataBinding.<ItemBigShotClassBinding>inflateInternal(inflater, R.layout.item_big_shot_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigShotClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigShotClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<ItemBigShotClassBinding>inflateInternal(inflater, R.layout.item_big_shot_class, null, false, component);
  }

  public static ItemBigShotClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigShotClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built before the cast, so the view should come
    // from item_big_shot_class.
    return (ItemBigShotClassBinding)bind(component, view, R.layout.item_big_shot_class);
  }
}
