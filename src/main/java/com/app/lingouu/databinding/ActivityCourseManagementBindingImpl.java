/*
 * Turns the two course-page variables into view updates through a bitmask of dirty flags. Setters
 * and change callbacks set bits under a lock, and requestRebind schedules a pass. executeBindings
 * takes and clears the bits, reads the banner URL from bean and showText from spikeBean, and
 * writes them to the image in slot 1 and the text in slot 2. Only spikeBean is observed, so a
 * showText change on it starts a pass by itself. Edits made inside bean appear only after setBean
 * or invalidateAll is called again.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean and spikeBean into the views of activity_course_management on each rebind.
 */
public class ActivityCourseManagementBindingImpl extends ActivityCourseManagementBinding {

    /**
     * Left null, so mapBindings treats no child as a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are missing here because
        // those views carry expressions and are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include19, 3);
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.center_title, 6);
        sViewsWithIds.put(R.id.right_title, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.video_prepare, 9);
        sViewsWithIds.put(R.id.tv_courseName, 10);
        sViewsWithIds.put(R.id.tv_courseIntro, 11);
        sViewsWithIds.put(R.id.tv_courseDesc, 12);
        sViewsWithIds.put(R.id.tv_learn_num, 13);
        sViewsWithIds.put(R.id.tv_course_management_price, 14);
        sViewsWithIds.put(R.id.tv_discount_by_fragment_course, 15);
        sViewsWithIds.put(R.id.tv_snap_up_discount, 16);
        sViewsWithIds.put(R.id.tv_start_introduce, 17);
        sViewsWithIds.put(R.id.tabLayout2, 18);
        sViewsWithIds.put(R.id.course_management_viewpager, 19);
        sViewsWithIds.put(R.id.ll_send, 20);
        sViewsWithIds.put(R.id.et_comment, 21);
        sViewsWithIds.put(R.id.tv_send, 22);
        sViewsWithIds.put(R.id.ic_buy_bar, 23);
        sViewsWithIds.put(R.id.ll_download, 24);
        sViewsWithIds.put(R.id.ll_want_study, 25);
        sViewsWithIds.put(R.id.iv_want_study, 26);
        sViewsWithIds.put(R.id.add_study, 27);
        sViewsWithIds.put(R.id.bt_start_study, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the banner URL from bean in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Receives spikeBean.showText in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityCourseManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 29 slots, 0 to 28, which is the
        // highest index used in sViewsWithIds plus one. Each slot holds the view found for it, or
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCourseManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for spikeBean. The
        // casts must follow the parent constructor's parameter order, so any slot change here must
        // also be made in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is only needed for mapping. Clearing it leaves the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) return
        // it later.
        setRootTag(root);
        // Forces a first pass that writes both views even before any variable is set. With both
        // variables null, the image helper gets a null URL and the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x4 means everything, and the 0x7 mask in
                // executeBindings includes it, so every expression runs again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass is still due. This check only reports that and does not run
            // the pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by generated BR id for generic callers. It returns false for ids this layout
        // does not declare, and a value of the wrong type throws ClassCastException.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.SpikeCourseResBean.DataBean) variable);
        }
        else if (com.app.lingouu.BR.spikeBean == variableId) {
            setSpikeBean((com.app.lingouu.databindingbean.SpikeTimeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.SpikeCourseResBean.DataBean Bean) {
        // The field is written before the bit is set, so a pass that follows the lock already sees
        // the new value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        // requestRebind folds repeated calls into one, so setting both variables in a row produces
        // a single pass.
        super.requestRebind();
    }

    @Override
    public void setSpikeBean(@Nullable com.app.lingouu.databindingbean.SpikeTimeBean SpikeBean) {
        // Drops the listener on the previous object in slot 0 and, for a non-null value, attaches
        // one to this object. Later changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, SpikeBean);
        this.mSpikeBean = SpikeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.spikeBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSpikeBean((com.app.lingouu.databindingbean.SpikeTimeBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpikeBean(com.app.lingouu.databindingbean.SpikeTimeBean SpikeBean, int fieldId) {
        // BR._all comes from notifyChange, and BR.showText from
        // notifyPropertyChanged(BR.showText). Returning true makes the base class request a
        // rebind. Any other property of spikeBean returns false, because no view shows it.
        if (fieldId == com.app.lingouu.BR._all || fieldId == com.app.lingouu.BR.showText) {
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
            // Reading and clearing under the same lock means a setter that races this pass sets
            // its bit for the next pass, and the bit is not wiped after the read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.SpikeCourseResBean.DataBean bean = mBean;
        com.app.lingouu.databindingbean.SpikeTimeBean spikeBean = mSpikeBean;
        java.lang.String beanBannerImgUrl = null;
        java.lang.String spikeBeanShowText = null;

        // 0x7 covers spikeBean, bean and the invalidate-all bit, and both values are read whenever
        // any bit is set. For example, setSpikeBean alone (0x1) still reads the banner URL from
        // bean again.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null bean leaves the URL null, and that null is still handed to the image
                // helper.
                if (bean != null) {
                    // read bean.bannerImgUrl
                    beanBannerImgUrl = bean.getBannerImgUrl();
                }
                if (spikeBean != null) {
                    // read spikeBean.showText
                    spikeBeanShowText = spikeBean.getShowText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass, including passes caused only by spikeBean, so the helper can
            // receive the same URL again.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadImageByUrl(this.mboundView1, beanBannerImgUrl);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, spikeBeanShowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spikeBean
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
