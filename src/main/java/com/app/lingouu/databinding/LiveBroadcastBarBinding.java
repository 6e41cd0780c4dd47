/*
 * Holds a bindable BroadCastRoomBean for live_broadcast_bar and supplies static factories for that
 * layout; no view is exposed as a public field. The abstract setBean is left to a subclass, and
 * getBean returns whatever it stored. Overloads without a component fetch the default one from
 * DataBindingUtil and delegate, so every path reaches inflateInternal or bind with
 * R.layout.live_broadcast_bar.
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
import com.app.lingouu.databindingbean.BroadCastRoomBean;

/**
 * Binding for R.layout.live_broadcast_bar, the bar over a live video with the play state and the
 * viewer count of the BroadCastRoomBean.
 */
public abstract class LiveBroadcastBarBinding extends ViewDataBinding {
  @Bindable
  protected BroadCastRoomBean mBean;

  /**
   * Only the base fields are set; _localFieldCount sizes the observable slots the base class
   * tracks.
   */
  protected LiveBroadcastBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable BroadCastRoomBean bean);

  @Nullable
  public BroadCastRoomBean getBean() {
    return mBean;
  }

  @NonNull
  public static LiveBroadcastBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveBroadcastBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LiveBroadcastBarBinding>inflateInternal(inflater, R.layout.live_broadcast_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LiveBroadcastBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveBroadcastBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view stays detached and gets no container layout parameters.
    return ViewDataBinding.<LiveBroadcastBarBinding>inflateInternal(inflater, R.layout.live_broadcast_bar, null, false, component);
  }

  public static LiveBroadcastBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveBroadcastBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.live_broadcast_bar.
    return (LiveBroadcastBarBinding)bind(component, view, R.layout.live_broadcast_bar);
  }
}
