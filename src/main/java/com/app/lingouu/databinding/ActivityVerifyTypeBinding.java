/*
 * Gives typed access to the views of the activity_verify_type layout and offers static entry
 * points that inflate that layout or attach to a view that already holds it. It holds four
 * ConstraintLayout fields, four LinearLayout fields, sixteen ImageView fields, eight TextView
 * fields and a title View, all final and set once by the constructor. It declares no binding
 * variables, so the inflate and bind paths through inflateInternal and the base bind with
 * R.layout.activity_verify_type only yield these view references.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Abstract; inflate and bind return the concrete subclass that fills these fields.
 */
public abstract class ActivityVerifyTypeBinding extends ViewDataBinding {
  /**
   * cl1 to cl4 are the ConstraintLayout fields; like every view field here, each is assigned once
   * and never null.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  /**
   * Despite their names, constraintLayout1 to constraintLayout4 are typed LinearLayout, so only
   * LinearLayout methods are available without a cast.
   */
  @NonNull
  public final LinearLayout constraintLayout1;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final LinearLayout constraintLayout4;

  /**
   * imageView11 through imageView43 are twelve ImageViews.
   */
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  /**
   * imageView57, imageView67, imageView77 and imageView87 are four more ImageViews, separate from
   * the twelve above.
   */
  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final ImageView imageView77;

  @NonNull
  public final ImageView imageView87;

  /**
   * textView121 through textView155 are eight TextViews.
   */
  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView145;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView155;

  /**
   * Typed as a plain View, so calls beyond View methods need a cast.
   */
  @NonNull
  public final View title;

  /**
   * Stores each argument in the field of the same name. Neighbouring parameters often share a
   * type, so a swapped argument from the subclass would compile and silently point a field at the
   * wrong view.
   */
  protected ActivityVerifyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout cl4,
      LinearLayout constraintLayout1, LinearLayout constraintLayout2, LinearLayout constraintLayout3,
      LinearLayout constraintLayout4, ImageView imageView11, ImageView imageView12,
      ImageView imageView13, ImageView imageView21, ImageView imageView22, ImageView imageView23,
      ImageView imageView31, ImageView imageView32, ImageView imageView33, ImageView imageView41,
      ImageView imageView42, ImageView imageView43, ImageView imageView57, ImageView imageView67,
      ImageView imageView77, ImageView imageView87, TextView textView121, TextView textView125,
      TextView textView131, TextView textView135, TextView textView141, TextView textView145,
      TextView textView151, TextView textView155, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imageView57 = imageView57;
    this.imageView67 = imageView67;
    this.imageView77 = imageView77;
    this.imageView87 = imageView87;
    this.textView121 = textView121;
    this.textView125 = textView125;
    this.textView131 = textView131;
    this.textView135 = textView135;
    this.textView141 = textView141;
    this.textView145 = textView145;
    this.textView151 = textView151;
    this.textView155 = textView155;
    this.title = title;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the result is added
   * to root.
   */
  @NonNull
  public static ActivityVerifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with R.layout.activity_verify_type, which ties the
   * returned binding to that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityVerifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyTypeBinding>inflateInternal(inflater, R.layout.activity_verify_type, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: it ends in inflateInternal with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityVerifyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyTypeBinding>inflateInternal(inflater, R.layout.activity_verify_type, null, false, component);
  }

  /**
   * Attaches to an existing hierarchy for this layout using the default component.
   */
  public static ActivityVerifyTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base bind with this layout id and casts the result to this type.
   */
  @Deprecated
  public static ActivityVerifyTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyTypeBinding)bind(component, view, R.layout.activity_verify_type);
  }
}
