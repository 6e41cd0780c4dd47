/*
 * Keeps one text view in step with the view model's chooseInteresting ObservableField.
 * executeBindings reads the field from the view model, registers a listener on it as local field
 * 0, and writes its current string. When the field later changes, the listener routes to
 * onFieldChange, which sets bit 0x1 and lets the base class schedule another pass. setViewModel
 * sets bit 0x2 and invalidateAll sets 0x4, and all three bits lead to the same write.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes viewModel into the views of activity_my_interest on each rebind.
 */
public class ActivityMyInterestBindingImpl extends ActivityMyInterestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are found by id; slots 0 and 1 come from binding tags and are cleared in
        // the constructor.
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.center_title, 4);
        sViewsWithIds.put(R.id.right_title, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.tv_choose_ok, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityMyInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, covering indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: id 0 is the chooseInteresting observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, the full-refresh bit included in the 0x7
                // mask.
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
        // Only BR.viewModel is handled; other ids return false.
        if (com.app.lingouu.BR.viewModel == variableId) {
            setViewModel((com.app.lingouu.function.main.mine.mine_activity.interesting.MyInterestingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.lingouu.function.main.mine.mine_activity.interesting.MyInterestingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, so the next pass reads chooseInteresting from it and
            // moves the listener to that field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChooseInteresting((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChooseInteresting(androidx.databinding.ObservableField<java.lang.String> ViewModelChooseInteresting, int fieldId) {
        // BR._all is the id an ObservableField reports when its value is set; any other field id
        // returns false and causes no rebind. Returning true makes the base class request a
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
        // Take and clear the bits together so that a change during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.function.main.mine.mine_activity.interesting.MyInterestingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelChooseInteresting = null;
        java.lang.String viewModelChooseInterestingGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.chooseInteresting
                    viewModelChooseInteresting = viewModel.getChooseInteresting();
                }
                // Runs even when the view model is null: null drops the listener on the old field,
                // and a new field replaces it, so only the current field can trigger a pass.
                updateRegistration(0, viewModelChooseInteresting);
                // A missing view model or field leaves the string null, and null is still written
                // to the text view.
                if (viewModelChooseInteresting != null) {
                    viewModelChooseInterestingGet = viewModelChooseInteresting.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: when chooseInteresting is set to a new string, bit 0x1 is raised, the next
            // pass finds 0x1 & 0x7 non-zero, and that string is written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelChooseInterestingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelChooseInteresting
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
