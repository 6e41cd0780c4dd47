/*
 * Binds a layout that includes two child layouts, each with its own binding, and acts as their
 * parent. Views are mapped into fifteen slots. Slots 7 and 8 hold the child bindings, slots 0 to 3
 * are found without ids and have their tags cleared, and the rest come from ids. Invalidation,
 * pending checks, the lifecycle owner and execution all pass down to both children, so the whole
 * tree rebinds together; the buy-bar child is also observed, and a full change in it sets flag bit
 * 0.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public class ActivityPreCourseDetailBindingImpl extends ActivityPreCourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all; the includes table says the layout in slot 1 holds buy_bar in slot
        // 7 and course_information in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"buy_bar", "course_information"},
            new int[] {7, 8},
            new int[] {R.layout.buy_bar,
                R.layout.course_information});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 6 and 9 to 14; slots 0 to 3 are absent here and are located
        // without an id.
        sViewsWithIds.put(R.id.video_prepare, 4);
        sViewsWithIds.put(R.id.include20, 5);
        sViewsWithIds.put(2131231570, 6);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 10);
        sViewsWithIds.put(R.id.imageView70, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.tabLayout2, 13);
        sViewsWithIds.put(R.id.course_management_viewpager, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.app.lingouu.databinding.CourseInformationBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityPreCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPreCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the buy-bar child, which onFieldChange
        // later receives as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (com.app.lingouu.databinding.BuyBarBinding) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Registering the child as contained links it to this parent binding so it is handled as
        // part of this binding's updates.
        setContainedBinding(this.icBuyBar);
        this.liImageView70.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 8 is the course_information child; it is kept in this class rather than the
        // superclass and is registered the same way.
        this.mboundView1 = (com.app.lingouu.databinding.CourseInformationBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        // The root tag is set only after every slot has been assigned and the children registered.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the "everything" flag; bit 0 is kept for changes in the buy-bar
                // child, so a full invalidation sets only bit 1.
                mDirtyFlags = 0x2L;
        }
        // Without these calls the children's own views would not refresh when the parent is
        // invalidated.
        icBuyBar.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when this binding or either child is dirty, checking in that order and
        // stopping at the first hit.
        if (icBuyBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets both children observe lifecycle-aware data as well.
        icBuyBar.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcBuyBar((com.app.lingouu.databinding.BuyBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcBuyBar(com.app.lingouu.databinding.BuyBarBinding IcBuyBar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so after clearing its flags the pass
            // only runs each child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(icBuyBar);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icBuyBar
        flag 1 (0x2L): null
    flag mapping end*/
}
