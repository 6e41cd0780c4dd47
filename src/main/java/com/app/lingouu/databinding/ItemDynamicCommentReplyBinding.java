/*
 * Exposes the seven views of one item_dynamic_comment_reply row and a DynamicCommentReplyItembean
 * kept in mBean. All inflate overloads lead to ViewDataBinding.inflateInternal with this layout
 * id, and bind casts the binding obtained for an already inflated view. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is used.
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
import com.app.lingouu.databindingbean.DynamicCommentReplyItembean;

/**
 * Binding for R.layout.item_dynamic_comment_reply: one reply to a news comment, with the like
 * button zan.
 */
public abstract class ItemDynamicCommentReplyBinding extends ViewDataBinding {
  /**
   * The view fields mirror the course reply row but serve a separate layout and bean type, so the
   * two bindings cannot be swapped.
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
   * Starts null; getBean hands back whatever this field currently holds.
   */
  @Bindable
  protected DynamicCommentReplyItembean mBean;

  /**
   * The ImageView and TextView parameters repeat types, so only their position tells them apart.
   */
  protected ItemDynamicCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract; the concrete binding handles storing the bean, and null is allowed.
   */
  public abstract void setBean(@Nullable DynamicCommentReplyItembean bean);

  @Nullable
  public DynamicCommentReplyItembean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDynamicCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<ItemDynamicCommentReplyBinding>inflateInternal(inflater, R.layout.item_dynamic_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemDynamicCommentReplyBinding>inflateInternal(inflater, R.layout.item_dynamic_comment_reply, null, false, component);
  }

  public static ItemDynamicCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an item_dynamic_comment_reply layout.
    return (ItemDynamicCommentReplyBinding)bind(component, view, R.layout.item_dynamic_comment_reply);
  }
}
