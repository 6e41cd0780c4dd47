/*
 * Abstract binding for R.layout.lunbo that holds non-null references to a RecyclerView and a
 * LinearLayout from the inflated tree. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the lunbo layout id. The concrete
 * subclass chosen for that id then hands the two views to the protected constructor.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.lunbo with no variables: the banner carousel lunboRecyclerview with its dots
 * in pageIndicatorView.
 */
public abstract class LunboBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lunboRecyclerview;

  @NonNull
  public final LinearLayout pageIndicatorView;

  /**
   * Called only by a subclass after it has located the views; _localFieldCount is how many
   * observable fields that subclass tracks, which is zero in LunboBindingImpl.
   */
  protected LunboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lunboRecyclerview,
      LinearLayout pageIndicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lunboRecyclerview = lunboRecyclerview;
    this.pageIndicatorView = pageIndicatorView;
  }

  @NonNull
  public static LunboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LunboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LunboBinding>inflateInternal(inflater, R.layout.lunbo, root, attachToRoot, component);
  }

  @NonNull
  public static LunboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LunboBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view comes back detached, with no layout
    // params from a parent.
    return ViewDataBinding.<LunboBinding>inflateInternal(inflater, R.layout.lunbo, null, false, component);
  }

  public static LunboBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LunboBinding bind(@NonNull View view, @Nullable Object component) {
    return (LunboBinding)bind(component, view, R.layout.lunbo);
  }
}
