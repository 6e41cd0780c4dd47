/*
 * Exposes textView77, the one id-carrying view of item_item_cache_, and a bindable DownloadInfo
 * bean whose banner the subclass loads into an image. Callers create the binding through inflate
 * or bind and then pass a DownloadInfo to setBean; getBean returns the last bean stored. Overloads
 * without a component use DataBindingUtil's default and forward to the overloads that hand the
 * layout id to ViewDataBinding.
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
import com.app.lingouu.http.DownloadInfo;

/**
 * Binding for R.layout.item_item_cache_: the unfinished downloads row with the banner of the first
 * one (bean).
 */
public abstract class ItemItemCacheBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView77;

  /**
   * Null is allowed; the subclass then passes a null banner on to the image loader.
   */
  @Bindable
  protected DownloadInfo mBean;

  protected ItemItemCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView77) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView77 = textView77;
  }

  /**
   * The subclass sets dirty bit 0 and requests a rebind, so the image follows each new bean.
   */
  public abstract void setBean(@Nullable DownloadInfo bean);

  @Nullable
  public DownloadInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false lets the root supply only layout parameters, so the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemCacheBinding>inflateInternal(inflater, R.layout.item_item_cache_, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemItemCacheBinding>inflateInternal(inflater, R.layout.item_item_cache_, null, false, component);
  }

  public static ItemItemCacheBinding bind(@NonNull View view) {
    // The view must have been inflated from item_item_cache_.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemItemCacheBinding)bind(component, view, R.layout.item_item_cache_);
  }
}
