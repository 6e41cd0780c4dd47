/*
 * Completes the activity_verify binding. A static table gives each identified view a slot in a
 * 41-entry array, the public constructor has mapBindings fill that array from the root view, and
 * the private constructor casts each slot into its field before tagging the root and scheduling a
 * first pass. Dirty flags guarded by synchronized(this) record whether a pass is pending. The pass
 * only clears those flags and writes nothing to the views. The view model arrives through
 * setVariable or setViewmodel and is only stored.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

public class ActivityVerifyBindingImpl extends ActivityVerifyBinding {

  /**
   * Null, so mapBindings creates no bindings for included layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry here and hold
   * the two container views, so the entries run from 2 to 40.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The slot number is the only link to the constructor: title gets slot 2 here, and the
    // constructor passes bindings[2] as its title argument. Keys given as raw integers are looked
    // up the same way as named R.id constants.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(2131230956, 3);
    sViewsWithIds.put(com.app.lingouu.R.id.tv_organ, 4);
    sViewsWithIds.put(2131231097, 5);
    sViewsWithIds.put(com.app.lingouu.R.id.v_organ, 6);
    sViewsWithIds.put(com.app.lingouu.R.id.cl_department, 7);
    sViewsWithIds.put(com.app.lingouu.R.id.tv_department, 8);
    sViewsWithIds.put(2131231089, 9);
    sViewsWithIds.put(com.app.lingouu.R.id.v_department, 10);
    sViewsWithIds.put(2131230948, 11);
    sViewsWithIds.put(2131232211, 12);
    sViewsWithIds.put(com.app.lingouu.R.id.iv_competent, 13);
    sViewsWithIds.put(2131232212, 14);
    sViewsWithIds.put(com.app.lingouu.R.id.v_competent, 15);
    sViewsWithIds.put(2131230962, 16);
    sViewsWithIds.put(com.app.lingouu.R.id.tv_stuff, 17);
    sViewsWithIds.put(com.app.lingouu.R.id.iv_stuff, 18);
    sViewsWithIds.put(2131232368, 19);
    sViewsWithIds.put(com.app.lingouu.R.id.v_stuff, 20);
    sViewsWithIds.put(2131230953, 21);
    sViewsWithIds.put(2131232267, 22);
    sViewsWithIds.put(com.app.lingouu.R.id.iv_job, 23);
    sViewsWithIds.put(2131232268, 24);
    sViewsWithIds.put(com.app.lingouu.R.id.v_job, 25);
    sViewsWithIds.put(com.app.lingouu.R.id.cl_pic, 26);
    sViewsWithIds.put(com.app.lingouu.R.id.textView117, 27);
    sViewsWithIds.put(com.app.lingouu.R.id.textView108, 28);
    sViewsWithIds.put(2131231418, 29);
    sViewsWithIds.put(com.app.lingouu.R.id.v_pic, 30);
    sViewsWithIds.put(com.app.lingouu.R.id.cl_id_card, 31);
    sViewsWithIds.put(com.app.lingouu.R.id.textView127, 32);
    sViewsWithIds.put(2131231438, 33);
    sViewsWithIds.put(2131231437, 34);
    sViewsWithIds.put(com.app.lingouu.R.id.v_id_card, 35);
    sViewsWithIds.put(com.app.lingouu.R.id.cl_name, 36);
    sViewsWithIds.put(2131232301, 37);
    sViewsWithIds.put(2131231095, 38);
    sViewsWithIds.put(2131232336, 39);
    // Slot 40 is the highest, which is why mapBindings is asked for 41 entries; this slot becomes
    // btConfirm.
    sViewsWithIds.put(2131230862, 40);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  /**
   * mboundView0 and mboundView1 are the ScrollView root and its LinearLayout from slots 0 and 1.
   * They stay private because no public field exposes them.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and returns 41 views indexed by the slots in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private ActivityVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable local fields, which matches onFieldChange always returning false. Each
    // cast must match the real class of the view in that slot, or a ClassCastException is thrown
    // here.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[40]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[38]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[32]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[35]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[20]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Resets the tags that the lookup used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Records this binding on the root view so the library can get back from the view to the
    // binding.
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
    // with 0x2, so a pass is still pending when construction ends.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the same lock that executeBindings and hasPendingBindings use, so a flag
        // read never interleaves with a reset.
        mDirtyFlags = 0x2l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts: the all-ones start value and 0x2 after invalidateAll both give true,
        // and 0 after executeBindings gives false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // binding variable id of "viewmodel"
    if (72 == variableId) {
      setViewmodel((com.app.lingouu.function.main.mine.mine_activity.verify.VerifyDetailViewModel) variable);
    }
    else {
      // An unknown id is reported as not handled, and mViewmodel is left as it was.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.app.lingouu.function.main.mine.mine_activity.verify.VerifyDetailViewModel Viewmodel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
    // changes as a result of this call.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The whole pass is this reset, so afterwards hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
