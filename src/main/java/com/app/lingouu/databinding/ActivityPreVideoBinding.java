/*
 * Exposes the title, tab strip and pager of the pre-video layout, with the same three field types
 * as the ranking binding but tied to R.layout.activity_pre_video. The constructor assigns the
 * views once from a subclass. The inflate and bind overloads all reach inflateInternal or bind
 * with that layout id, and the overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityPreVideoBinding extends ViewDataBinding {
  @NonNull
  public final View title;

  @NonNull
  public final TabLayout tlTab;

  /**
   * The pager and the tab strip are not linked here, so the screen's code must connect them.
   */
  @NonNull
  public final ViewPager vpContent;

  protected ActivityPreVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View title, TabLayout tlTab, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the inflated tree to root. False keeps it detached and uses root
    // only for layout parameters.
    return ViewDataBinding.<ActivityPreVideoBinding>inflateInternal(inflater, R.layout.activity_pre_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityPreVideoBinding>inflateInternal(inflater, R.layout.activity_pre_video, null, false, component);
  }

  public static ActivityPreVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the top view of an activity_pre_video layout.
    return (ActivityPreVideoBinding)bind(component, view, R.layout.activity_pre_video);
  }
}
