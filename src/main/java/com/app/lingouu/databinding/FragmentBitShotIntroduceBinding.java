/*
 * Abstract binding for fragment_bit_shot_introduce that exposes its WebView and one bean slot of
 * type TeacherShotBean.DataBean. Each inflate overload ends in inflateInternal with this layout
 * id, and each bind overload casts the result of the base bind for that id. The forms without a
 * component pass DataBindingUtil's default component. The concrete subclass supplies setBean,
 * while getBean only returns the stored field.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.TeacherShotBean;

/**
 * Binding for R.layout.fragment_bit_shot_introduce, a teacher's introduction shown in
 * tv_big_shot_content.
 */
public abstract class FragmentBitShotIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final WebView tvBigShotContent;

  /**
   * The subclass routes BR.bean in setVariable to setBean, which writes this field.
   */
  @Bindable
  protected TeacherShotBean.DataBean mBean;

  protected FragmentBitShotIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView tvBigShotContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBigShotContent = tvBigShotContent;
  }

  public abstract void setBean(@Nullable TeacherShotBean.DataBean bean);

  @Nullable
  public TeacherShotBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentBitShotIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBitShotIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBitShotIntroduceBinding>inflateInternal(inflater, R.layout.fragment_bit_shot_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBitShotIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBitShotIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<FragmentBitShotIntroduceBinding>inflateInternal(inflater, R.layout.fragment_bit_shot_introduce, null, false, component);
  }

  public static FragmentBitShotIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBitShotIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the already inflated view.
    return (FragmentBitShotIntroduceBinding)bind(component, view, R.layout.fragment_bit_shot_introduce);
  }
}
