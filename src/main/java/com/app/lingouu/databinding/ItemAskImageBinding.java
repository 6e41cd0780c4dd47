/*
 * Declares the typed view fields and the image URL variable for one picture tile, plus static
 * factories for item_ask_image. The inflate overloads build a new view tree and return its
 * binding. The bind overloads wrap a tree that was already inflated from that layout.
 * ItemAskImageBindingImpl implements setImageurl so that storing a URL also schedules a rebind.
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

/**
 * Binding for R.layout.item_ask_image: one picture of a question being asked (imageurl), or the add
 * button addImg.
 */
public abstract class ItemAskImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView cancelDel;

  @NonNull
  public final ImageView ivFeedback;

  /**
   * Backing value for the imageurl variable. In the shown code it is written only by setImageurl
   * and read by getImageurl and the bind pass.
   */
  @Bindable
  protected String mImageurl;

  protected ItemAskImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg,
      ImageView cancelDel,
      ImageView ivFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.cancelDel = cancelDel;
    this.ivFeedback = ivFeedback;
  }

  public abstract void setImageurl(@Nullable String imageurl);

  @Nullable
  public String getImageurl() {
    return mImageurl;
  }

  @NonNull
  public static ItemAskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view to
    // a parent.
    return ViewDataBinding.<ItemAskImageBinding>inflateInternal(inflater, R.layout.item_ask_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAskImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout_* attributes on the layout's root are not applied.
    return ViewDataBinding.<ItemAskImageBinding>inflateInternal(inflater, R.layout.item_ask_image, null, false, component);
  }

  public static ItemAskImageBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAskImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_ask_image inflation for the lookup by layout id to give
    // this type.
    return (ItemAskImageBinding)bind(component, view, R.layout.item_ask_image);
  }
}
