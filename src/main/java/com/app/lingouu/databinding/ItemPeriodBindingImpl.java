/*
 * Binds a PeriodBean to the period item and keeps the views current while the bean changes.
 * setBean registers a listener on the bean in local field slot 0, so change events arrive in
 * onFieldChange and then onChangeBean. onChangeBean raises dirty bit 0x1 for the name, the
 * subsection number or a change of all fields. Each pass of executeBindings snapshots and clears
 * mDirtyFlags under the lock, writes the name, then hands the subsection number to
 * SearchFindHelper.toString.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of item_period on each rebind.
 */
public class ItemPeriodBindingImpl extends ItemPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPeriodType, 3);
        // The ids take slots 3 and 4, after the root and the two tagged text views in slots 0 to
        // 2, so 5 slots are mapped.
        sViewsWithIds.put(R.id.tvLeftTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 local field: the bean in slot 0 is watched for changes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The lookup tags are cleared now that the views are mapped.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh and replaces the all-ones start value.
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
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.databindingbean.PeriodBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.PeriodBean Bean) {
        // The listener moves from the old bean to the new one before the field is stored, so only
        // the current bean can trigger rebinds. A null bean just drops the old listener.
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
        // Slot 0 is the only watched field; any other id is ignored by returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.app.lingouu.databindingbean.PeriodBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.PeriodBean Bean, int fieldId) {
        // For example, a change to BR.name sets 0x1 and returns true, so a rebind follows. A
        // change to any other property returns false, and the views stay as they are.
        if (fieldId == com.app.lingouu.BR._all || fieldId == com.app.lingouu.BR.name || fieldId == com.app.lingouu.BR.classSubsectionNumber) {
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
        com.app.lingouu.databindingbean.PeriodBean bean = mBean;
        java.lang.String beanName = null;
        // The value is typed Object to match getClassSubsectionNumber and is passed unchanged to
        // SearchFindHelper.toString.
        java.lang.Object beanClassSubsectionNumber = null;

        // The bean bit 0x1 and the refresh bit 0x2 both lead to a rewrite. After an onChangeBean
        // event, 0x1 & 0x3 = 0x1, so both values are reread from the bean.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both values null, and they are still written to the views.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.classSubsectionNumber
                    beanClassSubsectionNumber = bean.getClassSubsectionNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanName);
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.mboundView2, beanClassSubsectionNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
