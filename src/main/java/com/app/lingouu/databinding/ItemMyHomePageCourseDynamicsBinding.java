/*
 * Declares the typed face of the item_my_home_page_course_dynamics layout: the dot image view
 * exposed by id, a MyCourseBeanDynamicBean.DataBean.ContentBean, and the static factories.
 * Overloads without a component use DataBindingUtil's default component and pass it on to
 * inflateInternal or bind with this layout's id. The concrete subclass maps the views and writes
 * the bean into them.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.MyCourseBeanDynamicBean;

/**
 * Binding for R.layout.item_my_home_page_course_dynamics: one course comment of the user with the
 * course banner and name from bean; dot opens the delete menu.
 */
public abstract class ItemMyHomePageCourseDynamicsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped array, so callers can attach handlers to it.
   */
  @NonNull
  public final ImageView dot;

  @Bindable
  protected MyCourseBeanDynamicBean.DataBean.ContentBean mBean;

  /**
   * _localFieldCount is the count of observable fields tracked; the subclass passes 0.
   */
  protected ItemMyHomePageCourseDynamicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
  }

  public abstract void setBean(@Nullable MyCourseBeanDynamicBean.DataBean.ContentBean bean);

  @Nullable
  public MyCourseBeanDynamicBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMyHomePageCourseDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyHomePageCourseDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; the returned binding's root
    // is not added to it.
    return ViewDataBinding.<ItemMyHomePageCourseDynamicsBinding>inflateInternal(inflater, R.layout.item_my_home_page_course_dynamics, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyHomePageCourseDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyHomePageCourseDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the view itself, and the XML root layout parameters
    // are not applied.
    return ViewDataBinding.<ItemMyHomePageCourseDynamicsBinding>inflateInternal(inflater, R.layout.item_my_home_page_course_dynamics, null, false, component);
  }

  public static ItemMyHomePageCourseDynamicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyHomePageCourseDynamicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view inflated from this layout, since the lookup uses this layout id.
    return (ItemMyHomePageCourseDynamicsBinding)bind(component, view, R.layout.item_my_home_page_course_dynamics);
  }
}
