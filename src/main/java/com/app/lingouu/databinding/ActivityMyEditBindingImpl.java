/*
 * Copies the fields of an OwnInfor.DataBean into the edit-profile views: the avatar image, the
 * nickname and sex texts, and the hospital, department, city, field and remark inputs. The
 * constructor maps the layout's views into a 15-slot array, hands them to the parent constructor,
 * clears their lookup tags and calls invalidateAll. setBean and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes every view in one pass. No object is observed here, so edits made inside
 * the bean show only after another setBean or invalidateAll.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_my_edit on each rebind.
 */
public class ActivityMyEditBindingImpl extends ActivityMyEditBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views found by id; slots 8 to 13 are the header views
        // and one label, while slots 0 to 7 and 14 are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.center_title, 10);
        sViewsWithIds.put(R.id.right_left_title, 11);
        sViewsWithIds.put(R.id.right_title, 12);
        sViewsWithIds.put(R.id.textView25, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView14;

    public ActivityMyEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-slot array, indices 0 to 14; the count must cover
        // the highest index used below, 14, or the casts would read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // returns false. Each slot index must match its view's tag or its sViewsWithIds entry, or
        // the cast fails at runtime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags on the views found by tag, once mapping no longer needs them.
        this.mboundView0.setTag(null);
        this.edtOrderNoteText.setTag(null);
        this.etCity.setTag(null);
        this.etDepartment.setTag(null);
        this.etField.setTag(null);
        this.etHospital.setTag(null);
        this.imageView32.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        // Stores this binding on root so that a later bind(root) finds it.
        setRootTag(root);
        // Schedules the first pass; mBean is still null at that point, so each bound view is given
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 alone means refresh everything, and
                // executeBindings tests the mask 0x3, so this bit or the bean bit leads to the
                // same full write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; any other id returns false and leaves the binding unchanged.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.OwnInfor.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.OwnInfor.DataBean Bean) {
        // The field is assigned before the flag is set, so a pass that sees the flag also sees the
        // new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under BR.bean, then schedules the pass.
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the bits together, so a setBean arriving during the pass sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.OwnInfor.DataBean bean = mBean;
        java.lang.String beanAvatar = null;
        java.lang.String beanNickname = null;
        java.lang.String beanSex = null;
        java.lang.String beanHospital = null;
        java.lang.String beanDepartment = null;
        java.lang.String beanLocation = null;
        java.lang.String beanRealm = null;
        java.lang.String beanRemark = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every string stays null, and each view below is given null
                // instead of keeping stale values.
                if (bean != null) {
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.sex
                    beanSex = bean.getSex();
                    // read bean.hospital
                    beanHospital = bean.getHospital();
                    // read bean.department
                    beanDepartment = bean.getDepartment();
                    // read bean.location
                    beanLocation = bean.getLocation();
                    // read bean.realm
                    beanRealm = bean.getRealm();
                    // read bean.remark
                    beanRemark = bean.getRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All eight views are rewritten together; there is no per-field bit, so any change to
            // bean refreshes every view.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadLogoImageRoundByUrl(this.imageView32, beanAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, beanSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHospital, beanHospital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDepartment, beanDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, beanLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etField, beanRealm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOrderNoteText, beanRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
