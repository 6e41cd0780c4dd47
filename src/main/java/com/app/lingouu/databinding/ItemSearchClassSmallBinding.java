/*
 * Gives typed access to the price and discount text views of the small search class item layout
 * and to the CourseDataBean it shows. Callers inflate or bind an instance and then call setBean.
 * The subclass keeps the bean in mBean and writes its banner and name to other views on the next
 * rebind. The two public text views are not written by the binding.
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
 * Binding for R.layout.item_search_class_small: one course search result with its banner and name
 * from bean; prices are set by the adapters.
 */
public abstract class ItemSearchClassSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Null until setBean runs; getBean returns this reference as stored.
   */
  @Bindable
  protected CourseDataBean mBean;

  protected ItemSearchClassSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiscount,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
  }

  /**
   * Stores the bean and marks it dirty; the views change on the next rebind, not during this call.
   */
  public abstract void setBean(@Nullable CourseDataBean bean);

  @Nullable
  public CourseDataBean getBean() {
    return mBean;
  }

  /**
   * Passes the library's default binding component.
   */
  @NonNull
  public static ItemSearchClassSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchClassSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchClassSmallBinding>inflateInternal(inflater, R.layout.item_search_class_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchClassSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchClassSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchClassSmallBinding>inflateInternal(inflater, R.layout.item_search_class_small, null, false, component);
  }

  public static ItemSearchClassSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result, so the view must be the root of an item_search_class_small layout.
   */
  @Deprecated
  public static ItemSearchClassSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchClassSmallBinding)bind(component, view, R.layout.item_search_class_small);
  }
}
