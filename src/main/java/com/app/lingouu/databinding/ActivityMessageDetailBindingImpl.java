/*
 * Copies title, actualPushTime and content from bean.getData() into three text views found by
 * their expression tags. setBean stores the bean, sets bit 0x1 and asks for a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock; if any bit in
 * 0x3 is set, it reads the bean and rewrites all three texts. The bean is not observed, so changes
 * made inside it show only after setBean or invalidateAll is called again.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_message_detail on each rebind.
 */
public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids without expressions take slots 4 to 6; slot 0 is the root and slots 1 to 3 are the
        // text views tagged by their expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.center_title, 6);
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

    public ActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is tracked, which is why changes inside the bean go
        // unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so the first frame writes the texts even when no bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown id returns false, telling the caller the variable does not belong to this
        // layout.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.MessageDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.MessageDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean; notifyPropertyChanged informs this binding's own listeners
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock lets a setBean during this pass mark the next one.
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.MessageDetailBean bean = mBean;
        com.app.lingouu.data.MessageDetailBean.DataBean beanData = null;
        java.lang.String beanDataTitle = null;
        java.lang.String beanDataActualPushTime = null;
        java.lang.String beanDataContent = null;

        // After setBean, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the texts are reread; the
        // same holds for 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.data
                    beanData = bean.getData();
                }
                // A null bean or null data leaves all three strings null, so the views get null
                // text.
                if (beanData != null) {
                    // read bean.data.title
                    beanDataTitle = beanData.getTitle();
                    // read bean.data.actualPushTime
                    beanDataActualPushTime = beanData.getActualPushTime();
                    // read bean.data.content
                    beanDataContent = beanData.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanDataActualPushTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
