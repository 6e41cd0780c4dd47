/*
 * Abstract binding for item_question_and_answer that exposes textView24. It holds one bindable
 * variable, mBean, a question entry of type QuestionListResBean.DataBean.ContentBean. Subclasses
 * implement setBean, and getBean returns the last stored entry. The static inflate and bind
 * methods tie the binding to R.layout.item_question_and_answer through ViewDataBinding.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.QuestionListResBean;

/**
 * Binding for R.layout.item_question_and_answer: one question with its text and answer count from
 * bean; the time textView24 is set by the adapter.
 */
public abstract class ItemQuestionAndAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView24;

  @Bindable
  protected QuestionListResBean.DataBean.ContentBean mBean;

  protected ItemQuestionAndAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView24 = textView24;
  }

  /**
   * null is accepted; the subclass then fills the bound views with null.
   */
  public abstract void setBean(@Nullable QuestionListResBean.DataBean.ContentBean bean);

  @Nullable
  public QuestionListResBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the view is added to root;
    // otherwise root only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionAndAnswerBinding>inflateInternal(inflater, R.layout.item_question_and_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the view in a container.
    return ViewDataBinding.<ItemQuestionAndAnswerBinding>inflateInternal(inflater, R.layout.item_question_and_answer, null, false, component);
  }

  public static ItemQuestionAndAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionAndAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_question_and_answer layout, since the result is cast to
    // this type.
    return (ItemQuestionAndAnswerBinding)bind(component, view, R.layout.item_question_and_answer);
  }
}
