/*
 * Concrete binding for activity_practise_intro that finds its views in one mapBindings pass and
 * passes them to the parent. sViewsWithIds gives each id a slot from 1 to 8, and slot 0 is the
 * ConstraintLayout root, so the array has nine slots. After construction the binding keeps one
 * dirty bit. invalidateAll sets it and schedules a rebind, executeBindings clears it and does
 * nothing else, and hasPendingBindings reads it under the same lock.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public class ActivityPractiseIntroBindingImpl extends ActivityPractiseIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads. Each slot must be below 9 and used only once, or two
        // fields would get the same view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.total, 3);
        sViewsWithIds.put(R.id.right_percent, 4);
        sViewsWithIds.put(R.id.percent, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.practise, 7);
        sViewsWithIds.put(R.id.wrong, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPractiseIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, the root at 0 plus eight ids, and there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPractiseIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order. For example, name is slot 2 in the
        // table and is the first view argument, while title, slot 1, is the sixth.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so a later lookup returns it.
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings is true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because bit 1 is the only one ever used.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings until the scheduled rebind runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields, so no change can ever arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial all-ones value is replaced by 1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
