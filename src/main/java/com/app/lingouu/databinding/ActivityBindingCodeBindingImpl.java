/*
 * Keeps the binding code views in step with a BindingCodeViewModel. Two labels take their text
 * from its phoneString and timeString ObservableFields, and a tap on the second label calls
 * showClearCacheDialog on the model. setViewModel and changes to either observable set bits in
 * mDirtyFlags. executeBindings copies and clears those bits under a lock, rereads both strings,
 * and rewrites the labels and the tap handler. The observables are watched under local ids 0 and
 * 1, which onFieldChange uses to tell them apart.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes viewModel into the views of activity_binding_code on each rebind.
 */
public class ActivityBindingCodeBindingImpl extends ActivityBindingCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that carry only an id to slots 3 to 6. Slots 0 to 2 hold the root and the
        // two labels that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.editText3, 5);
        sViewsWithIds.put(R.id.button2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The label in slot 1 shows phoneString, and the label in slot 2 shows timeString and carries
     * the tap handler.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelShowClearCacheDialogAndroidViewViewOnClickListener;

    public ActivityBindingCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 7 view slots, matching the highest index 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindingCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields: phoneString is registered as id 0 and timeString as id 1. For
        // example, R.id.editText3 is mapped to slot 5 and becomes editText3.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Once super returns, the field initializer of mDirtyFlags has already run. This call
        // replaces its all-ones value with 0x8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3. executeBindings tests the mask 0xf, so this bit alone rewrites
                // both labels and the handler.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false, and a value of
        // another type fails the cast.
        if (com.app.lingouu.BR.viewModel == variableId) {
            setViewModel((com.app.lingouu.function.binding.code.BindingCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.lingouu.function.binding.code.BindingCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 records a new model. notifyPropertyChanged informs observers, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case number is the id given to updateRegistration: 0 is phoneString and 1 is
                // timeString.
                return onChangeViewModelPhoneString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneString(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneString, int fieldId) {
        // Only a whole-object change (BR._all), which set() on an ObservableField reports, marks
        // the flag. Returning true tells the base class a rebind is needed.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeString(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeString, int fieldId) {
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
            // Copies and clears the bits inside the lock, so a bit set after this point starts
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.function.binding.code.BindingCodeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneString = null;
        java.lang.String viewModelPhoneStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeString = null;
        java.lang.String viewModelTimeStringGet = null;
        android.view.View.OnClickListener viewModelShowClearCacheDialogAndroidViewViewOnClickListener = null;

        // 0xf covers all four flags. For example, a new timeString sets 0x2, and 0x2 & 0xf is
        // non-zero, so both strings and the handler are reread.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneString
                    viewModelPhoneString = viewModel.getPhoneString();
                }
                // Registering null drops the watch on any earlier phoneString field, and a
                // non-null one is watched from now on.
                updateRegistration(0, viewModelPhoneString);
                if (viewModelPhoneString != null) {
                    viewModelPhoneStringGet = viewModelPhoneString.get();
                }
                if (viewModel != null) {
                    // read viewModel.timeString
                    viewModelTimeString = viewModel.getTimeString();
                }
                // Registers timeString under id 1, with the same rule for null as for phoneString.
                updateRegistration(1, viewModelTimeString);
                if (viewModelTimeString != null) {
                    viewModelTimeStringGet = viewModelTimeString.get();
                }
                // With a null model the handler stays null. Otherwise the cached listener is
                // created once and given the current model by setValue.
                if (viewModel != null) {
                    // read viewModel::showClearCacheDialog
                    viewModelShowClearCacheDialogAndroidViewViewOnClickListener = (((mViewModelShowClearCacheDialogAndroidViewViewOnClickListener == null) ? (mViewModelShowClearCacheDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowClearCacheDialogAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null string from a missing model or observable is passed on unchanged to the
            // label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneStringGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeStringGet);
            // A null listener clears the label's tap handler while no model is set.
            this.mboundView2.setOnClickListener(viewModelShowClearCacheDialogAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.lingouu.function.binding.code.BindingCodeViewModel value;
        public OnClickListenerImpl setValue(com.app.lingouu.function.binding.code.BindingCodeViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings installs no listener that holds
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the timeString label to showClearCacheDialog of the model last
            // given to setValue.
            this.value.showClearCacheDialog(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelPhoneString
        flag 1 (0x2L): viewModelTimeString
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
