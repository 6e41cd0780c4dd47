/*
 * Exposes the views of pupwindow_answer_detail: a close ImageView, a reply EditText, a
 * RecyclerView, a send TextView and the nested binding include5 of type
 * ItemShowQAndADetailBinding. It also holds one QuestionAnswerItemBean variable. The field mBean
 * and getBean live here, while setBean is left to the subclass, which forwards the bean into
 * include5. The overloads without a component forward to those that take one, using
 * DataBindingUtil's default component, and those delegate to ViewDataBinding for
 * R.layout.pupwindow_answer_detail.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;
import com.app.lingouu.databindingbean.QuestionAnswerItemBean;

/**
 * Binding for R.layout.pupwindow_answer_detail: the replies popup of an answer, headed by the
 * included answer include5 (bean), with the reply list and the reply box.
 */
public abstract class PupwindowAnswerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeQuestionPop;

  @NonNull
  public final EditText etReplyComment;

  /**
   * This is a whole binding rather than a view: its own fields and variables are reached through
   * it, and it is rebound together with this one.
   */
  @NonNull
  public final ItemShowQAndADetailBinding include5;

  @NonNull
  public final RecyclerView popRecycler;

  @NonNull
  public final TextView sendMessage;

  /**
   * Set through setBean, and null until the first call.
   */
  @Bindable
  protected QuestionAnswerItemBean mBean;

  protected PupwindowAnswerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeQuestionPop,
      EditText etReplyComment,
      ItemShowQAndADetailBinding include5,
      RecyclerView popRecycler,
      TextView sendMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeQuestionPop = closeQuestionPop;
    this.etReplyComment = etReplyComment;
    this.include5 = include5;
    this.popRecycler = popRecycler;
    this.sendMessage = sendMessage;
  }

  /**
   * In PupwindowAnswerDetailBindingImpl the bean is also observed and handed on to include5.
   */
  public abstract void setBean(@Nullable QuestionAnswerItemBean bean);

  @Nullable
  public QuestionAnswerItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static PupwindowAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PupwindowAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the view to root before this returns.
    return ViewDataBinding.<PupwindowAnswerDetailBinding>inflateInternal(inflater, R.layout.pupwindow_answer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PupwindowAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PupwindowAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PupwindowAnswerDetailBinding>inflateInternal(inflater, R.layout.pupwindow_answer_detail, null, false, component);
  }

  public static PupwindowAnswerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PupwindowAnswerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a pupwindow_answer_detail layout.
    return (PupwindowAnswerDetailBinding)bind(component, view, R.layout.pupwindow_answer_detail);
  }
}
