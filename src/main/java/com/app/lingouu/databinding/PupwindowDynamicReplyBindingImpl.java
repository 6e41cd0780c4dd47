/*
 * Binds pupwindow_dynamic_reply by locating the root, four id-mapped views and the included
 * item_dynamic_comment_detail binding, then feeding the bean into that nested binding. Bit 0x1
 * records a change reported by include5, 0x2 a new or changed bean, and 0x4 a full invalidation.
 * Whichever is set, executeBindings hands the bean to include5 and immediately runs include5's
 * pending bindings, so both update together. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into include5.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of pupwindow_dynamic_reply on each rebind.
 */
public class PupwindowDynamicReplyBindingImpl extends PupwindowDynamicReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 6 equals the bindings array length. Index 0 says the include is a direct child
        // of the root, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_dynamic_comment_detail"},
            new int[] {1},
            new int[] {R.layout.item_dynamic_comment_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_question_pop, 2);
        sViewsWithIds.put(R.id.pop_recycler, 3);
        sViewsWithIds.put(R.id.et_reply_comment, 4);
        sViewsWithIds.put(R.id.send_message, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PupwindowDynamicReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PupwindowDynamicReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is for include5 and 1 for the bean, as the switch in onFieldChange
        // expects.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.app.lingouu.databinding.ItemDynamicCommentDetailBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Links include5 to this binding as its container, so its rebind requests go through this
        // binding's schedule.
        setContainedBinding(this.include5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating include5 as well means hasPendingBindings stays true until both have run.
        include5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.databindingbean.DynamicCommentItembean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.DynamicCommentItembean Bean) {
        // Starts observing Bean in slot 1 and drops the listener on any earlier bean; passing null
        // just removes that listener.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps include5 on the same lifecycle owner, so LiveData inside it follows this binding's
        // owner.
        include5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude5((com.app.lingouu.databinding.ItemDynamicCommentDetailBinding) object, fieldId);
            case 1 :
                return onChangeBean((com.app.lingouu.databindingbean.DynamicCommentItembean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude5(com.app.lingouu.databinding.ItemDynamicCommentDetailBinding Include5, int fieldId) {
        // Only a whole-object change, BR._all, dirties this binding; any single-property id
        // returns false.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.DynamicCommentItembean Bean, int fieldId) {
        // For example, a bean that calls notifyChange() reaches this method with BR._all, so 0x2
        // is set and true is returned, which prompts ViewDataBinding to schedule a rebind.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.app.lingouu.databindingbean.DynamicCommentItembean bean = mBean;

        if ((dirtyFlags & 0x7L) != 0) {

        }
        // Masking with 0x7 admits every bit, so a change reported by include5 alone also resends
        // the current bean.
        if ((dirtyFlags & 0x7L) != 0) {
            this.include5.setBean(bean);
        }
        // Runs include5's bindings synchronously here, so the nested views show the bean before
        // this pass ends.
        executeBindingsOn(include5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include5
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
