/*
 * Holds the AskAndQuestionDataBean shown by the question-and-answer search item layout and offers
 * the static inflate and bind entry points. It exposes no view fields, so outside code reaches the
 * layout only through the bean and the root view. The concrete subclass decides how setBean
 * reaches the views.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.AskAndQuestionDataBean;

/**
 * Binding for R.layout.item_search_question_and_answer: one question search result with its text
 * from bean.
 */
public abstract class ItemSearchQuestionAndAnswerBinding extends ViewDataBinding {
  /**
   * Null until setBean runs; getBean returns this reference as stored.
   */
  @Bindable
  protected AskAndQuestionDataBean mBean;

  /**
   * No views are passed up, unlike the other item bindings here, which have named views.
   */
  protected ItemSearchQuestionAndAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass, which stores the bean and arranges the view update.
   */
  public abstract void setBean(@Nullable AskAndQuestionDataBean bean);

  @Nullable
  public AskAndQuestionDataBean getBean() {
    return mBean;
  }

  /**
   * Passes the library's default binding component.
   */
  @NonNull
  public static ItemSearchQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchQuestionAndAnswerBinding>inflateInternal(inflater, R.layout.item_search_question_and_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchQuestionAndAnswerBinding>inflateInternal(inflater, R.layout.item_search_question_and_answer, null, false, component);
  }

  /**
   * The view must be the root of an item_search_question_and_answer layout for the cast to hold.
   */
  public static ItemSearchQuestionAndAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchQuestionAndAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchQuestionAndAnswerBinding)bind(component, view, R.layout.item_search_question_and_answer);
  }
}
