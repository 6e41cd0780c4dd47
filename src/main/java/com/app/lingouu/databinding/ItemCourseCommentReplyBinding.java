/*
 * Wraps one inflated item_course_comment_reply row so callers reach its seven views as final typed
 * fields and can hand it an EvaluateListBean.DataBean.ContentBean through setBean. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * cast the binding obtained for a view that is already inflated. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent().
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
import com.app.lingouu.data.EvaluateListBean;

/**
 * Binding for R.layout.item_course_comment_reply: one reply to a course comment, with the avatar
 * imageView36, nickname, time and text, and the like button zan with its count.
 */
public abstract class ItemCourseCommentReplyBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes, so a list holder can
   * keep this binding and skip repeated findViewById lookups.
   */
  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView qaAssis;

  @NonNull
  public final TextView qaAssistNum;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final LinearLayout zan;

  /**
   * Holds the row's data; it starts null, and getBean returns exactly what is stored here.
   */
  @Bindable
  protected EvaluateListBean.DataBean.ContentBean mBean;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; it counts the observable fields the
   * binding watches, not the views passed after it.
   */
  protected ItemCourseCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView36,
      ImageView qaAssis,
      TextView qaAssistNum,
      TextView textView42,
      TextView textView43,
      TextView textView45,
      LinearLayout zan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView36 = imageView36;
    this.qaAssis = qaAssis;
    this.qaAssistNum = qaAssistNum;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.zan = zan;
  }

  /**
   * Abstract here, so the concrete binding decides how a new bean reaches mBean and the views;
   * null is accepted.
   */
  public abstract void setBean(@Nullable EvaluateListBean.DataBean.ContentBean bean);

  @Nullable
  public EvaluateListBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCourseCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters and the row is not added to
    // it, which suits adapters that attach rows themselves.
    return ViewDataBinding.<ItemCourseCommentReplyBinding>inflateInternal(inflater, R.layout.item_course_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the row comes back detached and without layout parameters taken
    // from a parent.
    return ViewDataBinding.<ItemCourseCommentReplyBinding>inflateInternal(inflater, R.layout.item_course_comment_reply, null, false, component);
  }

  public static ItemCourseCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_course_comment_reply layout.
    return (ItemCourseCommentReplyBinding)bind(component, view, R.layout.item_course_comment_reply);
  }
}
