/*
 * Exposes the title view, TabLayout and ViewPager of activity_practise_list, plus the static
 * inflate and bind methods that produce a binding for that layout. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent and forward to the deprecated ones. Those
 * call ViewDataBinding with this layout id. Nothing here links tlTab to vpContent; callers do
 * that.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.lingouu.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPractiseListBinding extends ViewDataBinding {
  /**
   * title is a plain View, so cast it before calling a subtype's methods.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Subclasses must pass title, tlTab and vpContent in this order.
   */
  protected ActivityPractiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View title, TabLayout tlTab, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityPractiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default-component route to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPractiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when it is false, the tree only borrows
    // root's layout parameters.
    return ViewDataBinding.<ActivityPractiseListBinding>inflateInternal(inflater, R.layout.activity_practise_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPractiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPractiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root to a parent itself.
    return ViewDataBinding.<ActivityPractiseListBinding>inflateInternal(inflater, R.layout.activity_practise_list, null, false, component);
  }

  public static ActivityPractiseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPractiseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_practise_list.
    return (ActivityPractiseListBinding)bind(component, view, R.layout.activity_practise_list);
  }
}
