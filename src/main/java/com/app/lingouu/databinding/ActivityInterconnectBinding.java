/*
 * Declares typed handles for the views of the activity_interconnect layout and the static
 * factories that inflate or bind it. It declares no binding variable, so it only locates views.
 * Each inflate overload hands the layout id to ViewDataBinding.inflateInternal, and each bind
 * overload wraps a view that is already inflated. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.activity_interconnect: the entry rows (ll_1 applies, ll_2 joins) and the
 * list section ll_list with its recyclerView.
 */
public abstract class ActivityInterconnectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llPractise;

  @NonNull
  public final LinearLayout llStudy;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so callers cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvEnter;

  /**
   * Views arrive in field-name order and are stored as final fields; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityInterconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll1,
      LinearLayout ll2,
      LinearLayout llList,
      LinearLayout llMember,
      LinearLayout llNotice,
      LinearLayout llPractise,
      LinearLayout llStudy,
      RecyclerView recyclerView,
      View title,
      TextView tvApply,
      TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llList = llList;
    this.llMember = llMember;
    this.llNotice = llNotice;
    this.llPractise = llPractise;
    this.llStudy = llStudy;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvApply = tvApply;
    this.tvEnter = tvEnter;
  }

  @NonNull
  public static ActivityInterconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInterconnectBinding>inflateInternal(inflater, R.layout.activity_interconnect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so nothing is attached and the component is used as given.
    return ViewDataBinding.<ActivityInterconnectBinding>inflateInternal(inflater, R.layout.activity_interconnect, null, false, component);
  }

  public static ActivityInterconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterconnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of an
    // activity_interconnect layout.
    return (ActivityInterconnectBinding)bind(component, view, R.layout.activity_interconnect);
  }
}
