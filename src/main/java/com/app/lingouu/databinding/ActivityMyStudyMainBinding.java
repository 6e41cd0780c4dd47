/*
 * Declares the typed handle for the study-tab layout: public final references to its refresh
 * container, scroll view, login prompt, course list and the nested ItemBroadcastBinding for the
 * reserved-class card, plus the LiveBroadBodyBean variable. The concrete subclass supplies the
 * views and the nested binding through the constructor and implements setBean, forwarding the bean
 * to the nested binding. The static methods inflate the layout or bind an existing view.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.lingouu.R;
import com.app.lingouu.data.LiveBroadBodyBean;
import com.app.lingouu.widget.SwipUpScrollView;

/**
 * Binding for R.layout.activity_my_study_main: the study tab with the next reserved live (bean,
 * shown by the included ic_reservation_class) and the course list.
 */
public abstract class ActivityMyStudyMainBinding extends ViewDataBinding {
  /**
   * Binding of the included item_broadcast layout; its views live inside this layout, and this
   * binding pushes bean into it.
   */
  @NonNull
  public final ItemBroadcastBinding icReservationClass;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView loginNow;

  @NonNull
  public final RecyclerView myStudyMainRecycler;

  @NonNull
  public final LinearLayout noLogin;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final LinearLayout studyMain;

  @NonNull
  public final SwipUpScrollView studySwip;

  @NonNull
  public final TextView tvAll;

  @Bindable
  protected LiveBroadBodyBean mBean;

  /**
   * Arguments must follow the declared order; the subclass shown passes 1 local field, which
   * stands for the nested binding.
   */
  protected ActivityMyStudyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBroadcastBinding icReservationClass,
      LinearLayout linearLayout3,
      TextView loginNow,
      RecyclerView myStudyMainRecycler,
      LinearLayout noLogin,
      SwipeRefreshLayout srfRefresh,
      LinearLayout studyMain,
      SwipUpScrollView studySwip,
      TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icReservationClass = icReservationClass;
    this.linearLayout3 = linearLayout3;
    this.loginNow = loginNow;
    this.myStudyMainRecycler = myStudyMainRecycler;
    this.noLogin = noLogin;
    this.srfRefresh = srfRefresh;
    this.studyMain = studyMain;
    this.studySwip = studySwip;
    this.tvAll = tvAll;
  }

  public abstract void setBean(@Nullable LiveBroadBodyBean bean);

  @Nullable
  public LiveBroadBodyBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityMyStudyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyStudyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_study_main and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMyStudyMainBinding>inflateInternal(inflater, R.layout.activity_my_study_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyStudyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyStudyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller must attach the returned root.
    return ViewDataBinding.<ActivityMyStudyMainBinding>inflateInternal(inflater, R.layout.activity_my_study_main, null, false, component);
  }

  public static ActivityMyStudyMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyStudyMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on view, or binds it as activity_my_study_main; view must be that
    // layout's root.
    return (ActivityMyStudyMainBinding)bind(component, view, R.layout.activity_my_study_main);
  }
}
