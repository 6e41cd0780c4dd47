/*
 * Shows the text from a CacheManagebean in the one bound TextView of the cache management screen.
 * The bean as a whole is observed: setCache registers it as local field 0, and when it reports a
 * change for BR.cache or BR._all, bit 0x1 is set and a rebind is scheduled. executeBindings takes
 * and clears the flags under the lock, then writes getCache() into mboundView1.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes cache into the views of activity_cache_management on each rebind.
 */
public class ActivityCacheManagementBindingImpl extends ActivityCacheManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids of views no expression touches fill slots 2 to 5. Slot 0 is the root and slot 1 is
        // the TextView for the cache text, so mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.center_title, 4);
        sViewsWithIds.put(R.id.cache_recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityCacheManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCacheManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the bean itself is watched, at registration id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the text is set, or cleared, before any setCache call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the no-variable bit. Because executeBindings masks 0x3, this bit forces
                // the text to be written once even with no bean.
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
        // Any id other than BR.cache returns false and leaves the binding unchanged.
        if (com.app.lingouu.BR.cache == variableId) {
            setCache((com.app.lingouu.databindingbean.CacheManagebean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCache(@Nullable com.app.lingouu.databindingbean.CacheManagebean Cache) {
        // Registers the new bean before storing it, which also drops the listener on the previous
        // bean. Changes from a replaced bean therefore no longer mark this binding dirty, and null
        // just unregisters.
        updateRegistration(0, Cache);
        this.mCache = Cache;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.cache);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCache((com.app.lingouu.databindingbean.CacheManagebean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCache(com.app.lingouu.databindingbean.CacheManagebean Cache, int fieldId) {
        // Reacts to whole-object changes (BR._all) and to the cache property. Any other property
        // id returns false and leaves the text as it is.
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
        com.app.lingouu.databindingbean.CacheManagebean cache = mCache;
        java.lang.String cacheCache = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean, cacheCache stays null and the TextView is cleared.
                if (cache != null) {
                    // read cache.cache
                    cacheCache = cache.getCache();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cacheCache);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cache
        flag 1 (0x2L): null
    flag mapping end*/
}
