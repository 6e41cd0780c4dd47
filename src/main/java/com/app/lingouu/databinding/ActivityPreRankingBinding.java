/*
 * Holds the title, tab strip and pager views of the pre-ranking layout, and offers static ways to
 * inflate that layout or attach to an already inflated copy. All overloads end in inflateInternal
 * or bind with R.layout.activity_pre_ranking. Those without a component use
 * DataBindingUtil.getDefaultComponent(). The three views are fixed once, in the constructor that a
 * concrete subclass calls after locating them.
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

public abstract class ActivityPreRankingBinding extends ViewDataBinding {
  @NonNull
  public final View title;

  @NonNull
  public final TabLayout tlTab;

  /**
   * tlTab and vpContent are independent fields, and nothing here connects the tabs to the pager,
   * so a caller must link them.
   */
  @NonNull
  public final ViewPager vpContent;

  protected ActivityPreRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View title, TabLayout tlTab, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityPreRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityPreRankingBinding>inflateInternal(inflater, R.layout.activity_pre_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return ViewDataBinding.<ActivityPreRankingBinding>inflateInternal(inflater, R.layout.activity_pre_ranking, null, false, component);
  }

  public static ActivityPreRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the top view of an activity_pre_ranking layout.
    return (ActivityPreRankingBinding)bind(component, view, R.layout.activity_pre_ranking);
  }
}
