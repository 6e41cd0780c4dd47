/*
 * Gives typed access to four views of pre_fragment_course_evaluate: a RecyclerView, the
 * LinearLayout noData, a SwipeRefreshLayout and a TextView. It also offers the static ways to
 * obtain them. The inflate and bind overloads without a component forward to those that take one,
 * using DataBindingUtil's default component, and those delegate to ViewDataBinding for
 * R.layout.pre_fragment_course_evaluate. The subclass constructor assigns the four fields, so they
 * are ready when inflate or bind returns.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.lingouu.R;

/**
 * Binding for R.layout.pre_fragment_course_evaluate with no variables: the evaluation list of an
 * organisation course.
 */
public abstract class PreFragmentCourseEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cmIRecycler;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * The subclass supplies each view from its bindings array, and the parameter order here is
   * alphabetical by field, not by slot.
   */
  protected PreFragmentCourseEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cmIRecycler,
      LinearLayout noData,
      SwipeRefreshLayout refresh,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmIRecycler = cmIRecycler;
    this.noData = noData;
    this.refresh = refresh;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static PreFragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreFragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreFragmentCourseEvaluateBinding>inflateInternal(inflater, R.layout.pre_fragment_course_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static PreFragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreFragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached, and its own layout
    // params are not resolved against any parent.
    return ViewDataBinding.<PreFragmentCourseEvaluateBinding>inflateInternal(inflater, R.layout.pre_fragment_course_evaluate, null, false, component);
  }

  public static PreFragmentCourseEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreFragmentCourseEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view that is the root of this layout; a view of another layout does not
    // yield this type.
    return (PreFragmentCourseEvaluateBinding)bind(component, view, R.layout.pre_fragment_course_evaluate);
  }
}
