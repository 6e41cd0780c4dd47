/*
 * Declares the three view references of the nurse example layout and the static factories that
 * create its binding, which has no variables. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_nurse_example. bind passes an already inflated view and that layout id to the
 * base class and casts the result. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.fragment_nurse_example with no variables: the nurse page in webview, or the
 * login prompt llNoData.
 */
public abstract class FragmentNurseExampleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount is the number of observables the subclass watches; the subclass passes 0.
   */
  protected FragmentNurseExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData,
      TextView tvLogin,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.tvLogin = tvLogin;
    this.webview = webview;
  }

  @NonNull
  public static FragmentNurseExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNurseExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNurseExampleBinding>inflateInternal(inflater, R.layout.fragment_nurse_example, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNurseExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNurseExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached, and its XML
    // layout_ parameters have no parent to be resolved against until the caller adds it.
    return ViewDataBinding.<FragmentNurseExampleBinding>inflateInternal(inflater, R.layout.fragment_nurse_example, null, false, component);
  }

  public static FragmentNurseExampleBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one from a fragment's own inflation, this wraps
    // it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNurseExampleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNurseExampleBinding)bind(component, view, R.layout.fragment_nurse_example);
  }
}
