/*
 * Declares the typed view handles of the pre-profile layout and the static entry points that
 * create a binding for it. The fields are final and set once by the constructor, from views a
 * subclass has already found. Every inflate overload ends in inflateInternal with
 * R.layout.activity_pre_profile, and the bind overloads attach to a view already inflated from
 * that layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public abstract class ActivityPreProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEnergy;

  @NonNull
  public final ConstraintLayout clJob;

  @NonNull
  public final ConstraintLayout clPosition;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final EditText etWard;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvJob;

  /**
   * tvName and tvNumber are EditText and accept typed input, while tvPhone, tvSex, tvEnergy, tvJob
   * and tvPosition are plain TextView.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSex;

  protected ActivityPreProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEnergy, ConstraintLayout clJob, ConstraintLayout clPosition,
      ConstraintLayout clSex, EditText etWard, View title, TextView tvEnergy, TextView tvJob,
      EditText tvName, EditText tvNumber, TextView tvPhone, TextView tvPosition, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEnergy = clEnergy;
    this.clJob = clJob;
    this.clPosition = clPosition;
    this.clSex = clSex;
    this.etWard = etWard;
    this.title = title;
    this.tvEnergy = tvEnergy;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvSex = tvSex;
  }

  @NonNull
  public static ActivityPreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the inflated top view.
    return ViewDataBinding.<ActivityPreProfileBinding>inflateInternal(inflater, R.layout.activity_pre_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the layout's top view is not attached and its layout_
    // attributes have no parent to resolve against.
    return ViewDataBinding.<ActivityPreProfileBinding>inflateInternal(inflater, R.layout.activity_pre_profile, null, false, component);
  }

  public static ActivityPreProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this view and layout id, so view should be the top
    // view of an activity_pre_profile layout.
    return (ActivityPreProfileBinding)bind(component, view, R.layout.activity_pre_profile);
  }
}
