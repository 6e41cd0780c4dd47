/*
 * Abstract binding for fragment_course_management_introduce that exposes two TextViews with ids
 * and one bean slot of type SpikeCourseResBean.DataBean. The subclass implements setBean and
 * writes the bean into two other text views it keeps privately, and getBean returns the stored
 * field. The inflate overloads end in inflateInternal with this layout id, and the bind overloads
 * cast the base bind result. The forms without a component take DataBindingUtil's default.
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
import com.app.lingouu.data.SpikeCourseResBean;

/**
 * Binding for R.layout.fragment_course_management_introduce: the intro tab of a course with its
 * name and introduction from bean.
 */
public abstract class FragmentCourseManagementIntroduceBinding extends ViewDataBinding {
  /**
   * Not written by the binding; the bean's name and intro go to two other TextViews held by the
   * subclass.
   */
  @NonNull
  public final TextView tvCourseManagementPrice;

  @NonNull
  public final TextView tvDiscountByFragmentCourse;

  @Bindable
  protected SpikeCourseResBean.DataBean mBean;

  /**
   * The subclass passes 0 for _localFieldCount since it observes no field.
   */
  protected FragmentCourseManagementIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCourseManagementPrice,
      TextView tvDiscountByFragmentCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourseManagementPrice = tvCourseManagementPrice;
    this.tvDiscountByFragmentCourse = tvDiscountByFragmentCourse;
  }

  public abstract void setBean(@Nullable SpikeCourseResBean.DataBean bean);

  @Nullable
  public SpikeCourseResBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentCourseManagementIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseManagementIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, optionally under root, and returns the binding created for its root
    // view.
    return ViewDataBinding.<FragmentCourseManagementIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_management_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseManagementIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseManagementIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseManagementIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_management_introduce, null, false, component);
  }

  public static FragmentCourseManagementIntroduceBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseManagementIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourseManagementIntroduceBinding)bind(component, view, R.layout.fragment_course_management_introduce);
  }
}
