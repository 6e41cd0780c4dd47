/*
 * Declares the views and bean variable for a row that pairs a round check box with a section name,
 * and offers factories that inflate R.layout.item_choose_cache or wrap an existing view from it.
 * All factories pass this layout id to ViewDataBinding.inflateInternal or bind, which return the
 * concrete subclass. That subclass implements setBean.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.SpikeCourseResBean;
import com.app.lingouu.widget.RoundCheckBoxView;

/**
 * Binding for R.layout.item_choose_cache: one section to pick for download with its name from bean.
 */
public abstract class ItemChooseCacheBinding extends ViewDataBinding {
  @NonNull
  public final RoundCheckBoxView roundCheckBoxView;

  @NonNull
  public final TextView textView128;

  /**
   * Holds the section shown in this row. It is null until setBean runs and is read again on each
   * rebind.
   */
  @Bindable
  protected SpikeCourseResBean.DataBean.StagesBean.SectionListBean mBean;

  /**
   * The two views arrive already located; the check box is a custom widget class from the app.
   */
  protected ItemChooseCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCheckBoxView roundCheckBoxView,
      TextView textView128) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundCheckBoxView = roundCheckBoxView;
    this.textView128 = textView128;
  }

  /**
   * The subclass only records the bean and schedules a rebind; the text updates on the next
   * binding pass.
   */
  public abstract void setBean(@Nullable SpikeCourseResBean.DataBean.StagesBean.SectionListBean bean);

  @Nullable
  public SpikeCourseResBean.DataBean.StagesBean.SectionListBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemChooseCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_choose_cache and returns the binding made for it; with attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemChooseCacheBinding>inflateInternal(inflater, R.layout.item_choose_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseCacheBinding>inflateInternal(inflater, R.layout.item_choose_cache, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_choose_cache.
   */
  public static ItemChooseCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseCacheBinding)bind(component, view, R.layout.item_choose_cache);
  }
}
