/*
 * Keeps three settings switches and one text view in step with bean and cache. Setting either
 * variable ORs its bit into mDirtyFlags (0x1 for cache, 0x2 for bean) and requests a rebind. cache
 * is also registered as observed field 0, so a property change on it sets the same bit through
 * onFieldChange. executeBindings takes and clears the flags under the lock, reads all four values,
 * and writes them whenever any of the three bits is set. A null bean leaves the switches
 * unchecked, and a null cache passes null text.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean and cache into the views of activity_setting on each rebind.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 have no entry here. They are the views executeBindings writes to: the three
        // switches and the text view that shows the cache string.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.center_title, 7);
        sViewsWithIds.put(R.id.modify_psd, 8);
        sViewsWithIds.put(R.id.modify_interest, 9);
        sViewsWithIds.put(R.id.cache_clear, 10);
        sViewsWithIds.put(R.id.account_logout, 11);
        sViewsWithIds.put(R.id.logout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indexes 0 to 12: the root, four bound views and eight views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for cache. The arguments follow the
        // superclass field order rather than slot order; for example, switchDownload is slot 3 and
        // switchLook is slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text view in slot 4 has no superclass field, so it is kept privately for
        // executeBindings.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.switchAuto.setTag(null);
        this.switchDownload.setTag(null);
        this.switchLook.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2, the null flag. Because it falls inside the 0x7 mask, the first
                // executeBindings writes every view even if no variable was ever set.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id. Unknown ids store nothing and return false.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.FlowSettingBean) variable);
        }
        else if (com.app.lingouu.BR.cache == variableId) {
            setCache((com.app.lingouu.databindingbean.CacheManagebean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.FlowSettingBean Bean) {
        // bean is not registered for changes. Edits made inside the bean after this call reach the
        // switches only when some later rebind runs, such as one caused by cache.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // First notifies listeners on this binding of the bean property change, then schedules
        // executeBindings.
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    public void setCache(@Nullable com.app.lingouu.databindingbean.CacheManagebean Cache) {
        // updateRegistration(0, ...) moves the observer for field 0 from the previous cache to
        // this one. Only the current cache's changes then reach onFieldChange, and passing null
        // removes the listener.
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
        // Field 0 is the only observed field. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCache((com.app.lingouu.databindingbean.CacheManagebean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCache(com.app.lingouu.databindingbean.CacheManagebean Cache, int fieldId) {
        // BR._all handles a change to the whole object, and BR.cache handles a change to its cache
        // property. Changes to any other property return false and set no bit.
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
        long dirtyFlags = 0;
        // The read and reset happen together under the lock. A setter that runs after this point
        // sets a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so the whole pass uses one bean and one cache even if
        // a setter runs meanwhile.
        com.app.lingouu.data.FlowSettingBean bean = mBean;
        com.app.lingouu.databindingbean.CacheManagebean cache = mCache;
        boolean beanIsVideoAutoPlay = false;
        boolean beanIsPermissionToWatch = false;
        boolean beanIsPermissionToDownLoad = false;
        java.lang.String cacheCache = null;

        // 0x7 covers all three bits, so any change re-reads every value. For example, setCache
        // alone gives flags 0x1, and 0x1 & 0x7 = 1, so the three bean getters run again too.
        if ((dirtyFlags & 0x7L) != 0) {

                if (bean != null) {
                    // read bean.isVideoAutoPlay
                    beanIsVideoAutoPlay = bean.isVideoAutoPlay();
                    // read bean.isPermissionToWatch
                    beanIsPermissionToWatch = bean.isPermissionToWatch();
                    // read bean.isPermissionToDownLoad
                    beanIsPermissionToDownLoad = bean.isPermissionToDownLoad();
                }
                if (cache != null) {
                    // read cache.cache
                    cacheCache = cache.getCache();
                }
        }
        // Uses the same mask, so all four views are written together. With a null bean the default
        // false values uncheck every switch.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAuto, beanIsVideoAutoPlay);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchLook, beanIsPermissionToWatch);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDownload, beanIsPermissionToDownLoad);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cacheCache);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cache
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
