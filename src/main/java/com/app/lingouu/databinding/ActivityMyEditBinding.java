/*
 * Holds final references to the twelve named views of the profile edit screen and a bindable
 * OwnInfor.DataBean slot. The bean setter is abstract, so the subclass decides when the views are
 * refreshed. getBean only returns the last stored value. Static factories inflate
 * R.layout.activity_my_edit or wrap an inflated root, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.OwnInfor;

/**
 * Binding for R.layout.activity_my_edit: the profile form, filled from the user bean.
 */
public abstract class ActivityMyEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView centerTitle;

  /**
   * Only this field is typed as EditText; etCity, etDepartment, etField and etHospital are typed
   * as TextView, so EditText methods need a cast on them.
   */
  @NonNull
  public final EditText edtOrderNoteText;

  @NonNull
  public final TextView etCity;

  @NonNull
  public final TextView etDepartment;

  @NonNull
  public final TextView etField;

  @NonNull
  public final TextView etHospital;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final TextView rightLeftTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView textView25;

  /**
   * Null until setBean is called; it holds the nested DataBean, not a whole OwnInfor.
   */
  @Bindable
  protected OwnInfor.DataBean mBean;

  /**
   * A subclass must pass the views in exactly this order; eight share the TextView type, so a swap
   * among them would still compile.
   */
  protected ActivityMyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle,
      EditText edtOrderNoteText,
      TextView etCity,
      TextView etDepartment,
      TextView etField,
      TextView etHospital,
      ImageView imageView32,
      TextView rightLeftTitle,
      TextView rightTitle,
      TextView textView25) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
    this.edtOrderNoteText = edtOrderNoteText;
    this.etCity = etCity;
    this.etDepartment = etDepartment;
    this.etField = etField;
    this.etHospital = etHospital;
    this.imageView32 = imageView32;
    this.rightLeftTitle = rightLeftTitle;
    this.rightTitle = rightTitle;
    this.textView25 = textView25;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setBean(@Nullable OwnInfor.DataBean bean);

  @Nullable
  public OwnInfor.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityMyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEditBinding>inflateInternal(inflater, R.layout.activity_my_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root is returned unattached, with no parent layout params.
    return ViewDataBinding.<ActivityMyEditBinding>inflateInternal(inflater, R.layout.activity_my_edit, null, false, component);
  }

  public static ActivityMyEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from activity_my_edit.
    return (ActivityMyEditBinding)bind(component, view, R.layout.activity_my_edit);
  }
}
