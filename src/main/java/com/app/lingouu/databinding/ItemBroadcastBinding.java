/*
 * Declares the typed view handles and the LiveBroadBodyBean variable for the item_broadcast
 * layout, plus static factories that inflate that layout or bind to a view already built from it.
 * The short overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which pass the layout id to ViewDataBinding. The subclass assigns the five public views
 * and implements setBean.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.LiveBroadBodyBean;

/**
 * Binding for R.layout.item_broadcast: one live with its banner, title, start time and status from
 * bean; the count textView84 is written by the adapter.
 */
public abstract class ItemBroadcastBinding extends ViewDataBinding {
  /**
   * Also the target of the bean's banner image, so the subclass writes it on every pass.
   */
  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final TextView textView84;

  /**
   * Receives the bean's live status string on each pass.
   */
  @NonNull
  public final TextView textView86;

  /**
   * Receives the bean's liveStatusStringJiaobiao value on each pass.
   */
  @NonNull
  public final TextView textView90;

  /**
   * Last value given to setBean, returned as is by getBean; when null, the bound views are written
   * with null.
   */
  @Bindable
  protected LiveBroadBodyBean mBean;

  protected ItemBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView60,
      ImageView imageView61,
      TextView textView84,
      TextView textView86,
      TextView textView90) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView60 = imageView60;
    this.imageView61 = imageView61;
    this.textView84 = textView84;
    this.textView86 = textView86;
    this.textView90 = textView90;
  }

  public abstract void setBean(@Nullable LiveBroadBodyBean bean);

  @Nullable
  public LiveBroadBodyBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemBroadcastBinding>inflateInternal(inflater, R.layout.item_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ItemBroadcastBinding>inflateInternal(inflater, R.layout.item_broadcast, null, false, component);
  }

  public static ItemBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view should come from item_broadcast for the
    // cast to match.
    return (ItemBroadcastBinding)bind(component, view, R.layout.item_broadcast);
  }
}
