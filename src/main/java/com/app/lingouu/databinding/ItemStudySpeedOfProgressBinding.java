/*
 * Exposes six views of item_study_speed_of_progress as public final fields, among them a
 * ProgressBar, and declares one variable typed as LearningProgressBean.DataBean.ContentBean. A
 * subclass locates the views, passes them to the protected constructor in parameter order, and
 * implements setBean; getBean returns the last bean stored. The inflate and bind overloads without
 * a component forward DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal or bind with R.layout.item_study_speed_of_progress.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.LearningProgressBean;

/**
 * Binding for R.layout.item_study_speed_of_progress: one course in the study list with its banner,
 * name, teacher line, progress and last study time.
 */
public abstract class ItemStudySpeedOfProgressBinding extends ViewDataBinding {
  /**
   * Public and final: callers reach each view directly, and the reference stays fixed.
   */
  @NonNull
  public final ImageView imageView87;

  /**
   * The bar itself is exposed, so callers can read or set its progress directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView studyCourseInfo;

  @NonNull
  public final TextView textView171;

  @NonNull
  public final TextView textView173;

  @NonNull
  public final TextView tvStudyTime;

  @Bindable
  protected LearningProgressBean.DataBean.ContentBean mBean;

  /**
   * Arguments bind by position. The four TextViews share a type, so swapping two of them would
   * compile but mislabel the fields.
   */
  protected ItemStudySpeedOfProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView87,
      ProgressBar progressBar,
      TextView studyCourseInfo,
      TextView textView171,
      TextView textView173,
      TextView tvStudyTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView87 = imageView87;
    this.progressBar = progressBar;
    this.studyCourseInfo = studyCourseInfo;
    this.textView171 = textView171;
    this.textView173 = textView173;
    this.tvStudyTime = tvStudyTime;
  }

  /**
   * Writing the bean into the views is left to the subclass.
   */
  public abstract void setBean(@Nullable LearningProgressBean.DataBean.ContentBean bean);

  @Nullable
  public LearningProgressBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemStudySpeedOfProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudySpeedOfProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only uses root for layout params.
    return ViewDataBinding.<ItemStudySpeedOfProgressBinding>inflateInternal(inflater, R.layout.item_study_speed_of_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudySpeedOfProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudySpeedOfProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached.
    return ViewDataBinding.<ItemStudySpeedOfProgressBinding>inflateInternal(inflater, R.layout.item_study_speed_of_progress, null, false, component);
  }

  public static ItemStudySpeedOfProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudySpeedOfProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_study_speed_of_progress; the result is cast to this type.
    return (ItemStudySpeedOfProgressBinding)bind(component, view, R.layout.item_study_speed_of_progress);
  }
}
