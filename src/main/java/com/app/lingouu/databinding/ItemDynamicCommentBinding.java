/*
 * Declares the views of the dynamic comment layout and the comment bean shown in it, and leaves
 * setBean to a subclass that fills the views. The static inflate and bind methods are the ways to
 * obtain an instance. inflate creates the item_dynamic_comment layout, and bind attaches to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that accept one. Each view field is final and set once in
 * the constructor from the views the subclass locates.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.databindingbean.DynamicCommentItembean;

public abstract class ItemDynamicCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView ivLeftDot;

  @NonNull
  public final LinearLayout liBody;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayout llQaAssis;

  @NonNull
  public final ImageView qaAssis;

  @NonNull
  public final ImageView qaAssist;

  @NonNull
  public final TextView qaAssistNum;

  @NonNull
  public final LinearLayout returnLinear;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  /**
   * Holds the last bean given to setBean; the subclass writes it and getBean reads it back.
   */
  @Bindable
  protected DynamicCommentItembean mBean;

  /**
   * Views arrive in parameter order and are stored as given; _localFieldCount tells the base class
   * how many observable objects the subclass can register.
   */
  protected ItemDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView36, ImageView ivLeftDot, LinearLayout liBody, ConstraintLayout ll,
      LinearLayout llQaAssis, ImageView qaAssis, ImageView qaAssist, TextView qaAssistNum,
      LinearLayout returnLinear, TextView textView26, TextView textView42, TextView textView43,
      TextView textView45) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView36 = imageView36;
    this.ivLeftDot = ivLeftDot;
    this.liBody = liBody;
    this.ll = ll;
    this.llQaAssis = llQaAssis;
    this.qaAssis = qaAssis;
    this.qaAssist = qaAssist;
    this.qaAssistNum = qaAssistNum;
    this.returnLinear = returnLinear;
    this.textView26 = textView26;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView45 = textView45;
  }

  public abstract void setBean(@Nullable DynamicCommentItembean bean);

  @Nullable
  public DynamicCommentItembean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicCommentBinding>inflateInternal(inflater, R.layout.item_dynamic_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicCommentBinding>inflateInternal(inflater, R.layout.item_dynamic_comment, null, false, component);
  }

  public static ItemDynamicCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_dynamic_comment; the layout id is passed so
    // the base class can pick the matching binding.
    return (ItemDynamicCommentBinding)bind(component, view, R.layout.item_dynamic_comment);
  }
}
