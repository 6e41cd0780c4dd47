/*
 * Gives typed access to the two images of an item_feedback_image cell, addImg and ivFeedback, with
 * no bean to bind. The inflate overloads end in ViewDataBinding.inflateInternal for this layout
 * id, and bind casts the binding for an already inflated view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.item_feedback_image with no variables: one feedback picture or the add
 * button.
 */
public abstract class ItemFeedbackImageBinding extends ViewDataBinding {
  /**
   * This binding writes nothing into either image; any image loading or visibility change happens
   * in the code that holds it.
   */
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView ivFeedback;

  /**
   * _localFieldCount goes to ViewDataBinding as is; the implementation passes 0 because nothing is
   * observed.
   */
  protected ItemFeedbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg,
      ImageView ivFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.ivFeedback = ivFeedback;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the cell is
    // also added to it.
    return ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, R.layout.item_feedback_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached cell with no parent layout parameters.
    return ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, R.layout.item_feedback_image, null, false, component);
  }

  public static ItemFeedbackImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_feedback_image layout for the cast to hold.
    return (ItemFeedbackImageBinding)bind(component, view, R.layout.item_feedback_image);
  }
}
