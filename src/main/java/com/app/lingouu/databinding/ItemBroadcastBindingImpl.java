/*
 * Copies a LiveBroadBodyBean into the item_broadcast views: banner image, title, start time and
 * two status strings. The constructor pulls eight view slots from the inflated tree, hands five to
 * the superclass fields and keeps two text views privately. setBean and invalidateAll only record
 * dirty bits under the lock and request a rebind; executeBindings later reads and clears those
 * bits before writing the views in one pass.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of item_broadcast on each rebind.
 */
public class ItemBroadcastBindingImpl extends ItemBroadcastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no expressions, so they take slots 6 and 7 after the root
        // and the five bound views, and mapBindings is sized 8.
        sViewsWithIds.put(R.id.imageView61, 6);
        sViewsWithIds.put(R.id.textView84, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemBroadcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: imageView60 is slot 1, textView90 slot 2,
        // textView86 slot 5, imageView61 slot 6 and textView84 slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // imageView60, textView86 and textView90 live in the superclass but carry expressions, so
        // their marker tags are cleared here like those of the private views.
        this.imageView60.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView86.setTag(null);
        this.textView90.setTag(null);
        setRootTag(root);
        // Called last so every field is assigned before the first pass; it overwrites the all-ones
        // field initializer with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 check in executeBindings, forcing a full
                // rewrite from whatever mBean holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.bean returns false and changes nothing; a value of the wrong type
        // fails the cast.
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
        // Written before the dirty bit, so the next executeBindings reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setBean after this point
            // leaves a bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.LiveBroadBodyBean bean = mBean;
        java.lang.String beanBanner = null;
        java.lang.String beanLiveStatusStringJiaobiao = null;
        java.lang.String beanTitle = null;
        java.lang.String beanLiveStartTime = null;
        java.lang.String beanLiveStatusString = null;

        // For example invalidateAll gives 0x2, and setBean on top gives 0x3; both pass. When bean
        // is null the five strings stay null and each view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.banner
                    beanBanner = bean.getBanner();
                    // read bean.liveStatusStringJiaobiao
                    beanLiveStatusStringJiaobiao = bean.getLiveStatusStringJiaobiao();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.liveStartTime
                    beanLiveStartTime = bean.getLiveStartTime();
                    // read bean.liveStatusString
                    beanLiveStatusString = bean.getLiveStatusString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // imageView60 takes the banner and textView90 the Jiaobiao string, while mboundView3
            // and mboundView4 take the title and start time.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadImageByUrl(this.imageView60, beanBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView90, beanLiveStatusStringJiaobiao);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanLiveStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView86, beanLiveStatusString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
