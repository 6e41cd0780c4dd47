/*
 * Completes the activity_verify_type binding from a 34-slot array. A static table gives each
 * identified view its slot, the public constructor has mapBindings collect the views into that
 * array, and the private constructor casts the slots into the base fields, tags the root and
 * schedules a first pass. There are no variables: setVariable stores nothing, and a pass only
 * clears the dirty flags, so after construction the class serves as a holder of view references.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

public class ActivityVerifyTypeBindingImpl extends ActivityVerifyTypeBinding {

  /**
   * Null, so mapBindings creates no bindings for included layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot. Slot 0 is the root ConstraintLayout, which has no entry, so the
   * entries run from 1 to 33.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // title gets slot 1 here, and the constructor passes bindings[1] as its last argument, title.
    sViewsWithIds.put(R.id.title, 1);
    // Raw integer keys are matched like named R.id constants; only the slot value matters, here 2,
    // which the constructor casts into cl1.
    sViewsWithIds.put(2131230944, 2);
    sViewsWithIds.put(2131231288, 3);
    sViewsWithIds.put(com.app.lingouu.R.id.textView121, 4);
    sViewsWithIds.put(com.app.lingouu.R.id.textView125, 5);
    sViewsWithIds.put(com.app.lingouu.R.id.constraintLayout1, 6);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView11, 7);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView12, 8);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView13, 9);
    sViewsWithIds.put(com.app.lingouu.R.id.cl_2, 10);
    sViewsWithIds.put(2131231299, 11);
    sViewsWithIds.put(com.app.lingouu.R.id.textView131, 12);
    sViewsWithIds.put(com.app.lingouu.R.id.textView135, 13);
    sViewsWithIds.put(com.app.lingouu.R.id.constraintLayout2, 14);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView21, 15);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView22, 16);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView23, 17);
    sViewsWithIds.put(com.app.lingouu.R.id.cl_3, 18);
    sViewsWithIds.put(2131231310, 19);
    sViewsWithIds.put(com.app.lingouu.R.id.textView141, 20);
    sViewsWithIds.put(com.app.lingouu.R.id.textView145, 21);
    sViewsWithIds.put(com.app.lingouu.R.id.constraintLayout3, 22);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView31, 23);
    sViewsWithIds.put(2131231261, 24);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView33, 25);
    sViewsWithIds.put(com.app.lingouu.R.id.cl_4, 26);
    sViewsWithIds.put(2131231320, 27);
    sViewsWithIds.put(com.app.lingouu.R.id.textView151, 28);
    sViewsWithIds.put(com.app.lingouu.R.id.textView155, 29);
    sViewsWithIds.put(com.app.lingouu.R.id.constraintLayout4, 30);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView41, 31);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView42, 32);
    sViewsWithIds.put(com.app.lingouu.R.id.imageView43, 33);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityVerifyTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 34 is one more than the highest slot, 33, so every table entry fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private ActivityVerifyTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 tracked local fields, consistent with onFieldChange returning false. Slots are not
    // passed in order: slot 3 goes to imageView57 and slot 4 to textView121, so any change to the
    // table means rechecking the casts below.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the lookup tag on the root container.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be retrieved from the view later.
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
    // with 0x1, so a pass is still pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock that hasPendingBindings and executeBindings also take.
        mDirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True for any nonzero flags, which covers the all-ones start value and 0x1 after
        // invalidateAll; false only after executeBindings has cleared them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There is no variable id to dispatch on, so every id, known or not, returns true and the
    // value is discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass writes nothing to the views; it only clears the flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
