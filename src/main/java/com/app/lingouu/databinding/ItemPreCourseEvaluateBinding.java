/*
 * Abstract binding for item_pre_course_evaluate that exposes the LinearLayout cumeReturn and the
 * TextView tvReplySize. It holds one bindable variable, mBean, a comment entry of type
 * CourseCommentWapPageResponse.DataBean.ContentBean. Subclasses implement setBean to store the
 * entry and schedule a rebind, and getBean returns the last stored value. The static inflate and
 * bind methods tie the binding to R.layout.item_pre_course_evaluate through ViewDataBinding.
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

import com.app.lingouu.R;
import com.app.lingouu.data.CourseCommentWapPageResponse;

/**
 * Binding for R.layout.item_pre_course_evaluate: one evaluation of an organisation course with the
 * nickname and comment from bean; the reply row is set by the adapter.
 */
public abstract class ItemPreCourseEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cumeReturn;

  @NonNull
  public final TextView tvReplySize;

  @Bindable
  protected CourseCommentWapPageResponse.DataBean.ContentBean mBean;

  protected ItemPreCourseEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cumeReturn,
      TextView tvReplySize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cumeReturn = cumeReturn;
    this.tvReplySize = tvReplySize;
  }

  /**
   * Implementations store the entry and have the bound views refreshed; null is accepted.
   */
  public abstract void setBean(@Nullable CourseCommentWapPageResponse.DataBean.ContentBean bean);

  @Nullable
  public CourseCommentWapPageResponse.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPreCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default DataBindingComponent. attachToRoot decides whether root becomes
    // the parent or only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreCourseEvaluateBinding>inflateInternal(inflater, R.layout.item_pre_course_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the view to a container
    // later.
    return ViewDataBinding.<ItemPreCourseEvaluateBinding>inflateInternal(inflater, R.layout.item_pre_course_evaluate, null, false, component);
  }

  public static ItemPreCourseEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreCourseEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_pre_course_evaluate layout, since the result
    // is cast to this type.
    return (ItemPreCourseEvaluateBinding)bind(component, view, R.layout.item_pre_course_evaluate);
  }
}
