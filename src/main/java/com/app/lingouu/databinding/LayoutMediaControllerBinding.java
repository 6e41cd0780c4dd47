/*
 * Exposes the id'd views of layout_media_controller and a bindable BroadCastRoomBean, along with
 * static factories for that layout. setBean is abstract; the implementing subclass stores the bean
 * and getBean returns it. The overloads without a component use the default binding component from
 * DataBindingUtil and delegate, so inflation always runs through inflateInternal and binding
 * through bind, both keyed by R.layout.layout_media_controller.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.databindingbean.BroadCastRoomBean;

/**
 * Binding for R.layout.layout_media_controller, the control bar of the player. Play state, time,
 * speed and definition follow the BroadCastRoomBean.
 */
public abstract class LayoutMediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChangeScreen;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final SeekBar previewSeekBar;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Null until setBean assigns it; getBean hands back the same reference.
   */
  @Bindable
  protected BroadCastRoomBean mBean;

  /**
   * The views arrive already located and cast; _localFieldCount is how many observables the base
   * class tracks.
   */
  protected LayoutMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChangeScreen,
      LinearLayout llPlay,
      SeekBar previewSeekBar,
      TextView tvDefinition,
      TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangeScreen = ivChangeScreen;
    this.llPlay = llPlay;
    this.previewSeekBar = previewSeekBar;
    this.tvDefinition = tvDefinition;
    this.tvSpeed = tvSpeed;
  }

  /**
   * The implementing subclass stores the bean and schedules a rebind of the views that read it.
   */
  public abstract void setBean(@Nullable BroadCastRoomBean bean);

  @Nullable
  public BroadCastRoomBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutMediaControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMediaControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<LayoutMediaControllerBinding>inflateInternal(inflater, R.layout.layout_media_controller, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMediaControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return ViewDataBinding.<LayoutMediaControllerBinding>inflateInternal(inflater, R.layout.layout_media_controller, null, false, component);
  }

  public static LayoutMediaControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.layout_media_controller.
    return (LayoutMediaControllerBinding)bind(component, view, R.layout.layout_media_controller);
  }
}
