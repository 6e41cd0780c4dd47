/*
 * Keeps two text views of the register code layout in step with the phoneString and timeString
 * observable fields of an EnterCodeViewModel, and sends clicks on the second text to the model's
 * showClearCacheDialog. setViewModer sets a dirty bit and requests a rebind. executeBindings then
 * reads both fields, registers this binding on them in slots 0 and 1, and writes the texts and the
 * listener. When a registered field reports a change, onFieldChange sets that field's bit. Every
 * dirty bit is read and changed under the object lock.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes viewModer into the views of activity_register_code on each rebind.
 */
public class ActivityRegisterCodeBindingImpl extends ActivityRegisterCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 hold id-only views. Slots 1 and 2 are the two bound texts and slot 0 is the
        // root, seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.editText3, 5);
        sViewsWithIds.put(R.id.code_next, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModerShowClearCacheDialogAndroidViewViewOnClickListener;

    public ActivityRegisterCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots. It matches registration ids 0 (phoneString) and 1
        // (timeString) used in executeBindings.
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
        // Starting with bit 0x8 makes the first pass bind even without a model, which gives null
        // texts and no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. Assigning it replaces any pending bits, which
                // the 0xf test covers anyway.
                mDirtyFlags = 0x8L;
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
        // Only the viewModer id is handled. Any other id returns false.
        if (com.app.lingouu.BR.viewModer == variableId) {
            setViewModer((com.app.lingouu.function.register.code.EnterCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModer(@Nullable com.app.lingouu.function.register.code.EnterCodeViewModel ViewModer) {
        this.mViewModer = ViewModer;
        synchronized(this) {
            // Bit 0x4 marks a new model. It reaches executeBindings through the 0xf mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.viewModer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 for phoneString and 1
        // for timeString.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModerPhoneString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModerTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModerPhoneString(androidx.databinding.ObservableField<java.lang.String> ViewModerPhoneString, int fieldId) {
        // Only the whole-object id BR._all marks the phone text dirty (bit 0x1). ObservableField
        // reports value changes with this id, and any other id is ignored.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModerTimeString(androidx.databinding.ObservableField<java.lang.String> ViewModerTimeString, int fieldId) {
        // Same rule for timeString, except that it sets bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change arriving mid-pass leaves a bit
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.app.lingouu.function.register.code.EnterCodeViewModel viewModer = mViewModer;
        androidx.databinding.ObservableField<java.lang.String> viewModerPhoneString = null;
        java.lang.String viewModerPhoneStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModerTimeString = null;
        java.lang.String viewModerTimeStringGet = null;
        android.view.View.OnClickListener viewModerShowClearCacheDialogAndroidViewViewOnClickListener = null;

        // Any of the four bits re-reads everything. For example, a timeString change gives 0x2,
        // which passes this test, and phoneString is read again as well.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModer != null) {
                    // read viewModer.phoneString
                    viewModerPhoneString = viewModer.getPhoneString();
                }
                // Points slot 0 at the current field object, moving the registration off any
                // earlier one. Passing null leaves the slot unregistered.
                updateRegistration(0, viewModerPhoneString);
                if (viewModerPhoneString != null) {
                    // If either the model or the field is null, the text stays null.
                    viewModerPhoneStringGet = viewModerPhoneString.get();
                }
                if (viewModer != null) {
                    // read viewModer.timeString
                    viewModerTimeString = viewModer.getTimeString();
                }
                // Slot 1 does the same for timeString, so a new value set on that field reaches
                // mboundView2.
                updateRegistration(1, viewModerTimeString);
                if (viewModerTimeString != null) {
                    viewModerTimeStringGet = viewModerTimeString.get();
                }
                if (viewModer != null) {
                    // read viewModer::showClearCacheDialog
                    viewModerShowClearCacheDialogAndroidViewViewOnClickListener = (((mViewModerShowClearCacheDialogAndroidViewViewOnClickListener == null) ? (mViewModerShowClearCacheDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModerShowClearCacheDialogAndroidViewViewOnClickListener).setValue(viewModer));
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModerPhoneStringGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModerTimeStringGet);
            // With no model the listener is null, which removes any earlier click handling from
            // the text.
            this.mboundView2.setOnClickListener(viewModerShowClearCacheDialogAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are sent to. setValue returns null for a null model, so the view
         * is then given no listener.
         */
        private com.app.lingouu.function.register.code.EnterCodeViewModel value;
        public OnClickListenerImpl setValue(com.app.lingouu.function.register.code.EnterCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model. value is non-null here because setValue
            // returns this only for a non-null model.
            this.value.showClearCacheDialog(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModerPhoneString
        flag 1 (0x2L): viewModerTimeString
        flag 2 (0x4L): viewModer
        flag 3 (0x8L): null
    flag mapping end*/
}
