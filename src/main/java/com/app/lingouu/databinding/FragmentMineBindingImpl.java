/*
 * Keeps the mine page's user name text and homepage row in step with a MineViewModel. setViewmodel
 * and the two observable change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the viewmodel's
 * two observables again, moves its listeners onto them and writes textView22 and homepage. The
 * other views listed in sViewsWithIds are only found and handed to the parent as references, with
 * no values written to them here.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes viewmodel into the views of fragment_mine on each rebind.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and slots 1 and 2 are textView22 and homepage, which carry binding expressions and are
        // found by their binding tags, so the numbered ids start at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 3);
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.iv_my_message, 5);
        sViewsWithIds.put(R.id.message_dot, 6);
        sViewsWithIds.put(R.id.ll_balance, 7);
        sViewsWithIds.put(R.id.tv_my_balance, 8);
        sViewsWithIds.put(R.id.ll_integral, 9);
        sViewsWithIds.put(R.id.tv_integral, 10);
        sViewsWithIds.put(R.id.textView100, 11);
        sViewsWithIds.put(R.id.ll_order, 12);
        sViewsWithIds.put(R.id.ll_cache, 13);
        sViewsWithIds.put(R.id.collection, 14);
        sViewsWithIds.put(R.id.ask, 15);
        sViewsWithIds.put(R.id.interconnect, 16);
        sViewsWithIds.put(R.id.invite_friend, 17);
        sViewsWithIds.put(R.id.relation_account, 18);
        sViewsWithIds.put(R.id.feedback, 19);
        sViewsWithIds.put(R.id.about_us, 20);
        sViewsWithIds.put(R.id.setting, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array: slot 0 plus 21 numbered views, the highest being
        // setting at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch: local field 0 (userName) and
        // local field 1 (showMyHomePage). The casts must follow the parent constructor's parameter
        // order, and each index comes from sViewsWithIds; for example, bindings[20] is about_us.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, which frees the tag
        // for other uses.
        this.mboundView0.setTag(null);
        this.homepage.setTag(null);
        this.textView22.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the null defaults until a viewmodel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with flag 3 instead of OR-ing it in. executeBindings
                // tests all four bits with 0xf, so this one bit is enough to rewrite both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, which is the span between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable is not part of this
        // layout. A value of the wrong type fails at the cast.
        if (com.app.lingouu.BR.viewmodel == variableId) {
            setViewmodel((com.app.lingouu.function.main.mine.mine_main.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.app.lingouu.function.main.mine.mine_main.MineViewModel Viewmodel) {
        // The new viewmodel's observables are not registered here. executeBindings reads them and
        // moves the listeners on its next pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowMyHomePage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUserName(androidx.databinding.ObservableField<java.lang.String> ViewmodelUserName, int fieldId) {
        // ObservableField reports a set with BR._all, so only that id marks flag 0. Returning true
        // tells the base class that a rebind is needed.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowMyHomePage(androidx.databinding.ObservableBoolean ViewmodelShowMyHomePage, int fieldId) {
        // Same rule as for userName, but it marks flag 1 for the ObservableBoolean.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and triggers another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one viewmodel even if setViewmodel runs meanwhile.
        com.app.lingouu.function.main.mine.mine_main.MineViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelUserName = null;
        java.lang.String viewmodelUserNameGet = null;
        androidx.databinding.ObservableBoolean viewmodelShowMyHomePage = null;
        boolean viewmodelShowMyHomePageGet = false;

        // All four flags fall inside 0xf, so any change re-reads both values. For example, after
        // setViewmodel only 0x4 is set; 0x4 & 0xf is 4, so both views are rewritten.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.userName
                    viewmodelUserName = viewmodel.getUserName();
                }
                // Moves the listener at local field 0 onto the current userName observable. With a
                // null viewmodel it passes null, which drops the old listener.
                updateRegistration(0, viewmodelUserName);
                if (viewmodelUserName != null) {
                    viewmodelUserNameGet = viewmodelUserName.get();
                }
                if (viewmodel != null) {
                    // read viewmodel.showMyHomePage
                    viewmodelShowMyHomePage = viewmodel.getShowMyHomePage();
                }
                // Moves the listener at local field 1 onto showMyHomePage, or drops it when the
                // viewmodel is null.
                updateRegistration(1, viewmodelShowMyHomePage);
                if (viewmodelShowMyHomePage != null) {
                    viewmodelShowMyHomePageGet = viewmodelShowMyHomePage.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null viewmodel or observable, the locals keep their defaults, so the text
            // becomes null and homepage becomes GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, viewmodelUserNameGet);
            this.homepage.setVisibility(viewmodelShowMyHomePageGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodelUserName
        flag 1 (0x2L): viewmodelShowMyHomePage
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
