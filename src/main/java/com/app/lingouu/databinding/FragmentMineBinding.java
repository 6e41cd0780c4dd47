/*
 * Abstract binding for fragment_mine that exposes twenty-one views as public final fields and one
 * variable slot, viewmodel, of type MineViewModel. The constructor stores each view it is given,
 * the subclass implements setViewmodel, and getViewmodel returns the stored field. The inflate
 * overloads end in inflateInternal with R.layout.fragment_mine, and the bind overloads cast the
 * base bind result. The forms without a component use DataBindingUtil's default.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.function.main.mine.mine_main.MineViewModel;

/**
 * Binding for R.layout.fragment_mine: the Mine tab. The nickname and the home page link follow the
 * MineViewModel bound as viewmodel.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aboutUs;

  @NonNull
  public final ConstraintLayout ask;

  @NonNull
  public final ConstraintLayout collection;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final TextView homepage;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout interconnect;

  @NonNull
  public final ConstraintLayout inviteFriend;

  @NonNull
  public final ImageView ivMyMessage;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final ImageView messageDot;

  @NonNull
  public final ConstraintLayout relationAccount;

  @NonNull
  public final ConstraintLayout setting;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMyBalance;

  /**
   * Holds the value given to setViewmodel; getViewmodel returns it unchanged and may return null
   * before any call.
   */
  @Bindable
  protected MineViewModel mViewmodel;

  /**
   * The constructor only stores references; which views get data from viewmodel is decided in the
   * subclass.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutUs,
      ConstraintLayout ask,
      ConstraintLayout collection,
      ConstraintLayout feedback,
      ConstraintLayout head,
      TextView homepage,
      ImageView imageView4,
      ConstraintLayout interconnect,
      ConstraintLayout inviteFriend,
      ImageView ivMyMessage,
      LinearLayout llBalance,
      LinearLayout llCache,
      LinearLayout llIntegral,
      LinearLayout llOrder,
      ImageView messageDot,
      ConstraintLayout relationAccount,
      ConstraintLayout setting,
      TextView textView100,
      TextView textView22,
      TextView tvIntegral,
      TextView tvMyBalance) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.ask = ask;
    this.collection = collection;
    this.feedback = feedback;
    this.head = head;
    this.homepage = homepage;
    this.imageView4 = imageView4;
    this.interconnect = interconnect;
    this.inviteFriend = inviteFriend;
    this.ivMyMessage = ivMyMessage;
    this.llBalance = llBalance;
    this.llCache = llCache;
    this.llIntegral = llIntegral;
    this.llOrder = llOrder;
    this.messageDot = messageDot;
    this.relationAccount = relationAccount;
    this.setting = setting;
    this.textView100 = textView100;
    this.textView22 = textView22;
    this.tvIntegral = tvIntegral;
    this.tvMyBalance = tvMyBalance;
  }

  /**
   * Abstract: the subclass decides whether setting the model marks views for a rebind.
   */
  public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

  @Nullable
  public MineViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and returns the binding for its root; with
    // attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_mine, the cast matches the binding the base bind
    // builds for that layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
