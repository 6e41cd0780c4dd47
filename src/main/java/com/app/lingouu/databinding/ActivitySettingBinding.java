/*
 * Defines the abstract binding for the settings layout. It holds final references to eleven views
 * and the two bindable variables, bean and cache. The subclass implements the setters for both
 * variables. Every static inflate and bind factory hands R.layout.activity_setting to
 * ViewDataBinding, which returns the binding class registered for that layout. The shorter
 * overloads only fill in DataBindingUtil's default component. Callers inflate or bind first, then
 * set bean and cache and use the public view fields.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.FlowSettingBean;
import com.app.lingouu.databindingbean.CacheManagebean;

/**
 * Binding for R.layout.activity_setting: the settings list. The switches start from the stored flow
 * setting bean and the cache row shows the size in cache.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountLogout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ConstraintLayout cacheClear;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ConstraintLayout modifyInterest;

  @NonNull
  public final ConstraintLayout modifyPsd;

  /**
   * During executeBindings, the subclass sets this switch's checked state from
   * bean.isVideoAutoPlay().
   */
  @NonNull
  public final Switch switchAuto;

  /**
   * The checked state comes from bean.isPermissionToDownLoad() on each rebind.
   */
  @NonNull
  public final Switch switchDownload;

  /**
   * The checked state comes from bean.isPermissionToWatch() on each rebind.
   */
  @NonNull
  public final Switch switchLook;

  /**
   * Returned by getBean. Only the subclass setter writes it, and that setter also marks the bean
   * dirty bit.
   */
  @Bindable
  protected FlowSettingBean mBean;

  /**
   * Returned by getCache. The subclass setter also registers it as an observed field, so changes
   * to its properties trigger a rebind.
   */
  @Bindable
  protected CacheManagebean mCache;

  /**
   * Each view arrives from the subclass's binding array and is assigned once. The parameter order
   * must follow the field order. Several parameters share a type, such as the four
   * ConstraintLayouts, so a swap would still compile but wire the wrong view.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountLogout,
      ImageView back,
      LinearLayout backLayout,
      ConstraintLayout cacheClear,
      TextView centerTitle,
      TextView logout,
      ConstraintLayout modifyInterest,
      ConstraintLayout modifyPsd,
      Switch switchAuto,
      Switch switchDownload,
      Switch switchLook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLogout = accountLogout;
    this.back = back;
    this.backLayout = backLayout;
    this.cacheClear = cacheClear;
    this.centerTitle = centerTitle;
    this.logout = logout;
    this.modifyInterest = modifyInterest;
    this.modifyPsd = modifyPsd;
    this.switchAuto = switchAuto;
    this.switchDownload = switchDownload;
    this.switchLook = switchLook;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind. If the bean is null,
   * every switch is left unchecked.
   */
  public abstract void setBean(@Nullable FlowSettingBean bean);

  @Nullable
  public FlowSettingBean getBean() {
    return mBean;
  }

  /**
   * Besides storing the value and marking it dirty, the implementation moves its change listener
   * onto the new cache.
   */
  public abstract void setCache(@Nullable CacheManagebean cache);

  @Nullable
  public CacheManagebean getCache() {
    return mCache;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding mapper rather than calling LayoutInflater directly. This
    // is what makes the result an ActivitySettingBinding.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root view is unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
