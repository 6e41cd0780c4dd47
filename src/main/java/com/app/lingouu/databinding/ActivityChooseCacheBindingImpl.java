/*
 * Displays a CacheManagebean's cache text on the choose-cache screen and keeps it current while
 * the bean reports changes. setBean registers the bean as local field 0 and sets bit 0x1. The
 * bean's own notifications for BR.cache or BR._all set the same bit, and executeBindings clears
 * the flags under the lock and writes getCache() into mboundView1. The variable is named bean
 * while the observed property is cache, so both BR ids appear here.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_choose_cache on each rebind.
 */
public class ActivityChooseCacheBindingImpl extends ActivityChooseCacheBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids of views no expression touches fill slots 2 to 8. Slot 0 is the root and slot 1 is
        // the text view, giving mapBindings 9 slots.
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.center_title, 4);
        sViewsWithIds.put(R.id.right_title, 5);
        sViewsWithIds.put(R.id.rc_choose_cache_recycler, 6);
        sViewsWithIds.put(R.id.roundCheckBoxView, 7);
        sViewsWithIds.put(R.id.tv_sure_cache, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityChooseCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChooseCacheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the bean is observed, at registration id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.app.lingouu.widget.RoundCheckBoxView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the text view is set or cleared before setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the no-variable bit 0x2, which the 0x3 mask in executeBindings turns
                // into a full write.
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
        // Any id other than BR.bean returns false. Passing a type other than CacheManagebean fails
        // the cast.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.databindingbean.CacheManagebean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.CacheManagebean Bean) {
        // Registering first also drops the listener on the previous bean, so only the current bean
        // can mark this binding dirty.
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
                return onChangeBean((com.app.lingouu.databindingbean.CacheManagebean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.CacheManagebean Bean, int fieldId) {
        // The variable is exposed as BR.bean, but the property that drives the text is BR.cache,
        // so that id is matched here together with BR._all.
        if (fieldId == com.app.lingouu.BR._all || fieldId == com.app.lingouu.BR.cache) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so a change that arrives mid-pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.databindingbean.CacheManagebean bean = mBean;
        java.lang.String beanCache = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean, beanCache stays null and the text view is cleared.
                if (bean != null) {
                    // read bean.cache
                    beanCache = bean.getCache();
                }
        }
        // Uses the same 0x3 mask as the read above, so the text is written exactly when it was
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanCache);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
