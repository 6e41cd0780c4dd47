/*
 * Writes bean2's name into the title text view of the included main_dynamic_item and keeps that
 * included binding in step with this one. Flag 0x1 marks a change reported by mainItem and 0x2
 * marks bean2; invalidateAll sets 0x2, so a full refresh rewrites the name. executeBindings clears
 * the flags under the lock, sets the name when 0x2 is present, and then runs mainItem's own
 * pending bindings.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean2 into the views of item_main_detail on each rebind.
 */
public class ItemMainDetailBindingImpl extends ItemMainDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the include inside slot 0 (flBody) fills slot 1 with the binding for
        // main_dynamic_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"main_dynamic_item"},
            new int[] {1},
            new int[] {R.layout.main_dynamic_item});
        sViewsWithIds = null;
    }
    // views

    public ItemMainDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.app.lingouu.databinding.MainDynamicItemBinding) bindings[1]
            );
        // Registers mainItem as a child of this binding so the two are handled as one.
        setContainedBinding(this.mainItem);
        this.flBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is also the bean2 bit, so the next executeBindings rewrites the name even
                // when bean2 has not changed.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so its views are refreshed too.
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
        // Pending work in mainItem counts here, so one check covers the whole section.
        if (mainItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.lingouu.BR.bean2 == variableId) {
            setBean2((com.app.lingouu.data.RecommendBean.DataBean.RecommendListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean2(@Nullable com.app.lingouu.data.RecommendBean.DataBean.RecommendListBean Bean2) {
        this.mBean2 = Bean2;
        synchronized(this) {
            // bean2 has bit 0x2 here, while bit 0x1 belongs to mainItem.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives mainItem the same lifecycle owner as this binding.
        mainItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainItem((com.app.lingouu.databinding.MainDynamicItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainItem(com.app.lingouu.databinding.MainDynamicItemBinding MainItem, int fieldId) {
        // Only a change to all properties of mainItem sets 0x1; any other field id returns false.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a change from mainItem alone leaves 0x1, and 0x1 & 0x2 = 0, so the name stays
        // as it is and only mainItem rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            // Reads mBean2 at this point, not a copy taken under the lock; a null bean2 clears the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mainItem.textView94, mBean2 == null ? null : mBean2.getName());
        }
        // Runs after the name is set, so mainItem's own bindings are applied last.
        executeBindingsOn(mainItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainItem
        flag 1 (0x2L): bean2
    flag mapping end*/
}
