/*
 * Declares the label and row container views and the category bean variable for one entry in a
 * question-category list. It also provides static factories for item_ask_type. inflate creates a
 * new view tree with its binding, and bind wraps a tree already inflated from that layout. Calling
 * setBean is how the shown subclass gets the category name into button6.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.QuestionCategoryBean;

/**
 * Binding for R.layout.item_ask_type: one question category chip with its name from bean.
 */
public abstract class ItemAskTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView button6;

  @NonNull
  public final LinearLayout itemLine;

  /**
   * Holds the nested DataBean of the category data. A null value is allowed and gives a null name
   * on the next bind.
   */
  @Bindable
  protected QuestionCategoryBean.DataBean mBean;

  protected ItemAskTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button6,
      LinearLayout itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button6 = button6;
    this.itemLine = itemLine;
  }

  public abstract void setBean(@Nullable QuestionCategoryBean.DataBean bean);

  @Nullable
  public QuestionCategoryBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAskTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAskTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemAskTypeBinding>inflateInternal(inflater, R.layout.item_ask_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAskTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes from XML are dropped.
    return ViewDataBinding.<ItemAskTypeBinding>inflateInternal(inflater, R.layout.item_ask_type, null, false, component);
  }

  public static ItemAskTypeBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAskTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_ask_type inflation for the lookup by layout id to give this
    // type.
    return (ItemAskTypeBinding)bind(component, view, R.layout.item_ask_type);
  }
}
