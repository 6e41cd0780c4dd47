/*
 * Shows a ContentBean's section name and note in the two text views of item_my_all_note3. The flow
 * is construction (map the views, then invalidateAll), then setBean or setVariable (store the
 * bean, set a flag, request a rebind), then executeBindings, which the framework calls later to
 * consume the flags. The methods coordinate through mBean and the mDirtyFlags bit word, which is
 * guarded by the object's lock.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of item_my_all_note3 on each rebind.
 */
public class ItemMyAllNote3BindingImpl extends ItemMyAllNote3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivOne and ivTwo have no expression, so they are found by id and placed in slots 3 and 4,
        // after the three tagged views.
        sViewsWithIds.put(R.id.ivOne, 3);
        sViewsWithIds.put(R.id.ivTwo, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMyAllNote3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the number of mapped views, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyAllNote3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Storing the binding on the root lets a later lookup from this view return this instance.
        setRootTag(root);
        // This queues the first pass so the views show the bean state, empty at first, without
        // waiting for setBean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh all"; after this the flags equal exactly 0x2.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false rather than throwing, so callers can offer variables the layout
        // lacks.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.PublicNoteListBean.DataBean.ContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.PublicNoteListBean.DataBean.ContentBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Setting bit 0x1 makes executeBindings pass its 0x3 mask test on the next frame.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the BR.bean change before the views are rewritten.
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a concurrent setBean's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.PublicNoteListBean.DataBean.ContentBean bean = mBean;
        java.lang.String beanSectionName = null;
        java.lang.String beanNote = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, both texts are set to null, which empties the views.
                if (bean != null) {
                    // read bean.sectionName
                    beanSectionName = bean.getSectionName();
                    // read bean.note
                    beanNote = bean.getNote();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanSectionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanNote);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
