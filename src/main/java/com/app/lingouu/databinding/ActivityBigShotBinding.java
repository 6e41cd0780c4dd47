/*
 * Exposes the views of the teacher page layout as public fields: a back button in its layout, a
 * title, a progress bar, and a TabLayout over a ViewPager. It also holds a
 * TeacherShotBean.DataBean as the bound bean. inflate builds a new tree from
 * R.layout.activity_big_shot, and bind wraps one already inflated; each overload without a
 * component passes DataBindingUtil's default one. The subclass supplies the views through the
 * constructor and implements setBean.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.lingouu.R;
import com.app.lingouu.data.TeacherShotBean;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_big_shot: a teacher's page with the tabs of tabLayout3 over
 * viewpager_bigshot.
 */
public abstract class ActivityBigShotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout tabLayout3;

  @NonNull
  public final ViewPager viewpagerBigshot;

  /**
   * Last bean passed to setBean; getBean returns it unchanged, or null until one is set.
   */
  @Bindable
  protected TeacherShotBean.DataBean mBean;

  /**
   * The subclass passes 0 local fields because it watches no observable. Each view is stored as
   * given.
   */
  protected ActivityBigShotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle,
      ProgressBar progress,
      TabLayout tabLayout3,
      ViewPager viewpagerBigshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
    this.progress = progress;
    this.tabLayout3 = tabLayout3;
    this.viewpagerBigshot = viewpagerBigshot;
  }

  /**
   * The subclass only stores the bean, so setting it changes no view by itself.
   */
  public abstract void setBean(@Nullable TeacherShotBean.DataBean bean);

  @Nullable
  public TeacherShotBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityBigShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new tree to root, and false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBigShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBigShotBinding>inflateInternal(inflater, R.layout.activity_big_shot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBigShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBigShotBinding>inflateInternal(inflater, R.layout.activity_big_shot, null, false, component);
  }

  public static ActivityBigShotBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_big_shot instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigShotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBigShotBinding)bind(component, view, R.layout.activity_big_shot);
  }
}
