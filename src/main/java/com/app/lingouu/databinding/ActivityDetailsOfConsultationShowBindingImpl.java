/*
 * Binds one DynamicDetailBean and observes nothing: the local field count is 0, and onFieldChange
 * returns false every time. A pass starts only from setBean, setVariable or invalidateAll. Each
 * pass goes through bean.getData() and writes its title, nickname and time to the text views in
 * slots 1 to 3. A null bean or null data empties all three together.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_details_of_consultation_show on each rebind.
 */
public class ActivityDetailsOfConsultationShowBindingImpl extends ActivityDetailsOfConsultationShowBinding {

    /**
     * Left null, so mapBindings treats no child as a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for views without expressions. Slots 0 to 3 are missing because those
        // views are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.center_title, 6);
        sViewsWithIds.put(R.id.right_image1, 7);
        sViewsWithIds.put(R.id.right_image2, 8);
        sViewsWithIds.put(R.id.title_tab, 9);
        sViewsWithIds.put(R.id.tl_tab2, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.top_body, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.tl_tab, 14);
        sViewsWithIds.put(R.id.consultation_detail_recycler, 15);
        sViewsWithIds.put(R.id.et_reply, 16);
        sViewsWithIds.put(R.id.consultation_detail_zan, 17);
        sViewsWithIds.put(R.id.iv_zan, 18);
        sViewsWithIds.put(R.id.consultation_detail_follow, 19);
        sViewsWithIds.put(R.id.iv_follow, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives the data's nickname.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the data's time.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityDetailsOfConsultationShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, 0 to 20, which is the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsOfConsultationShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable slot exists. The cast order must follow
        // the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.app.lingouu.widget.SwipScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.webkit.WebView) bindings[13]
            );
        // The root of this layout is lLayoutParent itself, so its binding tag is cleared through
        // the inherited field.
        this.lLayoutParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the three texts are written even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it falls inside the 0x3 mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than BR.bean, and a wrong value type throws
        // ClassCastException.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.DynamicDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.DynamicDetailBean Bean) {
        // Stored before the bit is set, so the pass that follows sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can trigger a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under one lock, so a setBean that races the pass keeps its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.DynamicDetailBean bean = mBean;
        com.app.lingouu.data.DynamicDetailBean.DataBean beanData = null;
        java.lang.String beanDataTitle = null;
        java.lang.String beanDataNickname = null;
        java.lang.String beanDataTime = null;

        // 0x3 is bean plus invalidate-all, so either one makes all three texts be read and written
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.data
                    beanData = bean.getData();
                }
                // Checked apart from bean, because a non-null bean can still return null data. In
                // that case all three strings stay null and the views are emptied.
                if (beanData != null) {
                    // read bean.data.title
                    beanDataTitle = beanData.getTitle();
                    // read bean.data.nickname
                    beanDataNickname = beanData.getNickname();
                    // read bean.data.time
                    beanDataTime = beanData.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText skips the update when the text has not changed, so an unchanged title does
            // not disturb the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
