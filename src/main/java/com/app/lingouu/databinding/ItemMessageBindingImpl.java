/*
 * Shows one message row from a MessageItemBean and follows changes inside that bean. setBean
 * registers the bean as observed field 0. When the bean notifies a change to showDot, mcontent,
 * mcontent2, timeContent, showDel or all properties, flag 0x1 is set and a rebind follows.
 * executeBindings then reads the five values and writes the unread dot's visibility, three texts
 * and the delete label's visibility. With no bean, the texts become null and both views are
 * hidden.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of item_message on each rebind.
 */
public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 to 4 are the dot and the three texts, and 5 is
        // tvItemDelete, which is handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, filled by the updateRegistration call in setBean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvItemDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial flags to 0x2; the 0x3 mask in executeBindings still
                // treats this as a full rewrite.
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
        // Any id other than bean returns false; a value of the wrong type fails at the cast below.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.databindingbean.MessageItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.MessageItemBean Bean) {
        // Moves the change listener from the previous bean to this one, or drops it when Bean is
        // null, before the field is replaced. A bean that has been swapped out then no longer
        // causes rebinds.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the bean registered in setBean.
                return onChangeBean((com.app.lingouu.databindingbean.MessageItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.MessageItemBean Bean, int fieldId) {
        // Any other property id from the bean returns false and causes no rebind.
        if (fieldId == com.app.lingouu.BR._all || fieldId == com.app.lingouu.BR.showDot || fieldId == com.app.lingouu.BR.mcontent || fieldId == com.app.lingouu.BR.mcontent2 || fieldId == com.app.lingouu.BR.timeContent || fieldId == com.app.lingouu.BR.showDel) {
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
            // Snapshot and reset under one lock, so a notification that arrives during the view
            // writes sets new bits for another pass.
            mDirtyFlags = 0;
        }
        com.app.lingouu.databindingbean.MessageItemBean bean = mBean;
        // Defaults used when bean is null: false hides the dot and the delete label, and null
        // clears the texts.
        boolean beanShowDot = false;
        java.lang.String beanMcontent = null;
        java.lang.String beanMcontent2 = null;
        java.lang.String beanTimeContent = null;
        boolean beanShowDel = false;

        // A bean notification and setBean both set 0x1, and invalidateAll sets 0x2; since 0x1 &
        // 0x3 = 1 and 0x2 & 0x3 = 2, every path rereads all five values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.showDot
                    beanShowDot = bean.getShowDot();
                    // read bean.mcontent
                    beanMcontent = bean.getMcontent();
                    // read bean.mcontent2
                    beanMcontent2 = bean.getMcontent2();
                    // read bean.timeContent
                    beanTimeContent = bean.getTimeContent();
                    // read bean.showDel
                    beanShowDel = bean.getShowDel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so a hidden dot takes no space in the row.
            this.mboundView1.setVisibility(beanShowDot ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanMcontent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanMcontent2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanTimeContent);
            // Uses the same rule for the delete label: showDel true shows it, and false or no bean
            // removes it from the layout.
            this.tvItemDelete.setVisibility(beanShowDel ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
