/*
 * Declares the typed handle for the interest-picking layout: public final references to its
 * header, list container and confirm text, the MyInterestingViewModel variable, and static
 * factories that inflate the layout or bind an existing view. The concrete subclass passes the
 * views in through the constructor and implements setViewModel.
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
import com.app.lingouu.function.main.mine.mine_activity.interesting.MyInterestingViewModel;

/**
 * Binding for R.layout.activity_my_interest: the interest picker with the count line of the
 * MyInterestingViewModel.
 */
public abstract class ActivityMyInterestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView tvChooseOk;

  @Bindable
  protected MyInterestingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register; the
   * subclass shown passes 1, for the chosen-interest field. Views are stored in the declared
   * argument order.
   */
  protected ActivityMyInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle,
      LinearLayout linearLayout,
      TextView rightTitle,
      TextView tvChooseOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
    this.linearLayout = linearLayout;
    this.rightTitle = rightTitle;
    this.tvChooseOk = tvChooseOk;
  }

  public abstract void setViewModel(@Nullable MyInterestingViewModel viewModel);

  @Nullable
  public MyInterestingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use the default one from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_interest and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMyInterestBinding>inflateInternal(inflater, R.layout.activity_my_interest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must attach it.
    return ViewDataBinding.<ActivityMyInterestBinding>inflateInternal(inflater, R.layout.activity_my_interest, null, false, component);
  }

  public static ActivityMyInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on view, or binds it as activity_my_interest; view must be
    // that layout's root.
    return (ActivityMyInterestBinding)bind(component, view, R.layout.activity_my_interest);
  }
}
