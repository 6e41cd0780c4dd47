/*
 * Abstract binding for R.layout.picture that exposes eight non-null views and one bindable
 * variable, mBean, a KnowLedgeCapsuleBean.DataBean.ContentBean. Callers write the variable through
 * setBean, which the concrete subclass implements to schedule a rebind that copies bean values
 * into views, and read it back through getBean. The static inflate and bind overloads all reach
 * ViewDataBinding with the picture layout id.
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
import com.app.lingouu.data.KnowLedgeCapsuleBean;

/**
 * Binding for R.layout.picture: one knowledge capsule card with its picture and like, collect and
 * share counts from bean; tvPagerItem shows its title.
 */
public abstract class PictureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fenxiang;

  @NonNull
  public final ImageView ivShoucang;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout shoucang;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView tvPagerItem;

  @NonNull
  public final LinearLayout zan;

  @Bindable
  protected KnowLedgeCapsuleBean.DataBean.ContentBean mBean;

  /**
   * The subclass passes its array slots in this parameter order; views it keeps privately, such as
   * the bound image, are not fields here.
   */
  protected PictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fenxiang,
      ImageView ivShoucang,
      ImageView ivZan,
      LinearLayout shoucang,
      TextView textView102,
      TextView textView103,
      TextView tvPagerItem,
      LinearLayout zan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fenxiang = fenxiang;
    this.ivShoucang = ivShoucang;
    this.ivZan = ivZan;
    this.shoucang = shoucang;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.tvPagerItem = tvPagerItem;
    this.zan = zan;
  }

  /**
   * In PictureBindingImpl this stores the reference, sets dirty flag 0x1L and requests a rebind;
   * null is accepted.
   */
  public abstract void setBean(@Nullable KnowLedgeCapsuleBean.DataBean.ContentBean bean);

  @Nullable
  public KnowLedgeCapsuleBean.DataBean.ContentBean getBean() {
    // Returns the last value given to setBean, or null before any call.
    return mBean;
  }

  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PictureBinding>inflateInternal(inflater, R.layout.picture, root, attachToRoot, component);
  }

  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root is returned detached.
    return ViewDataBinding.<PictureBinding>inflateInternal(inflater, R.layout.picture, null, false, component);
  }

  public static PictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (PictureBinding)bind(component, view, R.layout.picture);
  }
}
