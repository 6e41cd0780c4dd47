/*
 * Loads the image at a URL string into the ImageView inside a FrameLayout. setImageurl, or
 * setVariable with BR.imageurl, stores the string, sets dirty bit 0x1, notifies listeners and asks
 * for a rebind. invalidateAll, called at the end of the constructor, sets bit 0x2. executeBindings
 * takes and clears the bits under the lock and, when either bit is set, passes the ImageView and
 * the current URL to LoadImageAdapterHelper.loadImageByUrl.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes imageurl into the views of item_show_ask_image on each rebind.
 */
public class ItemShowAskImageBindingImpl extends ItemShowAskImageBinding {

    /**
     * These tables are null because there are no included layouts and no id-only views, so both
     * views are found through binding tags.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemShowAskImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: slot 0 is the FrameLayout root and slot 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShowAskImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass, so loadImageByUrl is called once with the current URL, which is
        // null if none was set yet.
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
        // Only BR.imageurl is handled; a non-String value for it fails the cast.
        if (com.app.lingouu.BR.imageurl == variableId) {
            setImageurl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageurl(@Nullable java.lang.String Imageurl) {
        this.mImageurl = Imageurl;
        synchronized(this) {
            // The OR keeps other pending bits. With 0x2 still pending the flags become 0x3, and
            // one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.imageurl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding has no local fields, and the string is never registered, so no
        // field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock means a setImageurl during the pass sets
            // new bits and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String imageurl = mImageurl;

        if ((dirtyFlags & 0x3L) != 0) {

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever bit 0x1 or 0x2 was set. For example, 0x1 & 0x3 = 0x1 is nonzero, so
            // the loader is called even when the URL is unchanged or null.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadImageByUrl(this.mboundView1, imageurl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageurl
        flag 1 (0x2L): null
    flag mapping end*/
}
