/*
 * Declares the typed handle for the cache management screen. It exposes the back control, the
 * title and the RecyclerView as fields, and holds a CacheManagebean as the cache variable whose
 * text the subclass shows. The static inflate and bind factories pass
 * R.layout.activity_cache_management to ViewDataBinding, which returns the concrete subclass.
 * Callers then call setCache and give cacheRecycler their own adapter, since no expression writes
 * to it.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;
import com.app.lingouu.databindingbean.CacheManagebean;

/**
 * Binding for R.layout.activity_cache_management: the cache list with the used space from cache.
 */
public abstract class ActivityCacheManagementBinding extends ViewDataBinding {
  /**
   * These fields are set once in the constructor. No expression writes to them, so the screen's
   * own code drives them.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView cacheRecycler;

  @NonNull
  public final TextView centerTitle;

  @Bindable
  protected CacheManagebean mCache;

  /**
   * _localFieldCount comes from the subclass, which observes only the bean itself.
   */
  protected ActivityCacheManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      RecyclerView cacheRecycler,
      TextView centerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.cacheRecycler = cacheRecycler;
    this.centerTitle = centerTitle;
  }

  /**
   * The subclass registers the bean for change events, stores it and schedules a rebind. Null
   * clears the shown text.
   */
  public abstract void setCache(@Nullable CacheManagebean cache);

  @Nullable
  public CacheManagebean getCache() {
    return mCache;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityCacheManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCacheManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCacheManagementBinding>inflateInternal(inflater, R.layout.activity_cache_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCacheManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, passing component straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityCacheManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCacheManagementBinding>inflateInternal(inflater, R.layout.activity_cache_management, null, false, component);
  }

  public static ActivityCacheManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from activity_cache_management.
   */
  @Deprecated
  public static ActivityCacheManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCacheManagementBinding)bind(component, view, R.layout.activity_cache_management);
  }
}
