/*
 * Exposes the views of item_show_q_and_a2 that callers reach by field, and declares the comment
 * bean variable. A subclass hands the three view fields to the protected constructor and
 * implements setBean; getBean returns whatever was last stored. The inflate and bind overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones. Those
 * call inflateInternal or bind with R.layout.item_show_q_and_a2.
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
import com.app.lingouu.databindingbean.QuestionAnswerCommentItemBean;

/**
 * Binding for R.layout.item_show_q_and_a2: one comment on an answer with the avatar, nickname,
 * time, text and like count of the QuestionAnswerCommentItemBean; zan likes it.
 */
public abstract class ItemShowQAndA2Binding extends ViewDataBinding {
  /**
   * The view fields are public and final: callers reach them directly, and they cannot be
   * reassigned after construction.
   */
  @NonNull
  public final ImageView qaAssis;

  /**
   * In the implementation this view is also passed to SearchFindHelper.toString with the bean's
   * like number on each rebind, so anything set here directly can be replaced by the next pass.
   */
  @NonNull
  public final TextView qaAssistNum;

  /**
   * Has no binding expression; it is reached only through this field.
   */
  @NonNull
  public final LinearLayout zan;

  @Bindable
  protected QuestionAnswerCommentItemBean mBean;

  protected ItemShowQAndA2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qaAssis,
      TextView qaAssistNum,
      LinearLayout zan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qaAssis = qaAssis;
    this.qaAssistNum = qaAssistNum;
    this.zan = zan;
  }

  /**
   * The implementation registers the bean for change tracking as well as storing it, so edits
   * inside the bean also reach the views.
   */
  public abstract void setBean(@Nullable QuestionAnswerCommentItemBean bean);

  @Nullable
  public QuestionAnswerCommentItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemShowQAndA2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowQAndA2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only uses root for layout params.
    return ViewDataBinding.<ItemShowQAndA2Binding>inflateInternal(inflater, R.layout.item_show_q_and_a2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowQAndA2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowQAndA2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ItemShowQAndA2Binding>inflateInternal(inflater, R.layout.item_show_q_and_a2, null, false, component);
  }

  public static ItemShowQAndA2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowQAndA2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_show_q_and_a2; the result is cast to this type.
    return (ItemShowQAndA2Binding)bind(component, view, R.layout.item_show_q_and_a2);
  }
}
