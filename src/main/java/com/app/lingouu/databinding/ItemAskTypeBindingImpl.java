/*
 * Writes the name of a question-category bean into button6. setBean stores the bean, raises bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the lock, and if either is set it reads the name and sets the text. Both views
 * carry binding tags, so no id table is needed.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of item_ask_type on each rebind.
 */
public class ItemAskTypeBindingImpl extends ItemAskTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both views are found through their tags: the root in slot 0 and button6 in
        // slot 1.
        sViewsWithIds = null;
    }
    // views

    public ItemAskTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: itemLine, which is the root, and button6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAskTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root is itemLine itself, so there is no separate root field.
        this.itemLine.setTag(null);
        this.button6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, replacing any pending bean bit.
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
        // Any other id makes setVariable return false.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.QuestionCategoryBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.QuestionCategoryBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps any pending full-rebind bit alongside the bean bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for the bean property.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read into a local once, so the whole pass uses a single object even if
        // setBean runs meanwhile.
        com.app.lingouu.data.QuestionCategoryBean.DataBean bean = mBean;
        java.lang.String beanName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves beanName null. setText is still called with it, so earlier
                // text is replaced.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when either bit is set. After invalidateAll the flags are 0x2, and 0x2 & 0x3 =
            // 2, so the text is written even if no bean was ever set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button6, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
