/*
 * Declares the web view reference and the bean variable of the lecturer introduction layout, plus
 * the static factories that create its binding. setBean is left to the subclass, and getBean
 * returns whatever was last stored in mBean. The inflate overloads end in inflateInternal with
 * R.layout.fragment_peaple_introduce, and bind casts the result that the base class returns.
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
import com.app.lingouu.data.BroadCastDetailBean;
import com.app.lingouu.widget.NestedScrollWebView;

/**
 * Binding for R.layout.fragment_peaple_introduce, the lecturer introduction of a live shown in
 * live_broadcast_content.
 */
public abstract class FragmentPeapleIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollWebView liveBroadcastContent;

  @Bindable
  protected BroadCastDetailBean mBean;

  /**
   * _localFieldCount is the number of observables the subclass watches; the subclass passes 0.
   */
  protected FragmentPeapleIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollWebView liveBroadcastContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveBroadcastContent = liveBroadcastContent;
  }

  /**
   * Whether storing a bean also schedules a rebind is decided by the subclass.
   */
  public abstract void setBean(@Nullable BroadCastDetailBean bean);

  @Nullable
  public BroadCastDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentPeapleIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeapleIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeapleIntroduceBinding>inflateInternal(inflater, R.layout.fragment_peaple_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeapleIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeapleIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without attaching, so the caller must add the returned root to a parent.
    return ViewDataBinding.<FragmentPeapleIntroduceBinding>inflateInternal(inflater, R.layout.fragment_peaple_introduce, null, false, component);
  }

  public static FragmentPeapleIntroduceBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPeapleIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPeapleIntroduceBinding)bind(component, view, R.layout.fragment_peaple_introduce);
  }
}
