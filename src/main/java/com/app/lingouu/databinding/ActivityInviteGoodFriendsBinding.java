/*
 * Gives typed access to the two named views of the invite-friends screen and creates the binding
 * either by inflating R.layout.activity_invite_good_friends or by wrapping a root that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or the static
 * ViewDataBinding.bind. Callers that give no component get DataBindingUtil.getDefaultComponent().
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;

/**
 * Binding for R.layout.activity_invite_good_friends: the title bar include10 and the recyclerView
 * of invite ways.
 */
public abstract class ActivityInviteGoodFriendsBinding extends ViewDataBinding {
  /**
   * include10 is typed as a plain View, so views inside the included title bar must be looked up
   * on it separately.
   */
  @NonNull
  public final View include10;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views in the order given; the base constructor keeps the component, root and count
   * of observed local fields.
   */
  protected ActivityInviteGoodFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include10,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include10 = include10;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityInviteGoodFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteGoodFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteGoodFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_good_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteGoodFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteGoodFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and no parent
    // supplies its layout params.
    return ViewDataBinding.<ActivityInviteGoodFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_good_friends, null, false, component);
  }

  public static ActivityInviteGoodFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteGoodFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from activity_invite_good_friends.
    return (ActivityInviteGoodFriendsBinding)bind(component, view, R.layout.activity_invite_good_friends);
  }
}
