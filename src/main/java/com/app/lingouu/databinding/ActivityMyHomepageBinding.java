/*
 * Declares the typed handle for the home-page layout: public final references to its named views,
 * the bean variable, and static factories that either inflate the layout or attach to a view that
 * is already inflated. The concrete subclass supplies the views through the protected constructor
 * and implements setBean. Callers read the current value back through getBean.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.lingouu.R;
import com.app.lingouu.data.OwnInfor;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_my_homepage: the user's home page header (avatar, nickname,
 * hospital) with the tabs of my_home_tab.
 */
public abstract class ActivityMyHomepageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView ivHeadMain;

  @NonNull
  public final TabLayout myHomeTab;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final EditText tvIntroduction;

  @NonNull
  public final ViewPager vpMyViewpager;

  @Bindable
  protected OwnInfor.DataBean mBean;

  /**
   * _localFieldCount is the number of observables the subclass tracks. Each view argument is
   * stored as given, so the subclass must pass them in the declared order.
   */
  protected ActivityMyHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView centerTitle,
      ImageView ivHeadMain,
      TabLayout myHomeTab,
      TextView rightTitle,
      EditText tvIntroduction,
      ViewPager vpMyViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.centerTitle = centerTitle;
    this.ivHeadMain = ivHeadMain;
    this.myHomeTab = myHomeTab;
    this.rightTitle = rightTitle;
    this.tvIntroduction = tvIntroduction;
    this.vpMyViewpager = vpMyViewpager;
  }

  public abstract void setBean(@Nullable OwnInfor.DataBean bean);

  @Nullable
  public OwnInfor.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_my_homepage, adds it to root only when
    // attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<ActivityMyHomepageBinding>inflateInternal(inflater, R.layout.activity_my_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityMyHomepageBinding>inflateInternal(inflater, R.layout.activity_my_homepage, null, false, component);
  }

  public static ActivityMyHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on view, or creates one for this layout; view must be the
    // root of activity_my_homepage for the cast to hold.
    return (ActivityMyHomepageBinding)bind(component, view, R.layout.activity_my_homepage);
  }
}
