/*
 * Declares the seventeen typed view handles of the prefecture layout and the static ways to create
 * its binding. The fields fall into five row containers, four text inputs and eight text views
 * (one of them tvNext), plus the title. They are final and set once in the constructor that a
 * concrete subclass calls. Every inflate overload reaches inflateInternal with
 * R.layout.activity_prefecture, and bind casts the binding found for an inflated view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityPrefectureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCompetent;

  @NonNull
  public final ConstraintLayout clJob;

  @NonNull
  public final ConstraintLayout clMeal;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ConstraintLayout clUnit;

  /**
   * etIcu, etName, etNumber and etPhone are the EditText inputs. The tv* fields are TextView.
   */
  @NonNull
  public final EditText etIcu;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvCompetent;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMeal;

  /**
   * tvMeal and tvMealContent are two separate text views under the clMeal container.
   */
  @NonNull
  public final TextView tvMealContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUnit;

  /**
   * _localFieldCount counts the observable fields a subclass watches. The view parameters follow
   * alphabetical field order, so a subclass must pass its views in exactly this sequence.
   */
  protected ActivityPrefectureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCompetent, ConstraintLayout clJob, ConstraintLayout clMeal,
      ConstraintLayout clSex, ConstraintLayout clUnit, EditText etIcu, EditText etName,
      EditText etNumber, EditText etPhone, View title, TextView tvCompetent, TextView tvJob,
      TextView tvMeal, TextView tvMealContent, TextView tvNext, TextView tvSex, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCompetent = clCompetent;
    this.clJob = clJob;
    this.clMeal = clMeal;
    this.clSex = clSex;
    this.clUnit = clUnit;
    this.etIcu = etIcu;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPhone = etPhone;
    this.title = title;
    this.tvCompetent = tvCompetent;
    this.tvJob = tvJob;
    this.tvMeal = tvMeal;
    this.tvMealContent = tvMealContent;
    this.tvNext = tvNext;
    this.tvSex = tvSex;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivityPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityPrefectureBinding>inflateInternal(inflater, R.layout.activity_prefecture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrefectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root view is left for the caller to place.
    return ViewDataBinding.<ActivityPrefectureBinding>inflateInternal(inflater, R.layout.activity_prefecture, null, false, component);
  }

  public static ActivityPrefectureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrefectureBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the top view of an activity_prefecture layout for this cast to hold.
    return (ActivityPrefectureBinding)bind(component, view, R.layout.activity_prefecture);
  }
}
