/*
 * Holds typed references to the views of the activity_verify layout, plus a nullable view-model
 * slot, and offers static entry points that either inflate that layout or attach to a view that
 * already holds it. Every inflate variant ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_verify, and every bind variant ends in ViewDataBinding.bind with the same
 * layout id. Either way the caller gets an instance whose view fields the subclass constructor has
 * already filled. Reading the view model happens here; storing it is left to the subclass through
 * the abstract setViewmodel.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.function.main.mine.mine_activity.verify.VerifyDetailViewModel;

/**
 * Abstract, so the static factories below hand back a concrete subclass typed as this class; that
 * subclass does the view lookup and the binding pass.
 */
public abstract class ActivityVerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ConstraintLayout clCompetent;

  @NonNull
  public final ConstraintLayout clDepartment;

  @NonNull
  public final ConstraintLayout clIdCard;

  @NonNull
  public final ConstraintLayout clJob;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clOrgan;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final ConstraintLayout clStuff;

  @NonNull
  public final EditText etDepartment;

  @NonNull
  public final EditText etName;

  /**
   * Typed TextView, unlike etDepartment and etName which are EditText, so code using it can only
   * call TextView methods.
   */
  @NonNull
  public final TextView etOrgan;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivCompetent;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivJob;

  @NonNull
  public final ImageView ivStuff;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView127;

  /**
   * Typed as a plain View, so anything beyond View methods needs a cast to the view's real class.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView tvCompetent;

  @NonNull
  public final TextView tvCompetentContent;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgan;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStuff;

  @NonNull
  public final TextView tvStuffContent;

  @NonNull
  public final View vCompetent;

  @NonNull
  public final View vDepartment;

  @NonNull
  public final View vIdCard;

  @NonNull
  public final View vJob;

  @NonNull
  public final View vOrgan;

  @NonNull
  public final View vPic;

  @NonNull
  public final View vStuff;

  @Bindable
  protected VerifyDetailViewModel mViewmodel;

  /**
   * Copies each argument into the field of the same name. Many neighbouring parameters share a
   * type, so a swapped argument would still compile, and the subclass must pass its cast views in
   * exactly this order. _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, ConstraintLayout clCompetent, ConstraintLayout clDepartment,
      ConstraintLayout clIdCard, ConstraintLayout clJob, ConstraintLayout clName,
      ConstraintLayout clOrgan, ConstraintLayout clPic, ConstraintLayout clStuff,
      EditText etDepartment, EditText etName, TextView etOrgan, ImageView ivCertificate,
      ImageView ivCompetent, ImageView ivIdCardBack, ImageView ivIdCardFront, ImageView ivJob,
      ImageView ivStuff, TextView textView108, TextView textView117, TextView textView127,
      View title, TextView tvCompetent, TextView tvCompetentContent, TextView tvDepartment,
      TextView tvJob, TextView tvJobContent, TextView tvName, TextView tvOrgan, TextView tvRemark,
      TextView tvStuff, TextView tvStuffContent, View vCompetent, View vDepartment, View vIdCard,
      View vJob, View vOrgan, View vPic, View vStuff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.clCompetent = clCompetent;
    this.clDepartment = clDepartment;
    this.clIdCard = clIdCard;
    this.clJob = clJob;
    this.clName = clName;
    this.clOrgan = clOrgan;
    this.clPic = clPic;
    this.clStuff = clStuff;
    this.etDepartment = etDepartment;
    this.etName = etName;
    this.etOrgan = etOrgan;
    this.ivCertificate = ivCertificate;
    this.ivCompetent = ivCompetent;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.ivJob = ivJob;
    this.ivStuff = ivStuff;
    this.textView108 = textView108;
    this.textView117 = textView117;
    this.textView127 = textView127;
    this.title = title;
    this.tvCompetent = tvCompetent;
    this.tvCompetentContent = tvCompetentContent;
    this.tvDepartment = tvDepartment;
    this.tvJob = tvJob;
    this.tvJobContent = tvJobContent;
    this.tvName = tvName;
    this.tvOrgan = tvOrgan;
    this.tvRemark = tvRemark;
    this.tvStuff = tvStuff;
    this.tvStuffContent = tvStuffContent;
    this.vCompetent = vCompetent;
    this.vDepartment = vDepartment;
    this.vIdCard = vIdCard;
    this.vJob = vJob;
    this.vOrgan = vOrgan;
    this.vPic = vPic;
    this.vStuff = vStuff;
  }

  /**
   * Null is accepted; whether storing the model also schedules a rebind is up to the subclass.
   */
  public abstract void setViewmodel(@Nullable VerifyDetailViewModel viewmodel);

  /**
   * Returns the value last stored in mViewmodel, or null if none has been set.
   */
  @Nullable
  public VerifyDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the parentless variant below, and both pass
   * R.layout.activity_verify, which ties the returned binding to that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyBinding>inflateInternal(inflater, R.layout.activity_verify, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent: it ends in inflateInternal with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyBinding>inflateInternal(inflater, R.layout.activity_verify, null, false, component);
  }

  /**
   * Attaches to an existing view hierarchy instead of inflating a new one, using the default
   * component.
   */
  public static ActivityVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding through the base bind with this layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static ActivityVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyBinding)bind(component, view, R.layout.activity_verify);
  }
}
