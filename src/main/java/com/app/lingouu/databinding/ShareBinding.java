/*
 * Holds the three share-target rows and the cancel text of the share layout as final fields.
 * Static factories either inflate R.layout.share or attach to a view inflated from it. The
 * non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones. All
 * of them end in the library's inflateInternal or bind, which return the concrete subclass.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.share with no variables: the share sheet with WeChat friends, Moments, QQ
 * and cancel.
 */
public abstract class ShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shareCircleOfFriends;

  @NonNull
  public final LinearLayout shareFriend;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final TextView tvCancelShare;

  protected ShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout shareCircleOfFriends,
      LinearLayout shareFriend,
      LinearLayout shareQq,
      TextView tvCancelShare) {
    // The subclass passes 0 local fields, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCircleOfFriends = shareCircleOfFriends;
    this.shareFriend = shareFriend;
    this.shareQq = shareQq;
    this.tvCancelShare = tvCancelShare;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareBinding>inflateInternal(inflater, R.layout.share, root, attachToRoot, component);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root is not attached, so the caller
    // adds it to a window or parent.
    return ViewDataBinding.<ShareBinding>inflateInternal(inflater, R.layout.share, null, false, component);
  }

  public static ShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the share layout.
    return (ShareBinding)bind(component, view, R.layout.share);
  }
}
