/*
 * Defines the abstract binding for the course information layout. It exposes five text views and
 * no bindable variables. Every inflate and bind overload resolves to R.layout.course_information
 * through ViewDataBinding. The non-deprecated forms pass DataBindingUtil's default component.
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
 * Binding for R.layout.course_information, the name, intro and price block of a course page.
 */
public abstract class CourseInformationBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order, not slot order. The subclass fills them from slots 3, 2,
   * 4, 1 and 5 in turn.
   */
  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final TextView tvCourseManagementPrice;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvStartIntroduce;

  /**
   * The parameter order must match the field order. All five are TextView, so passing them out of
   * order still compiles but wires each field to the wrong view.
   */
  protected CourseInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCourseDesc,
      TextView tvCourseIntro,
      TextView tvCourseManagementPrice,
      TextView tvCourseName,
      TextView tvStartIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseIntro = tvCourseIntro;
    this.tvCourseManagementPrice = tvCourseManagementPrice;
    this.tvCourseName = tvCourseName;
    this.tvStartIntroduce = tvStartIntroduce;
  }

  @NonNull
  public static CourseInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding mapper, so the result is the binding class registered for
    // course_information.
    return ViewDataBinding.<CourseInformationBinding>inflateInternal(inflater, R.layout.course_information, root, attachToRoot, component);
  }

  @NonNull
  public static CourseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<CourseInformationBinding>inflateInternal(inflater, R.layout.course_information, null, false, component);
  }

  public static CourseInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing course information view tree without inflating anything.
    return (CourseInformationBinding)bind(component, view, R.layout.course_information);
  }
}
