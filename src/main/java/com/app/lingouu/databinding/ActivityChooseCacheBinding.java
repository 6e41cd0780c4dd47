/*
 * Declares the typed handle for the screen where items are chosen for caching. It exposes the
 * list, the right-hand title, a RoundCheckBoxView and the confirm text as fields, and holds a
 * CacheManagebean under the variable name bean. The static inflate and bind factories pass
 * R.layout.activity_choose_cache to ViewDataBinding for the concrete subclass. Callers then call
 * setBean and drive the exposed views themselves, because no expression writes to them.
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
import com.app.lingouu.widget.RoundCheckBoxView;

/**
 * Binding for R.layout.activity_choose_cache: sections to download, with the free space from bean.
 */
public abstract class ActivityChooseCacheBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor; the list adapter and the click handling are
   * left to the screen.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final RecyclerView rcChooseCacheRecycler;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RoundCheckBoxView roundCheckBoxView;

  @NonNull
  public final TextView tvSureCache;

  /**
   * Holds the last value passed to setBean, and is null until then. It is the same bean type as on
   * the cache management screen, but here it is bound under the name bean.
   */
  @Bindable
  protected CacheManagebean mBean;

  /**
   * _localFieldCount comes from the subclass, which observes only the bean.
   */
  protected ActivityChooseCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle,
      RecyclerView rcChooseCacheRecycler,
      TextView rightTitle,
      RoundCheckBoxView roundCheckBoxView,
      TextView tvSureCache) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
    this.rcChooseCacheRecycler = rcChooseCacheRecycler;
    this.rightTitle = rightTitle;
    this.roundCheckBoxView = roundCheckBoxView;
    this.tvSureCache = tvSureCache;
  }

  /**
   * The subclass registers the bean for change events, stores it and schedules a rebind. Null
   * clears the free-space text.
   */
  public abstract void setBean(@Nullable CacheManagebean bean);

  @Nullable
  public CacheManagebean getBean() {
    return mBean;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityChooseCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseCacheBinding>inflateInternal(inflater, R.layout.activity_choose_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, passing component through to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseCacheBinding>inflateInternal(inflater, R.layout.activity_choose_cache, null, false, component);
  }

  /**
   * Wraps an already inflated activity_choose_cache view; the cast in the overload below relies on
   * that.
   */
  public static ActivityChooseCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseCacheBinding)bind(component, view, R.layout.activity_choose_cache);
  }
}
