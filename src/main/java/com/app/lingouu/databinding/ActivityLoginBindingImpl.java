/*
 * Pushes two models into the views of the login layout. The text of viewmodel's observable
 * timeString goes to tvSendCode. Three click listeners that call qqLogin, wxLogin and wbLogin on
 * viewCountmodel go to the image views in slots 2, 3 and 4. Each setter, and each change of the
 * observed timeString, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock and rewrites all four view properties. The listener
 * objects are created once and pointed at the current model on every pass.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes viewCountmodel and viewmodel into the views of activity_login on each rebind.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids whose views carry no binding expression take slots 5 to 11; slot 0 is the root and
        // slots 1 to 4 are the expression views that mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.button3, 10);
        sViewsWithIds.put(R.id.fast_register, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewCountmodelQqLoginAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewCountmodelWxLoginAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewCountmodelWbLoginAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 sizes the bindings array for slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, number 0, used for viewmodel.timeString;
        // tvSendCode comes from slot 1 because it carries an expression.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each expression view's lookup tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSendCode.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first frame writes every view even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh; any nonzero value passes the 0xf test in
                // executeBindings.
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
        // Dispatches by BR id; an unknown id returns false, telling the caller that the variable
        // is not part of this layout.
        if (com.app.lingouu.BR.viewCountmodel == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes
            // through.
            setViewCountmodel((com.app.lingouu.function.login.login_account.LoginAccountViewModel) variable);
        }
        else if (com.app.lingouu.BR.viewmodel == variableId) {
            setViewmodel((com.app.lingouu.function.login.login_phone.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewCountmodel(@Nullable com.app.lingouu.function.login.login_account.LoginAccountViewModel ViewCountmodel) {
        this.mViewCountmodel = ViewCountmodel;
        synchronized(this) {
            // Bit 0x2 marks viewCountmodel; notifyPropertyChanged informs this binding's own
            // property listeners and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.viewCountmodel);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.app.lingouu.function.login.login_phone.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 marks viewmodel, the source of the send-code label text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the timeString registered in executeBindings, is observed; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTimeString(androidx.databinding.ObservableField<java.lang.String> ViewmodelTimeString, int fieldId) {
        // Reacts only to whole-object notices (BR._all), which ObservableField.set sends;
        // returning true makes the base class request a rebind.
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
        synchronized(this) {
            // Taking and zeroing the flags under the same lock the setters use means a setter
            // called during this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works with one pair of models.
        com.app.lingouu.function.login.login_phone.LoginViewModel viewmodel = mViewmodel;
        com.app.lingouu.function.login.login_account.LoginAccountViewModel viewCountmodel = mViewCountmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTimeString = null;
        java.lang.String viewmodelTimeStringGet = null;
        android.view.View.OnClickListener viewCountmodelQqLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewCountmodelWxLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewCountmodelWbLoginAndroidViewViewOnClickListener = null;

        // The 0xf mask covers all four bits, so any change rereads both models: after only
        // setViewmodel, dirtyFlags is 0x4, 0x4 & 0xf is 0x4, and the listeners are rebuilt too.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.timeString
                    viewmodelTimeString = viewmodel.getTimeString();
                }
                // Registers the current timeString as local field 0 and drops any earlier one;
                // when it is null the old registration is only removed, so a replaced model stops
                // triggering rebinds.
                updateRegistration(0, viewmodelTimeString);
                if (viewmodelTimeString != null) {
                    viewmodelTimeStringGet = viewmodelTimeString.get();
                }
                // Each listener is built once and kept in its field; setValue points it at the
                // current model and returns it, so whether the views get listeners depends only on
                // viewCountmodel being non-null.
                if (viewCountmodel != null) {
                    // read viewCountmodel::qqLogin
                    viewCountmodelQqLoginAndroidViewViewOnClickListener = (((mViewCountmodelQqLoginAndroidViewViewOnClickListener == null) ? (mViewCountmodelQqLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewCountmodelQqLoginAndroidViewViewOnClickListener).setValue(viewCountmodel));
                    // read viewCountmodel::wxLogin
                    viewCountmodelWxLoginAndroidViewViewOnClickListener = (((mViewCountmodelWxLoginAndroidViewViewOnClickListener == null) ? (mViewCountmodelWxLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewCountmodelWxLoginAndroidViewViewOnClickListener).setValue(viewCountmodel));
                    // read viewCountmodel::wbLogin
                    viewCountmodelWbLoginAndroidViewViewOnClickListener = (((mViewCountmodelWbLoginAndroidViewViewOnClickListener == null) ? (mViewCountmodelWbLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewCountmodelWbLoginAndroidViewViewOnClickListener).setValue(viewCountmodel));
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // With viewmodel or its timeString null the label gets null text, and with
            // viewCountmodel null the three image views get null listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCode, viewmodelTimeStringGet);
            this.mboundView2.setOnClickListener(viewCountmodelQqLoginAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewCountmodelWxLoginAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewCountmodelWbLoginAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model clicks are forwarded to; it is replaced on every rebind.
         */
        private com.app.lingouu.function.login.login_account.LoginAccountViewModel value;
        public OnClickListenerImpl setValue(com.app.lingouu.function.login.login_account.LoginAccountViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller installs no listener, which keeps
            // onClick from ever running with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.qqLogin(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding the clicked view to wxLogin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.lingouu.function.login.login_account.LoginAccountViewModel value;
        public OnClickListenerImpl1 setValue(com.app.lingouu.function.login.login_account.LoginAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wxLogin(arg0);
        }
    }
    /**
     * Same pattern again, forwarding the clicked view to wbLogin.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.lingouu.function.login.login_account.LoginAccountViewModel value;
        public OnClickListenerImpl2 setValue(com.app.lingouu.function.login.login_account.LoginAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wbLogin(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodelTimeString
        flag 1 (0x2L): viewCountmodel
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
