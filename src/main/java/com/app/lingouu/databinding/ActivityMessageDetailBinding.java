/*
 * Declares the three named views of the message-detail screen and a bindable MessageDetailBean
 * slot whose setter is abstract. The concrete binding therefore decides how a new bean reaches the
 * views, and the getter returns whatever was last stored. The static factories inflate
 * R.layout.activity_message_detail or wrap a root that already exists. They supply
 * DataBindingUtil.getDefaultComponent() when the caller passes none.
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

import com.app.lingouu.R;
import com.app.lingouu.data.MessageDetailBean;

/**
 * Binding for R.layout.activity_message_detail: one message with its title, push time and text from
 * bean.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Only a named view: the concrete binding writes no text into it.
   */
  @NonNull
  public final TextView centerTitle;

  /**
   * Null until setBean is called; the concrete binding reads it during a rebind, not at the moment
   * it is set.
   */
  @Bindable
  protected MessageDetailBean mBean;

  /**
   * A subclass must pass the views in this order; the parameters are stored unchanged.
   */
  protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
  }

  /**
   * The subclass stores the bean and requests a rebind; null is accepted and leaves the texts
   * null.
   */
  public abstract void setBean(@Nullable MessageDetailBean bean);

  @Nullable
  public MessageDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root is returned unattached, with no parent layout params.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from activity_message_detail.
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
  }
}
