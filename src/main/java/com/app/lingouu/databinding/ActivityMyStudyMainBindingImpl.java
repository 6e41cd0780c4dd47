/*
 * Pushes a LiveBroadBodyBean into the nested item_broadcast binding of the study tab and keeps the
 * two bindings in step. The constructor maps nine slots, one of which is the nested binding, and
 * links it as a contained child. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to that child as well. executeBindings hands the bean to the child whenever any dirty
 * bit is set, then runs the child's pending bindings in the same pass, so the card updates without
 * waiting for a pass of its own.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_my_study_main on each rebind.
 */
public class ActivityMyStudyMainBindingImpl extends ActivityMyStudyMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching mapBindings below; slot 1, the study_main layout, holds one include
        // named item_broadcast, whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_broadcast"},
            new int[] {2},
            new int[] {R.layout.item_broadcast});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are found by id; slots 0 and 1 come from binding tags and are cleared in
        // the constructor.
        sViewsWithIds.put(R.id.study_swip, 3);
        sViewsWithIds.put(R.id.no_login, 4);
        sViewsWithIds.put(R.id.login_now, 5);
        sViewsWithIds.put(R.id.linearLayout3, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.my_study_main_recycler, 8);
    }
    // views

    public ActivityMyStudyMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyStudyMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root SwipeRefreshLayout itself. The single local field, id 0, stands for
        // the nested binding.
        super(bindingComponent, root, 1
            , (com.app.lingouu.databinding.ItemBroadcastBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.lingouu.widget.SwipUpScrollView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Links the child to this binding so its rebind requests go through the parent rather than
        // running on their own.
        setContainedBinding(this.icReservationClass);
        this.srfRefresh.setTag(null);
        this.studyMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit and also invalidates the child, so both rewrite
                // everything in the coming pass.
                mDirtyFlags = 0x4L;
        }
        icReservationClass.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since the child's pass runs inside
        // this one.
        if (icReservationClass.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.LiveBroadBodyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.LiveBroadBodyBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks a new bean, which executeBindings forwards to the child.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner as this binding.
        icReservationClass.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcReservationClass((com.app.lingouu.databinding.ItemBroadcastBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcReservationClass(com.app.lingouu.databinding.ItemBroadcastBinding IcReservationClass, int fieldId) {
        // Only BR._all on local field 0 sets bit 0x1; returning true lets the base class request a
        // rebind.
        if (fieldId == com.app.lingouu.BR._all) {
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
        // Bits are read and cleared under the lock; a change during the pass sets new bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.LiveBroadBodyBean bean = mBean;

        if ((dirtyFlags & 0x7L) != 0) {

        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits, including a child change with bit 0x1, resends bean; a null
            // bean is passed on as null.
            this.icReservationClass.setBean(bean);
        }
        // Runs the child's pending bindings now, whether or not any bit was set, so the bean set
        // just above reaches the card in this same pass.
        executeBindingsOn(icReservationClass);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icReservationClass
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
