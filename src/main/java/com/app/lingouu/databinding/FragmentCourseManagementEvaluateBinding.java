/*
 * Abstract binding for fragment_course_management_evaluate that exposes six views and three
 * variable slots: viewModel, bean and content. The views are the RecyclerView, two LinearLayouts,
 * the SwipeRefreshLayout and two TextViews. The constructor stores each view passed in by the
 * subclass and hands the local field count to ViewDataBinding. The subclass implements the three
 * setters, and the getters just return the fields. The inflate and bind overloads all go through
 * the base class with R.layout.fragment_course_management_evaluate, and the ones without a
 * component use DataBindingUtil's default.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.lingouu.R;
import com.app.lingouu.data.SpikeCourseResBean;
import com.app.lingouu.function.main.homepage.course_management.evalutate.CourseManageMentEvaluateViewModel;

/**
 * Binding for R.layout.fragment_course_management_evaluate: the evaluation list of a course. The
 * user's own comment rows show only while showBody of the viewModel is on.
 */
public abstract class FragmentCourseManagementEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cmIRecycler;

  @NonNull
  public final LinearLayout itemMyActiveEvaluation;

  @NonNull
  public final LinearLayout itemMyEvaluation;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView tvNoData;

  /**
   * Of the three slots, only this one is read when the subclass rebinds; its showBody field
   * decides the visibility of one LinearLayout.
   */
  @Bindable
  protected CourseManageMentEvaluateViewModel mViewModel;

  @Bindable
  protected SpikeCourseResBean.DataBean mBean;

  /**
   * Typed as MyCommentBean, nested in CommentBean within SpikeCourseResBean.DataBean; the subclass
   * only stores it.
   */
  @Bindable
  protected SpikeCourseResBean.DataBean.CommentBean.MyCommentBean mContent;

  /**
   * _localFieldCount is the number of observable fields the subclass may register; the subclass
   * passes 1, for showBody.
   */
  protected FragmentCourseManagementEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cmIRecycler,
      LinearLayout itemMyActiveEvaluation,
      LinearLayout itemMyEvaluation,
      SwipeRefreshLayout refresh,
      TextView textView109,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmIRecycler = cmIRecycler;
    this.itemMyActiveEvaluation = itemMyActiveEvaluation;
    this.itemMyEvaluation = itemMyEvaluation;
    this.refresh = refresh;
    this.textView109 = textView109;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable CourseManageMentEvaluateViewModel viewModel);

  @Nullable
  public CourseManageMentEvaluateViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBean(@Nullable SpikeCourseResBean.DataBean bean);

  @Nullable
  public SpikeCourseResBean.DataBean getBean() {
    return mBean;
  }

  /**
   * Setting content does not trigger a rebind in the subclass; the value is only kept for
   * getContent.
   */
  public abstract void setContent(@Nullable SpikeCourseResBean.DataBean.CommentBean.MyCommentBean content);

  @Nullable
  public SpikeCourseResBean.DataBean.CommentBean.MyCommentBean getContent() {
    return mContent;
  }

  @NonNull
  public static FragmentCourseManagementEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseManagementEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCourseManagementEvaluateBinding>inflateInternal(inflater, R.layout.fragment_course_management_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseManagementEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseManagementEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseManagementEvaluateBinding>inflateInternal(inflater, R.layout.fragment_course_management_evaluate, null, false, component);
  }

  public static FragmentCourseManagementEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseManagementEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout rather than inflating a new
    // one.
    return (FragmentCourseManagementEvaluateBinding)bind(component, view, R.layout.fragment_course_management_evaluate);
  }
}
