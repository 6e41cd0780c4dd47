/*
 * Exposes the views of pupwindow_dynamic_reply: a close ImageView, a reply EditText, a
 * RecyclerView, a send TextView and the nested binding include5 of type
 * ItemDynamicCommentDetailBinding. It also holds one DynamicCommentItembean variable. The field
 * and getBean live here, while the subclass implements setBean and passes the bean down into
 * include5. Each inflate or bind overload without a component supplies DataBindingUtil's default
 * component to the one that takes it, and that one delegates to ViewDataBinding for
 * R.layout.pupwindow_dynamic_reply.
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
import com.app.lingouu.databindingbean.DynamicCommentItembean;

/**
 * Binding for R.layout.pupwindow_dynamic_reply: the replies popup of a news comment, headed by the
 * included comment include5 (bean), with the reply list and the reply box.
 */
public abstract class PupwindowDynamicReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeQuestionPop;

  @NonNull
  public final EditText etReplyComment;

  /**
   * A nested binding rather than a single view: the caller reaches the included views through its
   * fields, and it is rebound along with this binding.
   */
  @NonNull
  public final ItemDynamicCommentDetailBinding include5;

  @NonNull
  public final RecyclerView popRecycler;

  @NonNull
  public final TextView sendMessage;

  /**
   * Assigned by setBean, and null before the first call.
   */
  @Bindable
  protected DynamicCommentItembean mBean;

  protected PupwindowDynamicReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeQuestionPop,
      EditText etReplyComment,
      ItemDynamicCommentDetailBinding include5,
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
   * In PupwindowDynamicReplyBindingImpl the bean is also observed for changes and handed to
   * include5.
   */
  public abstract void setBean(@Nullable DynamicCommentItembean bean);

  @Nullable
  public DynamicCommentItembean getBean() {
    return mBean;
  }

  @NonNull
  public static PupwindowDynamicReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PupwindowDynamicReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the view is added to root before this
    // returns.
    return ViewDataBinding.<PupwindowDynamicReplyBinding>inflateInternal(inflater, R.layout.pupwindow_dynamic_reply, root, attachToRoot, component);
  }

  @NonNull
  public static PupwindowDynamicReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PupwindowDynamicReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is returned unattached, and its layout params are not resolved against a parent.
    return ViewDataBinding.<PupwindowDynamicReplyBinding>inflateInternal(inflater, R.layout.pupwindow_dynamic_reply, null, false, component);
  }

  public static PupwindowDynamicReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PupwindowDynamicReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a pupwindow_dynamic_reply layout.
    return (PupwindowDynamicReplyBinding)bind(component, view, R.layout.pupwindow_dynamic_reply);
  }
}
