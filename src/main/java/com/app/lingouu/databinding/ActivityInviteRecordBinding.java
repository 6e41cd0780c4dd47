/*
 * Holds final references to the four named views of the invite-record screen and builds the
 * binding from R.layout.activity_invite_record, either by inflating it or by wrapping a root that
 * is already inflated. The inflate overloads without a component and the one-argument bind fill in
 * DataBindingUtil.getDefaultComponent(). They then call the deprecated overloads, which do the
 * work through inflateInternal or ViewDataBinding.bind.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.activity_invite_record: the header constraintLayout6 with tv_invite_people
 * and the ir_recycler list.
 */
public abstract class ActivityInviteRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * include11 is kept as a plain View, so views inside the included layout are not exposed as
   * fields here.
   */
  @NonNull
  public final View include11;

  @NonNull
  public final RecyclerView irRecycler;

  @NonNull
  public final TextView tvInvitePeople;

  /**
   * Each view is stored as given; a subclass must pass them in this exact order, since a swap
   * between two View-typed arguments would still compile.
   */
  protected ActivityInviteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout6,
      View include11,
      RecyclerView irRecycler,
      TextView tvInvitePeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout6 = constraintLayout6;
    this.include11 = include11;
    this.irRecycler = irRecycler;
    this.tvInvitePeople = tvInvitePeople;
  }

  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteRecordBinding>inflateInternal(inflater, R.layout.activity_invite_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return ViewDataBinding.<ActivityInviteRecordBinding>inflateInternal(inflater, R.layout.activity_invite_record, null, false, component);
  }

  public static ActivityInviteRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from activity_invite_record.
    return (ActivityInviteRecordBinding)bind(component, view, R.layout.activity_invite_record);
  }
}
