/*
 * Exposes the views of the replies popup as final fields and offers static factories that either
 * inflate the layout or attach to a view already inflated from it. Every overload ends in the
 * library's inflateInternal or bind with R.layout.pupwindow_return, so the object returned is the
 * concrete subclass. That subclass fills the nickname and comment texts from bean. Callers set
 * bean through setBean, which schedules the view update.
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
import com.app.lingouu.data.EvaluateListBean;

/**
 * Binding for R.layout.pupwindow_return: the replies popup of a course evaluation (bean) with its
 * nickname and comment, the like row of include5, the reply list and the reply box.
 */
public abstract class PupwindowReturnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeQuestionPop;

  @NonNull
  public final EditText etReplyComment;

  /**
   * include5 is held as the binding of the included comment-detail layout rather than as a view,
   * so callers reach its views through its fields.
   */
  @NonNull
  public final ItemDynamicCommentDetailBinding include5;

  @NonNull
  public final RecyclerView popRecycler;

  @NonNull
  public final TextView sendMessage;

  @NonNull
  public final TextView tvCallBackSize;

  /**
   * Only the subclass's setBean writes this field; getBean returns the last value set, which may
   * be null.
   */
  @Bindable
  protected EvaluateListBean.DataBean.ContentBean mBean;

  protected PupwindowReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeQuestionPop,
      EditText etReplyComment,
      ItemDynamicCommentDetailBinding include5,
      RecyclerView popRecycler,
      TextView sendMessage,
      TextView tvCallBackSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeQuestionPop = closeQuestionPop;
    this.etReplyComment = etReplyComment;
    this.include5 = include5;
    this.popRecycler = popRecycler;
    this.sendMessage = sendMessage;
    this.tvCallBackSize = tvCallBackSize;
  }

  public abstract void setBean(@Nullable EvaluateListBean.DataBean.ContentBean bean);

  @Nullable
  public EvaluateListBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static PupwindowReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, so any binding
    // adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PupwindowReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PupwindowReturnBinding>inflateInternal(inflater, R.layout.pupwindow_return, root, attachToRoot, component);
  }

  @NonNull
  public static PupwindowReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PupwindowReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the root view is not attached, so the caller must
    // add binding.getRoot() to a parent or window.
    return ViewDataBinding.<PupwindowReturnBinding>inflateInternal(inflater, R.layout.pupwindow_return, null, false, component);
  }

  public static PupwindowReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PupwindowReturnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from pupwindow_return.
    return (PupwindowReturnBinding)bind(component, view, R.layout.pupwindow_return);
  }
}
