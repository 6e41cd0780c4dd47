/*
 * Connects the item_dynamic_detail root FrameLayout to the nested binding of its included
 * main_dynamic_item layout and has no variables or bound expressions of its own. The nested
 * binding sits in observed slot 0 through setContainedBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to it, so a host can treat the pair as one
 * binding.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDynamicDetailBindingImpl extends ItemDynamicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per layout slot; slot 0, the root, includes
        // main_dynamic_item, whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"main_dynamic_item"},
            new int[] {1},
            new int[] {com.app.lingouu.R.layout.main_dynamic_item});
        sViewsWithIds = null;
    }

    public ItemDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.app.lingouu.databinding.MainDynamicItemBinding) bindings[1]
            );
        this.flBody.setTag(null);
        // Makes this binding the container of mainItem, so a rebind requested by the included
        // layout goes through this binding.
        setContainedBinding(this.mainItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh; the nested binding is invalidated as well so
                // its views are refreshed on the same pass.
                mDirtyFlags = 0x2L;
        }
        mainItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, because it is carried out from
        // executeBindings here.
        if (mainItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included layout's bindings the same lifecycle owner as
        // this one.
        mainItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainItem((MainDynamicItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainItem(MainDynamicItemBinding MainItem, int fieldId) {
        // Only field id 0, a change to all of mainItem, marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view of this layout takes an expression, so the flags are only cleared and the
            // real work is mainItem's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainItem
        flag 1 (0x2L): null
    flag mapping end*/
}
