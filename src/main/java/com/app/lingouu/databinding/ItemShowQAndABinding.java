/*
 * Exposes fourteen views of item_show_q_and_a as public final fields and declares one
 * QuestionAnswerItemBean variable. A subclass locates the views, passes them to the protected
 * constructor in its parameter order, and implements setBean. getBean returns the bean last
 * stored, which is null before any. The overloads without a component forward DataBindingUtil's
 * default component to the deprecated ones, which call inflateInternal or bind with
 * R.layout.item_show_q_and_a.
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
import com.app.lingouu.databindingbean.QuestionAnswerItemBean;

/**
 * Binding for R.layout.item_show_q_and_a: one answer to a question, with the like row ll_qa_assis,
 * the comment row ll_qa_assist, the accept marker ll_left_dot and the reply row return_linear.
 */
public abstract class ItemShowQAndABinding extends ViewDataBinding {
  /**
   * Each view field is public and final: callers reach it directly, and it stays the same view
   * object for the binding's life.
   */
  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView ivLeftDot;

  @NonNull
  public final LinearLayout liBody;

  @NonNull
  public final LinearLayout llLeftDot;

  /**
   * Not to be confused with llQaAssist below; the two names differ by one letter, as do qaAssis
   * and qaAssist.
   */
  @NonNull
  public final LinearLayout llQaAssis;

  @NonNull
  public final LinearLayout llQaAssist;

  @NonNull
  public final ImageView qaAssis;

  @NonNull
  public final ImageView qaAssist;

  /**
   * Shares its name with the like count view of the comment row binding, but this class alone does
   * not show what writes to it.
   */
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

  @Bindable
  protected QuestionAnswerItemBean mBean;

  /**
   * Arguments bind by position. Swapping two of the same type, such as the five LinearLayouts or
   * four ImageViews, would still compile but attach the wrong views to the fields.
   */
  protected ItemShowQAndABinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView36,
      ImageView ivLeftDot,
      LinearLayout liBody,
      LinearLayout llLeftDot,
      LinearLayout llQaAssis,
      LinearLayout llQaAssist,
      ImageView qaAssis,
      ImageView qaAssist,
      TextView qaAssistNum,
      LinearLayout returnLinear,
      TextView textView26,
      TextView textView42,
      TextView textView43,
      TextView textView45) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView36 = imageView36;
    this.ivLeftDot = ivLeftDot;
    this.liBody = liBody;
    this.llLeftDot = llLeftDot;
    this.llQaAssis = llQaAssis;
    this.llQaAssist = llQaAssist;
    this.qaAssis = qaAssis;
    this.qaAssist = qaAssist;
    this.qaAssistNum = qaAssistNum;
    this.returnLinear = returnLinear;
    this.textView26 = textView26;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView45 = textView45;
  }

  /**
   * How the bean reaches the views is left to the subclass.
   */
  public abstract void setBean(@Nullable QuestionAnswerItemBean bean);

  @Nullable
  public QuestionAnswerItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemShowQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only uses root for layout params.
    return ViewDataBinding.<ItemShowQAndABinding>inflateInternal(inflater, R.layout.item_show_q_and_a, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowQAndABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is not attached.
    return ViewDataBinding.<ItemShowQAndABinding>inflateInternal(inflater, R.layout.item_show_q_and_a, null, false, component);
  }

  public static ItemShowQAndABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowQAndABinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_show_q_and_a; the result is cast to this type.
    return (ItemShowQAndABinding)bind(component, view, R.layout.item_show_q_and_a);
  }
}
