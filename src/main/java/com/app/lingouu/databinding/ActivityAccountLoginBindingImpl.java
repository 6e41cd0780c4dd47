/*
 * Keeps the account login views in step with a LoginAccountViewModel. The constructor locates the
 * views once, then invalidateAll marks the binding dirty and requests a first pass. setViewModel
 * and changes to the model's eyetype ObservableBoolean set bits in mDirtyFlags, and
 * executeBindings copies and clears those bits under a lock before rewriting the views. Each pass
 * passes eyetype to LoadImageAdapterHelper.eyeChange for the password field. It also points four
 * image views at the model's eyeOnclick, qqLogin, wxLogin and wbLogin through reusable listener
 * objects.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes viewModel into the views of activity_account_login on each rebind.
 */
public class ActivityAccountLoginBindingImpl extends ActivityAccountLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that carry only an id to slots 6 to 12 of the array built by mapBindings.
        // Slots 0 to 5 hold the root and the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.et_account, 8);
        sViewsWithIds.put(R.id.button3, 9);
        sViewsWithIds.put(R.id.textView10, 10);
        sViewsWithIds.put(R.id.forget_psd, 11);
        sViewsWithIds.put(R.id.account_fast_register, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image views 2 to 5 have no id of their own. executeBindings gives them the eye, QQ, WeChat
     * and Weibo click handlers, in that order.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelEyeOnclickAndroidViewViewOnClickListener;
    /**
     * This and the other listener fields cache one listener object each. Each is created on the
     * first pass that has a model and is afterwards re-pointed at the current model by setValue,
     * so rebinds do not allocate new listeners.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelQqLoginAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelWxLoginAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelWbLoginAndroidViewViewOnClickListener;

    public ActivityAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 13 view slots, matching the highest index 12 used below, from the
        // root's tagged views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field because only eyetype is watched, under id 0. Each slot feeds one
        // base field; for example, R.id.back is mapped to slot 7 and becomes back.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located each bound view, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.etPsd.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // Once super returns, the field initializer of mDirtyFlags has already run. This call
        // replaces its all-ones value with 0x4 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2. executeBindings tests the whole mask 0x7, so this bit alone is
                // enough to rewrite every view.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel belongs to this layout; any other id returns false and leaves the
        // binding unchanged. A value of another type fails the cast.
        if (com.app.lingouu.BR.viewModel == variableId) {
            setViewModel((com.app.lingouu.function.login.login_account.LoginAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.lingouu.function.login.login_account.LoginAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 records a new model. notifyPropertyChanged then informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the id that executeBindings gives to updateRegistration for
                // eyetype, so only that observable's changes arrive here.
                return onChangeViewModelEyetype((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEyetype(androidx.databinding.ObservableBoolean ViewModelEyetype, int fieldId) {
        // Only a whole-object change (BR._all), which set() on an ObservableBoolean reports, marks
        // flag 0. Returning true tells the base class the binding needs a rebind.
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
            // Copies and clears the bits inside the lock, so a bit set after this point starts
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.function.login.login_account.LoginAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEyetype = null;
        boolean viewModelEyetypeGet = false;
        android.view.View.OnClickListener viewModelEyeOnclickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelQqLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelWxLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelWbLoginAndroidViewViewOnClickListener = null;

        // 0x7 covers all three flags. For example, setViewModel sets 0x2, and 0x2 & 0x7 is
        // non-zero, so eyetype and all four listeners are reread; a change to eyetype alone does
        // the same.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.eyetype
                    viewModelEyetype = viewModel.getEyetype();
                }
                // Runs even when eyetype is null. Registering null under id 0 drops the watch on
                // any earlier observable, and a non-null one is watched from now on.
                updateRegistration(0, viewModelEyetype);
                if (viewModelEyetype != null) {
                    // With no model or no observable, the value stays false and is passed on as
                    // false.
                    viewModelEyetypeGet = viewModelEyetype.get();
                }
                // With a null model every listener stays null. Otherwise each cached listener is
                // created at most once and given the model by setValue, which returns the listener
                // itself.
                if (viewModel != null) {
                    // read viewModel::eyeOnclick
                    viewModelEyeOnclickAndroidViewViewOnClickListener = (((mViewModelEyeOnclickAndroidViewViewOnClickListener == null) ? (mViewModelEyeOnclickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelEyeOnclickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::qqLogin
                    viewModelQqLoginAndroidViewViewOnClickListener = (((mViewModelQqLoginAndroidViewViewOnClickListener == null) ? (mViewModelQqLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelQqLoginAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::wxLogin
                    viewModelWxLoginAndroidViewViewOnClickListener = (((mViewModelWxLoginAndroidViewViewOnClickListener == null) ? (mViewModelWxLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelWxLoginAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::wbLogin
                    viewModelWbLoginAndroidViewViewOnClickListener = (((mViewModelWbLoginAndroidViewViewOnClickListener == null) ? (mViewModelWbLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelWbLoginAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.eyeChange(this.etPsd, viewModelEyetypeGet);
            // A null listener clears the view's click handler, so the four icons do nothing while
            // no model is set.
            this.mboundView2.setOnClickListener(viewModelEyeOnclickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelQqLoginAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelWxLoginAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelWbLoginAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.lingouu.function.login.login_account.LoginAccountViewModel value;
        public OnClickListenerImpl setValue(com.app.lingouu.function.login.login_account.LoginAccountViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings installs no listener that holds
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the eye icon to eyeOnclick of the model last given to setValue.
            this.value.eyeOnclick(arg0);
        }
    }
    /**
     * Uses the same pattern as OnClickListenerImpl but forwards the tap to qqLogin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.lingouu.function.login.login_account.LoginAccountViewModel value;
        public OnClickListenerImpl1 setValue(com.app.lingouu.function.login.login_account.LoginAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.qqLogin(arg0);
        }
    }
    /**
     * Uses the same pattern as OnClickListenerImpl but forwards the tap to wxLogin.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.lingouu.function.login.login_account.LoginAccountViewModel value;
        public OnClickListenerImpl2 setValue(com.app.lingouu.function.login.login_account.LoginAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wxLogin(arg0);
        }
    }
    /**
     * Uses the same pattern as OnClickListenerImpl but forwards the tap to wbLogin.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.app.lingouu.function.login.login_account.LoginAccountViewModel value;
        public OnClickListenerImpl3 setValue(com.app.lingouu.function.login.login_account.LoginAccountViewModel value) {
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
        flag 0 (0x1L): viewModelEyetype
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
