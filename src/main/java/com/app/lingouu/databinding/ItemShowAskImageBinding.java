/*
 * Declares the image URL variable for item_show_ask_image and creates or attaches the binding for
 * that layout. A subclass implements setImageurl, which fills mImageurl, and getImageurl reads it
 * back. The overloads without a component pass DataBindingUtil's default component to their
 * deprecated twins. The twins call inflateInternal or bind with R.layout.item_show_ask_image.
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

/**
 * Binding for R.layout.item_show_ask_image: one picture of a question loaded from imageurl.
 */
public abstract class ItemShowAskImageBinding extends ViewDataBinding {
  @Bindable
  protected String mImageurl;

  protected ItemShowAskImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must both store the value and schedule a rebind for the ImageView to change.
   */
  public abstract void setImageurl(@Nullable String imageurl);

  @Nullable
  public String getImageurl() {
    return mImageurl;
  }

  @NonNull
  public static ItemShowAskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowAskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the same attach rules as LayoutInflater: true adds the view to root, while false only
    // borrows root's layout params.
    return ViewDataBinding.<ItemShowAskImageBinding>inflateInternal(inflater, R.layout.item_show_ask_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowAskImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowAskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the returned view is detached and has default layout params.
    return ViewDataBinding.<ItemShowAskImageBinding>inflateInternal(inflater, R.layout.item_show_ask_image, null, false, component);
  }

  public static ItemShowAskImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowAskImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of item_show_ask_image.
    return (ItemShowAskImageBinding)bind(component, view, R.layout.item_show_ask_image);
  }
}
