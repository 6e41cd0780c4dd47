/*
 * Holds the bindable DynamicResDataBean bean for item_list_news_main and creates bindings for that
 * layout. No view has an id, so no view fields appear here; the concrete subclass keeps the views.
 * Callers obtain a binding from inflate or bind, then supply a bean with setBean and read it back
 * with getBean. The overloads without a component select DataBindingUtil's default and forward to
 * those that pass the layout id to ViewDataBinding.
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
import com.app.lingouu.data.DynamicResDataBean;

/**
 * Binding for R.layout.item_list_news_main: one news item of the home feed with its banner, title
 * and time from bean.
 */
public abstract class ItemListNewsMainBinding extends ViewDataBinding {
  /**
   * Starts as null and changes only through setBean.
   */
  @Bindable
  protected DynamicResDataBean mBean;

  /**
   * Passes no views, since no view of this layout is exposed.
   */
  protected ItemListNewsMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass, which decides what a new bean triggers.
   */
  public abstract void setBean(@Nullable DynamicResDataBean bean);

  @Nullable
  public DynamicResDataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemListNewsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListNewsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListNewsMainBinding>inflateInternal(inflater, R.layout.item_list_news_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListNewsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListNewsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemListNewsMainBinding>inflateInternal(inflater, R.layout.item_list_news_main, null, false, component);
  }

  public static ItemListNewsMainBinding bind(@NonNull View view) {
    // The view must have been inflated from item_list_news_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListNewsMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListNewsMainBinding)bind(component, view, R.layout.item_list_news_main);
  }
}
