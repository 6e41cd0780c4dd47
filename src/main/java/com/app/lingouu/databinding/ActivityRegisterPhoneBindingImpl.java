/*
 * Resolves the views of the register phone layout and, on each binding pass, sets agreeCop's click
 * listener to the model's agreeClick method. A single dirty bit covers both a new model and a full
 * refresh, so setEnterphoneviewmodel and invalidateAll lead to the same work. No field of the
 * model is observed and no text is bound.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes enterphoneviewmodel into the views of activity_register_phone on each rebind.
 */
public class ActivityRegisterPhoneBindingImpl extends ActivityRegisterPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All seven named views are id-only, in slots 1 to 7. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.textView15, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
        sViewsWithIds.put(R.id.agree_cop, 6);
        sViewsWithIds.put(R.id.next, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root and the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 6 (agree_cop) is
        // passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs even with no model, leaving agreeCop without a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and both a full refresh and a new model use it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the enterphoneviewmodel id is handled. Any other id returns false.
        if (com.app.lingouu.BR.enterphoneviewmodel == variableId) {
            setEnterphoneviewmodel((com.app.lingouu.function.register.phone.EnterPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterphoneviewmodel(@Nullable com.app.lingouu.function.register.phone.EnterPhoneViewModel Enterphoneviewmodel) {
        this.mEnterphoneviewmodel = Enterphoneviewmodel;
        synchronized(this) {
            // Marks the model bit under the lock. The rebind request that follows runs the pass
            // that attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a model set mid-pass leaves a bit for
            // another pass.
            mDirtyFlags = 0;
        }
        com.app.lingouu.function.register.phone.EnterPhoneViewModel enterphoneviewmodel = mEnterphoneviewmodel;
        // The null check is needed because a bound method reference on a null receiver throws when
        // it is created. Each pass creates a new listener object, and a null model removes the
        // listener.
        if ((dirtyFlags & 0x1L) != 0) {
            // read enterphoneviewmodel::agreeClick
            this.agreeCop.setOnClickListener(enterphoneviewmodel == null ? null : enterphoneviewmodel::agreeClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enterphoneviewmodel
    flag mapping end*/
}
