/*
 * Shows one course's learning progress: the bean's banner image URL goes to an image loader and
 * its course name to a text view, while the progress bar and the other id-only views are only
 * exposed, not set here. The bean is a plain object that is not observed, so there is no local
 * field and onFieldChange never reports a change; changes inside the bean show only after setBean
 * or invalidateAll. Both bound views share one mask, 0x3, so either dirty bit rereads and rewrites
 * both.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.databindhelper.LoadImageAdapterHelper;

public class ItemStudySpeedOfProgressBindingImpl extends ItemStudySpeedOfProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 hold views that have ids but no bound expressions; slots 0 to 2 are the
        // root and the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.study_course_info, 3);
        sViewsWithIds.put(R.id.textView173, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.tv_study_time, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStudySpeedOfProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStudySpeedOfProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since the bean is never registered for change
        // notifications.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.imageView87.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView171.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still refreshes both views, because the single mask 0x3
                // includes it.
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
        // variable id of "bean"
        if (8 == variableId) {
            setBean((com.app.lingouu.data.LearningProgressBean.DataBean.ContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.LearningProgressBean.DataBean.ContentBean Bean) {
        // No updateRegistration here: the bean is not observed, so only calls to this setter mark
        // it dirty.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, every callback returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseNameBeanCourseName = null;
        java.lang.String bannerImgUrlBeanBannerImgUrl = null;
        com.app.lingouu.data.LearningProgressBean.DataBean.ContentBean Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both values stay null and are still passed to the loader and
                // the text view.
                if (Bean != null) {
                    // read bean.courseName
                    courseNameBeanCourseName = Bean.getCourseName();
                    // read bean.bannerImgUrl
                    bannerImgUrlBeanBannerImgUrl = Bean.getBannerImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            LoadImageAdapterHelper.loadImageByUrl(this.imageView87, bannerImgUrlBeanBannerImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView171, courseNameBeanCourseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
