/*
 * Declares the five view references of the selected recommendation layout and the static factories
 * that create its binding, which has no variables. The inflate overloads end in inflateInternal
 * with R.layout.fragment_selected_recommendation. bind passes an already inflated view to the base
 * class and casts the result. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.lingouu.R;

/**
 * Binding for R.layout.fragment_selected_recommendation with no variables: the home feed, whose
 * sections are added to ll_content.
 */
public abstract class FragmentSelectedRecommendationBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View cosTabView;

  @NonNull
  public final SwipeRefreshLayout dataRefresh;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView noData;

  /**
   * _localFieldCount is the number of observables the subclass watches. The views arrive in the
   * order of these parameters, so a subclass must pass them in the same order.
   */
  protected FragmentSelectedRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cosTabView,
      SwipeRefreshLayout dataRefresh,
      FrameLayout flBody,
      LinearLayout llContent,
      TextView noData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cosTabView = cosTabView;
    this.dataRefresh = dataRefresh;
    this.flBody = flBody;
    this.llContent = llContent;
    this.noData = noData;
  }

  @NonNull
  public static FragmentSelectedRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectedRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectedRecommendationBinding>inflateInternal(inflater, R.layout.fragment_selected_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectedRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectedRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without attaching, so the caller must add the returned root to a parent.
    return ViewDataBinding.<FragmentSelectedRecommendationBinding>inflateInternal(inflater, R.layout.fragment_selected_recommendation, null, false, component);
  }

  public static FragmentSelectedRecommendationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectedRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectedRecommendationBinding)bind(component, view, R.layout.fragment_selected_recommendation);
  }
}
