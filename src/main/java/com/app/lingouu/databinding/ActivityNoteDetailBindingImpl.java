/*
 * Resolves the views of the note detail layout once, then copies the current bean's section name,
 * note text, creation time and like count into four views on each binding pass. setBean and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits under the same lock and, when either bit is set,
 * reads the bean's getters and writes the views. No observable fields are registered, so a change
 * inside the bean shows only after setBean or invalidateAll is called again.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_note_detail on each rebind.
 */
public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array for views that carry no bound expression.
        // Slot 0 is the root and slots 1 to 4 hold the views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.center_title, 7);
        sViewsWithIds.put(R.id.right_title, 8);
        sViewsWithIds.put(R.id.cs_thumbs_up, 9);
        sViewsWithIds.put(R.id.iv_ok, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityNoteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: the root, four bound views and the six id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNoteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means that no observable fields are tracked. Each array slot is cast to the view
        // type that the base constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the view carried for binding lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGiveTheThumbsUp.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings pass writes the views even before a bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits, but 0x2 on its own still passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable id is accepted. Any other id returns false and changes nothing.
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
            // Bit 0x1 marks the bean as changed. The lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the bean property changed, using the id that BR
        // holds for it.
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a setBean that arrives while the views
            // are being written sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.PublicNoteListBean.DataBean.ContentBean bean = mBean;
        java.lang.String beanSectionName = null;
        java.lang.String beanNote = null;
        java.lang.String beanCreateTime = null;
        // These stay null when bean is null, so the views are then written with null values.
        java.lang.Object beanLikeNumber = null;

        // 0x3 covers both the bean bit and the invalidate bit. For example, after a setBean alone
        // dirtyFlags is 0x1, and the test passes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.sectionName
                    beanSectionName = bean.getSectionName();
                    // read bean.note
                    beanNote = bean.getNote();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.likeNumber
                    beanLikeNumber = bean.getLikeNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanSectionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanCreateTime);
            // The like count is an Object, so it goes to SearchFindHelper.toString together with
            // the view instead of to a TextView text setter.
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.tvGiveTheThumbsUp, beanLikeNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
