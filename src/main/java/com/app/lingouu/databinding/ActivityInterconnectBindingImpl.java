/*
 * Binds the views of a layout with a LinearLayout root to the fields of
 * ActivityInterconnectBinding and declares no data variables. The static id table tells
 * mapBindings which slot of a 12-entry array each view with an id fills. The private constructor
 * passes those slots to the superclass, clears the root's tag and marks everything dirty.
 * executeBindings only resets the dirty flag, so a rebind changes no view. invalidateAll,
 * hasPendingBindings and executeBindings share only mDirtyFlags, and each reads or writes it under
 * the object's lock.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class ActivityInterconnectBindingImpl extends ActivityInterconnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is a slot in the bindings array. Slot 0 is the
        // root, which has no entry here and is found through its tag, so the 11 entries plus the
        // root give the size of 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(2131231526, 2);
        sViewsWithIds.put(2131232193, 3);
        sViewsWithIds.put(2131231556, 4);
        sViewsWithIds.put(com.app.lingouu.R.id.ll_practise, 5);
        sViewsWithIds.put(2131231549, 6);
        sViewsWithIds.put(2131231582, 7);
        sViewsWithIds.put(2131231529, 8);
        sViewsWithIds.put(com.app.lingouu.R.id.tv_enter, 9);
        sViewsWithIds.put(2131231553, 10);
        sViewsWithIds.put(2131231785, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInterconnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInterconnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The slots follow the superclass's
        // parameter order, not slot order, so bindings[2] comes first and bindings[1] is passed as
        // a plain View.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind so that a pending pass sees work to do; any nonzero
        // value keeps hasPendingBindings true until executeBindings stores 0.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
