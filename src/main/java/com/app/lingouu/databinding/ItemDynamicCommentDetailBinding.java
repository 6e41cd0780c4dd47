/*
 * Keeps the nine views of the item_dynamic_comment_detail layout, including the row llQaAssis and
 * the two images qaAssis and qaAssist, together with a DynamicCommentItembean in mBean. Inflation
 * goes through ViewDataBinding.inflateInternal with this layout id, while binding an existing view
 * goes through the cast in bind. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.databindingbean.DynamicCommentItembean;

/**
 * Binding for R.layout.item_dynamic_comment_detail: the comment shown at the top of the reply
 * popup, with its like row ll_qa_assis.
 */
public abstract class ItemDynamicCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView36;

  /**
   * llQaAssis is a LinearLayout held apart from the images inside it, so a caller can attach a
   * click to the whole row.
   */
  @NonNull
  public final LinearLayout llQaAssis;

  @NonNull
  public final ImageView qaAssis;

  @NonNull
  public final ImageView qaAssist;

  @NonNull
  public final TextView qaAssistNum;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  /**
   * Unlike the course rows, this takes a DynamicCommentItembean from the databindingbean package;
   * it is null until a value is stored.
   */
  @Bindable
  protected DynamicCommentItembean mBean;

  /**
   * Three ImageView and five TextView parameters share types, so their order must match the call
   * exactly or views are silently swapped.
   */
  protected ItemDynamicCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView36,
      LinearLayout llQaAssis,
      ImageView qaAssis,
      ImageView qaAssist,
      TextView qaAssistNum,
      TextView textView26,
      TextView textView42,
      TextView textView43,
      TextView textView45) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView36 = imageView36;
    this.llQaAssis = llQaAssis;
    this.qaAssis = qaAssis;
    this.qaAssist = qaAssist;
    this.qaAssistNum = qaAssistNum;
    this.textView26 = textView26;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView45 = textView45;
  }

  /**
   * Concrete bindings implement this; it accepts null.
   */
  public abstract void setBean(@Nullable DynamicCommentItembean bean);

  @Nullable
  public DynamicCommentItembean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemDynamicCommentDetailBinding>inflateInternal(inflater, R.layout.item_dynamic_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ItemDynamicCommentDetailBinding>inflateInternal(inflater, R.layout.item_dynamic_comment_detail, null, false, component);
  }

  public static ItemDynamicCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_dynamic_comment_detail yields a binding of this type for the
    // cast.
    return (ItemDynamicCommentDetailBinding)bind(component, view, R.layout.item_dynamic_comment_detail);
  }
}
