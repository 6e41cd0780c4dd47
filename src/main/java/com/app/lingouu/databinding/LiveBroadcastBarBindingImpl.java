/*
 * Shows a BroadCastRoomBean in live_broadcast_bar: the play state goes to an image view through
 * LoadImageAdapterHelper.action and the watchPeaple text to a text view. setBean registers the
 * bean as observable slot 0, stores it, sets dirty bit 0x1 and schedules a rebind; a later change
 * of action, watchPeaple or all properties on the bean sets the same bit through onChangeBean.
 * executeBindings takes and clears the flags under the lock and, if any bit in 0x3 is set, reads
 * both values and writes both views.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of live_broadcast_bar on each rebind.
 */
public class LiveBroadcastBarBindingImpl extends LiveBroadcastBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id entry; the three slots are the root and the two bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LiveBroadcastBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveBroadcastBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the bean; the superclass takes no views.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone still lets the first pass write the views, giving false and null when no
        // bean is set.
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
        // Any id other than BR.bean returns false; a value of the wrong type under BR.bean fails
        // the cast.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.databindingbean.BroadCastRoomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.BroadCastRoomBean Bean) {
        // Moves the change listener from the old bean to the new one before storing it; passing
        // null only removes the old listener.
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
        // Slot 0 is the only registered observable, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.app.lingouu.databindingbean.BroadCastRoomBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.BroadCastRoomBean Bean, int fieldId) {
        // A change to any other property of the bean, such as playTime or speed, returns false and
        // leaves this bar untouched.
        if (fieldId == com.app.lingouu.BR._all || fieldId == com.app.lingouu.BR.action || fieldId == com.app.lingouu.BR.watchPeaple) {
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
            // Cleared under the lock so a change arriving during binding sets a fresh bit and
            // leads to another pass.
            mDirtyFlags = 0;
        }
        com.app.lingouu.databindingbean.BroadCastRoomBean bean = mBean;
        // Fallbacks used when bean is null: false for the play state and null for the count text.
        boolean beanAction = false;
        java.lang.String beanWatchPeaple = null;

        // Both values are reread whenever bit 0x1 or 0x2 is set, so a watchPeaple change alone
        // also reapplies the play state image.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.action
                    beanAction = bean.getAction();
                    // read bean.watchPeaple
                    beanWatchPeaple = bean.getWatchPeaple();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The play state goes through the app's own LoadImageAdapterHelper.action; the text
            // uses the library's TextViewBindingAdapter.setText.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.action(this.mboundView1, beanAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanWatchPeaple);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
