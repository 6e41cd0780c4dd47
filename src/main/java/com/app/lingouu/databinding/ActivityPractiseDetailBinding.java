/*
 * Holds the single FrameLayout of activity_practise_detail and the static ways to get a binding
 * for that layout. Each inflate overload either uses the default component or the one given, then
 * calls ViewDataBinding.inflateInternal with this layout id. The bind overloads do the same for a
 * view that is already inflated. The concrete subclass supplies flContent through the protected
 * constructor.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public abstract class ActivityPractiseDetailBinding extends ViewDataBinding {
  /**
   * Final, so it always refers to the container found when the binding was made.
   */
  @NonNull
  public final FrameLayout flContent;

  protected ActivityPractiseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityPractiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPractiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root, or whether root only lends it
    // layout parameters.
    return ViewDataBinding.<ActivityPractiseDetailBinding>inflateInternal(inflater, R.layout.activity_practise_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPractiseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPractiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no layout parameters from a parent.
    return ViewDataBinding.<ActivityPractiseDetailBinding>inflateInternal(inflater, R.layout.activity_practise_detail, null, false, component);
  }

  public static ActivityPractiseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPractiseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from activity_practise_detail.
    return (ActivityPractiseDetailBinding)bind(component, view, R.layout.activity_practise_detail);
  }
}
