/*
 * Fills the pre-profile binding's thirteen view fields from one inflated tree and keeps a single
 * dirty flag. mapBindings walks the root and stores each view whose id appears in sViewsWithIds at
 * the slot given there. The private constructor then casts those slots into the base constructor's
 * parameter order, which is not slot order. invalidateAll sets the flag and asks for a rebind, and
 * executeBindings only clears it, because it writes no values into the views.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class ActivityPreProfileBindingImpl extends ActivityPreProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the table, not field order. For example, tv_name is slot 2 but is passed
     * as the ninth view argument, and cl_energy is slot 8 but is passed first.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.app.lingouu.R.id.tv_name, 2);
        sViewsWithIds.put(com.app.lingouu.R.id.tv_phone, 3);
        sViewsWithIds.put(com.app.lingouu.R.id.tv_number, 4);
        sViewsWithIds.put(com.app.lingouu.R.id.cl_sex, 5);
        sViewsWithIds.put(com.app.lingouu.R.id.tv_sex, 6);
        sViewsWithIds.put(com.app.lingouu.R.id.et_ward, 7);
        sViewsWithIds.put(com.app.lingouu.R.id.cl_energy, 8);
        sViewsWithIds.put(com.app.lingouu.R.id.tv_energy, 9);
        sViewsWithIds.put(com.app.lingouu.R.id.cl_job, 10);
        sViewsWithIds.put(com.app.lingouu.R.id.tv_job, 11);
        sViewsWithIds.put(com.app.lingouu.R.id.cl_position, 12);
        sViewsWithIds.put(com.app.lingouu.R.id.tv_position, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityPreProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the 13 ids numbered 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPreProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Adding or moving a view means updating both sViewsWithIds and these casts. A slot cast
        // to the wrong widget type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root. invalidateAll runs last, so the first pending
        // rebind comes after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, because only executeBindings
            // sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
