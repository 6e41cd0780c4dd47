/*
 * Abstract binding for fragment_courseware that exposes an ImageView, a RecyclerView and a
 * TextView and declares no variable, so it has no setter or getter. The subclass supplies the
 * three views from its binding array, and the constructor keeps them as public final fields. The
 * inflate and bind overloads each resolve to the base class with R.layout.fragment_courseware. The
 * forms without a component use DataBindingUtil's default.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.fragment_courseware with no variables: the courseware list of a live.
 */
public abstract class FragmentCoursewareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView kejianImage;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView noData;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected FragmentCoursewareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView kejianImage,
      RecyclerView listRecycler,
      TextView noData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kejianImage = kejianImage;
    this.listRecycler = listRecycler;
    this.noData = noData;
  }

  @NonNull
  public static FragmentCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new root; with attachToRoot true, the tree is also added to
    // root.
    return ViewDataBinding.<FragmentCoursewareBinding>inflateInternal(inflater, R.layout.fragment_courseware, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no layout params from a parent are applied to the root.
    return ViewDataBinding.<FragmentCoursewareBinding>inflateInternal(inflater, R.layout.fragment_courseware, null, false, component);
  }

  public static FragmentCoursewareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoursewareBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view instead of creating one.
    return (FragmentCoursewareBinding)bind(component, view, R.layout.fragment_courseware);
  }
}
