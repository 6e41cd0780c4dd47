/*
 * Declares the typed face of the item_my_home_page_q_and_a layout: the dot image view, a
 * MyAnswerCommentBean.DataBean.ContentBean, and the static inflate and bind entry points.
 * Overloads without a component use DataBindingUtil's default component and hand off to the form
 * that passes R.layout.item_my_home_page_q_and_a. The concrete subclass maps the views and writes
 * the bean's text into them.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.MyAnswerCommentBean;

/**
 * Binding for R.layout.item_my_home_page_q_and_a: one answer of the user with the question title
 * and answer from bean; dot opens the delete menu.
 */
public abstract class ItemMyHomePageQAndABinding extends ViewDataBinding {
  /**
   * Assigned once from the mapped view array and final afterwards, so callers can wire listeners
   * to it.
   */
  @NonNull
  public final ImageView dot;

  @Bindable
  protected MyAnswerCommentBean.DataBean.ContentBean mBean;

  /**
   * _localFieldCount counts the observable fields the subclass tracks; it passes 0.
   */
  protected ItemMyHomePageQAndABinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
  }

  public abstract void setBean(@Nullable MyAnswerCommentBean.DataBean.ContentBean bean);

  @Nullable
  public MyAnswerCommentBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMyHomePageQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyHomePageQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; the result is still this layout's
    // binding.
    return ViewDataBinding.<ItemMyHomePageQAndABinding>inflateInternal(inflater, R.layout.item_my_home_page_q_and_a, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyHomePageQAndABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyHomePageQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false creates a detached view whose XML root layout parameters are not
    // applied.
    return ViewDataBinding.<ItemMyHomePageQAndABinding>inflateInternal(inflater, R.layout.item_my_home_page_q_and_a, null, false, component);
  }

  public static ItemMyHomePageQAndABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyHomePageQAndABinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which assumes the view came from this layout.
    return (ItemMyHomePageQAndABinding)bind(component, view, R.layout.item_my_home_page_q_and_a);
  }
}
