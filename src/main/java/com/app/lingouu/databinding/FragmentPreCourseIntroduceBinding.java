/*
 * Declares the constraintLayout14 reference and the bean variable of the course introduction
 * layout, plus the static factories that create its binding. setBean is left to the subclass, and
 * getBean returns the last stored mBean, or null before any is set. The inflate overloads end in
 * inflateInternal with R.layout.fragment_pre_course_introduce. bind passes an inflated view to the
 * base class and casts the result.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.CourseDetailWapResponse;

/**
 * Binding for R.layout.fragment_pre_course_introduce: the intro tab of an organisation course with
 * the name and introduction from bean.
 */
public abstract class FragmentPreCourseIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout14;

  @Bindable
  protected CourseDetailWapResponse.DataBean mBean;

  /**
   * _localFieldCount is the number of observables the subclass watches; the subclass passes 0.
   */
  protected FragmentPreCourseIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout14 = constraintLayout14;
  }

  public abstract void setBean(@Nullable CourseDetailWapResponse.DataBean bean);

  @Nullable
  public CourseDetailWapResponse.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentPreCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreCourseIntroduceBinding>inflateInternal(inflater, R.layout.fragment_pre_course_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without attaching, so the caller must add the returned root to a parent.
    return ViewDataBinding.<FragmentPreCourseIntroduceBinding>inflateInternal(inflater, R.layout.fragment_pre_course_introduce, null, false, component);
  }

  public static FragmentPreCourseIntroduceBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreCourseIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPreCourseIntroduceBinding)bind(component, view, R.layout.fragment_pre_course_introduce);
  }
}
